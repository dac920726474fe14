/*
 * Carries a double and a block position. The consumer gives ModPacketHandler.handleOnBlock a
 * setter for the BlockEntityValueNumberInput of a BlockValueNumberInput at that position.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueNumberInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueNumberInput;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ValueNumberMessage {
    private final double value;
    private final BlockPos blockPos;

    public ValueNumberMessage(double value, BlockPos blockPos) {
        this.value = value;
        this.blockPos = blockPos;
    }

    public static ValueNumberMessage decode(FriendlyByteBuf buf) {
        // Read order must match encode: the double first, then the position.
        return new ValueNumberMessage(buf.readDouble(), buf.m_130135_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(value);
        buf.m_130064_(blockPos);
    }

    public static void messageConsumer(ValueNumberMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The block predicate and the entity class together decide whether any block receives the
        // value.
        ModPacketHandler.handleOnBlock(ctx, msg.blockPos, block -> block instanceof BlockValueNumberInput,
                BlockEntityValueNumberInput.class, blockEntity -> blockEntity.setValue(msg.value));
        // Marked handled right after the hand-off, whether or not the block matched.
        ctx.get().setPacketHandled(true);
    }
}
