// Stand-in for net.minecraft.util.text.TranslationTextComponent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent
{
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args)
    {
        this.key = key;
        this.args = args;
    }

    // No language table here: the text is the key, followed by its arguments' text when it has any.
    @Override
    protected String getOwnText()
    {
        if (this.args.length == 0)
            return this.key;
        StringBuilder sb = new StringBuilder(this.key).append(" [");
        for (int i = 0; i < this.args.length; i++)
        {
            Object arg = this.args[i];
            sb.append(i > 0 ? ", " : "").append(arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg));
        }
        return sb.append("]").toString();
    }

    @Override
    protected TextComponent copyOwn()
    {
        return new TranslationTextComponent(this.key, this.args);
    }
}
