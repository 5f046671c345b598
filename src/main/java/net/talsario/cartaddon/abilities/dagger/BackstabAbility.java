/*
 * Implements a dagger-style backstab. On use, the ability takes the first living entity in a line
 * in front of the user, teleports the user two blocks behind it facing its eyes, freezes the
 * target, and starts a short continuity. When that continuity ends, it strikes everything near the
 * target with damage, dizziness and heavy bleeding, as long as the target is still alive and
 * close, and then starts the cooldown. If no target is found, the cooldown starts at once. The
 * target field carries the chosen entity from the use event to the end event and is cleared there.
 * The damage multiplier is decided at use time from whether Shadow Stalk is active.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BackstabAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "backstab",
    		ImmutablePair.of("tp behind the target and stab them dealing bleed for 5 seconds", null)
    );
    
    /**
     * Read only for the tooltip, where it is halved to 10; useEvent starts the continuity with a
     * literal 10.
     */
    private static final int SK_CON_TIME = 20; 
    private static final int SK_COOLDOWN = 160;
    private static final int SK_RANGE = 20;
    /**
     * The same value feeds both the tooltip and the hurtTarget call in endContinuityEvent.
     */
    private static final int SK_DAMAGE = 15;
    
    public static final AbilityCore<BackstabAbility> INSTANCE = new AbilityCore.Builder<>(
            "Backstab",
            AbilityCategory.STYLE,
            BackstabAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(SK_COOLDOWN), ContinuousComponent.getTooltip(SK_CON_TIME / 2), RangeComponent.getTooltip(13.0F, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(SK_DAMAGE))
            .setSourceType(SourceType.SLASH)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
    		.setUnlockCheck(BackstabAbility::canUnlock)
            .build();
    
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
    		.addTickEvent(this::onContinuityTick)
    		.addEndEvent(this::endContinuityEvent);
    
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;
    
    /**
     * Set in useEvent and read in endContinuityEvent, which resets it to null whether or not the
     * stab lands.
     */
    private LivingEntity target;
    
    public BackstabAbility(AbilityCore<BackstabAbility> core) 
    {
        super(core);
    	dealDamageComponent = new DealDamageComponent(this);
        animationComponent = new AnimationComponent(this);
        poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        
        this.isNew = true;
        this.addComponents(poolComponent, rangeComponent, continuousComponent, dealDamageComponent, animationComponent);
        this.addUseEvent(this::useEvent);
        // Use is refused unless AbilityLimits.requiresDagger passes.
        this.addCanUseCheck(AbilityLimits::requiresDagger);
    }
    
    private void useEvent(LivingEntity entity, IAbility ability) 
    {
    	// Using the ability again during the continuity window does nothing, so the target cannot
    	// be swapped mid-backstab.
    	if(!this.continuousComponent.isContinuous()) 
    	{
        	// The line is 13 long and 5 wide, each scaled by the user's race, and only the first
        	// entity in the returned list becomes the target.
        	List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, 13.0F * AbilityLimits.raceScaleRange(entity), 5 * AbilityLimits.raceScaleWidth(entity));
        	if(targets.size() > 0 )
        	{ 
        		this.target = targets.get(0);
        	}
        	if(this.target != null) 
        	{ 
	        	// Teleport to a spot two blocks behind the target
	        	Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(target.rotationPitch, target.renderYawOffset).mul(-2, 0, -2);
	        	Vector3d entityLook = VectorHelper.calculateViewVectorFromBodyRot(entity.rotationPitch, entity.renderYawOffset).mul(-2, 0, -2);
	        	// The target's body-facing vector is multiplied by -2 with its vertical part
	        	// zeroed. For example, a target facing +Z, with view vector (0,0,1), gives an
	        	// offset of (0,0,-2), so the user lands two blocks behind it at the target's own
	        	// height.
	        	Vector3d newPos = target.getPositionVec().add(targetLook);

				entity.addPotionEffect(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
				entity.addPotionEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int) continuousComponent.getThresholdTime(), 0, false, false));
				// The particles are spawned before setPositionAndUpdate, so they appear at the
				// spot the user leaves.
				WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.getPosX(), entity.getPosY() + 0.5, entity.getPosZ());
				entity.setPositionAndUpdate(newPos.x, newPos.y, newPos.z);
				// The user is turned to face the target's eye height.
				entity.lookAt(EntityAnchorArgument.Type.EYES, target.getPositionVec().add(0.0D, (double) target.getEyeHeight(), 0.0D));
				entity.world.playSound(null, entity.getPosition(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2, 1);
				
				// Blocking the target's movement for 5 ticks and zeroing its motion keeps it near
				// the landing spot for the distance check when the continuity ends.
				target.addPotionEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0));
				AbilityHelper.setDeltaMovement(target, 0.0, 0.0, 0.0);
				
				// The strike itself happens in endContinuityEvent once these 10 ticks run out.
				this.continuousComponent.startContinuity(entity, 10);
        	}
        	else this.cooldownComponent.startCooldown(entity, SK_COOLDOWN);
			
    		ShadowStalkAbility shadowStalk = AbilityDataCapability.get(entity).getEquippedAbility(ShadowStalkAbility.INSTANCE);
            boolean hasShadowStalk = shadowStalk != null && shadowStalk.isContinuous();
            
            // The bonus is removed first so that a doubling left over from an earlier Shadow Stalk
            // use does not carry into this one. The x2 is added back only while Shadow Stalk is
            // equipped and continuous.
            this.dealDamageComponent.getBonusManager().removeBonus(DaggerHelper.DAGGER_DMG_BONUS);
    		if (hasShadowStalk) 
    		{          
    			this.dealDamageComponent.getBonusManager().addBonus(DaggerHelper.DAGGER_DMG_BONUS, "Dagger Damage Bonus", BonusOperation.MUL, 2);
    		}
    	}
    }
    

    private void onContinuityTick(LivingEntity entity, IAbility ability) 
    {    	
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability) 
    {
			// This runs only on the server, and only if the target is still alive and less than 5
			// blocks away.
			if(!entity.world.isRemote && this.target != null && this.target.isAlive() && Math.abs(this.target.getDistance(entity)) < 5)
			{
				this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM, 4);
				this.animationComponent.start(entity, ModAnimations.LOWERING_RIGHT_ARM, 4);
	            entity.swingArm(Hand.MAIN_HAND, true);
	            
	            // Every entity in an area of size 2 around the target's position is hit, not just
	            // the target.
	            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.target.getPosition(), 2);
	            
	            for(LivingEntity target : targets) 
	            {
	            	target.addPotionEffect(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
		            this.dealDamageComponent.hurtTarget(entity, target, SK_DAMAGE);
		            target.addPotionEffect(new EffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false));
		            // 200 ticks of heavy bleeding match the five seconds in the description.
		            target.addPotionEffect(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 200, 0, false, false));
	            }
	        }
			this.target = null;
			// The cooldown starts on every end of the continuity, whether the strike happened or
			// not.
			this.cooldownComponent.startCooldown(entity, SK_COOLDOWN);
    }
    
    private static boolean canUnlock(LivingEntity entity) 
    {
    	// Non-player entities can never unlock the ability.
    	if(!(entity instanceof PlayerEntity)) return false;

    	PlayerEntity player = (PlayerEntity) entity;
    	IEntityStats props = EntityStatsCapability.get(player);
    	IQuestData questProps = QuestDataCapability.get(player);

    	// Unlocking needs both the dagger fighting style and the first dagger trial quest
    	// completed.
    	return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_01);
    }
}
