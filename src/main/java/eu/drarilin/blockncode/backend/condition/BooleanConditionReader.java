/*
 * Wraps a boolean variable as a condition that never reports an error.
 */
package eu.drarilin.blockncode.backend.condition;

import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;

public class BooleanConditionReader extends Condition {
    private final BooleanVariable variable;

    public BooleanConditionReader(BooleanVariable variable) {
        this.variable = variable;
    }

    @Override
    public ConditionResult execute() {
        // The variable is read at each run, so a later setData call shows up here.
        return new ConditionResult(variable.getData(), null);
    }
}
