// Stand-in for net.minecraft.client.gui.screen.Screen (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui.screen;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

/**
 * All three drawing methods are empty in this stub, while Minecraft's draw widgets, a background
 * and a tooltip.
 */
public abstract class Screen extends AbstractGui
{
    protected final ITextComponent field_230704_d_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    protected Screen(ITextComponent title)
    {
        this.field_230704_d_ = title;
        this.field_230712_o_ = Minecraft.func_71410_x().field_71466_p;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
    {
    }

    public void func_230446_a_(MatrixStack matrixStack)
    {
    }

    public void func_243308_b(MatrixStack matrixStack, List<ITextComponent> lines, int mouseX, int mouseY)
    {
    }
}
