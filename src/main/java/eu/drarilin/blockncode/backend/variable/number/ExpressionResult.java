/*
 * Immutable pair of a computed NumberVariable and an error string.
 */
package eu.drarilin.blockncode.backend.variable.number;

public record ExpressionResult(NumberVariable variable, String error) {
}
