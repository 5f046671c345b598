// Stand-in for top.theillusivec4.curios.api.SlotContext (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api;

import net.minecraft.entity.LivingEntity;

/**
 * Which slot (type identifier and index) of which wearer a curio call is about.
 */
public final class SlotContext
{
    private final String identifier;
    private final int index;
    private final LivingEntity wearer;

    public SlotContext(String identifier, LivingEntity wearer, int index)
    {
        this.identifier = identifier;
        this.wearer = wearer;
        this.index = index;
    }

    public String getIdentifier()
    {
        return this.identifier;
    }

    public int getIndex()
    {
        return this.index;
    }

    public LivingEntity getWearer()
    {
        return this.wearer;
    }
}
