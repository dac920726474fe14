/*
 * Formats the result of a number expression as text. A complex value is written as its real part,
 * "+i", then its imaginary part, and any other value as its real part alone.
 */
package eu.drarilin.blockncode.backend.variable.string;

import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.ExpressionResult;

public class NumberParserModification extends StringModification {
    private final Expression expression;
    private final ModificationType type;

    public NumberParserModification(Expression expression, ModificationType type) {
        this.expression = expression;
        this.type = type;
    }

    @Override
    public ModificationResult execute() {
        ExpressionResult expressionResult = expression.execute();
        if (expressionResult.error() != null) {
            return new ModificationResult(null, expressionResult.error());
        }
        if (type != ModificationType.parseNumber) {
            return new ModificationResult(null, "Unknown string modification type");
        }
        // Example: real 1.0 and imaginary -2.0 give "1.0+i-2.0", which is not plain number text
        // for StringNumberReader.
        if (expressionResult.variable() instanceof ComplexVariable complex) {
            return new ModificationResult(complex.getRealValue() + "+i" + complex.getImaginaryValue(), null);
        }
        // String.valueOf on a double writes "3.0" for three and "1.0E10" for ten billion.
        return new ModificationResult(String.valueOf(expressionResult.variable().getRealValue()), null);
    }
}
