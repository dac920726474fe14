/*
 * Names two string condition kinds, regex and isSame, for selection.
 */
package eu.drarilin.blockncode.backend.condition;

public enum ConditionStringType {
    regex,
    isSame
    ;
}
