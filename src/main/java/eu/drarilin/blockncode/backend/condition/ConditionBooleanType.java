/*
 * Names seven boolean operation kinds; declaration order fixes each constant's ordinal.
 */
package eu.drarilin.blockncode.backend.condition;

public enum ConditionBooleanType {
    and,
    or,
    nor,
    xor,
    no,
    read,
    parseString
    ;
}
