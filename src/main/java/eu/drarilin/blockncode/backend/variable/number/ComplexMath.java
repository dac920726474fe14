/*
 * Static arithmetic and functions on complex values built from their real and imaginary parts.
 * Each method only reads its inputs through getters and returns a new value.
 */
package eu.drarilin.blockncode.backend.variable.number;

import java.util.UUID;

public class ComplexMath {

    /**
     * Every result gets a random name, so results carry no meaningful name.
     */
    private static ComplexVariable complex(double real, double imaginary) {
        return new ComplexVariable(UUID.randomUUID().toString(), real, imaginary);
    }

    public static ComplexVariable add(ComplexVariable a, ComplexVariable b) {
        return complex(a.getRealValue() + b.getRealValue(), a.getImaginaryValue() + b.getImaginaryValue());
    }

    public static ComplexVariable subtract(ComplexVariable a, ComplexVariable b) {
        return complex(a.getRealValue() - b.getRealValue(), a.getImaginaryValue() - b.getImaginaryValue());
    }

    public static ComplexVariable multiply(ComplexVariable a, ComplexVariable b) {
        // (a+bi)(c+di) = (ac-bd) + (ad+bc)i. For example, (1+2i)(3+4i) = -5+10i.
        return complex(a.getRealValue() * b.getRealValue() - a.getImaginaryValue() * b.getImaginaryValue(),
                a.getRealValue() * b.getImaginaryValue() + a.getImaginaryValue() * b.getRealValue());
    }

    public static ComplexVariable divide(ComplexVariable a, ComplexVariable b) {
        // Divides by multiplying with the conjugate over the squared modulus of b. For
        // (1+2i)/(3+4i) the divisor is 25, so the parts are 11/25 = 0.44 and 2/25 = 0.08. A zero b
        // gives a divisor of 0, so the parts come out infinite or NaN under double arithmetic,
        // with no error.
        double divisor = b.getRealValue() * b.getRealValue() + b.getImaginaryValue() * b.getImaginaryValue();
        return complex((a.getRealValue() * b.getRealValue() + a.getImaginaryValue() * b.getImaginaryValue()) / divisor,
                (a.getImaginaryValue() * b.getRealValue() - a.getRealValue() * b.getImaginaryValue()) / divisor);
    }

    public static ComplexVariable power(ComplexVariable a, ComplexVariable b) {
        double modulus = Math.hypot(a.getRealValue(), a.getImaginaryValue());
        if (modulus == 0) {
            // 0^0 = 1, 0^b = 0
            return complex(b.getRealValue() == 0 && b.getImaginaryValue() == 0 ? 1 : 0, 0);
        }
        // a^b = exp(b * ln(a)), with ln(a) = ln|a| + i arg(a)
        double logModulus = Math.log(modulus);
        // atan2 keeps the argument between -π and π. Example: for i² the modulus is 1, so
        // logModulus is 0 and the argument is π/2. That gives real 0 and imaginary π, so the
        // result is about -1 with a tiny imaginary rounding rest.
        double argument = Math.atan2(a.getImaginaryValue(), a.getRealValue());
        double real = b.getRealValue() * logModulus - b.getImaginaryValue() * argument;
        double imaginary = b.getImaginaryValue() * logModulus + b.getRealValue() * argument;
        return complex(Math.exp(real) * Math.cos(imaginary), Math.exp(real) * Math.sin(imaginary));
    }

    public static ComplexVariable randomInt(ComplexVariable a, ComplexVariable b) {
        // The real and imaginary parts are drawn independently, each between its own pair of
        // bounds.
        return complex(NumberMath.randomInt(a.getRealValue(), b.getRealValue()), NumberMath.randomInt(a.getImaginaryValue(), b.getImaginaryValue()));
    }

    public static ComplexVariable randomDouble(ComplexVariable a, ComplexVariable b) {
        return complex(NumberMath.randomDouble(a.getRealValue(), b.getRealValue()), NumberMath.randomDouble(a.getImaginaryValue(), b.getImaginaryValue()));
    }

    public static ComplexVariable squareRoot(ComplexVariable a) {
        double modulus = Math.hypot(a.getRealValue(), a.getImaginaryValue());
        // Returns the principal root, copying the sign of the imaginary part from the input. For
        // -4 the modulus is 4, so the real part is 0 and the imaginary part is +2, giving 2i.
        return complex(Math.sqrt((modulus + a.getRealValue()) / 2),
                Math.copySign(Math.sqrt((modulus - a.getRealValue()) / 2), a.getImaginaryValue()));
    }

    public static NumberVariable absolute(ComplexVariable a) {
        // Returns a real NumberVariable holding the modulus, not a complex value.
        return new NumberVariable(UUID.randomUUID().toString(), Math.hypot(a.getRealValue(), a.getImaginaryValue()));
    }

    public static ComplexVariable sin(ComplexVariable a) {
        return complex(Math.sin(a.getRealValue()) * Math.cosh(a.getImaginaryValue()), Math.cos(a.getRealValue()) * Math.sinh(a.getImaginaryValue()));
    }

    public static ComplexVariable cos(ComplexVariable a) {
        return complex(Math.cos(a.getRealValue()) * Math.cosh(a.getImaginaryValue()), -Math.sin(a.getRealValue()) * Math.sinh(a.getImaginaryValue()));
    }

    public static ComplexVariable tan(ComplexVariable a) {
        return divide(sin(a), cos(a));
    }
}
