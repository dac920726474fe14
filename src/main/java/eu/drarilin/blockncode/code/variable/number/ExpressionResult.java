/*
 * Carries an evaluated number and an error, and callers treat a non-null error as failure.
 */
package eu.drarilin.blockncode.code.variable.number;

public record ExpressionResult(NumberVariable variable, String error) {

}
