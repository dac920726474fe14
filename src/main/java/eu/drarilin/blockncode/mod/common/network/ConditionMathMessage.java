/*
 * Selector message for math conditions. decode maps the received name through
 * ConditionMathType.valueOf, and the consumer gives the shared handler a predicate that accepts
 * only BlockConditionMathBoolean blocks.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.backend.condition.ConditionMathType;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionMathBoolean;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ConditionMathMessage extends SelectorMessageBase {

    public static ConditionMathMessage decode(ByteBuf buf) {
        // The name is passed on without any case change, unlike in DirectionMessage.
        return decode(buf, new ConditionMathMessage(), ConditionMathType::valueOf);
    }

    public static void messageConsumer(ConditionMathMessage msg, Supplier<NetworkEvent.Context> ctx) {
        messageConsumer(msg, ctx, block -> block instanceof BlockConditionMathBoolean);
    }
}
