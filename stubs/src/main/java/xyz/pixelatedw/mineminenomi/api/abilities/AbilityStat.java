// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class AbilityStat
{
    private final ITextComponent name;
    private final float value;
    private final String sign;

    private AbilityStat(Builder builder)
    {
        this.name = builder.name;
        this.value = builder.value;
        this.sign = builder.sign;
    }

    /** "name: +value", the value rounded to the given decimals. */
    public ITextComponent getStatDescription(int decimals)
    {
        String number = new BigDecimal(this.value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return new StringTextComponent(this.name.getString() + ": " + this.sign + number);
    }

    public static class Builder
    {
        private final ITextComponent name;
        private final float value;
        private String sign = "";

        public Builder(ITextComponent name, float value)
        {
            this.name = name;
            this.value = value;
        }

        public Builder withSign(String sign)
        {
            this.sign = sign;
            return this;
        }

        public AbilityStat build()
        {
            return new AbilityStat(this);
        }
    }
}
