/*
 * Registers every menu type of the mod in one deferred register under the "block_n_code"
 * namespace, each built by a supplier only when the registry is filled. The entries fall into four
 * groups: variable writer, readers and rename; value and coordinate inputs; selector menus, all of
 * the generic MenuSelectorBase and differing only in type parameters and BlockEntitySelectorType
 * constant; and the two robot menus. Each supplier wraps a factory taking a container id, the
 * player inventory and the extra data buffer. IForgeMenuType uses that factory on the client when
 * the server opens the menu. Nothing reaches the game until register hands MENUS to the mod event
 * bus.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.backend.condition.ConditionBooleanType;
import eu.drarilin.blockncode.backend.condition.ConditionMathType;
import eu.drarilin.blockncode.backend.condition.ConditionStringType;
import eu.drarilin.blockncode.backend.variable.number.OperationType;
import eu.drarilin.blockncode.backend.variable.string.ModificationType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionBinaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionMathBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionStringBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionUnaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.DirectionType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionBinaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionUnaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseNumberType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.RobotActionType;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;
import eu.drarilin.blockncode.mod.common.menus.MenuCodeRobot;
import eu.drarilin.blockncode.mod.common.menus.MenuContainerRobot;
import eu.drarilin.blockncode.mod.common.menus.MenuFunctionCoordinates;
import eu.drarilin.blockncode.mod.common.menus.MenuSelectorBase;
import eu.drarilin.blockncode.mod.common.menus.MenuValueBooleanInput;
import eu.drarilin.blockncode.mod.common.menus.MenuValueComplexInput;
import eu.drarilin.blockncode.mod.common.menus.MenuValueNumberInput;
import eu.drarilin.blockncode.mod.common.menus.MenuValueStringInput;
import eu.drarilin.blockncode.mod.common.menus.MenuVariableReader;
import eu.drarilin.blockncode.mod.common.menus.MenuVariableRename;
import eu.drarilin.blockncode.mod.common.menus.MenuVariableWriter;

import net.minecraft.core.Direction;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    /**
     * Every field below is a RegistryObject filled from this register. Calling get() on one before
     * the registry event has run fails, so the factories only call it inside their lambdas, which
     * run when a menu is opened.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "block_n_code");

    public static final RegistryObject<MenuType<MenuVariableWriter>> menuVariableWriter =
            MENUS.register("variable_writer", () -> IForgeMenuType.create(MenuVariableWriter::new));
    /**
     * The three reader menus share MenuVariableReader and are told apart by the RegistryObject
     * itself, not its value, plus the block it belongs to. BlockEntityNumberVariableReader passes
     * the same pair when it builds the menu on the server, so a new reader kind needs its own
     * entry here and matching arguments in its block entity. The self reference compiles only
     * because it is qualified with ModMenus and read inside the lambda, after the field is set.
     */
    public static final RegistryObject<MenuType<MenuVariableReader>> menuVariableNumberReader =
            MENUS.register("variable_number_reader", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuVariableReader(id, inv, data, ModMenus.menuVariableNumberReader, ModBlocks.variableNumberReaderBlock)));
    public static final RegistryObject<MenuType<MenuVariableReader>> menuVariableBooleanReader =
            MENUS.register("variable_boolean_reader", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuVariableReader(id, inv, data, ModMenus.menuVariableBooleanReader, ModBlocks.variableBooleanReaderBlock)));
    public static final RegistryObject<MenuType<MenuVariableReader>> menuVariableStringReader =
            MENUS.register("variable_string_reader", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuVariableReader(id, inv, data, ModMenus.menuVariableStringReader, ModBlocks.variableStringReaderBlock)));
    public static final RegistryObject<MenuType<MenuVariableRename>> menuVariableRename =
            MENUS.register("variable_rename", () -> IForgeMenuType.create(MenuVariableRename::new));

    /**
     * Constructor references need each menu class to have a constructor taking container id,
     * inventory and data buffer, in that order.
     */
    public static final RegistryObject<MenuType<MenuValueBooleanInput>> menuValueBooleanInput =
            MENUS.register("value_boolean_input", () -> IForgeMenuType.create(MenuValueBooleanInput::new));
    public static final RegistryObject<MenuType<MenuValueNumberInput>> menuValueNumberInput =
            MENUS.register("value_number_input", () -> IForgeMenuType.create(MenuValueNumberInput::new));
    public static final RegistryObject<MenuType<MenuValueComplexInput>> menuValueComplexInput =
            MENUS.register("value_complex_input", () -> IForgeMenuType.create(MenuValueComplexInput::new));
    public static final RegistryObject<MenuType<MenuValueStringInput>> menuValueStringInput =
            MENUS.register("value_string_input", () -> IForgeMenuType.create(MenuValueStringInput::new));
    public static final RegistryObject<MenuType<MenuFunctionCoordinates>> menuFunctionCoordinates =
            MENUS.register("function_coordinates", () -> IForgeMenuType.create(MenuFunctionCoordinates::new));

    /**
     * In each selector menu, the first type argument is the screen button type, and
     * BlockEntitySelectorBase pairs a value type with that same button type. The diamond infers
     * these from the field's declared type. Unlike the readers, selectors get the MenuType value
     * through get() on their own entry. That works because the lambda runs only after the register
     * has filled it.
     */
    public static final RegistryObject<MenuType<MenuSelectorBase<ConditionUnaryBooleanType, BlockEntitySelectorBase<ConditionBooleanType, ConditionUnaryBooleanType>>>> menuConditionUnaryBoolean =
            MENUS.register("condition_unary_boolean", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuConditionUnaryBoolean.get(), BlockEntitySelectorType.unaryBoolean)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ConditionBinaryBooleanType, BlockEntitySelectorBase<ConditionBooleanType, ConditionBinaryBooleanType>>>> menuConditionBinaryBoolean =
            MENUS.register("condition_binary_boolean", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuConditionBinaryBoolean.get(), BlockEntitySelectorType.binaryBoolean)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ConditionMathBooleanType, BlockEntitySelectorBase<ConditionMathType, ConditionMathBooleanType>>>> menuConditionMathBoolean =
            MENUS.register("condition_math_boolean", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuConditionMathBoolean.get(), BlockEntitySelectorType.mathBoolean)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ConditionStringBooleanType, BlockEntitySelectorBase<ConditionStringType, ConditionStringBooleanType>>>> menuConditionStringBoolean =
            MENUS.register("condition_string_boolean", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuConditionStringBoolean.get(), BlockEntitySelectorType.stringBoolean)));
    /**
     * The string-to-boolean condition pairs ConditionParseStringType buttons with
     * ConditionBooleanType values, like the unary and binary boolean conditions. The math and
     * string conditions use their own value types.
     */
    public static final RegistryObject<MenuType<MenuSelectorBase<ConditionParseStringType, BlockEntitySelectorBase<ConditionBooleanType, ConditionParseStringType>>>> menuConditionStringToBoolean =
            MENUS.register("condition_string_to_boolean", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuConditionStringToBoolean.get(), BlockEntitySelectorType.stringToBoolean)));
    /**
     * Both math expressions and the string-to-number operation share OperationType as value type.
     * They differ only by button type and selector constant.
     */
    public static final RegistryObject<MenuType<MenuSelectorBase<ExpressionUnaryMathType, BlockEntitySelectorBase<OperationType, ExpressionUnaryMathType>>>> menuOperationUnaryMath =
            MENUS.register("expression_unary_math", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuOperationUnaryMath.get(), BlockEntitySelectorType.unaryMath)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ExpressionBinaryMathType, BlockEntitySelectorBase<OperationType, ExpressionBinaryMathType>>>> menuOperationBinaryMath =
            MENUS.register("expression_binary_math", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuOperationBinaryMath.get(), BlockEntitySelectorType.binaryMath)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ExpressionParseStringType, BlockEntitySelectorBase<OperationType, ExpressionParseStringType>>>> menuOperationStringToNumber =
            MENUS.register("operation_string_to_number", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuOperationStringToNumber.get(), BlockEntitySelectorType.stringToNumber)));
    /**
     * The three string modifications share ModificationType as value type. Each has its own button
     * type and BlockEntitySelectorType constant.
     */
    public static final RegistryObject<MenuType<MenuSelectorBase<ModificationStringType, BlockEntitySelectorBase<ModificationType, ModificationStringType>>>> menuModificationBinaryString =
            MENUS.register("modification_binary_string", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuModificationBinaryString.get(), BlockEntitySelectorType.binaryString)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ModificationParseBooleanType, BlockEntitySelectorBase<ModificationType, ModificationParseBooleanType>>>> menuModificationBooleanString =
            MENUS.register("modification_boolean_string", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuModificationBooleanString.get(), BlockEntitySelectorType.booleanToString)));
    public static final RegistryObject<MenuType<MenuSelectorBase<ModificationParseNumberType, BlockEntitySelectorBase<ModificationType, ModificationParseNumberType>>>> menuModificationNumberString =
            MENUS.register("modification_number_string", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuModificationNumberString.get(), BlockEntitySelectorType.numberToString)));
    /**
     * The robot instruction and direction selectors take RobotAction and Minecraft's Direction as
     * value types, rather than a backend condition, operation or modification type.
     */
    public static final RegistryObject<MenuType<MenuSelectorBase<RobotActionType, BlockEntitySelectorBase<RobotAction, RobotActionType>>>> menuRobotInstruction =
            MENUS.register("robot_instruction", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuRobotInstruction.get(), BlockEntitySelectorType.robotInstruction)));
    public static final RegistryObject<MenuType<MenuSelectorBase<DirectionType, BlockEntitySelectorBase<Direction, DirectionType>>>> menuDirection =
            MENUS.register("direction_value", () -> IForgeMenuType.create((id, inv, data) ->
                    new MenuSelectorBase<>(id, inv, data, ModMenus.menuDirection.get(), BlockEntitySelectorType.direction)));

    public static final RegistryObject<MenuType<MenuCodeRobot>> menuCodeRobot =
            MENUS.register("code_robot", () -> IForgeMenuType.create(MenuCodeRobot::new));
    public static final RegistryObject<MenuType<MenuContainerRobot>> menuContainerRobot =
            MENUS.register("container_robot", () -> IForgeMenuType.create(MenuContainerRobot::new));

    /**
     * Attaches MENUS to the given bus, which has to be the mod event bus. This must be done during
     * mod construction so the entries exist before any menu is opened.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
