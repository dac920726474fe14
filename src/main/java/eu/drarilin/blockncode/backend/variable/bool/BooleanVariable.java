/*
 * Holds a named, mutable boolean, and BooleanConditionReader sees each setData change at its next
 * run.
 */
package eu.drarilin.blockncode.backend.variable.bool;

public class BooleanVariable {
    private final String name;
    private boolean data;

    public BooleanVariable(String name, boolean data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Example: a variable named flag holding true prints "flag=true".
        return name + "=" + data;
    }
}
