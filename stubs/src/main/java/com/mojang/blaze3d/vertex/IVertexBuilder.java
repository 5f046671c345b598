// Stand-in for com.mojang.blaze3d.vertex.IVertexBuilder (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
