package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class CodeRuntimeExtends extends CodeRuntime {
    private final CodeRuntime parentCodeRuntime;

    public CodeRuntimeExtends(Level world, BlockPos blockPos, CodeRuntime parentCodeRuntime) {
        super(world, blockPos, parentCodeRuntime.maxCodeLength, parentCodeRuntime.bunch, () -> {});
        this.parentCodeRuntime = parentCodeRuntime;
        this.robot = parentCodeRuntime.robot;
    }

    @Override
    public void registerBooleanVariable(BooleanVariable variable) {
        booleanVariables.add(variable);
    }

    @Override
    public BooleanVariable getBooleanVariable(String name) {
        BooleanVariable superVariable = parentCodeRuntime.getBooleanVariable(name);
        if (superVariable != null)
            return superVariable;
        for (BooleanVariable variable : booleanVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public boolean booleanVariableExists(String name) {
        boolean superVariableExists = parentCodeRuntime.booleanVariableExists(name);
        if (superVariableExists)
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
        NumberVariable superVariable = parentCodeRuntime.getNumberVariable(name);
        if (superVariable != null)
            return superVariable;
        for (NumberVariable variable : numberVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public void modifyNumberVariable(NumberVariable newVariable, String name) {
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
        boolean superVariableExists = parentCodeRuntime.numberVariableExists(name);
        if (superVariableExists)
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
        StringVariable superVariable = parentCodeRuntime.getStringVariable(name);
        if (superVariable != null)
            return superVariable;
        for (StringVariable variable : stringVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public boolean stringVariableExists(String name) {
        boolean superVariableExists = parentCodeRuntime.stringVariableExists(name);
        if (superVariableExists)
            return true;
        for (StringVariable variable : stringVariables) {
            if (variable.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean consumeBlock(BlockPos block) {
        return parentCodeRuntime.consumeBlock(block);
    }

    @Override
    public int getMaxCodeLength() {
        return parentCodeRuntime.getMaxCodeLength();
    }

    @Override
    public String toString() {
        return parentCodeRuntime + "\nfork -> numberVariable = " + numberVariables + " ; booleanVariable = " + booleanVariables + " ; stringVariables = " + stringVariables;
    }
}
