// Stand-in for com.mojang.brigadier.CommandDispatcher (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/**
 * Parses a command line word by word down the tree of literal and argument nodes (literals are
 * tried first, nodes whose requires() fails for the source are skipped), then runs the
 * executes() callback of the node where the line ends.
 */
public class CommandDispatcher<S>
{
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
    {
        LiteralCommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot()
    {
        return this.root;
    }

    public int execute(String input, S source) throws CommandSyntaxException
    {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        String[] error = new String[1];
        CommandNode<S> target = this.parseNodes(this.root, reader, source, arguments, error);
        if (target == null)
            throw new CommandSyntaxException(error[0] != null ? error[0] : "Unknown or incomplete command: " + input);
        return target.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    private CommandNode<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, String[] error)
    {
        if (!reader.canRead())
        {
            if (node.getCommand() != null)
                return node;
            error[0] = "Unknown or incomplete command at position " + reader.getCursor();
            return null;
        }
        int start = reader.getCursor();
        if (node != this.root)
        {
            if (reader.peek() != ' ')
            {
                error[0] = "Expected whitespace to end one argument, but found trailing data at position " + start;
                return null;
            }
            reader.skip();
            start = reader.getCursor();
        }
        // Falls back to later children, arguments included, after a literal child that matches the
        // word fails deeper down; Brigadier tries only the literal whose text equals the word, and
        // arguments only when none does.
        for (CommandNode<S> child : node.getChildren())
        {
            if (!child.canUse(source))
                continue;
            reader.setCursor(start);
            Object value;
            try
            {
                value = child.parse(reader);
            }
            catch (CommandSyntaxException e)
            {
                if (!(child instanceof LiteralCommandNode))
                    error[0] = e.getMessage();
                continue;
            }
            if (reader.canRead() && reader.peek() != ' ')
            {
                error[0] = "Expected whitespace to end one argument, but found trailing data at position " + reader.getCursor();
                continue;
            }
            Map<String, Object> childArguments = new HashMap<>(arguments);
            if (!(child instanceof LiteralCommandNode))
                childArguments.put(child.getName(), value);
            CommandNode<S> found = this.parseNodes(child, reader, source, childArguments, error);
            if (found != null)
            {
                arguments.clear();
                arguments.putAll(childArguments);
                return found;
            }
        }
        reader.setCursor(start);
        if (error[0] == null)
            error[0] = "Unknown or incomplete command at position " + start;
        return null;
    }
}
