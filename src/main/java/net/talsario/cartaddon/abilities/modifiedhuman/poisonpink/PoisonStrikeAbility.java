/*
 * Defines a passive fist ability that, while held, adds 3 to punch damage and 0.3 to both reach
 * distance and attack range through a stats component. A separate static Forge subscriber checks
 * every hurt event on the server side. When a living entity lands a direct hit, is bare-handed if
 * it is a player, passes canUnlock and has its suit active, a 1-in-10 roll applies the POISON_PINK
 * effect to the target for 200 ticks and spawns a punch particle at the target's eye height. The
 * subscriber never looks at the ability instance, so canUnlock and the suit check alone decide who
 * is eligible.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.poisonpink;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PoisonStrikeAbility extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "poison_strike",
			ImmutablePair.of("When punching, has a 1/10 chance to stun the target.", null));
	public static final AbilityCore<PoisonStrikeAbility> INSTANCE = new AbilityCore.Builder<PoisonStrikeAbility>("Poison Strike", 
			AbilityCategory.RACIAL, AbilityType.PASSIVE,
			PoisonStrikeAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					ChangeStatsComponent.getTooltip())
			.setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.POISON)
			.setUnlockCheck(PoisonStrikeAbility::canUnlock).build();
	/**
	 * Returned by getCheck; it passes any MODIFIED_HUMAN whose doriki is zero or more.
	 */
	private static final Predicate<LivingEntity> MH_CHECK = (entity) -> {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getDoriki() >= 0;
	};
	/**
	 * onLivingHurt procs when nextInt(10) returns 0, which is a 1-in-10 chance per eligible hit.
	 */
	private static final int PROC_DENOMINATOR = 10;
	/**
	 * 200 ticks is 10 seconds at the standard 20 ticks per second.
	 */
	private static final int STUN_TICKS = 200;
	/**
	 * Used as the effect amplifier, so it is level 2 of the effect.
	 */
	private static final int POISON_STRENGTH = 1;

	private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	/**
	 * Fixed UUIDs let the stats component find and remove these exact modifiers. ReachModifier is
	 * shared by two different attributes, which is allowed because each attribute keeps its own
	 * modifier set.
	 */
	private static final AbilityAttributeModifier StrengthModifier = new AbilityAttributeModifier(
			UUID.fromString("56b63b8f-c162-4dce-acca-d2b6437d7a69"),
			INSTANCE, "shockingStrikePunchModifier", 3, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ReachModifier = new AbilityAttributeModifier(
			UUID.fromString("2894e98a-6714-4b9e-bd18-1429973a252c"),
			INSTANCE,
			"shockingStrikeReachModifier", 0.3, AttributeModifier.Operation.ADDITION);

	public PoisonStrikeAbility(AbilityCore<PoisonStrikeAbility> core) {
		super(core);
		// Both modifiers use ADDITION, so they add +3 punch damage and +0.3 reach and attack range
		// on top of the base values.
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, StrengthModifier);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), ReachModifier);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, ReachModifier);
		super.addComponents(new AbilityComponent[] { this.statsComponent });
	}

	public Predicate<LivingEntity> getCheck() {
		return MH_CHECK;
	}

	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("poison_pink");
	}

	@Mod.EventBusSubscriber(modid = "cartaddon")
	public static class Events {
		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event) {
			// Returns on the client world so the effect and the random roll happen only on the
			// server.
			if (event.getEntityLiving().field_70170_p.field_72995_K)
				return;

			DamageSource src = event.getSource();
			// A non-living or missing true source, such as environmental damage, cannot trigger
			// the strike.
			if (!(src.func_76346_g() instanceof LivingEntity))
				return;

			LivingEntity attacker = (LivingEntity) src.func_76346_g();
			LivingEntity target = event.getEntityLiving();

			// Only direct melee hits count, not projectiles
			if (src.func_76364_f() != attacker)
				return;

			// Players must be bare-handed
			if (attacker instanceof PlayerEntity && !attacker.func_184614_ca().func_190926_b())
				return;

			// The unlock rule is reused as the eligibility test: MODIFIED_HUMAN race with the
			// "poison_pink" sub-race.
			if (!PoisonStrikeAbility.canUnlock(attacker))
				return;

			if (!ModifiedHumanHelper.hasSuitActive(attacker))
				return;

			// The roll uses the attacker's own random generator and comes after all the cheaper
			// checks.
			if (attacker.func_70681_au().nextInt(PROC_DENOMINATOR) != 0)
				return;

			// Ambient and particle flags are both false, so the effect shows no swirl particles;
			// POISON_PUNCH provides the visual instead.
			target.func_195064_c(new EffectInstance(CartEffects.POISON_PINK.get(), STUN_TICKS, POISON_STRENGTH, false, false));
			WyHelper.spawnParticleEffect(CartParticleEffects.POISON_PUNCH.get(), attacker, 
					target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
		}
	}
}
