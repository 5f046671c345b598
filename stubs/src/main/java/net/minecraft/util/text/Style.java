// Stand-in for net.minecraft.util.text.Style (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

public class Style
{
    public static final Style field_240709_b_ = new Style(null, null);

    private final TextFormatting color;
    private final Boolean bold;

    private Style(TextFormatting color, Boolean bold)
    {
        this.color = color;
        this.bold = bold;
    }

    public Style func_240712_a_(TextFormatting color)
    {
        return new Style(color, this.bold);
    }

    public Style func_240713_a_(Boolean bold)
    {
        return new Style(this.color, bold);
    }

    /**
     * The argument's set values win here; in the game, this style's own win.
     */
    public Style func_240747_a_(Style other)
    {
        return new Style(other.color != null ? other.color : this.color, other.bold != null ? other.bold : this.bold);
    }

    public TextFormatting getColor()
    {
        return this.color;
    }

}
