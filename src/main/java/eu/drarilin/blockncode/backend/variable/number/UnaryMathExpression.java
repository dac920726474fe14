/*
 * Evaluates one operand expression and applies a single operation chosen by type, returning a new
 * variable or an error message. The branch is picked by the runtime type of the operand's result.
 * A ComplexVariable goes to ComplexMath, and anything else is handled on its real double with
 * Math. Each produced value gets a fresh random UUID name, and a real square root of a negative
 * number switches the result to a ComplexVariable. BinaryMathExpression extends this class and
 * reuses its operand and type fields.
 */
package eu.drarilin.blockncode.backend.variable.number;

import java.util.UUID;

public class UnaryMathExpression extends Expression {
    /**
     * Single operand; BinaryMathExpression also reads it as its left-hand operand.
     */
    protected final Expression firstNumber;
    /**
     * Selects the operation; binary-only values such as add fall through to the error defaults.
     */
    protected final OperationType type;

    public UnaryMathExpression(Expression firstNumber, OperationType type) {
        this.firstNumber = firstNumber;
        this.type = type;
    }

    @Override
    public ExpressionResult execute() {
        // The operand is evaluated exactly once, and that one result drives both the type check
        // and the value used.
        ExpressionResult expressionResult = firstNumber.execute();
        NumberVariable result = expressionResult.variable();
        if (expressionResult.error() == null) {
            // Dispatch goes by the runtime type of the result, not by the operation, so the same
            // type value may take either branch.
            if (result instanceof ComplexVariable complexResult) {
                // It's a complex number, apply the corresponding operation.
                switch (type) {
                    // ----------------------------------------------------------------------------------------------------------
                    case sqrt:
                        return new ExpressionResult(ComplexMath.squareRoot(complexResult), null);
                    case absolute:
                        return new ExpressionResult(ComplexMath.absolute(complexResult), null);
                    case read:
                        // read returns a new ComplexVariable built from the operand under a fresh
                        // name, not the operand object itself.
                        return new ExpressionResult(new ComplexVariable(UUID.randomUUID().toString(),complexResult), null);
                    // getImaginary and getReal leave the complex branch by returning a plain
                    // NumberVariable.
                    case getImaginary:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), complexResult.getImaginaryValue()), null); // Return the imaginary part.
                    case getReal:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), complexResult.getRealValue()), null); // Return the real part.
                    // ----------------------------------------------------------------------------------------------------------
                    case sin:
                        return new ExpressionResult(ComplexMath.sin(complexResult), null);
                    case cos:
                        return new ExpressionResult(ComplexMath.cos(complexResult), null);
                    case tan:
                        return new ExpressionResult(ComplexMath.tan(complexResult), null);
                    // ----------------------------------------------------------------------------------------------------------
                    default:
                        return new ExpressionResult(null, "Unknown complex math expression type");
                }
            } else {
                // It's a real number, apply the corresponding operation.
                switch (type) {
                    // ----------------------------------------------------------------------------------------------------------
                    case sqrt:
                        double real = result.getRealValue();
                        // Example: 9 gives 3.0 as a NumberVariable, while -9 gives a
                        // ComplexVariable built from 0 and 3.0; NaN fails this test and takes the
                        // complex path.
                        if (real >= 0) {
                            return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.sqrt(real)), null);
                        } else {
                            // If the number is negative, convert to a complex number as the result of the square root.
                            return new ExpressionResult(new ComplexVariable(UUID.randomUUID().toString(), 0, Math.sqrt(-real)), null);
                        }
                    case absolute:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.abs(result.getRealValue())), null);
                    // read and getReal share one case, and both copy the real value into a fresh
                    // NumberVariable.
                    case read:
                    case getReal:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), result.getRealValue()), null);
                    case getImaginary:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), 0.0), null); // Return 0 for imaginary part.
                    // ----------------------------------------------------------------------------------------------------------
                    case sin:
                        // Angles are in radians, as Math.sin, cos and tan expect; tan close to
                        // pi/2 returns a very large number, not an error.
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.sin(result.getRealValue())), null);
                    case cos:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.cos(result.getRealValue())), null);
                    case tan:
                        return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.tan(result.getRealValue())), null);
                    // ----------------------------------------------------------------------------------------------------------
                    default:
                        return new ExpressionResult(null, "Unknown math expression type");
                }
            }
        } else {
            // An operand error is passed back as the same result object, with no new message
            // added.
            return expressionResult;
        }
    }
}
