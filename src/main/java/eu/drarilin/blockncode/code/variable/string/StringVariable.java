/*
 * Pairs a fixed name with a mutable string value, and can copy another variable's value under a
 * new name.
 */
package eu.drarilin.blockncode.code.variable.string;

public class StringVariable {

    private final String name;
    protected String value;

    public StringVariable(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Copies only the current value; since Java strings are immutable, later setValue calls on
     * either variable don't affect the other.
     */
    public StringVariable(String name, StringVariable stringVariable) {
        this.name = name;
        this.value = stringVariable.value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=\"" + value + "\"";
    }
}
