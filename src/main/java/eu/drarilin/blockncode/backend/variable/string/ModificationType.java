/*
 * Names the five kinds of string modification an operation can select.
 */
package eu.drarilin.blockncode.backend.variable.string;

public enum ModificationType {
    regex,
    remove,
    append,
    parseBoolean,
    parseNumber
    ;
}
