// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class AbilityOverlay
{
    @Nullable
    private final ResourceLocation texture;
    private final OverlayPart part;
    private final Color color;

    private AbilityOverlay(Builder builder)
    {
        this.texture = builder.texture;
        this.part = builder.part;
        this.color = builder.color;
    }

    @Nullable
    public ResourceLocation getTexture()
    {
        return this.texture;
    }

    public OverlayPart getPart()
    {
        return this.part;
    }

    public Color getColor()
    {
        return this.color;
    }

    public static class Builder
    {
        private ResourceLocation texture;
        private OverlayPart part = OverlayPart.BODY;
        private Color color = Color.WHITE;

        public Builder setTexture(ResourceLocation texture)
        {
            this.texture = texture;
            return this;
        }

        public Builder setOverlayPart(OverlayPart part)
        {
            this.part = part;
            return this;
        }

        public Builder setColor(Color color)
        {
            this.color = color;
            return this;
        }

        /** A hex colour, "#RRGGBB" or "#RRGGBBAA". */
        public Builder setColor(String hex)
        {
            String digits = hex.startsWith("#") ? hex.substring(1) : hex;
            long value = Long.parseLong(digits, 16);
            if (digits.length() > 6)
                this.color = new Color((int) (value >> 24) & 0xFF, (int) (value >> 16) & 0xFF, (int) (value >> 8) & 0xFF, (int) value & 0xFF);
            else
                this.color = new Color((int) value);
            return this;
        }

        public AbilityOverlay build()
        {
            return new AbilityOverlay(this);
        }
    }

    public enum OverlayPart
    {
        BODY,
        LIMB,
        ARM
    }
}
