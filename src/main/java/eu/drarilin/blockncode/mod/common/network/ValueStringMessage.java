/*
 * Carries a string and a block position. The consumer gives ModPacketHandler.handleOnBlock a
 * setter for the BlockEntityValueStringInput of a BlockValueStringInput at that position.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueStringInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueStringInput;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ValueStringMessage {
    private final String value;
    private final BlockPos blockPos;

    public ValueStringMessage(String value, BlockPos blockPos) {
        this.value = value;
        this.blockPos = blockPos;
    }

    public static ValueStringMessage decode(FriendlyByteBuf buf) {
        // Read order must match encode: the string first, then the position.
        return new ValueStringMessage(buf.m_130277_(), buf.m_130135_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(value);
        buf.m_130064_(blockPos);
    }

    public static void messageConsumer(ValueStringMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The block predicate and the entity class together decide whether any block receives the
        // value.
        ModPacketHandler.handleOnBlock(ctx, msg.blockPos, block -> block instanceof BlockValueStringInput,
                BlockEntityValueStringInput.class, blockEntity -> blockEntity.setValue(msg.value));
        // Marked handled right after the hand-off, whether or not the block matched.
        ctx.get().setPacketHandled(true);
    }
}
