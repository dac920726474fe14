/*
 * Selector message for string modifications. decode maps the name through
 * ModificationType.valueOf, and the consumer gives the shared handler a predicate that accepts
 * only BlockModificationBinaryString blocks.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.backend.variable.string.ModificationType;
import eu.drarilin.blockncode.mod.common.blocks.BlockModificationBinaryString;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ModificationMessage extends SelectorMessageBase {

    public static ModificationMessage decode(ByteBuf buf) {
        // The name is passed on without any case change, unlike in DirectionMessage.
        return decode(buf, new ModificationMessage(), ModificationType::valueOf);
    }

    public static void messageConsumer(ModificationMessage msg, Supplier<NetworkEvent.Context> ctx) {
        messageConsumer(msg, ctx, block -> block instanceof BlockModificationBinaryString);
    }
}
