/*
 * Collects every block entity type of the mod in one Forge DeferredRegister under the
 * "block_n_code" namespace. Each field registers a supplier, run later when the registry event
 * fires, that gives BlockEntityType.Builder a factory plus the block or blocks from ModBlocks the
 * type belongs to; metalSign is the only entry bound to two blocks. The selector entries all
 * create a BlockEntitySelectorBase with a default choice, their own type, a menu from ModMenus and
 * a BlockEntitySelectorType tag. Their reference to their own field, such as
 * ModBlockEntities.conditionUnaryBoolean.get(), is safe in the static initializer because the
 * lambda body only runs when a block entity is created, after registration. The string ids passed
 * to register, not the field names, become the registry names.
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
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityBooleanVariableReader;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityCodeStart;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityFunctionCall;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMetalSign;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMonitor;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityNumberVariableReader;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityStringVariableReader;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueBooleanInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueComplexInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueNumberInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueStringInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityVariableWriter;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The type Mod block entities.
 */
public class ModBlockEntities {
    /**
     * The constant TILE_ENTITIES.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES = DeferredRegister
            .create(ForgeRegistries.BLOCK_ENTITIES, "block_n_code");

    /**
     * The constant variableWriter.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityVariableWriter>> variableWriter =
            TILE_ENTITIES.register("variable_writer", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityVariableWriter::new, ModBlocks.variableWriterBlock.get())
                    .m_58966_(null));
    /**
     * The constant variableNumberReader.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityNumberVariableReader>> variableNumberReader =
            TILE_ENTITIES.register("variable_number_reader", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityNumberVariableReader::new, ModBlocks.variableNumberReaderBlock.get())
                    .m_58966_(null));
    /**
     * The constant variableBooleanReader.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityBooleanVariableReader>> variableBooleanReader =
            TILE_ENTITIES.register("variable_boolean_reader", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityBooleanVariableReader::new, ModBlocks.variableBooleanReaderBlock.get())
                    .m_58966_(null));
    /**
     * The constant variableStringReader.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityStringVariableReader>> variableStringReader =
            TILE_ENTITIES.register("variable_string_reader", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityStringVariableReader::new, ModBlocks.variableStringReaderBlock.get())
                    .m_58966_(null));
    /**
     * The constant valueBooleanInput.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityValueBooleanInput>> valueBooleanInput =
            TILE_ENTITIES.register("value_boolean_input", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityValueBooleanInput::new, ModBlocks.valueBooleanInputBlock.get())
                    .m_58966_(null));
    /**
     * The constant valueNumberInput.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityValueNumberInput>> valueNumberInput =
            TILE_ENTITIES.register("value_number_input", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityValueNumberInput::new, ModBlocks.valueNumberInputBlock.get())
                    .m_58966_(null));
    /**
     * The constant valueComplexInput.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityValueComplexInput>> valueComplexInput =
            TILE_ENTITIES.register("value_complex_input", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityValueComplexInput::new, ModBlocks.valueComplexInputBlock.get())
                    .m_58966_(null));
    /**
     * The constant valueStringInput.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityValueStringInput>> valueStringInput =
            TILE_ENTITIES.register("value_string_input", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityValueStringInput::new, ModBlocks.valueStringInputBlock.get())
                    .m_58966_(null));
    /**
     * The constant conditionUnaryBoolean.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ConditionBooleanType, ConditionUnaryBooleanType>>> conditionUnaryBoolean =
            TILE_ENTITIES.register("condition_unary_boolean", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ConditionBooleanType.no, ModBlockEntities.conditionUnaryBoolean.get(),
                                    ModMenus.menuConditionUnaryBoolean.get(), BlockEntitySelectorType.unaryBoolean
                            ), ModBlocks.conditionUnaryBoolean.get())
                    .m_58966_(null));
    /**
     * The constant conditionBinaryBoolean.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ConditionBooleanType, ConditionBinaryBooleanType>>> conditionBinaryBoolean =
            TILE_ENTITIES.register("condition_binary_boolean", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ConditionBooleanType.and, ModBlockEntities.conditionBinaryBoolean.get(),
                                    ModMenus.menuConditionBinaryBoolean.get(), BlockEntitySelectorType.binaryBoolean
                            ), ModBlocks.conditionBinaryBoolean.get())
                    .m_58966_(null));
    /**
     * The constant conditionMathBoolean.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ConditionMathType, ConditionMathBooleanType>>> conditionMathBoolean =
            TILE_ENTITIES.register("condition_math_boolean", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ConditionMathType.equal, ModBlockEntities.conditionMathBoolean.get(),
                                    ModMenus.menuConditionMathBoolean.get(), BlockEntitySelectorType.mathBoolean
                            ), ModBlocks.conditionMathBoolean.get())
                    .m_58966_(null));
    /**
     * The constant expressionMathUnary.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<OperationType, ExpressionUnaryMathType>>> expressionMathUnary =
            TILE_ENTITIES.register("expression_unary_math", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    OperationType.absolute, ModBlockEntities.expressionMathUnary.get(),
                                    ModMenus.menuOperationUnaryMath.get(), BlockEntitySelectorType.unaryMath
                            ), ModBlocks.expressionUnaryMath.get())
                    .m_58966_(null));
    /**
     * The constant robotInstruction.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<RobotAction, RobotActionType>>> robotInstruction =
    TILE_ENTITIES.register("robot_instruction", ()-> BlockEntityType.Builder
            .m_155273_((pos, state) -> new BlockEntitySelectorBase<>(pos, state, RobotAction.waiting, ModBlockEntities.robotInstruction.get(), ModMenus.menuRobotInstruction.get(), BlockEntitySelectorType.robotInstruction), ModBlocks.robotInstructionValueBlock.get())
            .m_58966_(null));
    /**
     * The constant directionValue.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<Direction, DirectionType>>> directionValue =
    TILE_ENTITIES.register("direction_value", ()-> BlockEntityType.Builder
            .m_155273_((pos, state) -> new BlockEntitySelectorBase<>(pos, state, Direction.NORTH, ModBlockEntities.directionValue.get(), ModMenus.menuDirection.get(), BlockEntitySelectorType.direction), ModBlocks.directionValueBlock.get())
            .m_58966_(null));
    /**
     * The constant expressionMathBinary.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<OperationType, ExpressionBinaryMathType>>> expressionMathBinary =
            TILE_ENTITIES.register("expression_binary_math", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    OperationType.add, ModBlockEntities.expressionMathBinary.get(),
                                    ModMenus.menuOperationBinaryMath.get(), BlockEntitySelectorType.binaryMath
                            ), ModBlocks.expressionBinaryMath.get())
                    .m_58966_(null));
    /**
     * The constant modificationStringBinary.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ModificationType, ModificationStringType>>> modificationStringBinary =
            TILE_ENTITIES.register("modification_binary_string", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ModificationType.append, ModBlockEntities.modificationStringBinary.get(),
                                    ModMenus.menuModificationBinaryString.get(), BlockEntitySelectorType.binaryString
                            ), ModBlocks.modificationBinaryString.get())
                    .m_58966_(null));
    /**
     * The constant modificationStringBoolean.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ModificationType, ModificationParseBooleanType>>> modificationStringBoolean =
            TILE_ENTITIES.register("modification_boolean_string", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ModificationType.parseBoolean, ModBlockEntities.modificationStringBoolean.get(),
                                    ModMenus.menuModificationBooleanString.get(), BlockEntitySelectorType.booleanToString
                            ), ModBlocks.modificationBooleanParser.get())
                    .m_58966_(null));
    /**
     * The constant modificationStringNumber.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ModificationType, ModificationParseNumberType>>> modificationStringNumber =
            TILE_ENTITIES.register("modification_number_string", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ModificationType.parseNumber, ModBlockEntities.modificationStringNumber.get(),
                                    ModMenus.menuModificationNumberString.get(), BlockEntitySelectorType.numberToString
                            ), ModBlocks.modificationNumberParser.get())
                    .m_58966_(null));
    /**
     * The constant operationStringToNumber.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<OperationType, ExpressionParseStringType>>> operationStringToNumber =
            TILE_ENTITIES.register("operation_string_to_number", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    OperationType.parseString, ModBlockEntities.operationStringToNumber.get(),
                                    ModMenus.menuOperationStringToNumber.get(), BlockEntitySelectorType.stringToNumber
                            ), ModBlocks.operationStringToNumber.get())
                    .m_58966_(null));
    /**
     * The constant conditionStringToBoolean.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ConditionBooleanType, ConditionParseStringType>>> conditionStringToBoolean =
            TILE_ENTITIES.register("condition_string_to_boolean", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ConditionBooleanType.parseString, ModBlockEntities.conditionStringToBoolean.get(),
                                    ModMenus.menuConditionStringToBoolean.get(), BlockEntitySelectorType.stringToBoolean
                            ), ModBlocks.conditionStringToBoolean.get())
                    .m_58966_(null));
    /**
     * The constant conditionStringBoolean.
     */
    public static final RegistryObject<BlockEntityType<BlockEntitySelectorBase<ConditionStringType, ConditionStringBooleanType>>> conditionStringBoolean =
            TILE_ENTITIES.register("condition_string_boolean", ()-> BlockEntityType.Builder
                    .m_155273_((pos, state) ->
                            new BlockEntitySelectorBase<>(pos, state,
                                    ConditionStringType.isSame, ModBlockEntities.conditionStringBoolean.get(),
                                    ModMenus.menuConditionStringBoolean.get(), BlockEntitySelectorType.stringBoolean
                            ), ModBlocks.conditionStringBoolean.get())
                    .m_58966_(null));
    /**
     * The constant monitor.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityMonitor>> monitor =
            TILE_ENTITIES.register("monitor", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityMonitor::new, ModBlocks.monitorBlock.get())
                    .m_58966_(null));
    /**
     * The constant functionCall.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityFunctionCall>> functionCall =
            TILE_ENTITIES.register("block_call", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityFunctionCall::new, ModBlocks.functionCall.get())
                    .m_58966_(null));
    /**
     * The constant metalSign.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityMetalSign>> metalSign =
            TILE_ENTITIES.register("metal_sign", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityMetalSign::new, ModBlocks.wallIronSign.get(), ModBlocks.standingIronSign.get())
                    .m_58966_(null));

    /**
     * The constant codeStart.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityCodeStart>> codeStart =
            TILE_ENTITIES.register("code_start", ()-> BlockEntityType.Builder
                    .m_155273_(BlockEntityCodeStart::new, ModBlocks.codeStartBlock.get())
                    .m_58966_(null));
    /**
     * Register.
     *
     * @param eventBus the event bus
     */
    public static void register(IEventBus eventBus) {
        // Attaches the deferred register to the given mod event bus so the suppliers above run
        // during registration. Without this call none of the RegistryObject fields resolve, and
        // every factory lambda that calls get() on them would fail.
        TILE_ENTITIES.register(eventBus);
    }
}
