/*
 * Evaluates two operand expressions and combines them with the operation held in the inherited
 * type, returning either a new variable or an error message. If either result is a
 * ComplexVariable, both are wrapped as ComplexVariable and the work is passed to ComplexMath.
 * Otherwise the code works on their real doubles with Math and NumberMath. Every value produced
 * gets a random UUID name, and operand errors are passed back unchanged. The first operand and the
 * operation type come from UnaryMathExpression, but execute is replaced entirely.
 */
package eu.drarilin.blockncode.backend.variable.number;

import java.util.UUID;

public class BinaryMathExpression extends UnaryMathExpression {
    /**
     * Right-hand operand; the left operand and the operation come from the superclass fields.
     */
    private final Expression secondNumber;

    /**
     * Operand order matters for subtract, divide, pow and modulo, where the first expression is
     * the left-hand side.
     */
    public BinaryMathExpression(Expression firstNumber, Expression secondNumber, OperationType type) {
        super(firstNumber, type);
        this.secondNumber = secondNumber;
    }

    @Override
    public ExpressionResult execute() {
        // Both operands are evaluated before any error check, so the second one still runs when
        // the first fails.
        ExpressionResult firstResult = firstNumber.execute();
        ExpressionResult secondResult = secondNumber.execute();

        if (firstResult.error() == null && secondResult.error() == null) {
            // Complex arithmetic is used as soon as one side is complex, e.g. 2 plus a complex
            // value goes through ComplexMath with 2 wrapped as well.
            if (firstResult.variable() instanceof ComplexVariable || secondResult.variable() instanceof ComplexVariable) {
                // At least one of the results is a complex number, treat both as complex numbers.
                // Create new ComplexVariable instances from the results, even if the results are not complex.
                ComplexVariable firstComplex = new ComplexVariable(UUID.randomUUID().toString(), firstResult.variable());
                ComplexVariable secondComplex = new ComplexVariable(UUID.randomUUID().toString(), secondResult.variable());

                switch (type) {
                    // ----------------------------------------------------------------------------------------------------------
                    case add:
                        return new ExpressionResult(ComplexMath.add(firstComplex, secondComplex), null);
                    case subtract:
                        return new ExpressionResult(ComplexMath.subtract(firstComplex, secondComplex), null);
                    case multiply:
                        return new ExpressionResult(ComplexMath.multiply(firstComplex, secondComplex), null);
                    case divide:
                        // Only a divisor whose real and imaginary parts are both exactly zero is
                        // rejected, so a divisor of 0+1i is allowed.
                        if (secondComplex.getRealValue() != 0 || secondComplex.getImaginaryValue() != 0) {
                            return new ExpressionResult(ComplexMath.divide(firstComplex, secondComplex), null);
                        } else {
                            return new ExpressionResult(null, "Division by zero is not allowed");
                        }
                    case pow:
                        return new ExpressionResult(ComplexMath.power(firstComplex, secondComplex), null);
                    // ----------------------------------------------------------------------------------------------------------
                    case intRandom:
                        // The random-range operations also accept complex bounds and leave their
                        // handling to ComplexMath.
                        return new ExpressionResult(ComplexMath.randomInt(firstComplex, secondComplex), null);
                    case doubleRandom:
                        return new ExpressionResult(ComplexMath.randomDouble(firstComplex, secondComplex), null);
                    // ----------------------------------------------------------------------------------------------------------
                    default:
                        // modulo, min, max and any unary type such as sqrt reach this default when
                        // an operand is complex, giving an error instead of a value.
                        return new ExpressionResult(null, "Unknown complex math expression type");
                }
            } else {
                // Both results are real numbers.
                // Proceed with the binary operation between the two NumberVariables.
                switch (type) {
                    // ----------------------------------------------------------------------------------------------------------
                    case add:
                        // Real results are fresh NumberVariable objects, e.g. 2 + 3 yields a
                        // variable holding 5.0 under a random UUID name.
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), firstResult.variable().getRealValue() + secondResult.variable().getRealValue()), null);
                    case subtract:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), firstResult.variable().getRealValue() - secondResult.variable().getRealValue()), null);
                    case multiply:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), firstResult.variable().getRealValue() * secondResult.variable().getRealValue()), null);
                    case divide:
                        // A zero divisor returns an error instead of Java's Infinity or NaN; -0.0
                        // also compares equal to 0 here and is rejected.
                        if (secondResult.variable().getRealValue() != 0) {
                            return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), firstResult.variable().getRealValue() / secondResult.variable().getRealValue()), null);
                        } else {
                            return new ExpressionResult(null, "Division by zero is not allowed");
                        }
                    case pow:
                        // Math.pow keeps this path real, so pow(-8, 0.5) yields NaN rather than a
                        // complex number.
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.pow(firstResult.variable().getRealValue(), secondResult.variable().getRealValue())), null);
                    // ----------------------------------------------------------------------------------------------------------
                    case intRandom:
                        // Both bounds are passed as doubles in operand order; NumberMath decides
                        // how they are used.
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), NumberMath.randomInt(firstResult.variable().getRealValue(), secondResult.variable().getRealValue())), null);
                    case doubleRandom:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), NumberMath.randomDouble(firstResult.variable().getRealValue(), secondResult.variable().getRealValue())), null);
                    case modulo:
                        if (secondResult.variable().getRealValue() != 0) {
                            // Java's double remainder keeps the sign of the dividend: 7.5 % 2
                            // gives 1.5 and -7 % 3 gives -1.0.
                            return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), firstResult.variable().getRealValue() % secondResult.variable().getRealValue()), null);
                        } else {
                            return new ExpressionResult(null, "Division by zero is not allowed");
                        }
                    case min:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.min(firstResult.variable().getRealValue(), secondResult.variable().getRealValue())), null);
                    case max:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.max(firstResult.variable().getRealValue(), secondResult.variable().getRealValue())), null);
                    default:
                        // Unary-only types such as sqrt or sin land here when both operands are
                        // real.
                        return new ExpressionResult(null, "Unknown math expression type");
                }
            }
        } else {
            // Return the first error found in either operand
            return firstResult.error() != null ? firstResult : secondResult;
        }
    }
}
