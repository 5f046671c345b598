// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
