package eu.drarilin.blockncode.code.condition;

public enum ConditionBooleanType {
    and, // Logical And between two booleans
    or, // Logical OR between two booleans
    nor, // Logical NOR between two booleans
    xor, // Logical XOR between two booleans
    no, // Logical NO for one boolean (revert the given boolean)

    read, // Return the given boolean (useful to convert boolean variable to boolean value)
    parseString // Convert a string to a boolean
}
