/*
 * Picks random numbers between two bounds, which may be given in either order.
 */
package eu.drarilin.blockncode.backend.variable.number;

public class NumberMath {

    public static double randomInt(double firstBound, double secondBound) {
        // Example: bounds 1.5 and 4 become 2 and 5, so the floor of a value in [2, 5) gives 2, 3
        // or 4.
        return Math.floor(randomDouble(Math.ceil(Math.min(firstBound, secondBound)), Math.floor(Math.max(firstBound, secondBound)) + 1));
    }

    public static double randomDouble(double firstBound, double secondBound) {
        return firstBound + Math.random() * (secondBound - firstBound);
    }
}
