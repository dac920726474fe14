/*
 * Acts as a forked code runtime layered on a parent. It keeps its own boolean, number and string
 * variable lists, but it asks the parent first on every lookup, existence check and number update.
 * Code length, block consumption and the robot come from the parent, so a fork works within the
 * parent's limits. Variables registered here stay in the fork's lists and are not added to the
 * parent.
 */
package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class CodeRuntimeExtends extends CodeRuntime {
    private final CodeRuntime parentCodeRuntime;

    public CodeRuntimeExtends(Level world, BlockPos blockPos, CodeRuntime parentCodeRuntime) {
        // Reuses the parent's maxCodeLength and bunch, and passes a runnable that does nothing.
        super(world, blockPos, parentCodeRuntime.maxCodeLength, parentCodeRuntime.bunch, () -> {});
        this.parentCodeRuntime = parentCodeRuntime;
        // Shares the parent's robot reference.
        this.robot = parentCodeRuntime.robot;
    }

    @Override
    public void registerBooleanVariable(BooleanVariable variable) {
        // There is no duplicate check: registering a name twice adds a second entry, and lookups
        // return the first one.
        booleanVariables.add(variable);
    }

    @Override
    public BooleanVariable getBooleanVariable(String name) {
        // The parent wins, so if both the parent and the fork hold "flag", the parent's variable
        // is returned and the fork's is hidden. A null result means neither has the name.
        BooleanVariable parentVariable = parentCodeRuntime.getBooleanVariable(name);
        if (parentVariable != null)
            return parentVariable;
        for (BooleanVariable variable : booleanVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public boolean booleanVariableExists(String name) {
        if (parentCodeRuntime.booleanVariableExists(name))
            return true;
        for (BooleanVariable variable : booleanVariables) {
            if (variable.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void registerNumberVariable(NumberVariable variable) {
        numberVariables.add(variable);
    }

    @Override
    public NumberVariable getNumberVariable(String name) {
        NumberVariable parentVariable = parentCodeRuntime.getNumberVariable(name);
        if (parentVariable != null)
            return parentVariable;
        for (NumberVariable variable : numberVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public void modifyNumberVariable(NumberVariable newVariable, String name) {
        // The parent is updated first, then the first local entry with that name is replaced. If
        // no local entry matches, nothing is added here.
        parentCodeRuntime.modifyNumberVariable(newVariable, name);
        for (int i = 0; i < numberVariables.size(); i++) {
            if (numberVariables.get(i).getName().equals(name)) {
                numberVariables.set(i, newVariable);
                return;
            }
        }
    }

    @Override
    public boolean numberVariableExists(String name) {
        if (parentCodeRuntime.numberVariableExists(name))
            return true;
        for (NumberVariable variable : numberVariables) {
            if (variable.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void registerStringVariable(StringVariable variable) {
        stringVariables.add(variable);
    }

    @Override
    public StringVariable getStringVariable(String name) {
        StringVariable parentVariable = parentCodeRuntime.getStringVariable(name);
        if (parentVariable != null)
            return parentVariable;
        for (StringVariable variable : stringVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public boolean stringVariableExists(String name) {
        if (parentCodeRuntime.stringVariableExists(name))
            return true;
        for (StringVariable variable : stringVariables) {
            if (variable.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean consumeBlock(BlockPos pos) {
        // Delegated, so the parent runtime decides whether each block a fork runs may be consumed.
        return parentCodeRuntime.consumeBlock(pos);
    }

    @Override
    public int getMaxCodeLength() {
        return parentCodeRuntime.getMaxCodeLength();
    }

    @Override
    public String toString() {
        // Prints the parent first, then this fork's own variables on a new line that starts with
        // "fork ->".
        return parentCodeRuntime + "\nfork -> numberVariable = " + numberVariables + " ; booleanVariable = " + booleanVariables + " ; stringVariables = " + stringVariables;
    }
}
