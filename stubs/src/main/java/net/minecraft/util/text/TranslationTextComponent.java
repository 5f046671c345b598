// Stand-in for net.minecraft.util.text.TranslationTextComponent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

public class TranslationTextComponent {
}
