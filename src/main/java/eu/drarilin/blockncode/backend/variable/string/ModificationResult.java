/*
 * Pairs a resulting string value with an error message from a string modification.
 */
package eu.drarilin.blockncode.backend.variable.string;

public record ModificationResult(String value, String error) {
}
