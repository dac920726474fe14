/*
 * Compares two number expressions, treating both as complex values. Equality tests work on any
 * values, but the four order tests need both imaginary parts to be zero. The checks run in this
 * order: operand errors, then equality, then the complex check, then ordering.
 */
package eu.drarilin.blockncode.backend.condition;

import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.ExpressionResult;

import java.util.UUID;

public class MathCondition extends Condition {
    private final Expression firstNumber;
    private final Expression secondNumber;
    private final ConditionMathType type;

    public MathCondition(Expression firstNumber, Expression secondNumber, ConditionMathType type) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.type = type;
    }

    @Override
    public ConditionResult execute() {
        // Both expressions run before either error is checked, so neither one is skipped.
        ExpressionResult firstResult = firstNumber.execute();
        ExpressionResult secondResult = secondNumber.execute();
        if (firstResult.error() != null || secondResult.error() != null) {
            // Return the first error found in either operand
            return new ConditionResult(false, firstResult.error() != null ? firstResult.error() : secondResult.error());
        }
        // Read both as complex numbers (a real number has an imaginary part of 0)
        ComplexVariable first = new ComplexVariable(UUID.randomUUID().toString(), firstResult.variable());
        // These wrappers get random names because only their values are read here.
        ComplexVariable second = new ComplexVariable(UUID.randomUUID().toString(), secondResult.variable());
        // The comparison is exact on doubles, so 0.1 + 0.2 and 0.3 count as different.
        boolean same = first.getRealValue() == second.getRealValue() && first.getImaginaryValue() == second.getImaginaryValue();
        if (type == ConditionMathType.equal || type == ConditionMathType.different) {
            // For equal this returns same, and for different it returns the negation. Example:
            // same is false and the type is different, so false == false gives true.
            return new ConditionResult(same == (type == ConditionMathType.equal), null);
        }
        // Only the ordering types reach this check, so 3+0i against 1+2i is an error for inferior
        // but a plain answer for different.
        if (first.getImaginaryValue() != 0 || second.getImaginaryValue() != 0) {
            return new ConditionResult(false, "Complex numbers can not be ordered");
        }
        switch (type) {
            case inferior:
                // Inferior and superior include equality, while the strict cases do not.
                return new ConditionResult(first.getRealValue() <= second.getRealValue(), null);
            case superior:
                return new ConditionResult(first.getRealValue() >= second.getRealValue(), null);
            case strictInferior:
                return new ConditionResult(first.getRealValue() < second.getRealValue(), null);
            case strictSuperior:
                return new ConditionResult(first.getRealValue() > second.getRealValue(), null);
            default:
                return new ConditionResult(false, "Unknown math condition type");
        }
    }
}
