/*
 * Pairs a condition's boolean outcome with an error message string.
 */
package eu.drarilin.blockncode.code.condition;

public record ConditionResult(boolean result, String error) {

}
