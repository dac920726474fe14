/*
 * Shows a robot position form built like the code-robot screen, but a confirmed entry is sent as a
 * RobotContainerMessage. The constructor keeps the menu's RobotData. m_7856_ creates two buttons
 * and three numeric boxes prefilled from RobotData.pos(), or "0" if it is null. The other methods
 * read the box fields, so they depend on m_7856_ having run first. onClose(true) parses and sends,
 * and onClose(false) closes through super.m_7379_.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.client.screens.custom.NumericEditBox;
import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.menus.MenuContainerRobot;
import eu.drarilin.blockncode.mod.common.menus.robot.RobotData;
import eu.drarilin.blockncode.mod.common.network.RobotContainerMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

/**
 * <h2>GUI class for the container element, robot place case</h2>
 * Ask for the coordinates to place a Robot entity.
 */
public class ScreenContainerRobot extends AbstractContainerScreen<MenuContainerRobot> {
    private NumericEditBox xEditBox;
    private NumericEditBox yEditBox;
    private NumericEditBox zEditBox;
    /**
     * Set once from the menu, and its pos() is consulted each time m_7856_ builds the boxes.
     */
    private final RobotData robotData;

    public ScreenContainerRobot(MenuContainerRobot menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
        this.robotData = menu.getRobotData();
    }

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        // m_7856_ replaces the three box fields with boxes reset to the stored position, so the
        // current texts are saved before m_6575_ and copied into the new boxes after it.
        String x = this.xEditBox.m_94155_();
        String y = this.yEditBox.m_94155_();
        String z = this.zEditBox.m_94155_();
        this.m_6575_(minecraft, width, height);
        this.xEditBox.m_94144_(x);
        this.yEditBox.m_94144_(y);
        this.zEditBox.m_94144_(z);
    }

    @Override
    protected void m_181908_() {
        this.xEditBox.m_94120_();
        this.yEditBox.m_94120_();
        this.zEditBox.m_94120_();
        super.m_181908_();
    }

    @Override
    protected void m_7856_() {
        // Both buttons are 150 by 20 with their tops at height*7/8 - 10. The first is centred at
        // width/4 and the second at width*3/4, so on a 320-wide screen their left edges are 5 and
        // 165.
        this.m_142416_(new Button(this.f_96543_ / 4 - 75, this.f_96544_ * 7/8 - 10, 150, 20, CommonComponents.f_130655_, (button) -> this.onClose(true)));
        this.m_142416_(new Button(this.f_96543_ * 3/4 - 75, this.f_96544_ * 7/8 - 10, 150, 20, CommonComponents.f_130656_, (button) -> this.onClose(false)));
        this.f_96541_.f_91068_.m_90926_(true);

        BlockPos valuePos = this.robotData.pos();

        // The three boxes share x = width/2 - 92 and sit at one, three and five eighths of the
        // height. At height 160 their tops are 10, 50 and 90.
        this.xEditBox = new NumericEditBox(this.f_96547_, this.f_96543_ / 2 - 92, this.f_96544_ / 8 - 10, 184, 20, new TextComponent("Insert x-axis value"), false);
        this.xEditBox.m_94199_(10);
        this.xEditBox.m_94178_(true);
        this.xEditBox.m_94190_(false);
        this.xEditBox.m_94186_(true);
        // A null position falls back to "0" for each axis. Otherwise m_123341_, m_123342_ and
        // m_123343_ fill the x, y and z boxes.
        this.xEditBox.m_94144_(valuePos == null ? "0" : Integer.toString(valuePos.m_123341_()));
        this.xEditBox.m_94194_(true);
        this.m_142416_(this.xEditBox);

        this.yEditBox = new NumericEditBox(this.f_96547_, this.f_96543_ / 2 - 92, this.f_96544_ * 3/8 - 10, 184, 20, new TextComponent("Insert y-axis value"), false);
        this.yEditBox.m_94199_(10);
        this.yEditBox.m_94178_(true);
        this.yEditBox.m_94190_(false);
        this.yEditBox.m_94186_(true);
        this.yEditBox.m_94144_(valuePos == null ? "0" : Integer.toString(valuePos.m_123342_()));
        this.yEditBox.m_94194_(true);
        this.m_142416_(this.yEditBox);

        this.zEditBox = new NumericEditBox(this.f_96547_, this.f_96543_ / 2 - 92, this.f_96544_ * 5/8 - 10, 184, 20, new TextComponent("Insert z-axis value"), false);
        this.zEditBox.m_94199_(10);
        this.zEditBox.m_94178_(true);
        this.zEditBox.m_94190_(false);
        this.zEditBox.m_94186_(true);
        this.zEditBox.m_94144_(valuePos == null ? "0" : Integer.toString(valuePos.m_123343_()));
        this.zEditBox.m_94194_(true);
        this.m_142416_(this.zEditBox);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        this.m_7333_(poseStack);
    }

    /**
     * All three texts must parse as int before anything is sent. An empty box or a number beyond
     * the int range throws NumberFormatException, which is caught and ignored. super.m_7379_ runs
     * only when save is false.
     */
    public void onClose(boolean save) {
        if (save) {
            try {
                int x = Integer.parseInt(this.xEditBox.m_94155_());
                int y = Integer.parseInt(this.yEditBox.m_94155_());
                int z = Integer.parseInt(this.zEditBox.m_94155_());
                // The message holds only the three parsed ints. No block position from this screen
                // is added to it.
                ModPacketHandler.INSTANCE.sendToServer(new RobotContainerMessage(x, y, z));
            } catch (NumberFormatException e) {
            }
        }
        else {
            super.m_7379_();
        }
    }

}
