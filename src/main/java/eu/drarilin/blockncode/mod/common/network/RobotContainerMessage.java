/*
 * Robot position message whose setPosition calls setRobotContainer. This happens only after
 * RobotPositionMessage's sender, robot and distance checks have passed.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.menus.MenuContainerRobot;
import eu.drarilin.blockncode.mod.common.menus.MenuRobotBase;

import io.netty.buffer.ByteBuf;

/**
 * Sets the position of the robot's container.
 */
public class RobotContainerMessage extends RobotPositionMessage {

    public RobotContainerMessage(int x, int y, int z) {
        super(x, y, z);
    }

    public static RobotContainerMessage decode(ByteBuf buf) {
        // Reads the three ints in the same order encode writes them.
        return new RobotContainerMessage(buf.readInt(), buf.readInt(), buf.readInt());
    }

    @Override
    protected void setPosition(MenuRobotBase menu) {
        // Ignored unless the open menu is a MenuContainerRobot, so the coordinates become the
        // container only from that menu type.
        if (menu instanceof MenuContainerRobot) {
            menu.getRobot().setRobotContainer(x, y, z);
        }
    }
}
