/*
 * Wraps one condition and either passes its result through or negates it, forwarding any error
 * untouched. BinaryBooleanCondition extends this class and reuses its operand and type.
 */
package eu.drarilin.blockncode.backend.condition;

public class UnaryBooleanCondition extends Condition {
    /**
     * Protected so that BinaryBooleanCondition can read the first operand and the type.
     */
    protected final Condition firstCondition;
    protected final ConditionBooleanType type;

    public UnaryBooleanCondition(Condition firstCondition, ConditionBooleanType type) {
        this.firstCondition = firstCondition;
        this.type = type;
    }

    @Override
    public ConditionResult execute() {
        ConditionResult conditionResult = firstCondition.execute();
        if (conditionResult.error() != null) {
            return conditionResult;
        }
        // Binary types such as and fall through to the default error here.
        switch (type) {
            case no:
                return new ConditionResult(!conditionResult.result(), null);
            case read:
                return new ConditionResult(conditionResult.result(), null);
            default:
                return new ConditionResult(false, "Unknown boolean condition type");
        }
    }
}
