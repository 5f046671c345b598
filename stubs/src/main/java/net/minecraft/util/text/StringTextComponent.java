// Stand-in for net.minecraft.util.text.StringTextComponent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent
{
    public static final ITextComponent field_240750_d_ = new StringTextComponent("");

    private final String text;

    public StringTextComponent(String text)
    {
        this.text = text;
    }

    @Override
    protected String getOwnText()
    {
        return this.text;
    }

    @Override
    protected TextComponent copyOwn()
    {
        return new StringTextComponent(this.text);
    }
}
