package eu.drarilin.blockncode.backend;

import static eu.drarilin.blockncode.backend.Operands.*;
import static org.junit.jupiter.api.Assertions.*;

import eu.drarilin.blockncode.backend.condition.*;
import eu.drarilin.blockncode.backend.variable.bool.StringBooleanReader;
import eu.drarilin.blockncode.backend.variable.number.BinaryMathExpression;
import eu.drarilin.blockncode.backend.variable.number.OperationType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ConditionTest {

    /**
     * A correct result carries the expected value and no error.
     */
    static void assertResult(boolean expected, Condition condition) {
        assertEquals(new ConditionResult(expected, null), condition.execute());
    }

    /** Each comparison of a with 2, for a = 1, 2, 3. */
    @ParameterizedTest
    @CsvSource({"equal,false,true,false", "different,true,false,true", "inferior,true,true,false",
            "superior,false,true,true", "strictInferior,true,false,false", "strictSuperior,false,false,true"})
    void comparisons(ConditionMathType type, boolean with1, boolean with2, boolean with3) {
        // The row "inferior,true,true,false" reads as 1<=2 holds, 2<=2 holds, 3<=2 does not.
        assertResult(with1, new MathCondition(number(1), number(2), type));
        assertResult(with2, new MathCondition(number(2), number(2), type));
        assertResult(with3, new MathCondition(number(3), number(2), type));
    }

    @Test
    void complexComparisons() {
        assertResult(true, new MathCondition(complex(1, 2), complex(1, 2), ConditionMathType.equal));
        assertResult(true, new MathCondition(complex(1, 2), number(1), ConditionMathType.different));
        // A complex number with a zero imaginary part can still be ordered. 1+0i < 2 holds.
        assertResult(true, new MathCondition(complex(1, 0), number(2), ConditionMathType.strictInferior));
        // With a nonzero imaginary part, ordering gives an error instead of a value.
        assertEquals("Complex numbers can not be ordered", new MathCondition(complex(1, 2), number(1), ConditionMathType.inferior).execute().error());
        BinaryMathExpression byZero = new BinaryMathExpression(number(1), number(0), OperationType.divide);
        // An error inside an operand becomes the condition's error.
        assertEquals("Division by zero is not allowed", new MathCondition(number(1), byZero, ConditionMathType.equal).execute().error());
    }

    /** Each operator on (false,false), (false,true), (true,false), (true,true). */
    @ParameterizedTest
    @CsvSource({"and,false,false,false,true", "or,false,true,true,true", "nor,true,false,false,false", "xor,false,true,true,false"})
    void booleanOperators(ConditionBooleanType type, boolean ff, boolean ft, boolean tf, boolean tt) {
        // The row "nor,true,false,false,false" reads as true only when both sides are false.
        assertResult(ff, new BinaryBooleanCondition(bool(false), bool(false), type));
        assertResult(ft, new BinaryBooleanCondition(bool(false), bool(true), type));
        assertResult(tf, new BinaryBooleanCondition(bool(true), bool(false), type));
        assertResult(tt, new BinaryBooleanCondition(bool(true), bool(true), type));
    }

    @Test
    void unaryOperatorsAndTextReadAsBoolean() {
        assertResult(false, new UnaryBooleanCondition(bool(true), ConditionBooleanType.no));
        assertResult(true, new UnaryBooleanCondition(bool(true), ConditionBooleanType.read));
        assertResult(true, new StringBooleanReader(text("true"), ConditionBooleanType.parseString));
        // Parsing ignores case: "False" reads as false.
        assertResult(false, new StringBooleanReader(text("False"), ConditionBooleanType.parseString));
        Condition notBoolean = new StringBooleanReader(text("yes"), ConditionBooleanType.parseString);
        assertEquals("\"yes\" is not a boolean", notBoolean.execute().error());
        assertEquals("\"yes\" is not a boolean", new UnaryBooleanCondition(notBoolean, ConditionBooleanType.no).execute().error());
        // An or whose left side is true still reports the right side's error, so no short-circuit
        // hides it.
        assertEquals("\"yes\" is not a boolean", new BinaryBooleanCondition(bool(true), notBoolean, ConditionBooleanType.or).execute().error());
    }

    @Test
    void textComparisons() {
        assertResult(true, new StringCondition(text("abc123"), text("[a-z]+\\d+"), ConditionStringType.regex));
        // The pattern must match the whole text, so "\d+" fails on "abc123" even though digits
        // occur in it.
        assertResult(false, new StringCondition(text("abc123"), text("\\d+"), ConditionStringType.regex));
        assertResult(true, new StringCondition(text("abc"), text("abc"), ConditionStringType.isSame));
        // isSame is case-sensitive.
        assertResult(false, new StringCondition(text("abc"), text("ABC"), ConditionStringType.isSame));
        // A malformed pattern gives an error starting with "Invalid regex", not an exception.
        assertTrue(new StringCondition(text("abc"), text("[a-"), ConditionStringType.regex).execute().error().startsWith("Invalid regex"));
    }
}
