// Stand-in for brigadier's ArgumentBuilder (stubs/, see README): builds a command node with its children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    /**
     * Unlike brigadier, then() here has no check for a builder that redirects, since this stub has
     * no redirects.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        this.arguments.add(argument.build());
        return this.getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return this.getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this.getThis();
    }

    public Command<S> getCommand() {
        return this.command;
    }

    public Predicate<S> getRequirement() {
        return this.requirement;
    }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        this.arguments.forEach(node::addChild);
        return node;
    }

    public abstract CommandNode<S> build();
}
