// Stand-in for top.theillusivec4.curios.api.SlotTypeMessage (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api;

import net.minecraft.util.ResourceLocation;

/**
 * A slot type asked for over InterModComms (method REGISTER_TYPE): its identifier, number of
 * slots (1), priority and icon.
 */
public final class SlotTypeMessage
{
    public static final String REGISTER_TYPE = "register_type";

    private final String identifier;
    private final int size;
    private final int priority;
    private final ResourceLocation icon;

    private SlotTypeMessage(Builder builder)
    {
        this.identifier = builder.identifier;
        // This stub always sets 1, while the public builder defaults to 1 but lets callers set
        // another size.
        this.size = 1;
        this.priority = builder.priority;
        this.icon = builder.icon;
    }

    public String getIdentifier()
    {
        return this.identifier;
    }

    public int getSize()
    {
        return this.size;
    }

    public static class Builder
    {
        private final String identifier;
        private int priority;
        private ResourceLocation icon;

        public Builder(String identifier)
        {
            this.identifier = identifier;
        }

        public Builder priority(int priority)
        {
            this.priority = priority;
            return this;
        }

        public Builder icon(ResourceLocation icon)
        {
            this.icon = icon;
            return this;
        }

        public SlotTypeMessage build()
        {
            return new SlotTypeMessage(this);
        }
    }
}
