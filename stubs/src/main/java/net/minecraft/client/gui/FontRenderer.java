// Stand-in for net.minecraft.client.gui.FontRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

/**
 * Measures text as 6 pixels per character and draws nothing; draw calls return the x after the
 * text, as a real draw would.
 */
public class FontRenderer
{
    public int func_78256_a(String text)
    {
        return text == null ? 0 : text.length() * 6;
    }

    public int width(String text)
    {
        return this.func_78256_a(text);
    }

    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color)
    {
        return (int) x + this.func_78256_a(text);
    }

    public int func_243248_b(MatrixStack matrixStack, ITextComponent text, float x, float y, int color)
    {
        return (int) x + this.func_78256_a(text == null ? null : text.getString());
    }
}
