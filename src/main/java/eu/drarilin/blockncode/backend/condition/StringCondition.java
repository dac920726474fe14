/*
 * Tests two string modifications against each other, either as text against a regular expression
 * or as exact equality. Both run first, and the first error found is returned.
 */
package eu.drarilin.blockncode.backend.condition;

import eu.drarilin.blockncode.backend.variable.string.ModificationResult;
import eu.drarilin.blockncode.backend.variable.string.StringModification;

import java.util.regex.PatternSyntaxException;

public class StringCondition extends Condition {
    private final StringModification firstString;
    private final StringModification secondString;
    private final ConditionStringType type;

    public StringCondition(StringModification firstString, StringModification secondString, ConditionStringType type) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.type = type;
    }

    @Override
    public ConditionResult execute() {
        ModificationResult firstResult = firstString.execute();
        ModificationResult secondResult = secondString.execute();
        if (firstResult.error() != null || secondResult.error() != null) {
            // Return the first error found in either operand
            return new ConditionResult(false, firstResult.error() != null ? firstResult.error() : secondResult.error());
        }
        switch (type) {
            case regex:
                try {
                    // matches needs the whole first text to fit the pattern. "abc" against "b" is
                    // false, while "abc" against ".*b.*" is true.
                    return new ConditionResult(firstResult.value().matches(secondResult.value()), null);
                } catch (PatternSyntaxException e) {
                    // A malformed pattern such as "(" becomes an error result instead of an
                    // exception.
                    return new ConditionResult(false, "Invalid regex: " + e.getDescription());
                }
            case isSame:
                // The check is case-sensitive, so "A" and "a" differ.
                return new ConditionResult(firstResult.value().equals(secondResult.value()), null);
            default:
                return new ConditionResult(false, "Unknown string condition type");
        }
    }
}
