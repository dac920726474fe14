/*
 * Exposes a string variable as a modification that never fails.
 */
package eu.drarilin.blockncode.backend.variable.string;

public class StringReader extends StringModification {
    private final StringVariable variable;

    public StringReader(StringVariable variable) {
        this.variable = variable;
    }

    @Override
    public ModificationResult execute() {
        // The value is read at each run, not when the reader is constructed.
        return new ModificationResult(variable.getValue(), null);
    }
}
