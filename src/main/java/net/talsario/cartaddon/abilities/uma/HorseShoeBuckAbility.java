/*
 * Defines a spin attack for the UMA_WALK and UMA_GUARD morphs. One use collects the living
 * entities within RANGE of the user and starts a ten-tick yaw spin animation. It then plays a spin
 * sound, damages each target and pushes away each one that was actually hurt. Each use ends by
 * starting the fixed COOLDOWN. The same constants feed both the tooltip and the use logic.
 */
package net.talsario.cartaddon.abilities.uma;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class HorseShoeBuckAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
	(
		"cartaddon", "horse_shoe_buck", 
		new Pair[]
		{
		    ImmutablePair.of("Spins around hitting all nearby enemies with the user's tail.", null)
		}
	);
	
	/**
	 * COOLDOWN, RANGE and DAMAGE are read by both the tooltip builder and useEvent, so a change
	 * here updates what is shown and what happens.
	 */
	private static final int COOLDOWN = 260;
	private static final float RANGE = 6.0F;
	private static final float DAMAGE = 25.0F;
	
	/**
	 * The builder marks hits from this ability with the HARDENING haki nature and the FIST source
	 * type.
	 */
	public static final AbilityCore<HorseShoeBuckAbility> INSTANCE = new AbilityCore.Builder<HorseShoeBuckAbility>("Horse Shoe Buck", AbilityCategory.DEVIL_FRUITS, HorseShoeBuckAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
	.addAdvancedDescriptionLine(
			AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(COOLDOWN),
			RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
			DealDamageComponent.getTooltip(DAMAGE))
	.setSourceHakiNature(SourceHakiNature.HARDENING)
	.setSourceType(SourceType.FIST)
	.build();
	
	private final RequireMorphComponent requireMorphComponent;
	private final AnimationComponent animationComponent;
	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;
	
	public HorseShoeBuckAbility(AbilityCore<HorseShoeBuckAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.UMA_WALK.get(), CartMorphs.UMA_GUARD.get());
		this.animationComponent = new AnimationComponent(this);
		this.rangeComponent = new RangeComponent(this);		
		this.dealDamageComponent = new DealDamageComponent(this);
		
		this.addComponents(this.requireMorphComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
		this.addUseEvent(this::useEvent);
	}

    private void useEvent(LivingEntity entity, IAbility ability) 
    {	
    	// Targets are gathered once, around the user's block position, before any damage or
    	// movement is applied.
    	List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), RANGE);
    	
    	this.animationComponent.start(entity, ModAnimations.YAW_SPIN, 10);
    	// The sound plays at volume 2, with a pitch of 0.75 plus a random quarter, so it falls
    	// between 0.75 and just under 1.0.
    	entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2F, 0.75F + entity.func_70681_au().nextFloat() / 4);    	
    	
    	for (LivingEntity target : list)
    	{
    		// Only targets that hurtTarget reports as hurt are pushed, so a target whose hit fails
    		// keeps its motion.
    		if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) 
    		{
    			// Knock the target away from the user
    			Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0, -1, 0);
    			double speedReduction = 2D;
    			// The two negations cancel out, so the final motion is half of dist on each
    			// horizontal axis. For example, a target 4 blocks along x from the user gets
    			// xSpeed -2 and a motion of +2 on that axis, which is away from the user, with 0.1
    			// upward.
    			double xSpeed = -dist.field_72450_a/speedReduction;
    			double zSpeed = -dist.field_72449_c/speedReduction;
    			
                AbilityHelper.setDeltaMovement(target, -xSpeed, 0.1f, -zSpeed);
    		}
    	}

        // The cooldown starts after every use, even when the target list is empty.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
