// Stand-in for net.minecraft.client.gui.AbstractGui (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui
{
    /** Fills a rectangle; the stand-in draws nothing. */
    public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color)
    {
    }
}
