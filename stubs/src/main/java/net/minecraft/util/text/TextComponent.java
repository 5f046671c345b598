// Stand-in for net.minecraft.util.text.TextComponent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent
{
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.field_240709_b_;

    protected abstract String getOwnText();

    protected abstract TextComponent copyOwn();

    @Override
    public String getString()
    {
        StringBuilder sb = new StringBuilder(this.getOwnText());
        for (ITextComponent sibling : this.siblings)
            sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public Style func_150256_b()
    {
        return this.style;
    }

    @Override
    public IFormattableTextComponent func_230532_e_()
    {
        TextComponent copy = this.copyOwn();
        copy.style = this.style;
        // Siblings are shared with the copy, not copied as the game does, so changing one changes
        // both.
        copy.siblings.addAll(this.siblings);
        return copy;
    }

    @Override
    public IFormattableTextComponent func_230530_a_(Style style)
    {
        this.style = style;
        return this;
    }

    // Takes what the given style sets, keeps the rest.
    @Override
    public IFormattableTextComponent func_240703_c_(Style style)
    {
        this.style = this.style.func_240747_a_(style);
        return this;
    }

    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting format)
    {
        // Any format, BOLD or RESET too, becomes the colour here; the game sets bold or clears
        // instead.
        this.style = this.style.func_240712_a_(format);
        return this;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling)
    {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public IFormattableTextComponent func_240702_b_(String text)
    {
        return this.func_230529_a_(new StringTextComponent(text));
    }

    @Override
    public String toString()
    {
        return this.getString();
    }
}
