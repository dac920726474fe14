/*
 * Pairs the string a modification produces with an error message.
 */
package eu.drarilin.blockncode.code.variable.string;

public record ModificationResult(String value, String error) {

}
