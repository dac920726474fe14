/*
 * Selector message for string conditions. decode maps the received name through
 * ConditionStringType.valueOf, and the consumer gives the shared handler a predicate that accepts
 * only BlockConditionStringBoolean blocks.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.backend.condition.ConditionStringType;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionStringBoolean;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ConditionStringMessage extends SelectorMessageBase {

    public static ConditionStringMessage decode(ByteBuf buf) {
        // The name is passed on without any case change, unlike in DirectionMessage.
        return decode(buf, new ConditionStringMessage(), ConditionStringType::valueOf);
    }

    public static void messageConsumer(ConditionStringMessage msg, Supplier<NetworkEvent.Context> ctx) {
        messageConsumer(msg, ctx, block -> block instanceof BlockConditionStringBoolean);
    }
}
