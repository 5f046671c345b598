// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ability.ModifyDevilFruitEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.ability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class ModifyDevilFruitEvent extends Event
{
    private final AkumaNoMiItem fruit;
    private final List<AbilityCore<?>> originalAbilities;
    private final List<AbilityCore<?>> abilities;

    public ModifyDevilFruitEvent(AkumaNoMiItem fruit)
    {
        this.fruit = fruit;
        AbilityCore<?>[] cores = fruit.getAbilities();
        this.originalAbilities = cores != null ? Collections.unmodifiableList(new ArrayList<>(Arrays.asList(cores))) : Collections.emptyList();
        this.abilities = new ArrayList<>(this.originalAbilities);
    }

    public AkumaNoMiItem getFruitItem()
    {
        return this.fruit;
    }

    public List<AbilityCore<?>> getOriginalAbilities()
    {
        return this.originalAbilities;
    }

    public List<AbilityCore<?>> getAbilities()
    {
        return this.abilities;
    }

    public void addAbilityCore(AbilityCore<?> core)
    {
        this.abilities.add(core);
    }

    public void removeAbilityCore(AbilityCore<?> core)
    {
        this.abilities.remove(core);
    }
}
