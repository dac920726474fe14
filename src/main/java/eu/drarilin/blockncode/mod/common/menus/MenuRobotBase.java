package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;
import eu.drarilin.blockncode.mod.common.menus.robot.RobotData;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Base of the robot screens' menus: the position shown and, on the server, the robot it is set on.
 */
public abstract class MenuRobotBase extends AbstractContainerMenu {
    private final RobotData robotData;
    private final RobotEntity robot;

    protected MenuRobotBase(MenuType<?> menuType, int pContainerId, RobotData robotData, RobotEntity robot) {
        super(menuType, pContainerId);
        this.robotData = robotData;
        this.robot = robot;
    }

    public RobotData getRobotData() {
        return robotData;
    }

    public RobotEntity getRobot() {
        return robot;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }
}
