/*
 * Names six numeric comparison kinds, covering strict and non-strict orderings.
 */
package eu.drarilin.blockncode.backend.condition;

public enum ConditionMathType {
    equal,
    different,
    inferior,
    superior,
    strictInferior,
    strictSuperior;
}
