/*
 * Combines two conditions into one boolean with and, or, nor or xor. The first operand and the
 * operator come from the parent class, and this class adds a second operand. An error from either
 * operand is returned as is, before any operator is applied.
 */
package eu.drarilin.blockncode.backend.condition;

public class BinaryBooleanCondition extends UnaryBooleanCondition {
    private final Condition secondCondition;

    public BinaryBooleanCondition(Condition firstCondition, Condition secondCondition, ConditionBooleanType type) {
        super(firstCondition, type);
        this.secondCondition = secondCondition;
    }

    @Override
    public ConditionResult execute() {
        // Both operands always run, with no short-circuit, so an error on the right still surfaces
        // even when the left alone would decide the answer.
        ConditionResult firstResult = firstCondition.execute();
        ConditionResult secondResult = secondCondition.execute();
        if (firstResult.error() != null || secondResult.error() != null) {
            // Return the first error found in either operand
            return firstResult.error() != null ? firstResult : secondResult;
        }
        boolean first = firstResult.result();
        boolean second = secondResult.result();
        switch (type) {
            case and:
                return new ConditionResult(first && second, null);
            case or:
                return new ConditionResult(first || second, null);
            case nor:
                // Example: nor of false and false is true, and any true operand gives false.
                return new ConditionResult(!(first || second), null);
            case xor:
                return new ConditionResult(first ^ second, null);
            default:
                return new ConditionResult(false, "Unknown boolean condition type");
        }
    }
}
