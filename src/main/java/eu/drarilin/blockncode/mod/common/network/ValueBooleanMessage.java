/*
 * Carries a boolean and a block position. The consumer gives ModPacketHandler.handleOnBlock a
 * setter for the BlockEntityValueBooleanInput of a BlockValueBooleanInput at that position.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueBooleanInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueBooleanInput;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ValueBooleanMessage {
    private final boolean value;
    private final BlockPos blockPos;

    public ValueBooleanMessage(boolean value, BlockPos blockPos) {
        this.value = value;
        this.blockPos = blockPos;
    }

    public static ValueBooleanMessage decode(FriendlyByteBuf buf) {
        // Read order must match encode: the boolean first, then the position.
        return new ValueBooleanMessage(buf.readBoolean(), buf.m_130135_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(value);
        buf.m_130064_(blockPos);
    }

    public static void messageConsumer(ValueBooleanMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The block predicate and the entity class together decide whether any block receives the
        // value.
        ModPacketHandler.handleOnBlock(ctx, msg.blockPos, block -> block instanceof BlockValueBooleanInput,
                BlockEntityValueBooleanInput.class, blockEntity -> blockEntity.setValue(msg.value));
        // Marked handled right after the hand-off, whether or not the block matched.
        ctx.get().setPacketHandled(true);
    }
}
