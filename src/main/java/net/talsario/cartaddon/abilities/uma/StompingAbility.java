/*
 * Defines a ground-quake area attack for the UMA_WALK and UMA_GUARD morphs. On use it spawns
 * ground particles at the user and collects the living entities within RANGE. It drops the user
 * from that list, along with any target that is both not on the ground and more than 1.5 above the
 * floor. Each remaining target takes DAMAGE, and those actually hurt are launched straight up. A
 * fixed cooldown then starts. The ContinuousComponent is registered, but no call here triggers it.
 */
package net.talsario.cartaddon.abilities.uma;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class StompingAbility extends Ability
{
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
	(
		"cartaddon", "stomping", 
		new Pair[]
		{
		    ImmutablePair.of("Punches the ground to cause a quake that damages everyone around", null)
		}
	);
	
	/**
	 * The effect is static, so one instance is shared by every StompingAbility and every spawn
	 * call.
	 */
	public static final ParticleEffect PARTICLES = new GroundParticlesEffect(7, 100);
	
	private static final float COOLDOWN = 340F;
	private static final float DAMAGE = 35F;
	private static final float RANGE = 10F;
	
	/**
	 * The builder tags hits as both FIST and INDIRECT source types, with the SHOCKWAVE element and
	 * the HARDENING haki nature, alongside tooltips built from the same constants used in
	 * onUseEvent.
	 */
	public static final AbilityCore<StompingAbility> INSTANCE = new AbilityCore.Builder<StompingAbility>("Stomping", AbilityCategory.DEVIL_FRUITS, StompingAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
	.addAdvancedDescriptionLine(
			AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(COOLDOWN),
			DealDamageComponent.getTooltip(DAMAGE),
			RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceType(SourceType.FIST, SourceType.INDIRECT)
	.setSourceElement(SourceElement.SHOCKWAVE)
	.setSourceHakiNature(SourceHakiNature.HARDENING)
	.build();
	
	private final RequireMorphComponent requireMorphComponent;
	private final ContinuousComponent continuousComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	
	public StompingAbility(AbilityCore<StompingAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.UMA_WALK.get(), CartMorphs.UMA_GUARD.get());
		this.continuousComponent = new ContinuousComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		
		this.addComponents(this.requireMorphComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity player, IAbility ability)
	{
		// Particles are spawned at the user's exact coordinates with zero extra offsets, before
		// any target is processed.
		PARTICLES.spawn(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0, 0);
		
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(player, RANGE);
		// The user is removed explicitly, so the quake never damages the entity that cast it.
		targets.remove(player);
		
		targets.removeIf((entity) -> 
		{
			// A target is dropped only if both conditions hold. The height test reads the target,
			// so an airborne target more than 1.5 above the floor is dropped.
			return !entity.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(entity) > 1.5;
		});
		
		for (LivingEntity target : targets) 
		{
			boolean hurt = this.dealDamageComponent.hurtTarget(player, target, DAMAGE);			
			// Hurt targets get a vertical motion of 0.75 with no horizontal part, replacing
			// whatever motion they had; targets that were not hurt are left unchanged.
			if (hurt) AbilityHelper.setDeltaMovement(target, 0, 0.75D, 0);
        }
        
        // As with the other attacks, the cooldown of 340 starts whether or not anything was hit.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
	}	
}
