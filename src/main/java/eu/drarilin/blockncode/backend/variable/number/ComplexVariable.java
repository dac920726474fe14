/*
 * Extends NumberVariable with an imaginary part, while the real part stays in the superclass. The
 * copying constructors take the real part from the source and its imaginary part only when the
 * source is complex; any other source gets an imaginary part of zero.
 */
package eu.drarilin.blockncode.backend.variable.number;

public class ComplexVariable extends NumberVariable {
    private double imaginaryValue;

    public ComplexVariable(String name, double realValue, double imaginaryValue) {
        super(name, realValue);
        this.imaginaryValue = imaginaryValue;
    }

    /**
     * Widens any NumberVariable: a ComplexVariable source keeps its imaginary part, and a plain
     * number source gets 0.
     */
    public ComplexVariable(String name, NumberVariable numberVariable) {
        super(name, numberVariable.getRealValue());

        if (numberVariable instanceof ComplexVariable) {
            this.imaginaryValue = ((ComplexVariable) numberVariable).getImaginaryValue();
        } else {
            this.imaginaryValue = 0;
        }
    }

    public ComplexVariable(String name, ComplexVariable complexVariable) {
        super(name, complexVariable.getRealValue());

        this.imaginaryValue = complexVariable.getImaginaryValue();
    }

    public double getImaginaryValue() {
        return imaginaryValue;
    }

    public void setImaginaryValue(double imaginaryValue) {
        this.imaginaryValue = imaginaryValue;
    }

    @Override
    public String toString() {
        // Yields name=real+iimag, so real 1 and imaginary -2 for z give z=1.0+i-2.0.
        return name + "=" + realValue + "+i" + imaginaryValue;
    }
}
