/*
 * Names every number operation. StringNumberReader accepts only parseString and reports any other
 * type as unknown.
 */
package eu.drarilin.blockncode.backend.variable.number;

public enum OperationType {
    sqrt,
    absolute,
    read,
    getImaginary,
    getReal,
    sin,
    cos,
    tan,
    add,
    subtract,
    multiply,
    divide,
    pow,
    intRandom,
    doubleRandom,
    modulo,
    min,
    max,
    parseString
    ;
}
