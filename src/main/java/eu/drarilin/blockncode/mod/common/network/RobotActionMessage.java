/*
 * Selector message for robot actions. decode maps the name through RobotAction.valueOf, and the
 * consumer gives the shared handler a predicate that accepts only BlockRobotInstruction blocks.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.blocks.BlockRobotInstruction;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class RobotActionMessage extends SelectorMessageBase {

    public static RobotActionMessage decode(ByteBuf buf) {
        // The name is passed on without any case change, unlike in DirectionMessage.
        return decode(buf, new RobotActionMessage(), RobotAction::valueOf);
    }

    public static void messageConsumer(RobotActionMessage msg, Supplier<NetworkEvent.Context> ctx) {
        messageConsumer(msg, ctx, block -> block instanceof BlockRobotInstruction);
    }
}
