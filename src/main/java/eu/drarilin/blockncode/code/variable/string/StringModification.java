/*
 * Base for string operations that return a ModificationResult when executed.
 */
package eu.drarilin.blockncode.code.variable.string;

public abstract class StringModification {

    public abstract ModificationResult execute();

}
