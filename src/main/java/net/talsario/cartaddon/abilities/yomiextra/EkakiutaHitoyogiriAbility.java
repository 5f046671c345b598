/*
 * Gives the Yomi skeleton morph an ice punch that builds up over a run of three hits. While the
 * continuous punch mode is on, each landed hit uses up one stack, freezes the target and spawns
 * ice particles, and the punch damage rises as the stacks run down. The tick event ends the mode
 * once the stacks reach zero, and the end event refills them, so every activation starts with a
 * full count.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EkakiutaHitoyogiriAbility extends PunchAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ekakiuta_hitoyogiri", new Pair[]{(Pair)ImmutablePair.of("", null)});
	private static final int MAX_STACKS = 3;
	private static final int COOLDOWN = 300;
	/**
	 * The advanced tooltip shows the range of 5 to 20 that getPunchDamage produces, along with the
	 * 300 cooldown and the 3 stacks. Unlocking is gated on canUnlock below.
	 */
	public static final AbilityCore<EkakiutaHitoyogiriAbility> INSTANCE = new AbilityCore.Builder("Ekakiuta: Hitoyogiri", AbilityCategory.DEVIL_FRUITS, EkakiutaHitoyogiriAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()})
			.addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()})
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(5.0F, 20.0F), CooldownComponent.getTooltip(COOLDOWN), StackComponent.getTooltip(MAX_STACKS)})
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.ICE)
			.setUnlockCheck(EkakiutaHitoyogiriAbility::canUnlock)
			.build();
	/**
	 * Starts at 3 stacks. Each hit in onHitEffect subtracts one, and endContinuityEvent puts the
	 * count back.
	 */
	private final StackComponent stackComponent = new StackComponent(this, 3);

	public EkakiutaHitoyogiriAbility(AbilityCore<EkakiutaHitoyogiriAbility> core) {
		super(core);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		this.addComponents(new AbilityComponent[]{this.stackComponent});
		// The continuousComponent comes from PunchAbility2, so these hooks tie the stack count to
		// the inherited punch mode.
		this.continuousComponent.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// This skips the client world. On the server, an empty stack count stops continuity, and
		// that fires endContinuityEvent.
		if (!entity.field_70170_p.field_72995_K) {
			if (this.stackComponent.getStacks() == 0) {
			   this.continuousComponent.stopContinuity(entity);
			}
		}
	}
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// This runs however continuity ends, so the next activation always begins with a full
		// stack count.
		this.stackComponent.revertStacksToDefault(entity, this);
	}

	// Damage grows as the stacks are spent
	public float getPunchDamage() {
		 // The damage is chosen from the current stack count. With 3 stacks (or 0) it is 5, with 2
		 // it is 10, and with 1 it is 20.
		 return (float)(this.stackComponent.getStacks() == 2 ? 5 * 2 : (this.stackComponent.getStacks() == 1 ? 5 * 4 : 5 * 1));
	}

	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// Outside the continuous mode a hit applies none of these effects, but the method still
		// returns true.
		if (this.continuousComponent.isContinuous()) {
			   if (entity.func_70681_au().nextInt(10) < 2) {}

			   // The count is checked before the decrement below. So frostbite applies only on a
			   // hit that actually spends a stack, while freezing and both particle effects happen
			   // on every hit in the mode.
			   if (this.stackComponent.getStacks() > 0) {
				  target.func_195064_c(new EffectInstance(ModEffects.SCALING_FROSTBITE.get(), 100, 0));
			   }

			   WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.ICE_AGE.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
			   // When this drops the count to 0, the next server tick of duringContinuityEvent
			   // ends the mode.
			   this.stackComponent.addStacks(entity, this, -1);
			   target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0));
			   WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.HIE_LOGIA.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
		}
        return true;
	}

	/**
	 * The punch can only be activated while the continuous mode is already running.
	 */
	public Predicate<LivingEntity> canActivate() {
		return (entity) -> {
			return this.continuousComponent.isContinuous();
		};
	}

	public int getUseLimit() {
		return -1;
	}

	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}

	public boolean isParallel() {
		return true;
	}

	private static boolean canUnlock(LivingEntity entity) {
		// Returns true only while the Yomi skeleton morph is active on the entity.
		return ModMorphs.YOMI_SKELETON.get().isActive(entity);
	}
}
