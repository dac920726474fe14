package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;
import eu.drarilin.blockncode.mod.common.menus.robot.RobotData;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens the screen of a robot's code start position (isCode) or of its container position.
 */
public class MenuProviderRobot implements MenuProvider {
    private final RobotData robotData;
    private final RobotEntity robot;
    /**
     * Chooses between the code menu and the container menu, and between their titles.
     */
    private final boolean isCode;

    public MenuProviderRobot(RobotData robotData, RobotEntity robot, boolean isCode) {
        this.robotData = robotData;
        this.robot = robot;
        this.isCode = isCode;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Both menus get the same robot data and robot. Only the menu type differs.
        return isCode ? new MenuCodeRobot(id, robotData, robot) : new MenuContainerRobot(id, robotData, robot);
    }

    @Override
    public @NotNull Component m_5446_() {
        // The title follows the same isCode choice as the menu, so each screen names what it
        // selects.
        return new TextComponent(isCode ? "Robot code coordinates selection" : "Robot container coordinates selection");
    }
}
