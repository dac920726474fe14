/*
 * Runs a variable-assignment code block. It reads a variable name from the item held by the
 * BlockEntityVariableWriter one m_7494_ step from the block, compiles a value from the
 * BlockValueProvider one step further on, evaluates that value at once and stores the result in
 * the CodeRuntime. The item type and the provider type must agree as boolean, number or string. A
 * name already used by one of the other two kinds is rejected. Every failure returns Result.error
 * with a message that ends in the block's position, and success returns Result.ok with a null
 * message.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.condition.ConditionResult;
import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.ExpressionResult;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.ModificationResult;
import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityVariableWriter;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueBooleanInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueNumberInput;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueProvider;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueStringInput;
import eu.drarilin.blockncode.mod.common.items.BooleanVariableItem;
import eu.drarilin.blockncode.mod.common.items.NumberVariableItem;
import eu.drarilin.blockncode.mod.common.items.StringVariableItem;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Subclass of BlockCodeBlank whose only override is execute; the variable_name attribute listed
 * below is read from the writer's item tag at each execution.
 */
public class BlockCodeVariable extends BlockCodeBlank {

    /**
     * Variable attributes :
     * - variable_name
     */

    @Override
    public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        // The writer is found with one m_7494_ call on currentPos, and the provider at the line
        // below this one with two, so the provider always lies one step beyond the writer in the
        // same direction.
        BlockPos valueWriterPos = currentPos.m_7494_();
        BlockEntity valueWriterEntity = worldIn.m_7702_(valueWriterPos);
        // instanceof is also false when no block entity exists at that position, so an empty spot
        // falls through to the "No valid variable writer" error at the end of the method.
        if (valueWriterEntity instanceof BlockEntityVariableWriter) {
            ItemStack variableItem = ((BlockEntityVariableWriter) valueWriterEntity).getItem();
            // An item that has no tag yields null here, which leads to the "does not has tag"
            // error instead of a lookup on a missing tag.
            CompoundTag variableCompound = variableItem.m_41783_();
            if (variableCompound != null) {
                String variableName = variableCompound.m_128461_("variable_name");
                BlockPos valueProviderPos = currentPos.m_7494_().m_7494_();
                // The provider is recognised by the block type of the state at that position, not
                // by a block entity.
                Block valueInput = worldIn.m_8055_(valueProviderPos).m_60734_();
                // The three branches are tried in the order boolean, number, string, and the first
                // one where both the item type and the provider interface match is taken.
                if (valueInput instanceof BlockValueProvider) {
                    //Check for booleans
                    if (variableItem.m_41720_() instanceof BooleanVariableItem && valueInput instanceof BlockValueBooleanInput) {
                        // Name collisions with the other two kinds are checked before anything is
                        // compiled, so a clash costs no evaluation. Reusing a name that already
                        // belongs to a boolean is allowed and overwrites it below.
                        if(runtime.numberVariableExists(variableName)) return new ExecutionResult(Result.error, "Variable " + variableName + " is already defined as a number variable -> " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        if(runtime.stringVariableExists(variableName)) return new ExecutionResult(Result.error, "Variable " + variableName + " is already defined as a string variable -> " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        BlockValueBooleanInput valueInputBlock = (BlockValueBooleanInput) valueInput;
                        // Compilation gets the runtime, so the provider can refer to variables
                        // already registered in it.
                        Condition condition = valueInputBlock.compileCondition(worldIn, valueProviderPos, runtime);
                        // A null condition means the provider could not build one; it is reported
                        // here rather than being dereferenced.
                        if(condition == null) return new ExecutionResult(Result.error, "Condition generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is not valid", 0);
                        // The condition is evaluated once, now, and only its result is stored in
                        // the variable.
                        ConditionResult conditionResult = condition.execute();
                        if(conditionResult.error() == null) {
                            // An existing boolean is updated in place through setData, so the same
                            // object stays registered; otherwise a new one is registered under the
                            // name.
                            BooleanVariable variable = runtime.getBooleanVariable(variableName);
                            if(variable != null) variable.setData(conditionResult.result());
                            else runtime.registerBooleanVariable(new BooleanVariable(variableName, conditionResult.result()));
                            return new ExecutionResult(Result.ok, null, 0);
                        }
                        // The condition's own error text is kept and the block position is
                        // appended to it.
                        return new ExecutionResult(Result.error, conditionResult.error() + " at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                    }

                    //Check for numbers
                    if (variableItem.m_41720_() instanceof NumberVariableItem && valueInput instanceof BlockValueNumberInput) {
                        // Same collision rule as the boolean branch, this time guarding the number
                        // namespace against booleans and strings.
                        if(runtime.booleanVariableExists(variableName)) return new ExecutionResult(Result.error, "Variable " + variableName + " is already defined as a boolean variable -> " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        if(runtime.stringVariableExists(variableName)) return new ExecutionResult(Result.error, "Variable " + variableName + " is already defined as a string variable -> " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        BlockValueNumberInput valueInputBlock = (BlockValueNumberInput) valueInput;
                        Expression expression = valueInputBlock.compileExpression(worldIn, valueProviderPos, runtime);
                        if(expression == null) return new ExecutionResult(Result.error, "Expression generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is not valid", 0);
                        // The expression is evaluated immediately, and its variable() result
                        // decides below whether the stored value is complex or real.
                        ExpressionResult expressionResult = expression.execute();
                        if(expressionResult.error() == null) {
                            NumberVariable result = expressionResult.variable();
                            // A complex result with an existing complex variable updates both
                            // parts in place. With no existing variable, a new ComplexVariable is
                            // registered. An existing plain number is replaced through
                            // modifyNumberVariable; for example, x = 4 and a result of 1+2i makes
                            // x a new ComplexVariable 1+2i.
                            if(result instanceof ComplexVariable complexResult) {
                                NumberVariable variable = runtime.getNumberVariable(variableName);
                                if(variable instanceof ComplexVariable) {
                                    ((ComplexVariable)variable).setRealValue(complexResult.getRealValue());
                                    ((ComplexVariable)variable).setImaginaryValue(complexResult.getImaginaryValue());
                                }
                                else if(variable == null) runtime.registerNumberVariable(new ComplexVariable(variableName, complexResult.getRealValue(), complexResult.getImaginaryValue()));
                                else runtime.modifyNumberVariable(new ComplexVariable(variableName, complexResult.getRealValue(), complexResult.getImaginaryValue()), variableName);
                            } else {
                                // A real result reverses that logic. An existing complex variable
                                // is replaced by a plain NumberVariable, so x = 2+3i assigned 5
                                // becomes NumberVariable 5 and loses its imaginary part. An
                                // existing plain variable just gets setRealValue, and a missing
                                // one is registered.
                                NumberVariable variable = runtime.getNumberVariable(variableName);
                                if(variable instanceof ComplexVariable) {
                                    runtime.modifyNumberVariable(new NumberVariable(variableName, result.getRealValue()), variableName);
                                }
                                else if(variable == null) runtime.registerNumberVariable(new NumberVariable(variableName, result.getRealValue()));
                                else variable.setRealValue(result.getRealValue());
                            }
                            return new ExecutionResult(Result.ok, null, 0);
                        }
                        // The expression's error text is prefixed to the block position.
                        return new ExecutionResult(Result.error, expressionResult.error() + " at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                    }

                    //Check for strings
                    if(variableItem.m_41720_() instanceof StringVariableItem && valueInput instanceof BlockValueStringInput) {
                        // Same collision rule again, guarding string names against booleans and
                        // numbers.
                        if(runtime.booleanVariableExists(variableName)) return new ExecutionResult(Result.error, "Variable " + variableName + " is already defined as a boolean variable -> " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        if(runtime.numberVariableExists(variableName)) return new ExecutionResult(Result.error, "Variable " + variableName + " is already defined as a number variable -> " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        BlockValueStringInput valueInputBlock = (BlockValueStringInput) valueInput;
                        // compileModification receives the provider position and the runtime, just
                        // as the other two compile calls do.
                        StringModification modification = valueInputBlock.compileModification(worldIn, valueProviderPos, runtime);
                        if(modification == null) return new ExecutionResult(Result.error, "Modification generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is not valid", 0);
                        ModificationResult modificationResult = modification.execute();
                        if(modificationResult.error() == null) {
                            // An existing string variable gets setValue in place; otherwise a new
                            // StringVariable is registered.
                            StringVariable variable = runtime.getStringVariable(variableName);
                            if(variable != null) variable.setValue(modificationResult.value());
                            else runtime.registerStringVariable(new StringVariable(variableName, modificationResult.value()));
                            return new ExecutionResult(Result.ok, null, 0);
                        }
                        return new ExecutionResult(Result.error, modificationResult.error() + " at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                    }

                    // Reached when the provider is a BlockValueProvider but no pair matched. A
                    // NumberVariableItem over a BlockValueBooleanInput provider ends here, and so
                    // does an item that is none of the three variable item types.
                    return new ExecutionResult(Result.error, "Variable type does not match value provider type at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                } else return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);

            } else return new ExecutionResult(Result.error, "Variable does not has tag at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
        } else return new ExecutionResult(Result.error, "No valid variable writer above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
    }
}
