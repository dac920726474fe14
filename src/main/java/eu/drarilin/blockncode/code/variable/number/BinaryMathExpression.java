/*
 * Evaluates a two-operand arithmetic operation over two sub-expressions, reusing the first operand
 * and operation type held by the parent unary expression. execute runs both operands, passes on an
 * operand's error if there is one, then takes a complex branch when either result is a
 * ComplexVariable and a real branch otherwise. Each result built here holds either a freshly named
 * result variable or an error message, with the other left null, so zero divisors and unhandled
 * operations come back as messages, not exceptions.
 */
package eu.drarilin.blockncode.code.variable.number;

import java.util.UUID;

public class BinaryMathExpression extends UnaryMathExpression {

    /**
     * Right-hand operand; the left operand and the operation come from the parent class through
     * super.
     */
    private final Expression secondNumber;

    public BinaryMathExpression(Expression firstNumber, Expression secondNumber, OperationType type) {
        super(firstNumber, type);
        this.secondNumber = secondNumber;
    }

    @Override
    public ExpressionResult execute() {
        // Both operands run before any error check, so the second is evaluated even when the first
        // failed; if both fail, the first operand's error is the one returned.
        ExpressionResult expressionResultA = firstNumber.execute();
        ExpressionResult expressionResultB = secondNumber.execute();
        if(expressionResultA.error() != null || expressionResultB.error() != null)
            return expressionResultA.error() != null ? expressionResultA : expressionResultB;

        // At least one of the two expressions is complex number
        if(expressionResultA.variable() instanceof ComplexVariable || expressionResultB.variable() instanceof ComplexVariable) {
            // Convert both expressions to complex numbers
            ComplexVariable complexA = new ComplexVariable(UUID.randomUUID().toString(), expressionResultA.variable());
            // A plain real operand is widened with an imaginary part of 0, so 3 combined with 1+2i
            // becomes 3+0i and 1+2i.
            ComplexVariable complexB = new ComplexVariable(UUID.randomUUID().toString(), expressionResultB.variable());
            return switch (type) {
                case add -> new ExpressionResult(ComplexMath.add(complexA, complexB), null);
                case subtract -> new ExpressionResult(ComplexMath.subtract(complexA, complexB), null);
                case multiply -> new ExpressionResult(ComplexMath.multiply(complexA, complexB), null);
                case divide -> {
                    // The divisor counts as zero only when both parts are 0, so a purely imaginary
                    // divisor such as 0+2i still divides.
                    if(complexB.getRealValue() != 0 || complexB.getImaginaryValue() != 0)
                        yield new ExpressionResult(ComplexMath.divide(complexA, complexB), null);
                    else
                        yield new ExpressionResult(null, "Division by zero is not allowed");
                }
                case pow -> new ExpressionResult(ComplexMath.power(complexA, complexB), null);
                case intRandom -> new ExpressionResult(ComplexMath.randomInt(complexA, complexB), null);
                case doubleRandom -> new ExpressionResult(ComplexMath.randomDouble(complexA, complexB), null);
                // The complex branch has no modulo, min or max case, so those operations with a
                // complex operand end here as an error.
                default -> new ExpressionResult(null, "Unknown complex math expression type");
            };
        }

        // Now, for sure real numbers
        return switch (type) {
            // Each real result is a new NumberVariable named with a random UUID, giving it a
            // throwaway unique name.
            case add ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), expressionResultA.variable().getRealValue() + expressionResultB.variable().getRealValue()), null);
            case subtract ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), expressionResultA.variable().getRealValue() - expressionResultB.variable().getRealValue()), null);
            case multiply ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), expressionResultA.variable().getRealValue() * expressionResultB.variable().getRealValue()), null);
            case divide -> {
                // A double comparison, so -0.0 is rejected as zero too, while a NaN divisor passes
                // and yields NaN.
                if(expressionResultB.variable().getRealValue() != 0)
                    yield new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), expressionResultA.variable().getRealValue() / expressionResultB.variable().getRealValue()), null);
                yield new ExpressionResult(null, "Division by zero is not allowed");
            }
            // Math.pow over doubles: 2 and 10 give 1024.0, while a negative base with a fractional
            // exponent gives NaN rather than an error.
            case pow ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.pow(expressionResultA.variable().getRealValue(), expressionResultB.variable().getRealValue())), null);
            case intRandom ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), NumberMath.randomInt(expressionResultA.variable().getRealValue(), expressionResultB.variable().getRealValue())), null);
            case doubleRandom ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), NumberMath.randomDouble(expressionResultA.variable().getRealValue(), expressionResultB.variable().getRealValue())), null);
            // Java's floating-point remainder keeps the dividend's sign: 7 % 3 gives 1.0, -7 % 3
            // gives -1.0, and 7.5 % 2 gives 1.5.
            case modulo -> {
                if(expressionResultB.variable().getRealValue() != 0)
                    yield new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), expressionResultA.variable().getRealValue() % expressionResultB.variable().getRealValue()), null);
                yield new ExpressionResult(null, "Division by zero is not allowed");
            }
            case min ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.min(expressionResultA.variable().getRealValue(), expressionResultB.variable().getRealValue())), null);
            case max ->
                    new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Math.max(expressionResultA.variable().getRealValue(), expressionResultB.variable().getRealValue())), null);
            default -> new ExpressionResult(null, "Unknown math expression type");
        };
    }
}
