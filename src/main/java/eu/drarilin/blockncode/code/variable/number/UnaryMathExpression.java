/*
 * Evaluates one operand expression and applies a single operation to it, returning a result named
 * with a random UUID. Errors from the operand pass straight through. Complex operands are handled
 * by ComplexMath, and real operands by Math. A negative real under sqrt becomes a complex value,
 * so a real input can produce a complex output.
 */
package eu.drarilin.blockncode.code.variable.number;

import java.util.UUID;

public class UnaryMathExpression extends Expression {

    protected final Expression firstNumber;
    protected final OperationType type;

    public UnaryMathExpression(Expression firstNumber, OperationType type) {
        this.firstNumber = firstNumber;
        this.type = type;
    }

    @Override
    public ExpressionResult execute() {
        // The operand is evaluated first, and on error its own result is returned as is, so its
        // message reaches the caller unchanged.
        ExpressionResult expressionResult = firstNumber.execute();
        NumberVariable result = expressionResult.variable();
        if(expressionResult.error() != null)
            return expressionResult;

        // If it's a complex number
        if(result instanceof ComplexVariable complexResult) {
            return switch (type) {
                case sqrt -> new ExpressionResult(ComplexMath.squareRoot(complexResult), null);
                case absolute -> new ExpressionResult(ComplexMath.absolute(complexResult), null);
                // read builds a new ComplexVariable from the operand under a fresh random name.
                case read ->
                        new ExpressionResult(new ComplexVariable(UUID.randomUUID().toString(), complexResult), null);
                case getImaginary ->
                        new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), complexResult.getImaginaryValue()), null);
                case getReal ->
                        new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), complexResult.getRealValue()), null);
                case sin -> new ExpressionResult(ComplexMath.sin(complexResult), null);
                case cos -> new ExpressionResult(ComplexMath.cos(complexResult), null);
                case tan -> new ExpressionResult(ComplexMath.tan(complexResult), null);
                // Operation types with no complex case end here with a null value and an error.
                default -> new ExpressionResult(null, "Unknown complex math expression type");
            };
        }

        // Now, for sure real numbers
        return switch (type) {
            // Example: for 9 the result is 3. For -9 the test fails, so the result is the complex
            // value 0 + 3i, from sqrt(abs(-9)).
            case sqrt -> {
                double real = result.getRealValue();
                if(real >= 0)
                    yield new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.sqrt(real)), null);
                else
                    // Complex number
                    yield new ExpressionResult(new ComplexVariable(UUID.randomUUID().toString(), 0, Math.sqrt(Math.abs(real))), null);
            }
            case absolute ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.abs(result.getRealValue())), null);
            // For a real operand, read and getReal both give the same value under a new name.
            case read, getReal ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), result.getRealValue()), null);
            case getImaginary -> // no imaginary part so put 0
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), 0), null);
            // Math.sin, cos and tan take the value in radians.
            case sin ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.sin(result.getRealValue())), null);
            case cos ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.cos(result.getRealValue())), null);
            case tan ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.tan(result.getRealValue())), null);
            default -> new ExpressionResult(null, "Unknown math expression type");
        };
    }
}
