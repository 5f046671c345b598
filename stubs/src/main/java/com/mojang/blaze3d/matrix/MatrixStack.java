// Stand-in for com.mojang.blaze3d.matrix.MatrixStack (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
	public static class Entry {
	}
}
