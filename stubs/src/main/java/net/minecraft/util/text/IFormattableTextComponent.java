// Stand-in for net.minecraft.util.text.IFormattableTextComponent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent
{
    IFormattableTextComponent func_230530_a_(Style style);

    IFormattableTextComponent func_240699_a_(TextFormatting format);

    IFormattableTextComponent func_240703_c_(Style style);

    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    IFormattableTextComponent func_240702_b_(String text);
}
