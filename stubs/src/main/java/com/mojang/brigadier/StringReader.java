// Stand-in for com.mojang.brigadier.StringReader (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader
{
    private final String string;
    private int cursor;

    public StringReader(String string)
    {
        this.string = string;
    }

    public int getCursor()
    {
        return this.cursor;
    }

    public void setCursor(int cursor)
    {
        this.cursor = cursor;
    }

    public boolean canRead()
    {
        return this.cursor < this.string.length();
    }

    public char peek()
    {
        return this.string.charAt(this.cursor);
    }

    public void skip()
    {
        this.cursor++;
    }

    public String getRemaining()
    {
        return this.string.substring(this.cursor);
    }

    /**
     * Reads every character up to the next space; Brigadier stops at the first character not
     * allowed unquoted, which are letters, digits, _, -, . and +.
     */
    public String readUnquotedString()
    {
        int start = this.cursor;
        while (this.canRead() && this.peek() != ' ')
            this.skip();
        return this.string.substring(start, this.cursor);
    }

    public float readFloat() throws CommandSyntaxException
    {
        int start = this.cursor;
        String word = this.readUnquotedString();
        if (word.isEmpty())
            throw new CommandSyntaxException("Expected float at position " + start);
        try
        {
            return Float.parseFloat(word);
        }
        catch (NumberFormatException e)
        {
            this.cursor = start;
            throw new CommandSyntaxException("Invalid float '" + word + "' at position " + start);
        }
    }
}
