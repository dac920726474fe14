/*
 * Turns the text of a string modification into a boolean condition, accepting only the words true
 * and false.
 */
package eu.drarilin.blockncode.backend.variable.bool;

import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.condition.ConditionBooleanType;
import eu.drarilin.blockncode.backend.condition.ConditionResult;
import eu.drarilin.blockncode.backend.variable.string.ModificationResult;
import eu.drarilin.blockncode.backend.variable.string.StringModification;

public class StringBooleanReader extends Condition {
    private final StringModification modification;
    private final ConditionBooleanType type;

    public StringBooleanReader(StringModification modification, ConditionBooleanType type) {
        this.modification = modification;
        this.type = type;
    }

    @Override
    public ConditionResult execute() {
        ModificationResult modificationResult = modification.execute();
        if (modificationResult.error() != null) {
            return new ConditionResult(false, modificationResult.error());
        }
        // Only parseString is accepted. The string is still computed first, so its error takes
        // precedence over a wrong type.
        if (type != ConditionBooleanType.parseString) {
            return new ConditionResult(false, "Unknown boolean condition type");
        }
        String value = modificationResult.value();
        // Letter case is ignored, so "TRUE" and "False" parse. "yes", "1" or " true" with a
        // leading space give the error below.
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            // Boolean.parseBoolean also ignores case, so it agrees with the check above.
            return new ConditionResult(Boolean.parseBoolean(value), null);
        }
        return new ConditionResult(false, "\"" + value + "\" is not a boolean");
    }
}
