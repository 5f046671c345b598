// Stand-in for net.minecraft.util.text.ITextComponent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

public interface ITextComponent
{
    static ITextComponent func_244388_a(String text)
    {
        return text != null ? new StringTextComponent(text) : StringTextComponent.field_240750_d_;
    }

    String getString();

    Style func_150256_b();

    IFormattableTextComponent func_230532_e_();
}
