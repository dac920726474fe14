/*
 * Immutable pair of a boolean outcome and an error string.
 */
package eu.drarilin.blockncode.backend.condition;

public record ConditionResult(boolean result, String error) {
}
