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

    // The translation of the key (the key itself when none is known) with %s / %1$s filled by the
    // arguments' text; a key with no translation shows its arguments after it.
    @Override
    protected String getOwnText()
    {
        LanguageMap language = LanguageMap.func_74808_a();
        // A key with no translation shows the key, then its arguments in brackets, as "k [1, x]";
        // the game shows only the key text.
        if (!language.func_230506_b_(this.key))
        {
            if (this.args.length == 0)
                return this.key;
            StringBuilder sb = new StringBuilder(this.key).append(" [");
            for (int i = 0; i < this.args.length; i++)
                sb.append(i > 0 ? ", " : "").append(argText(this.args[i]));
            return sb.append("]").toString();
        }
        String format = language.func_230503_a_(this.key);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++)
        {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length())
            {
                sb.append(c);
                continue;
            }
            char d = format.charAt(i + 1);
            if (d == '%')
            {
                sb.append('%');
                i++;
            }
            else if (d == 's')
            {
                sb.append(next < this.args.length ? argText(this.args[next]) : "");
                next++;
                i++;
            }
            else
            {
                int j = i + 1;
                while (j < format.length() && Character.isDigit(format.charAt(j)))
                    j++;
                if (j > i + 1 && j + 1 < format.length() && format.charAt(j) == '$' && format.charAt(j + 1) == 's')
                {
                    int index = Integer.parseInt(format.substring(i + 1, j)) - 1;
                    // A missing argument gives nothing here; the game shows the whole raw
                    // translation instead.
                    sb.append(index >= 0 && index < this.args.length ? argText(this.args[index]) : "");
                    i = j + 1;
                }
                else
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String argText(Object arg)
    {
        return arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg);
    }

    @Override
    protected TextComponent copyOwn()
    {
        return new TranslationTextComponent(this.key, this.args);
    }
}
