/*
 * Builds the backend readers that value blocks would produce from plain literals, so tests can
 * hand numbers, complex numbers, text and booleans to expressions, modifications and conditions.
 * Each helper wraps the value in a fresh, named variable and returns the reader over it.
 */
package eu.drarilin.blockncode.backend;

import eu.drarilin.blockncode.backend.condition.BooleanConditionReader;
import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.MathExpressionReader;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.backend.variable.string.StringReader;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;

/** The value blocks' readers, as the blocks build them. */
final class Operands {

    static Expression number(double value) {
        return new MathExpressionReader(new NumberVariable("n", value));
    }

    /**
     * Complex values go through the same math reader as plain numbers, so both come back as
     * Expression and fit any numeric operand.
     */
    static Expression complex(double real, double imaginary) {
        return new MathExpressionReader(new ComplexVariable("c", real, imaginary));
    }

    static StringModification text(String value) {
        return new StringReader(new StringVariable("s", value));
    }

    static Condition bool(boolean value) {
        return new BooleanConditionReader(new BooleanVariable("b", value));
    }
}
