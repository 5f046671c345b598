// Stand-in for net.minecraft.world.BossInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo
{
    /**
     * The game's constructor takes this id as its first argument; here each instance draws a
     * random one.
     */
    private final UUID uniqueId = UUID.randomUUID();
    protected ITextComponent field_186745_a;
    protected float field_186750_b;
    protected BossInfo.Color field_186751_c;
    protected BossInfo.Overlay field_186752_d;

    public BossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay)
    {
        this.field_186745_a = name;
        this.field_186751_c = color;
        this.field_186752_d = overlay;
        this.field_186750_b = 1.0F;
    }

    public void func_186739_a(ITextComponent name)
    {
        this.field_186745_a = name;
    }

    public void func_186735_a(float percent)
    {
        this.field_186750_b = percent;
    }

    public enum Color
    {
        PINK,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        PURPLE,
        WHITE;
    }

    public enum Overlay
    {
        PROGRESS,
        NOTCHED_6,
        NOTCHED_10,
        NOTCHED_12,
        NOTCHED_20;
    }
}
