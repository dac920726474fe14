/*
 * Lists the selector kinds: boolean and math operators, string conversions, robot instructions and
 * direction.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

public enum BlockEntitySelectorType {
    unaryBoolean,
    binaryBoolean,
    mathBoolean,
    unaryMath,
    binaryMath,
    binaryString,
    numberToString,
    booleanToString,
    stringToNumber,
    stringToBoolean,
    stringBoolean,
    robotInstruction,
    direction
}
