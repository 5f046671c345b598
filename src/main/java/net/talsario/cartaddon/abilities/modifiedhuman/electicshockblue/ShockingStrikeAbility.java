/*
 * Grants a passive that adds a flat 2.0 punch damage and 0.3 reach and attack range through a
 * ChangeStatsComponent. A static hurt-event handler gives qualifying direct hits a 1 in 10 chance
 * to stun the target. The handler never touches an ability instance: on every hit it re-runs
 * canUnlock and the suit check itself.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue;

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
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Passive: while the attacker's suit is active, a direct unarmed hit has a 1 in
 * {@link #PROC_DENOMINATOR} chance to stun the target (movement blocked, anti-knockback, no hands).
 * Also adds punch damage and reach modifiers via {@link ChangeStatsComponent}.
 */

public class ShockingStrikeAbility extends PassiveAbility2
{
	/**
	 * The chance in this text is a literal, so changing PROC_DENOMINATOR does not update what
	 * players read.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shocking_strike", ImmutablePair.of("When punching, has a 1/10 chance to stun the target.", null));

	public static final AbilityCore<ShockingStrikeAbility> INSTANCE = new AbilityCore.Builder<ShockingStrikeAbility>("Shocking Strike", AbilityCategory.RACIAL, AbilityType.PASSIVE, ShockingStrikeAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()).setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.LIGHTNING).setUnlockCheck(ShockingStrikeAbility::canUnlock).build();

	/**
	 * Applies the same race and sub-race test as canUnlock and is returned by getCheck. Both
	 * compare against the literal "electric_shock_blue", so a renamed sub-race must be changed in
	 * both places.
	 */
	private static final Predicate<LivingEntity> MH_CHECK = (entity) ->
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("electric_shock_blue");
	};

	/**
	 * nextInt(10) yields 0 to 9 and only 0 stuns, so on average one qualifying hit in ten procs.
	 */
	private static final int PROC_DENOMINATOR = 10;

	/**
	 * Set to 40 ticks, two seconds at Minecraft's 20 ticks per second, and shared by all three
	 * stun effects.
	 */
	private static final int STUN_TICKS = 20 * 2;

	private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

	/**
	 * Fixed UUIDs give each modifier a stable identity across instances; ADDITION raises punch
	 * damage by a flat 2.0.
	 */
	private static final AbilityAttributeModifier StrengthModifier = new AbilityAttributeModifier(UUID.fromString("56b63b8f-c162-4dce-acca-d2b6437d7a69"), INSTANCE, "shockingStrikePunchModifier", 2.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ReachModifier = new AbilityAttributeModifier(UUID.fromString("2894e98a-6714-4b9e-bd18-1429973a252c"), INSTANCE, "shockingStrikeReachModifier", 0.3, AttributeModifier.Operation.ADDITION);

	public ShockingStrikeAbility(AbilityCore<ShockingStrikeAbility> core)
	{
		super(core);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, StrengthModifier);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), ReachModifier);
		// The single ReachModifier object serves both reach distance and attack range, so editing
		// its 0.3 moves both.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, ReachModifier);
		super.addComponents(this.statsComponent);
	}

	public Predicate<LivingEntity> getCheck()
	{
		return MH_CHECK;
	}

	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("electric_shock_blue");
	}

	/**
	 * The annotation registers this handler on the event bus, so it runs for every hurt living
	 * entity, not only for holders of this ability.
	 */
	@Mod.EventBusSubscriber(modid = "cartaddon")
	public static class Events
	{
		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event)
		{
			// The filters return early in this order: world flag, living attacker, direct hit,
			// player's held item, race, suit, and the random roll last. The roll is therefore
			// drawn only for qualifying hits.
			if (event.getEntityLiving().field_70170_p.field_72995_K)
				return;
			DamageSource src = event.getSource();
			// instanceof is false for null, so damage without a source entity exits here.
			if (!(src.func_76346_g() instanceof LivingEntity))
				return;
			LivingEntity attacker = (LivingEntity) src.func_76346_g();
			LivingEntity target = event.getEntityLiving();
			// Only direct hits, not projectiles
			if (src.func_76364_f() != attacker)
				return;
			// Players must have an empty main hand; non-player attackers skip this check.
			if (attacker instanceof PlayerEntity && !attacker.func_184614_ca().func_190926_b())
				return;
			if (!canUnlock(attacker))
				return;
			if (!ModifiedHumanHelper.hasSuitActive(attacker))
				return;
			if (attacker.func_70681_au().nextInt(PROC_DENOMINATOR) != 0)
				return;
			target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), STUN_TICKS, 0, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), STUN_TICKS, 0, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), STUN_TICKS, 0, false, false));
			WyHelper.spawnParticleEffect(CartParticleEffects.SHOCK_PUNCH.get(), attacker, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
		}
	}
}
