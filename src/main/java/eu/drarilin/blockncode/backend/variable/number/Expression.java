/*
 * Abstract contract for computing a number, returned as an ExpressionResult.
 */
package eu.drarilin.blockncode.backend.variable.number;

public abstract class Expression {

    public abstract ExpressionResult execute();
}
