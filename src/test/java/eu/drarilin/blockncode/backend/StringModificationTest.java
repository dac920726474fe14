/*
 * Checks that string modifications compute their text from reader operands and pass on errors from
 * whatever they read. Operands come from the static helpers in Operands, and each result is
 * compared as a whole ModificationResult. The error test nests one failing modification inside
 * another to follow the error outward.
 */
package eu.drarilin.blockncode.backend;

import static eu.drarilin.blockncode.backend.Operands.*;
import static org.junit.jupiter.api.Assertions.*;

import eu.drarilin.blockncode.backend.condition.BinaryBooleanCondition;
import eu.drarilin.blockncode.backend.condition.ConditionBooleanType;
import eu.drarilin.blockncode.backend.variable.bool.StringBooleanReader;
import eu.drarilin.blockncode.backend.variable.number.BinaryMathExpression;
import eu.drarilin.blockncode.backend.variable.number.OperationType;
import eu.drarilin.blockncode.backend.variable.string.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class StringModificationTest {

    /**
     * A success is a result with the text and a null error, so one equality check covers both
     * fields.
     */
    static void assertText(String expected, StringModification modification) {
        assertEquals(new ModificationResult(expected, null), modification.execute());
    }

    /**
     * Regex rows drop every match: \d takes the digits out of a1b22c, leaving abc, and [a-z] takes
     * out the letters, leaving 122. Remove drops both "an" from banana, leaving ba.
     */
    @ParameterizedTest
    @CsvSource({"append,banana,an,bananaan", "remove,banana,an,ba", "regex,a1b22c,\\d,abc", "regex,a1b22c,[a-z],122"})
    void binaryModifications(ModificationType type, String first, String second, String expected) {
        assertText(expected, new BinaryStringModification(text(first), text(second), type));
    }

    @Test
    void conditionAndNumberAsText() {
        assertText("true", new BooleanParserModification(new BinaryBooleanCondition(bool(true), bool(false), ConditionBooleanType.or), ModificationType.parseBoolean));
        // 5 divided by 2 prints as 2.5 in double form, and the complex number 1+2i prints as
        // 1.0+i2.0.
        assertText("2.5", new NumberParserModification(new BinaryMathExpression(number(5), number(2), OperationType.divide), ModificationType.parseNumber));
        assertText("1.0+i2.0", new NumberParserModification(complex(1, 2), ModificationType.parseNumber));
    }

    @Test
    void errorsArePassedOn() {
        StringModification badRegex = new BinaryStringModification(text("abc"), text("*"), ModificationType.regex);
        assertTrue(badRegex.execute().error().startsWith("Invalid regex"));
        // Appending onto the bad regex gives exactly the bad regex's own result, so the inner
        // error passes through untouched.
        assertEquals(badRegex.execute(), new BinaryStringModification(text("x"), badRegex, ModificationType.append).execute());
        assertEquals(new ModificationResult(null, "Division by zero is not allowed"),
                new NumberParserModification(new BinaryMathExpression(number(1), number(0), OperationType.divide), ModificationType.parseNumber).execute());
        assertEquals(new ModificationResult(null, "\"no\" is not a boolean"),
                new BooleanParserModification(new StringBooleanReader(text("no"), ConditionBooleanType.parseString), ModificationType.parseBoolean).execute());
    }
}
