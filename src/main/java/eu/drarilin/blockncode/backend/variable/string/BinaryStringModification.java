/*
 * Combines two string modifications by regex removal, literal removal, or appending the second
 * text to the first. Both run first, and the first error found is returned.
 */
package eu.drarilin.blockncode.backend.variable.string;

import java.util.regex.PatternSyntaxException;

public class BinaryStringModification extends StringModification {
    private final StringModification firstString;
    private final StringModification secondString;
    private final ModificationType type;

    public BinaryStringModification(StringModification firstString, StringModification secondString, ModificationType type) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.type = type;
    }

    @Override
    public ModificationResult execute() {
        ModificationResult firstResult = firstString.execute();
        ModificationResult secondResult = secondString.execute();
        if (firstResult.error() != null || secondResult.error() != null) {
            // Return the first error found in either operand
            return firstResult.error() != null ? firstResult : secondResult;
        }
        switch (type) {
            case regex:
                // Replace every match of the second text, read as a regular expression, with nothing
                try {
                    // Example: "a1b22" with the pattern \d becomes "ab". A malformed pattern
                    // becomes an error result.
                    return new ModificationResult(firstResult.value().replaceAll(secondResult.value(), ""), null);
                } catch (PatternSyntaxException e) {
                    return new ModificationResult(null, "Invalid regex: " + e.getDescription());
                }
            case remove:
                // This removal is literal, not regex. Removing "." from "a.b.c" gives "abc", while
                // the regex case would remove every character.
                return new ModificationResult(firstResult.value().replace(secondResult.value(), ""), null);
            case append:
                // The texts are appended in order, so first "ab" and second "cd" give "abcd".
                return new ModificationResult(firstResult.value() + secondResult.value(), null);
            default:
                return new ModificationResult(null, "Unknown string modification type");
        }
    }
}
