// Stand-in for brigadier's CommandNode (stubs/, see README): a node of the command tree with its children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> literals = new HashMap<>();
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private final Command<S> command;
    private final Predicate<S> requirement;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand() {
        return this.command;
    }

    public void addChild(CommandNode<S> node) {
        if (node instanceof LiteralCommandNode<S> literal) {
            this.literals.put(literal.getLiteral(), node);
        } else {
            this.arguments.add(node);
        }
    }

    // A literal child named by the word wins over the argument children, as in brigadier.
    public CommandNode<S> parseChild(String word, S source, Map<String, Object> parsedArguments) throws CommandSyntaxException {
        CommandNode<S> literal = this.literals.get(word);
        // Unlike brigadier, which tries every argument child and keeps those that parse, this
        // takes the first usable child, and a failed parse is not retried with the next one.
        for (CommandNode<S> child : literal != null ? List.of(literal) : this.arguments) {
            if (child.requirement.test(source)) {
                child.parse(word, parsedArguments);
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }

    protected abstract void parse(String word, Map<String, Object> parsedArguments) throws CommandSyntaxException;
}
