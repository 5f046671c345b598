// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.blaze3d.systems;

/** GL state calls; the stand-in has no GL context, so they do nothing. */
public class RenderSystem
{
    public static void enableBlend()
    {
    }

    public static void disableBlend()
    {
    }

    public static void texParameter(int target, int parameterName, int parameter)
    {
    }
}
