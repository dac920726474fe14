/*
 * Declares every block of the mod in one Forge deferred register, and for most of them a matching
 * block item in the mod's creative tab. The fields are filled during static initialization by
 * registerBlock, which adds each block and its item under the same id. The two metal signs go
 * straight to BLOCKS and get no item here. Nothing reaches the game registries until register
 * hands BLOCKS to the mod event bus.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.blocks.BlockConditionBinaryBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionMathBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionStringBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionStringToBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionUnaryBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockDirectionValue;
import eu.drarilin.blockncode.mod.common.blocks.BlockExpressionBinaryMath;
import eu.drarilin.blockncode.mod.common.blocks.BlockExpressionStringToNumber;
import eu.drarilin.blockncode.mod.common.blocks.BlockExpressionUnaryMath;
import eu.drarilin.blockncode.mod.common.blocks.BlockModificationBinaryString;
import eu.drarilin.blockncode.mod.common.blocks.BlockModificationBooleanString;
import eu.drarilin.blockncode.mod.common.blocks.BlockModificationNumberString;
import eu.drarilin.blockncode.mod.common.blocks.BlockMonitor;
import eu.drarilin.blockncode.mod.common.blocks.BlockRedstoneReader;
import eu.drarilin.blockncode.mod.common.blocks.BlockRobotInstruction;
import eu.drarilin.blockncode.mod.common.blocks.BlockSignReader;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueBooleanInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueComplexInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueNumberInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueStringInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockVariableReaderBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockVariableReaderNumber;
import eu.drarilin.blockncode.mod.common.blocks.BlockVariableReaderString;
import eu.drarilin.blockncode.mod.common.blocks.BlockVariableWriter;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeDebug;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeExit;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeFunctionCall;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeFunctionStart;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeIf;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeLoop;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeRedstoneOutput;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeRobotInstruction;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeSignPrinter;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeStart;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeVariable;
import eu.drarilin.blockncode.mod.common.blocks.sign.BlockStandingMetalSign;
import eu.drarilin.blockncode.mod.common.blocks.sign.BlockWallMetalSign;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The string ids, not the field names, become the registry names. For example, functionCall is
 * registered as code_function_call and operationStringToNumber as operation_string_to_number.
 */
public class ModBlocks {

    /**
     * This must stay the first field. Static fields initialize in textual order, so every
     * registerBlock call below needs BLOCKS to be set already or it would hit null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "block_n_code");

    /**
     * The only block built inline from plain properties instead of from a mod block class.
     */
    public static final RegistryObject<Block> codeBaseBlock = registerBlock("code_base",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3.0f, 3.0f)));
    /**
     * The code blocks. SignExample places code_start and code_sign_printer to run a program that
     * prints onto a sign.
     */
    public static final RegistryObject<Block> codeStartBlock = registerBlock("code_start", BlockCodeStart::new);
    public static final RegistryObject<Block> codeExitBlock = registerBlock("code_exit", BlockCodeExit::new);
    public static final RegistryObject<Block> codeFunctionStartBlock = registerBlock("code_function_start", BlockCodeFunctionStart::new);
    public static final RegistryObject<Block> functionCall = registerBlock("code_function_call", BlockCodeFunctionCall::new);
    public static final RegistryObject<Block> codeIfBlock = registerBlock("code_if", BlockCodeIf::new);
    public static final RegistryObject<Block> codeLoopBlock = registerBlock("code_loop", BlockCodeLoop::new);
    public static final RegistryObject<Block> codeRedstoneOutputBlock = registerBlock("code_redstone_output", BlockCodeRedstoneOutput::new);
    public static final RegistryObject<Block> codeRobotInstructionBlock = registerBlock("code_robot_instruction", BlockCodeRobotInstruction::new);
    public static final RegistryObject<Block> codeSignPrinterBlock = registerBlock("code_sign_printer", BlockCodeSignPrinter::new);
    public static final RegistryObject<Block> codeVariableBlock = registerBlock("code_variable", BlockCodeVariable::new);
    public static final RegistryObject<Block> codeDebugBlock = registerBlock("code_debug", BlockCodeDebug::new);

    /**
     * The monitor block, followed by the two sign blocks; SignExample's program writes to the wall
     * sign.
     */
    public static final RegistryObject<Block> monitorBlock = registerBlock("monitor", BlockMonitor::new);
    /**
     * Registered on BLOCKS directly, so neither sign gets a block item from this class. The field
     * names say iron while the ids say metal.
     */
    public static final RegistryObject<Block> standingIronSign = BLOCKS.register("metal_sign", BlockStandingMetalSign::new);
    public static final RegistryObject<Block> wallIronSign = BLOCKS.register("metal_wall_sign", BlockWallMetalSign::new);

    /**
     * The variable writer and the variable readers, with one reader each for numbers, booleans and
     * strings.
     */
    public static final RegistryObject<Block> variableWriterBlock = registerBlock("variable_writer", BlockVariableWriter::new);
    public static final RegistryObject<Block> variableNumberReaderBlock = registerBlock("variable_number_reader", BlockVariableReaderNumber::new);
    public static final RegistryObject<Block> variableBooleanReaderBlock = registerBlock("variable_boolean_reader", BlockVariableReaderBoolean::new);
    public static final RegistryObject<Block> variableStringReaderBlock = registerBlock("variable_string_reader", BlockVariableReaderString::new);

    /**
     * The value input blocks, plus the redstone and sign readers.
     */
    public static final RegistryObject<Block> valueBooleanInputBlock = registerBlock("value_boolean_input", BlockValueBooleanInput::new);
    public static final RegistryObject<Block> valueNumberInputBlock = registerBlock("value_number_input", BlockValueNumberInput::new);
    public static final RegistryObject<Block> valueComplexInputBlock = registerBlock("value_complex_input", BlockValueComplexInput::new);
    public static final RegistryObject<Block> valueStringInputBlock = registerBlock("value_string_input", BlockValueStringInput::new);
    public static final RegistryObject<Block> redstoneReaderBlock = registerBlock("redstone_reader", BlockRedstoneReader::new);
    public static final RegistryObject<Block> signReaderBlock = registerBlock("sign_reader", BlockSignReader::new);

    /**
     * The condition, expression and modification blocks, each id naming its kind and arity.
     */
    public static final RegistryObject<Block> conditionUnaryBoolean = registerBlock("condition_unary_boolean", BlockConditionUnaryBoolean::new);
    public static final RegistryObject<Block> conditionBinaryBoolean = registerBlock("condition_binary_boolean", BlockConditionBinaryBoolean::new);
    public static final RegistryObject<Block> conditionMathBoolean = registerBlock("condition_math_boolean", BlockConditionMathBoolean::new);
    public static final RegistryObject<Block> conditionStringBoolean = registerBlock("condition_string_boolean", BlockConditionStringBoolean::new);
    public static final RegistryObject<Block> conditionStringToBoolean = registerBlock("condition_string_to_boolean", BlockConditionStringToBoolean::new);
    public static final RegistryObject<Block> expressionUnaryMath = registerBlock("expression_unary_math", BlockExpressionUnaryMath::new);
    public static final RegistryObject<Block> expressionBinaryMath = registerBlock("expression_binary_math", BlockExpressionBinaryMath::new);
    /**
     * The id says operation, while the class is BlockExpressionStringToNumber.
     */
    public static final RegistryObject<Block> operationStringToNumber = registerBlock("operation_string_to_number", BlockExpressionStringToNumber::new);
    public static final RegistryObject<Block> modificationBinaryString = registerBlock("modification_binary_string", BlockModificationBinaryString::new);
    /**
     * These ids end in _string, while the fields call the blocks parsers.
     */
    public static final RegistryObject<Block> modificationBooleanParser = registerBlock("modification_boolean_string", BlockModificationBooleanString::new);
    public static final RegistryObject<Block> modificationNumberParser = registerBlock("modification_number_string", BlockModificationNumberString::new);
    public static final RegistryObject<Block> robotInstructionValueBlock = registerBlock("robot_instruction", BlockRobotInstruction::new);
    public static final RegistryObject<Block> directionValueBlock = registerBlock("direction_value", BlockDirectionValue::new);

    /**
     * Registers the block supplier first, then an item supplier of the same name in
     * ModItems.ITEMS.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        // Ids must be unique within BLOCKS, because DeferredRegister rejects a second entry with
        // the same name.
        RegistryObject<Block> registryObject = BLOCKS.register(name, block);
        // registryObject.get runs only when this item supplier is invoked, so the block is looked
        // up at registration time, not while this class initializes. Each item is built with
        // ModCreativeTab.BlockNCodeTab passed to its properties.
        ModItems.ITEMS.register(name, () -> new BlockItem(registryObject.get(), new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab)));
        return registryObject;
    }

    /**
     * Must be called once with the mod event bus for any of these blocks to be registered. It
     * registers only BLOCKS, not ModItems.ITEMS.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
