// Stand-in for brigadier's ArgumentCommandNode (stubs/, see README): a node parsing one typed argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name;
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.name = name;
        this.type = type;
    }

    @Override
    protected void parse(String word, Map<String, Object> parsedArguments) throws CommandSyntaxException {
        // Stores the bare value; brigadier stores a ParsedArgument with its text range.
        parsedArguments.put(this.name, this.type.parse(word));
    }
}
