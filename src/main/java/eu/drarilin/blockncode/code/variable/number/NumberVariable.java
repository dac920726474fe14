/*
 * Named holder of a mutable double value that prints as name=value. The second constructor takes
 * another variable's current value under a new name.
 */
package eu.drarilin.blockncode.code.variable.number;

public class NumberVariable {

    protected final String name;
    protected double realValue;

    public NumberVariable(String name, double real) {
        this.name = name;
        this.realValue = real;
    }

    /**
     * Only realValue is read here, so later changes to the source do not reach this instance.
     */
    public NumberVariable(String name, NumberVariable numberVariable) {
        this.name = name;
        this.realValue = numberVariable.realValue;
    }

    public String getName() {
        return name;
    }

    public double getRealValue() {
        return realValue;
    }

    public void setRealValue(double realValue) {
        this.realValue = realValue;
    }

    @Override
    public String toString() {
        return name + "=" + realValue;
    }
}
