package eu.drarilin.blockncode.code.condition;

public enum ConditionMathType {
    equal, // Check if two values are equal
    different, // Check if two values are different
    inferior, // Check if a value is inferior to another
    superior, // Check if a value is superior to another
    strictInferior, // Check if a value is strictly inferior to another
    strictSuperior, // Check if a value is strictly superior to another
}
