package eu.drarilin.blockncode.backend;

import static eu.drarilin.blockncode.backend.Operands.*;
import static org.junit.jupiter.api.Assertions.*;

import eu.drarilin.blockncode.backend.variable.number.*;
import eu.drarilin.blockncode.backend.variable.string.BinaryStringModification;
import eu.drarilin.blockncode.backend.variable.string.ModificationType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class NumberExpressionTest {

    /**
     * Passes only when there is no error, the result is real rather than complex, and it is within
     * 1e-9 of expected.
     */
    static void assertNumber(double expected, Expression expression) {
        ExpressionResult result = expression.execute();
        assertNull(result.error());
        assertFalse(result.variable() instanceof ComplexVariable, "real result expected");
        assertEquals(expected, result.variable().getRealValue(), 1e-9);
    }

    static void assertComplex(double real, double imaginary, Expression expression) {
        ExpressionResult result = expression.execute();
        assertNull(result.error());
        ComplexVariable complex = assertInstanceOf(ComplexVariable.class, result.variable());
        assertEquals(real, complex.getRealValue(), 1e-9);
        assertEquals(imaginary, complex.getImaginaryValue(), 1e-9);
    }

    @ParameterizedTest
    @CsvSource({"add,6,4,10", "subtract,6,4,2", "multiply,6,4,24", "divide,6,4,1.5", "pow,2,3,8",
            "modulo,7,4,3", "min,6,4,4", "max,6,4,6"})
    void realBinary(OperationType type, double a, double b, double expected) {
        assertNumber(expected, new BinaryMathExpression(number(a), number(b), type));
    }

    @ParameterizedTest
    @CsvSource({"sqrt,9,3", "absolute,-2,2", "read,5,5", "getReal,5,5", "getImaginary,5,0", "sin,0,0", "cos,0,1", "tan,0,0"})
    void realUnary(OperationType type, double a, double expected) {
        // A real number's imaginary part is 0.
        assertNumber(expected, new UnaryMathExpression(number(a), type));
    }

    @ParameterizedTest
    @CsvSource({"add,4,1", "subtract,-2,3", "multiply,5,5", "divide,0.1,0.7"})
    void complexBinary(OperationType type, double real, double imaginary) {
        // (1+2i)(3-i) = 5+5i, and (1+2i)/(3-i) = (1+7i)/10 = 0.1+0.7i.
        assertComplex(real, imaginary, new BinaryMathExpression(complex(1, 2), complex(3, -1), type));
    }

    @Test
    void complexPowerMixedOperandsAndUnary() {
        // i^2 = -1 stays a complex result even though its imaginary part is 0.
        assertComplex(-1, 0, new BinaryMathExpression(complex(0, 1), number(2), OperationType.pow));
        // 0^0 gives 1.
        assertComplex(1, 0, new BinaryMathExpression(complex(0, 0), complex(0, 0), OperationType.pow));
        assertComplex(3, 1, new BinaryMathExpression(number(3), complex(0, 1), OperationType.add));
        // The square root of a negative real is complex: sqrt(-4) = 2i.
        assertComplex(0, 2, new UnaryMathExpression(number(-4), OperationType.sqrt));
        // (1-2i)^2 = 1 - 4i - 4 = -3-4i.
        assertComplex(1, -2, new UnaryMathExpression(complex(-3, -4), OperationType.sqrt));
        // |3+4i| = 5, and the result is real.
        assertNumber(5, new UnaryMathExpression(complex(3, 4), OperationType.absolute));
        assertNumber(4, new UnaryMathExpression(complex(3, 4), OperationType.getImaginary));
        // sin(i) = i*sinh(1), cos(i) = cosh(1), tan(i) = i*tanh(1).
        assertComplex(0, Math.sinh(1), new UnaryMathExpression(complex(0, 1), OperationType.sin));
        assertComplex(Math.cosh(1), 0, new UnaryMathExpression(complex(0, 1), OperationType.cos));
        assertComplex(0, Math.tanh(1), new UnaryMathExpression(complex(0, 1), OperationType.tan));
    }

    @Test
    void randomStaysBetweenBounds() {
        for (int i = 0; i < 50; i++) {
            // Bounds given high first still give an integer from 1 to 3.
            double integer = new BinaryMathExpression(number(3), number(1), OperationType.intRandom).execute().variable().getRealValue();
            assertTrue(integer == Math.rint(integer) && integer >= 1 && integer <= 3, "intRandom " + integer);
            double real = new BinaryMathExpression(number(2), number(5), OperationType.doubleRandom).execute().variable().getRealValue();
            assertTrue(real >= 2 && real <= 5, "doubleRandom " + real);
            // For complex bounds, each part stays between the matching parts: real part 0 to 2,
            // imaginary part 1 to 3.
            ComplexVariable c = (ComplexVariable) new BinaryMathExpression(complex(0, 1), complex(2, 3), OperationType.intRandom).execute().variable();
            assertTrue(c.getRealValue() >= 0 && c.getRealValue() <= 2 && c.getImaginaryValue() >= 1 && c.getImaginaryValue() <= 3, "complex " + c);
        }
    }

    @Test
    void errorsArePassedOn() {
        Expression realByZero = new BinaryMathExpression(number(1), number(0), OperationType.divide);
        // Dividing a complex number by zero gives the same error as dividing a real one.
        Expression complexByZero = new BinaryMathExpression(complex(1, 1), number(0), OperationType.divide);
        assertEquals("Division by zero is not allowed", realByZero.execute().error());
        assertEquals("Division by zero is not allowed", complexByZero.execute().error());
        // Errors pass up through outer binary and unary expressions unchanged.
        assertEquals("Division by zero is not allowed", new BinaryMathExpression(number(1), realByZero, OperationType.add).execute().error());
        assertEquals("Division by zero is not allowed", new UnaryMathExpression(complexByZero, OperationType.sqrt).execute().error());
    }

    @Test
    void textReadAsNumber() {
        assertNumber(-2.5, new StringNumberReader(text("-2.5"), OperationType.parseString));
        // Trailing letters make the parse fail: the variable is null and the error quotes the
        // text.
        ExpressionResult notNumber = new StringNumberReader(text("12abc"), OperationType.parseString).execute();
        assertNull(notNumber.variable());
        assertEquals("\"12abc\" is not a number", notNumber.error());
        BinaryStringModification badRegex = new BinaryStringModification(text("a"), text("("), ModificationType.regex);
        // An error from the text source passes through the reader.
        assertTrue(new StringNumberReader(badRegex, OperationType.parseString).execute().error().startsWith("Invalid regex"));
    }
}
