/*
 * Base for number expressions that evaluate to an ExpressionResult holding a value or an error.
 */
package eu.drarilin.blockncode.code.variable.number;

public abstract class Expression {

    public abstract ExpressionResult execute();

}
