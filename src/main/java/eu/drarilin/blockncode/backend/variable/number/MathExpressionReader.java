/*
 * Exposes a number variable as an expression that never fails.
 */
package eu.drarilin.blockncode.backend.variable.number;

public class MathExpressionReader extends Expression {
    private final NumberVariable variable;

    public MathExpressionReader(NumberVariable variable) {
        this.variable = variable;
    }

    @Override
    public ExpressionResult execute() {
        // The same variable object is returned at each run, with no copy made here.
        return new ExpressionResult(variable, null);
    }
}
