/*
 * Turns the text of a string modification into a real number variable. A string error, a wrong
 * operation type or unparsable text each come back as an error result.
 */
package eu.drarilin.blockncode.backend.variable.number;

import eu.drarilin.blockncode.backend.variable.string.ModificationResult;
import eu.drarilin.blockncode.backend.variable.string.StringModification;

import java.util.UUID;

public class StringNumberReader extends Expression {
    private final StringModification modification;
    private final OperationType type;

    public StringNumberReader(StringModification modification, OperationType type) {
        this.modification = modification;
        this.type = type;
    }

    @Override
    public ExpressionResult execute() {
        ModificationResult modificationResult = modification.execute();
        if (modificationResult.error() != null) {
            return new ExpressionResult(null, modificationResult.error());
        }
        if (type != OperationType.parseString) {
            return new ExpressionResult(null, "Unknown math expression type");
        }
        try {
            // Double.parseDouble accepts surrounding spaces, exponents such as "1e3", and "NaN"
            // and "Infinity". Text such as "1,5" fails and lands in the catch.
            return new ExpressionResult(new NumberVariable(UUID.randomUUID().toString(), Double.parseDouble(modificationResult.value())), null);
        } catch (NumberFormatException e) {
            return new ExpressionResult(null, "\"" + modificationResult.value() + "\" is not a number");
        }
    }
}
