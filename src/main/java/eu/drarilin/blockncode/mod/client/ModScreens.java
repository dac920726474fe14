/*
 * Runs client-side setup that hands MenuScreens.m_96206_ each menu type from ModMenus together
 * with a lambda that builds that menu's screen from the three values it receives. Most menu types
 * get their own screen class. The three variable readers share ScreenVariableReader. All
 * condition, operation, string modification, conversion, robot instruction and direction menus
 * share the generic ScreenSelectorBase. The method also passes the metal wood type to
 * WoodType.m_61844_ and gives the metal sign block entity SignRenderer. Every entry is read
 * through get, so the ModMenus and ModBlockEntities registrations must be complete before register
 * is called.
 */
package eu.drarilin.blockncode.mod.client;

import eu.drarilin.blockncode.mod.client.screens.ScreenCodeRobot;
import eu.drarilin.blockncode.mod.client.screens.ScreenContainerRobot;
import eu.drarilin.blockncode.mod.client.screens.ScreenFunctionCoordinates;
import eu.drarilin.blockncode.mod.client.screens.ScreenSelectorBase;
import eu.drarilin.blockncode.mod.client.screens.ScreenValueBooleanInput;
import eu.drarilin.blockncode.mod.client.screens.ScreenValueComplexInput;
import eu.drarilin.blockncode.mod.client.screens.ScreenValueNumberInput;
import eu.drarilin.blockncode.mod.client.screens.ScreenValueStringInput;
import eu.drarilin.blockncode.mod.client.screens.ScreenVariableReader;
import eu.drarilin.blockncode.mod.client.screens.ScreenVariableRename;
import eu.drarilin.blockncode.mod.client.screens.ScreenVariableWriter;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.ModWoodTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModScreens {

    /**
     * Each lambda is only stored here as a factory; a screen object is created only when that
     * lambda is later invoked with a menu, an inventory and a text value.
     */
    public static void register() {
        // The variable writer menu is the only menu that gets ScreenVariableWriter.
        MenuScreens.m_96206_(ModMenus.menuVariableWriter.get(), (menu, inv, text) -> new ScreenVariableWriter(menu, inv, text));
        // The number, boolean and string reader menus on this line and the next two all map to
        // ScreenVariableReader. That single screen class must therefore handle all three reader
        // menu types, and editing one of these lines changes the screen for that menu only.
        MenuScreens.m_96206_(ModMenus.menuVariableNumberReader.get(), (menu, inv, text) -> new ScreenVariableReader(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuVariableBooleanReader.get(), (menu, inv, text) -> new ScreenVariableReader(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuVariableStringReader.get(), (menu, inv, text) -> new ScreenVariableReader(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuVariableRename.get(), (menu, inv, text) -> new ScreenVariableRename(menu, inv, text));
        // The boolean, number, complex and string value input menus each get a dedicated screen
        // class, unlike the readers above.
        MenuScreens.m_96206_(ModMenus.menuValueBooleanInput.get(), (menu, inv, text) -> new ScreenValueBooleanInput(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuValueNumberInput.get(), (menu, inv, text) -> new ScreenValueNumberInput(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuValueComplexInput.get(), (menu, inv, text) -> new ScreenValueComplexInput(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuValueStringInput.get(), (menu, inv, text) -> new ScreenValueStringInput(menu, inv, text));
        // The coordinates function menu has its own screen, ScreenFunctionCoordinates.
        MenuScreens.m_96206_(ModMenus.menuFunctionCoordinates.get(), (menu, inv, text) -> new ScreenFunctionCoordinates(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuConditionUnaryBoolean.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        // This condition group uses ScreenSelectorBase, and so does every later menu except the
        // robot code and robot container menus. The diamond lets Java infer the type argument from
        // each menu, so one generic screen class serves several different menu types.
        MenuScreens.m_96206_(ModMenus.menuConditionBinaryBoolean.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuConditionMathBoolean.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuConditionStringBoolean.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuOperationUnaryMath.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        // The unary and binary math operation menus reuse the same generic selector screen.
        MenuScreens.m_96206_(ModMenus.menuOperationBinaryMath.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuModificationBinaryString.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        // The three string modification menus, together with the binary one just above, also share
        // ScreenSelectorBase.
        MenuScreens.m_96206_(ModMenus.menuModificationBooleanString.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.menuModificationNumberString.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuOperationStringToNumber.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        // The string-to-number and string-to-boolean conversion menus likewise use the selector
        // screen.
        MenuScreens.m_96206_(ModMenus.menuConditionStringToBoolean.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuRobotInstruction.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuDirection.get(), (menu, inv, text) -> new ScreenSelectorBase<>(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuCodeRobot.get(), (menu, inv, text) -> new ScreenCodeRobot(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        MenuScreens.m_96206_(ModMenus.menuContainerRobot.get(), (menu, inv, text) -> new ScreenContainerRobot(menu, inv, text));
        //-------------------------------------------------------------------------------------------------------------------------------------------------
        WoodType.m_61844_(ModWoodTypes.metal);
        // Hands the metal sign block entity type to the standard SignRenderer through its
        // constructor reference, so metal signs are drawn by the same renderer class as other
        // signs.
        BlockEntityRenderers.m_173590_(ModBlockEntities.metalSign.get(), SignRenderer::new);
    }
}
