/*
 * Robot position message whose setPosition calls setRobotStandByPos. This happens only after
 * RobotPositionMessage's sender, robot and distance checks have passed.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.menus.MenuCodeRobot;
import eu.drarilin.blockncode.mod.common.menus.MenuRobotBase;

import io.netty.buffer.ByteBuf;

/**
 * Sets the position of the robot's code start.
 */
public class RobotCoordinatesMessage extends RobotPositionMessage {

    public RobotCoordinatesMessage(int x, int y, int z) {
        super(x, y, z);
    }

    public static RobotCoordinatesMessage decode(ByteBuf buf) {
        // Reads the three ints in the same order encode writes them.
        return new RobotCoordinatesMessage(buf.readInt(), buf.readInt(), buf.readInt());
    }

    @Override
    protected void setPosition(MenuRobotBase menu) {
        // Ignored unless the open menu is a MenuCodeRobot, so the coordinates become the standby
        // position only from that menu type.
        if (menu instanceof MenuCodeRobot) {
            menu.getRobot().setRobotStandByPos(x, y, z);
        }
    }
}
