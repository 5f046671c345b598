package net.talsario.cartaddon.data.devilfruitmastery;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.config.DevilFruitMasteryConfig;

import xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents;

/**
 * Event hooks for Devil Fruit mastery based ability unlocks.
 *
 * <p>This class connects the mastery system to:</p>
 * <ul>
 *     <li>{@link UnlockAbilityEvent} for denying unavailable unlocks.</li>
 *     <li>Forge player login, respawn and dimension change events for checking
 *     mastery based unlocks.</li>
 * </ul>
 *
 * <h2>Important behaviour</h2>
 *
 * <p>Abilities with no mastery requirement are treated as normal abilities.
 * This system only changes behaviour for abilities listed in mastery JSON files.</p>
 *
 * <p>If an ability is listed in a mastery JSON, it is only available when:</p>
 * <ul>
 *     <li>The player's equipped Devil Fruit owns the ability.</li>
 *     <li>The player has enough global Devil Fruit mastery.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DevilFruitMasteryUnlockEvents
{
    private DevilFruitMasteryUnlockEvents()
    {
    }

    /**
     * Blocks mastery controlled abilities before they unlock.
     *
     * <p>Normal abilities are untouched. Mastery controlled abilities must match
     * the player's current Devil Fruit and must meet the mastery requirement.</p>
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onUnlock(UnlockAbilityEvent event)
    {
        // This handler runs at LOW priority, after handlers at higher priorities. For listed
        // abilities its setResult replaces any result those handlers set.
        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled() || !DevilFruitMasteryConfig.INSTANCE.areMasteryAbilityUnlocksEnabled())
        {
            return;
        }

        if (!(event.getEntityLiving() instanceof PlayerEntity))
        {
            return;
        }

        if (event.getAbilityCore() == null)
        {
            return;
        }

        PlayerEntity player = (PlayerEntity) event.getEntityLiving();
        ResourceLocation abilityId = event.getAbilityCore().getRegistryName();

        if (abilityId == null)
        {
            return;
        }

        Float requiredMastery = DevilFruitMasteryManager.INSTANCE.getAbilityRequirement(abilityId);

        // Unlisted abilities leave the event result untouched, so they behave as normal abilities.
        if (requiredMastery == null)
        {
            return;
        }

        ResourceLocation requiredFruit = DevilFruitMasteryManager.INSTANCE.getFruitForAbility(abilityId);

        // Requirements and owners are filled together in the manager, so a listed ability has an
        // owner. If it has none, the unlock is denied rather than allowed.
        if (requiredFruit == null)
        {
            event.setResult(Event.Result.DENY);
            return;
        }

        IDevilFruit devilFruit = DevilFruitCapability.get(player);
        ResourceLocation currentFruit = devilFruit.getDevilFruit().orElse(null);

        // Having no fruit, or having a different fruit, denies the unlock even at 100 mastery.
        if (currentFruit != null && requiredFruit.equals(currentFruit))
        {
            float currentMastery = DevilFruitMasteryHelper.getMastery(player);

            // The comparison is inclusive, matching DevilFruitMasteryDefinition.canUnlockAbility.
            if (currentMastery >= requiredMastery)
            {
                // ALLOW is set explicitly, so a DENY from an earlier handler is overridden once
                // both conditions hold.
                event.setResult(Event.Result.ALLOW);
            }
            else
            {
                event.setResult(Event.Result.DENY);
            }
        }
        else
        {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Carries mastery over to the new player entity, except through a death when the config
     * resets mastery on death.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
        if (event.isWasDeath() && DevilFruitMasteryConfig.INSTANCE.shouldResetMasteryOnDeath())
        {
            return;
        }

        event.getOriginal().getCapability(DevilFruitMasteryCapability.INSTANCE).ifPresent(original ->
                event.getPlayer().getCapability(DevilFruitMasteryCapability.INSTANCE).ifPresent(mastery -> mastery.copyFrom(original)));
    }

    /**
     * Checks mastery based unlocks again after a player respawns.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
    {
        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
        {
            return;
        }

        PlayerEntity player = event.getPlayer();

        if (player == null || player.field_70170_p.field_72995_K)
        {
            return;
        }

        // Unlock checks are not run on every tick. Login, respawn and dimension change each re-run
        // them, so unlocks from mastery earned earlier are picked up.
        AbilityProgressionEvents.checkAllForNewUnlocks(player);
    }

    /**
     * Checks mastery based unlocks when a player joins the world.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
    {
        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
        {
            return;
        }

        PlayerEntity player = event.getPlayer();

        if (player == null || player.field_70170_p.field_72995_K)
        {
            return;
        }

        AbilityProgressionEvents.checkAllForNewUnlocks(player);
    }

    /**
     * Checks mastery based unlocks when a player changes dimensions.
     */
    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event)
    {
        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
        {
            return;
        }

        PlayerEntity player = event.getPlayer();

        if (player == null || player.field_70170_p.field_72995_K)
        {
            return;
        }

        AbilityProgressionEvents.checkAllForNewUnlocks(player);
    }
}
