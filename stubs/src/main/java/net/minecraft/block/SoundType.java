// Stand-in for net.minecraft.block.SoundType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class SoundType
{
    static final SoundType DEFAULT = new SoundType();
    public static final SoundType field_185848_a = new SoundType();
    public static final SoundType field_185852_e = new SoundType();
}
