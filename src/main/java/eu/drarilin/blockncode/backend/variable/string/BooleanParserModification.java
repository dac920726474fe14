/*
 * Turns the result of a condition into text. It forwards the condition's error and rejects any
 * type but parseBoolean.
 */
package eu.drarilin.blockncode.backend.variable.string;

import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.condition.ConditionResult;

public class BooleanParserModification extends StringModification {
    private final Condition condition;
    private final ModificationType type;

    public BooleanParserModification(Condition condition, ModificationType type) {
        this.condition = condition;
        this.type = type;
    }

    @Override
    public ModificationResult execute() {
        ConditionResult conditionResult = condition.execute();
        // The condition runs even when the type is wrong, so its error takes precedence.
        if (conditionResult.error() != null) {
            return new ModificationResult(null, conditionResult.error());
        }
        if (type != ModificationType.parseBoolean) {
            return new ModificationResult(null, "Unknown string modification type");
        }
        // String.valueOf gives lowercase "true" or "false", which StringBooleanReader reads back
        // into a boolean.
        return new ModificationResult(String.valueOf(conditionResult.result()), null);
    }
}
