/*
 * Carries a complex number as two doubles, plus a block position. The consumer gives
 * ModPacketHandler.handleOnBlock a setter for the BlockEntityValueComplexInput of a
 * BlockValueComplexInput at that position.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueComplexInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueComplexInput;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ValueComplexMessage {
    private final double realValue;
    private final double imaginaryValue;
    private final BlockPos blockPos;

    public ValueComplexMessage(double realValue, double imaginaryValue, BlockPos blockPos) {
        this.realValue = realValue;
        this.imaginaryValue = imaginaryValue;
        this.blockPos = blockPos;
    }

    public static ValueComplexMessage decode(FriendlyByteBuf buf) {
        // Read order must match encode: the real part, then the imaginary part, then the position.
        return new ValueComplexMessage(buf.readDouble(), buf.readDouble(), buf.m_130135_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(realValue);
        buf.writeDouble(imaginaryValue);
        buf.m_130064_(blockPos);
    }

    public static void messageConsumer(ValueComplexMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The block predicate and the entity class together decide whether any block receives the
        // values.
        ModPacketHandler.handleOnBlock(ctx, msg.blockPos, block -> block instanceof BlockValueComplexInput,
                BlockEntityValueComplexInput.class, blockEntity -> {
                    // Both parts are set from the same message, so a real and an imaginary part
                    // sent together are applied together.
                    blockEntity.setRealValue(msg.realValue);
                    blockEntity.setImaginaryValue(msg.imaginaryValue);
                });
        // Marked handled right after the hand-off, whether or not the block matched.
        ctx.get().setPacketHandled(true);
    }
}
