/*
 * Menu for the robot container screen, created with the type ModMenus.menuContainerRobot.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;
import eu.drarilin.blockncode.mod.common.menus.robot.RobotData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuContainerRobot extends MenuRobotBase {

    public MenuContainerRobot(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Built from a network buffer: RobotData comes from buf.m_130135_() and no robot is
        // attached. getRobot therefore returns null on menus made this way, and
        // RobotPositionMessage ignores them.
        this(pContainerId, new RobotData(extraData.m_130135_()), null);
    }

    public MenuContainerRobot(int pContainerId, RobotData robotData, RobotEntity robot) {
        super(ModMenus.menuContainerRobot.get(), pContainerId, robotData, robot);
    }
}
