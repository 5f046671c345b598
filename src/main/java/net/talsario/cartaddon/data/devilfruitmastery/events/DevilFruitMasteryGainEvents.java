package net.talsario.cartaddon.data.devilfruitmastery.events;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.config.DevilFruitMasteryConfig;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryDefinition;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryHelper;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryManager;

import xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

/**
 * Event handler responsible for increasing Devil Fruit mastery based on:
 * <ul>
 *     <li>Using fruit-required abilities</li>
 *     <li>Maintaining a Zoan morph over time</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DevilFruitMasteryGainEvents
{
	private DevilFruitMasteryGainEvents() {}

	/**
	 * Grants mastery when a player uses an ability that is explicitly required
	 * by the Devil Fruit's mastery definition.
	 * <p>
	 * Example:
	 *  - If a user has the "Gum Gum Pistol" ability and the definition requires it,
	 *    each use grants a set amount of mastery (see DevilFruitMasteryConfig).
	 *
	 *  - Abilities not required by the definition DO NOT grant mastery.
	 */
	@SubscribeEvent
	public static void onAbilityUse(AbilityUseEvent.Post event)
	{
		// Check master toggle
		if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
		{
			return;
		}
		
		// The type check also drops any entity that is not a server player, so this handler only
		// changes mastery on the server.
		if (!(event.getEntityLiving() instanceof ServerPlayerEntity))
		{
			return;
		}

		ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();

		// Must be a Devil Fruit user
		IDevilFruit devilFruit = DevilFruitCapability.get(player);
		if (!devilFruit.hasAnyDevilFruit())
		{
			return;
		}

		ResourceLocation fruitId = devilFruit.getDevilFruit().orElse(null);
		if (fruitId == null)
		{
			return;
		}

		// Null safety for ability + core
		if (event.getAbility() == null || event.getAbility().getCore() == null)
		{
			return;
		}

		// Registry id of the ability's core
		ResourceLocation abilityId = event.getAbility().getCore().getRegistryName();
		if (abilityId == null)
		{
			return;
		}

		// Look up fruit's mastery definition
		DevilFruitMasteryDefinition def =
				DevilFruitMasteryManager.INSTANCE.getDefinition(fruitId);

		if (def == null)
		{
			return;
		}

		// Must be one of the fruit's required abilities
		if (!def.hasAbilityRequirement(abilityId))
		{
			return;
		}

		// Read mastery gain from mastery config
		float amount = DevilFruitMasteryConfig.INSTANCE.getAbilityUseMasteryGain();
		// A gain of zero or below turns off ability-based mastery without touching the master
		// toggle.
		if (amount <= 0)
		{
			return;
		}
		
		// Apply mastery gain
		DevilFruitMasteryHelper.addMastery(player, amount);
	}

	/**
	 * Grants passive mastery when a player has an active Zoan morph equipped.
	 * <p>
	 * Runs on the tick interval configured in DevilFruitMasteryConfig.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Only at the end of the tick
		if (event.phase != TickEvent.Phase.END)
		{
			// PlayerTickEvent fires in both the START and END phases. Filtering to one phase keeps
			// the grant to once per tick.
			return;
		}

		// Respect config toggle
		if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
		{
			return;
		}

		PlayerEntity player = event.player;
		if (player == null || player.field_70170_p.field_72995_K)
		{
			return;
		}

		// Configurable interval (from DevilFruitMasteryConfig)
		int interval = DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryInterval();

		// Interval of 0 or less disables this feature
		if (interval <= 0)
		{
			// This guard must come before the modulo below, which would throw ArithmeticException
			// for an interval of zero.
			return;
		}

		// Only run on the configured tick interval
		if ((player.field_70173_aa % interval) != 0)
		{
			// With an interval of 20, a grant happens only when the counter is a multiple of 20,
			// for example 0, 20 or 40.
			return;
		}

		// Check for active Devil Fruit + morph
		IDevilFruit devilFruit = DevilFruitCapability.get(player);
		if (!devilFruit.hasAnyDevilFruit())
		{
			return;
		}

		// Any present morph counts, and no mastery definition is looked up, so fruits without a
		// definition still gain mastery here.
		if (!devilFruit.getCurrentMorph().isPresent())
		{
			return;
		}

		// Read mastery gain from mastery config
		float amount = DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryGain();

		// Skip if mastery gain is disabled (0 or less)
		if (amount <= 0)
		{
			return;
		}

		// Apply mastery gain
		DevilFruitMasteryHelper.addMastery(player, amount);
	}

}
