/*
 * Selector message for direction values. decode upper-cases the name and maps it to a Direction,
 * and the consumer accepts only BlockDirectionValue blocks.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.blocks.BlockDirectionValue;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraftforge.network.NetworkEvent;

public class DirectionMessage extends SelectorMessageBase {

    public static DirectionMessage decode(ByteBuf buf) {
        // Upper-casing first lets a lowercase name such as north map to Direction.NORTH.
        return decode(buf, new DirectionMessage(), name -> Direction.valueOf(name.toUpperCase()));
    }

    public static void messageConsumer(DirectionMessage msg, Supplier<NetworkEvent.Context> ctx) {
        messageConsumer(msg, ctx, block -> block instanceof BlockDirectionValue);
    }
}
