// Stand-in for net.minecraft.block.material.MaterialColor (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block.material;

public class MaterialColor
{
    static final MaterialColor AIR = new MaterialColor(0);
    public static final MaterialColor field_151646_E = new MaterialColor(1);
    public static final MaterialColor field_151670_w = new MaterialColor(2);

    private final int index;

    private MaterialColor(int index)
    {
        this.index = index;
    }
}
