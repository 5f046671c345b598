/*
 * Adds a punch ability for the sparkling red morph. It is armed through PunchAbility2's continuous
 * component and lasts for one hit. On that hit, it creates a harmless explosion at the target for
 * sound and smoke, throws the target along the user's facing and makes it dizzy. The damage of 60
 * and the cooldown of 700 come from the overridden getters, which the tooltip values match.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.sparklingred;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SparklingFigureAbility extends PunchAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sparkling_figure",
			new Pair[] { ImmutablePair.of("The user puts both this fists in front of themselves together and launches a devastating blow.", null) });
	
	/**
	 * Cooldown shared by the tooltip and getPunchCooldown, so both show the same value.
	 */
	private static final float COOLDOWN = 700F;

	public static final AbilityCore<SparklingFigureAbility> INSTANCE = new AbilityCore.Builder<SparklingFigureAbility>("Sparkling Figure", AbilityCategory.RACIAL,
			SparklingFigureAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
							DealDamageComponent.getTooltip(60), 
							CooldownComponent.getTooltip(COOLDOWN))
					.setSourceHakiNature(SourceHakiNature.HARDENING)
					.setSourceElement(SourceElement.SHOCKWAVE)
					.setSourceType(SourceType.FIST)
					.setSourceElement(SourceElement.EXPLOSION)
					.setUnlockCheck(SparklingFigureAbility::canUnlock)
					.build();

	/**
	 * Ties the ability to the sparkling red morph and to the PUNCH pool.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPARKLING_RED.get());	
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PUNCH);
	
	public SparklingFigureAbility(AbilityCore<SparklingFigureAbility> core) {
		super(core);
		
		this.addComponents(
			this.requireMorphComponent,
			this.poolComponent);
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source){
		// The particles appear at the target's position, with the height offset by a value taken
		// from the user.
		WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.SPARKLING_RED.get(), entity,
				(double) target.func_226277_ct_(),
				(double) target.func_226278_cu_() + entity.func_70047_e(),
				(double) target.func_226281_cx_());
		
		// The size-1 explosion at the target is only for effect: it does no entity damage, breaks
		// no blocks, adds no knockback and lights no fire.
		ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p,
				(double) target.func_226277_ct_(),
				(double) target.func_226278_cu_(),
				(double) target.func_226281_cx_(),
				1);
		explosion.setDamageEntities(false);
		explosion.setDestroyBlocks(false);
		explosion.disableExplosionKnockback();
		explosion.setFireAfterExplosion(false);
		explosion.setExplosionSound(true);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
		explosion.doExplosion();
		    
		// Knock the target back along the user's look direction
		Vector3d speed = entity.func_70040_Z().func_72432_b().func_216372_d(4.0, 1.0, 4.0);
		speed = speed.func_72441_c(0.0, 0.15, 0.0);
		target.func_213317_d(speed);
		// Dizziness lasts 60 ticks at amplifier 0.
		target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
		
        return true;
	}
	
	@Override
	public Predicate<LivingEntity> canActivate() {
		// Activation needs the continuous component to be active; the held-item check runs only
		// when that holds.
		return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
	}

	@Override
	public int getUseLimit() {
		// One hit uses up the armed punch.
		return 1;
	}
	
	@Override
	public float getPunchDamage() {
		// The punch damage of 60 matches the value in the tooltip.
		return 60;
	}

	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}

	/**
	 * Unlock rule is the same as Self Destruct's: the modified human race with the sparkling_red
	 * sub-race.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("sparkling_red");
	}
}
