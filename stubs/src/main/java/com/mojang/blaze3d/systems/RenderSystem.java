// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
