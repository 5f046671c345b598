// Stand-in for xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events.abilities;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.ICharacterCreatorEntry;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitBase;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * The host's unlock checks. Each unlock is offered to the mods through UnlockAbilityEvent first: a
 * cancel or DENY keeps the ability locked, ALLOW unlocks it, DEFAULT leaves it to the host's own rule.
 */
public class AbilityProgressionEvents
{
    /**
     * Every registered ability and every ability of a race, style or faction, outside the devil
     * fruits, whose own unlock check passes; then the fruit's abilities.
     */
    public static void checkAllForNewUnlocks(PlayerEntity player)
    {
        IAbilityData data = AbilityDataCapability.get(player);
        Set<AbilityCore<?>> cores = new LinkedHashSet<>(RegistryManager.ACTIVE.<AbilityCore<?>>getRegistry(AbilityCore.class).getValues());
        addSelectionAbilities(cores, RegistryManager.ACTIVE.getRegistry(RaceId.class));
        addSelectionAbilities(cores, RegistryManager.ACTIVE.getRegistry(StyleId.class));
        addSelectionAbilities(cores, RegistryManager.ACTIVE.getRegistry(FactionId.class));
        for (AbilityCore<?> core : cores)
        {
            if (core.getCategory() != AbilityCategory.DEVIL_FRUITS && !data.hasUnlockedAbility(core) && core.canUnlock(player))
                unlock(player, core, true);
        }
        checkForDevilFruitUnlocks(player);
    }

    private static void addSelectionAbilities(Set<AbilityCore<?>> cores, IForgeRegistry<? extends ICharacterCreatorEntry> entries)
    {
        for (ICharacterCreatorEntry entry : entries.getValues())
        {
            if (entry.getInfo() != null)
            {
                cores.addAll(entry.getInfo().getTopAbilities());
                cores.addAll(entry.getInfo().getBottomAbilities());
            }
        }
    }

    /** Each locked ability of the eaten fruit: unlocked when the mods allow it, or by default when its own check passes. */
    public static void checkForDevilFruitUnlocks(PlayerEntity player)
    {
        IDevilFruit fruit = DevilFruitCapability.get(player);
        AkumaNoMiItem item = fruit instanceof DevilFruitBase ? ((DevilFruitBase) fruit).getDevilFruitItem() : null;
        if (item == null || item.getAbilities() == null)
            return;
        IAbilityData data = AbilityDataCapability.get(player);
        for (AbilityCore<?> core : item.getAbilities())
        {
            if (core != null && !data.hasUnlockedAbility(core))
                unlock(player, core, core.canUnlock(player));
        }
    }

    /**
     * Posts UnlockAbilityEvent for the core and unlocks it unless the event is cancelled or denied;
     * on DEFAULT only when byDefault holds. True when the unlock went through.
     */
    public static boolean unlock(LivingEntity entity, AbilityCore<?> core, boolean byDefault)
    {
        UnlockAbilityEvent event = new UnlockAbilityEvent(entity, core);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getResult() == Event.Result.DENY || event.getResult() == Event.Result.DEFAULT && !byDefault)
            return false;
        AbilityDataCapability.get(entity).addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
        return true;
    }
}
