/*
 * Grants a player bonus Doriki when they kill something, as a passive ability. A static
 * initializer registers a KillListener on the Forge event bus when the class loads. Each
 * LivingDeathEvent is kept only if a player made the kill and holds this ability. A toughness
 * score, taken from the victim's health value and Doriki, then sets both the proc chance and the
 * reward tier. giveDoriki first tries a reflective alterDoriki call with a StatChangeSource
 * constant and falls back to the stats setter, and its result decides which action-bar message the
 * killer sees.
 */
package net.talsario.cartaddon.abilities.nomi;

import java.lang.reflect.Method;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LearningProwessAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "learning_prowess",
	new Pair[] {
		ImmutablePair.of("Passive: On kill, gain Doriki. Tough enemies increase the chance and reward.", null)
	});

	public static final AbilityCore<LearningProwessAbility> INSTANCE =
			new AbilityCore.Builder<LearningProwessAbility>(
					"Learning Prowess",
					AbilityCategory.DEVIL_FRUITS,
					AbilityType.PASSIVE,
					LearningProwessAbility::new
			)
			.addAdvancedDescriptionLine(
					(entity, abl) -> new StringTextComponent("Gain a small chance to acquire more doriki when killing enemies.")
			)
			.build();

	// Base chance for a kill to grant Doriki
	private static final double BASE_PROC_CHANCE = 0.25D;

	public LearningProwessAbility(AbilityCore<LearningProwessAbility> core)
	{
		super(core);
		super.isNew = true;
	}

	/**
	 * The listener is registered only when this class is initialized, so kills that happen before
	 * anything touches the class award nothing.
	 */
	static
	{
		MinecraftForge.EVENT_BUS.register(new KillListener());
	}

	public static class KillListener
	{
		@SubscribeEvent
		public void onLivingDeath(LivingDeathEvent event)
		{
			LivingEntity deadEntity = event.getEntityLiving();
			// Server side only
			if (deadEntity == null || deadEntity.field_70170_p.field_72995_K)
				return;
			// Only kills made by a player count
			if (!(event.getSource().func_76346_g() instanceof PlayerEntity))
				return;
			PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
			// The killer must have Learning Prowess as a passive or equipped ability
			if (!hasLearningProwess(player))
				return;

			double toughness = getToughness(deadEntity);
			// Chance runs from 0.25 at toughness 0 to 0.75 at toughness 1; toughness 0.5, for
			// example, gives 0.25 + 0.25 = 0.5.
			double chance = BASE_PROC_CHANCE + (0.50D * toughness);

			// A value of 100 or more already makes hpFactor 1 and toughness 1, so this step only
			// lifts the chance from 0.75 to a guaranteed proc.
			if (deadEntity.func_110138_aP() >= 100.0F)
				chance = 1.0D; // Always 100% for bosses and near-bosses

			// Math.random() is in [0,1), so a chance of 1.0 always passes and 0.25 passes about
			// one kill in four.
			if (Math.random() >= chance)
				return;

			int dorikiGain = rollDorikiAmount(toughness);
			// False means neither Doriki path worked, which includes the player having no stats
			// capability.
			boolean success = giveDoriki(player, dorikiGain);

			// Feedback
			if (success)
			{
				player.func_146105_b(new StringTextComponent("Learning Prowess: +" + dorikiGain + " Doriki"), true);
				player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.9F, 1.2F);
			}
			else
			{
				player.func_146105_b(new StringTextComponent("Learning Prowess failed to add Doriki."), true);
			}
		}
	}

	/**
	 * Checks whether the entity has Learning Prowess as a passive or as an equipped ability.
	 */
	private static boolean hasLearningProwess(LivingEntity entity)
	{
		// Any Throwable from the capability lookup counts as not having the ability, so this check
		// cannot make the death handler fail.
		try
		{
			IAbilityData data = AbilityDataCapability.get(entity);
			if (data == null)
				return false;
			if (data.getPassiveAbility(LearningProwessAbility.INSTANCE) != null)
				return true;
			return data.getEquippedAbility(LearningProwessAbility.INSTANCE) != null;
		}
		catch (Throwable ignored)
		{
			return false;
		}
	}

	private static double getToughness(LivingEntity target)
	{
		// Linear between 20 and 100, then clamped: 60 gives (60 - 20) / 80 = 0.5, and anything at
		// or below 20 gives 0.
		double hpFactor = clamp01((target.func_110138_aP() - 20.0D) / 80.0D); // 20 hp -> 0, 100 hp -> 1

		double dorikiFactor = 0.0D;
		try
		{
			IEntityStats stats = EntityStatsCapability.get(target);
			if (stats != null)
				dorikiFactor = clamp01(stats.getDoriki() / 5000.0D);
		}
		catch (Throwable ignored)
		{
		}
		// Toughness takes the larger factor, so a target with low health but high Doriki still
		// counts as tough.
		return Math.max(hpFactor, dorikiFactor);
	}

	private static int rollDorikiAmount(double toughness)
	{
		// The weights are normalised to sum to 1. At toughness 0 they are 0.90/0.09/0.01 with a
		// total of 1.0. At toughness 1 they are 0.90/0.21/0.07 over a total of 1.18, about
		// 0.763/0.178/0.059, so tougher victims shift the odds toward the higher bands.
		double common = 0.90D;
		double uncommon = 0.09D + (0.12D * toughness);
		double rare = 0.01D + (0.06D * toughness);

		double total = common + uncommon + rare;
		common /= total;
		uncommon /= total;
		rare /= total;

		// One roll picks the tier, and each tier then rolls its own amount inside a fixed band of
		// 1 to 50, 51 to 125 or 126 to 250.
		double roll = Math.random();

		if (roll < common)
		{
			return rollRangeBiased(1, 50, 1.25D);
		}
		else if (roll < common + uncommon)
		{
			return rollRangeBiased(51, 125, 1.60D);
		}
		else
		{
			return rollRangeBiased(126, 250, 2.10D);
		}
	}
	/**
	 * Adds Doriki to the player:
	 * - Prefers alterDoriki, looked up via reflection, if it exists
	 * - Falls back to setting doriki directly
	 */
	private static boolean giveDoriki(PlayerEntity player, int amount)
	{
		IEntityStats stats = EntityStatsCapability.get(player);
		if (stats == null)
			return false;

		// 1) Try StatChangeSource + alterDoriki(double, StatChangeSource) if present
		Object reason = getStatChangeSource();
		if (reason != null)
		{
			try
			{
				// getMethod needs a public alterDoriki taking a double and the runtime class of
				// the constant; if it is missing, the exception is swallowed and the setter path
				// runs.
				Method m = stats.getClass().getMethod("alterDoriki", double.class, reason.getClass());
				Object res = m.invoke(stats, (double) amount, reason);
				// Only an explicit Boolean false counts as failure; a void or non-Boolean return
				// is taken as success.
				return !(res instanceof Boolean) || ((Boolean) res);
			}
			catch (Throwable ignored)
			{
			}
		}
		// 2) Fallback: direct getter/setter
		try
		{
			// Adds to the current value with no upper cap in this code.
			stats.setDoriki(stats.getDoriki() + amount);
			return true;
		}
		catch (Throwable ignored)
		{
			return false;
		}
	}

	/**
	 * Looks up a MineMineNomi StatChangeSource constant via reflection.
	 */
	private static Object getStatChangeSource()
	{
		try
		{
			Class<?> c = Class.forName("xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource");
			Object[] values = c.getEnumConstants();
			// Returns the first constant, in declaration order, whose toString matches ABILITY,
			// KILL or EVENT ignoring case, and otherwise the first constant. It returns null if
			// the class is absent or has no constants, which sends giveDoriki straight to the
			// setter.
			for (Object v : values)
			{
				String name = v.toString();
				if (name.equalsIgnoreCase("ABILITY") || name.equalsIgnoreCase("KILL") || name.equalsIgnoreCase("EVENT"))
					return v;
			}
			return values.length > 0 ? values[0] : null;
		}
		catch (Throwable ignored)
		{
			return null;
		}
	}

	/**
	 * Random int in [min,max], biased toward min when exponent > 1.
	 */
	private static int rollRangeBiased(int min, int max, double exponent)
	{
		double r = Math.random();
		// For example, exponent 2.10 with r = 0.5 gives 0.5^2.1 ≈ 0.233, so 126 + 125 × 0.233 ≈
		// 155.2, which floors to 155.
		double biased = min + (max - min + 1) * Math.pow(r, exponent);
		// Because r is below 1, biased stays in [min, max + 1), so the floor already lands in
		// [min, max].
		int value = (int) Math.floor(biased);

		if (value < min)
			value = min;
		if (value > max)
			value = max;
		return value;
	}

	private static double clamp01(double value)
	{
		if (value < 0.0D) return 0.0D;
		if (value > 1.0D) return 1.0D;
		return value;
	}
}
