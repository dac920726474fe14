/*
 * Selector message for math operations, mapping the name through OperationType.valueOf. One
 * message type serves three kinds of block.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.backend.variable.number.OperationType;
import eu.drarilin.blockncode.mod.common.blocks.BlockExpressionBinaryMath;
import eu.drarilin.blockncode.mod.common.blocks.BlockExpressionStringToNumber;
import eu.drarilin.blockncode.mod.common.blocks.BlockExpressionUnaryMath;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ExpressionMessage extends SelectorMessageBase {

    public static ExpressionMessage decode(ByteBuf buf) {
        return decode(buf, new ExpressionMessage(), OperationType::valueOf);
    }

    public static void messageConsumer(ExpressionMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // Unary math, binary math and string-to-number blocks all pass the predicate, so one
        // OperationType name can be sent to any of the three.
        messageConsumer(msg, ctx, block -> block instanceof BlockExpressionUnaryMath
                || block instanceof BlockExpressionBinaryMath || block instanceof BlockExpressionStringToNumber);
    }
}
