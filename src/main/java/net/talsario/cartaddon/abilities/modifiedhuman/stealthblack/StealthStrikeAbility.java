/*
 * Defines a racial passive for modified humans of the stealth_black sub-race. While its check
 * passes, a stats component adds fixed punch damage, reach and attack range. Separately, a
 * hurt-event listener rolls a proc on bare-handed direct hits. canUnlock gates both unlocking the
 * ability and the listener's procs, and the listener also requires the suit to be active. On a
 * proc, the target is briefly made dizzy and the attacker gains speed and stealth effects.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.stealthblack;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StealthStrikeAbility extends PassiveAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stealth_strike", 
			ImmutablePair.of("When punching, has an 8% chance to gain a burst of speed and stealth.", null));
	
	public static final AbilityCore<StealthStrikeAbility> INSTANCE = new AbilityCore.Builder<StealthStrikeAbility>("Stealth Strike", AbilityCategory.RACIAL, AbilityType.PASSIVE, StealthStrikeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
			.setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(StealthStrikeAbility::canUnlock).build();
	
	/**
	 * Gates the passive's stat bonuses: the race must equal the modified-human value, doriki must
	 * be non-negative and the suit must be active; unlike canUnlock, this does not test the
	 * sub-race.
	 */
	private static final Predicate<LivingEntity> MH_CHECK = e -> {
		IEntityStats props = EntityStatsCapability.get(e);
			boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
			return race && props.getDoriki() >= 0.0 && ModifiedHumanHelper.hasSuitActive(e);
	};
	
	/**
	 * Proc chance out of 100; the handler compares a roll from 0 to 99 against it.
	 */
	private static final int PROC_PERCENT = 10;
	/**
	 * Durations are in ticks, so 100 ticks is five seconds at the usual 20 ticks per second;
	 * amplifier 1 is level II Speed and 0 is level I.
	 */
	private static final int DIZZY_TICKS = 10;
	private static final int SPEED_TICKS = 100;
	private static final int SPEED_AMPLIFIER = 1;
	private static final int STEALTH_TICKS = 100;
	private static final int STEALTH_AMPLIFIER = 0;
	
	private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	/**
	 * Each modifier has a fixed UUID, so every instance of the ability applies the same modifier
	 * identity; both add a flat amount, 2 punch damage and 0.4 reach.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("1ed7542e-9037-45e9-b7b6-f0822ee193be"), INSTANCE, "stealthStrikePunchModifier",
			2, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("ff9e714a-d549-47cf-b6c5-e4d2d56ca777"), INSTANCE, "stealthStrikeReachModifier",
			0.4, AttributeModifier.Operation.ADDITION);
	
	public StealthStrikeAbility(AbilityCore<StealthStrikeAbility> core) {
		super(core);
		// The single reach modifier is attached to both the Forge reach distance and the ability
		// attack-range attribute, so both grow by 0.4.
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		super.addComponents(this.statsComponent);
		
	}
	
	@Override
	public Predicate<LivingEntity> getCheck() {
		return MH_CHECK;
	}
	
	/**
	 * True only for a modified human whose sub-race is exactly stealth_black; the hurt handler
	 * reuses it, so the proc follows the same rule as unlocking.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
			boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
			return race && props.getSubRace().equals("stealth_black");
	}
	
	/**
	 * Subscribed automatically through the annotation, so it runs for every hurt event whether or
	 * not the passive is active, and it checks race, sub-race and suit itself.
	 */
	@Mod.EventBusSubscriber(modid = "cartaddon")
	public static class Events
	{
		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event)
		{
			// Stops on the client world, so the roll and the effects happen once, on the server.
			if (event.getEntityLiving().field_70170_p.field_72995_K)
				return;
			
			DamageSource source = event.getSource();
			
			// The true source must be a living entity; damage with no entity behind it stops here.
			if (!(source.func_76346_g() instanceof LivingEntity))
				return;
			
			LivingEntity attacker = (LivingEntity) source.func_76346_g();
			LivingEntity target = event.getEntityLiving();
			
			// Only direct hits, not projectiles or other indirect damage
			if (source.func_76364_f() != attacker)
				return;
			
			// Players must be bare-handed
			if (attacker instanceof PlayerEntity && !attacker.func_184614_ca().func_190926_b())
				return;
			
			if (!StealthStrikeAbility.canUnlock(attacker))
				return;
			
			if (!ModifiedHumanHelper.hasSuitActive(attacker))
				return;
			
			// nextInt(100) yields 0 to 99 and anything 10 or above returns, so only 0 to 9 pass: a
			// 10 in 100 chance per qualifying hit.
			if (attacker.func_70681_au().nextInt(100) >= PROC_PERCENT)
				return;
			
			// All three effects are built with ambient and particles turned off; the dizzy lasts
			// 10 ticks, while speed and stealth both last SPEED_TICKS.
			target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICKS, 0, false, false));
			attacker.func_195064_c(new EffectInstance(Effects.field_76424_c, SPEED_TICKS, SPEED_AMPLIFIER, false, false));
			attacker.func_195064_c(new EffectInstance(CartEffects.STEALTH.get(), SPEED_TICKS, STEALTH_AMPLIFIER, false, false));
			
		}
	}
	
}
