/*
 * Passive trample for the three Cart morphs. On each during-passive event, duringPassiveEvent
 * checks the entity's state and morph, then builds up or bleeds off the public speed field and
 * pushes the entity along its look direction by it. On the server it also clears nearby non-air
 * blocks that the foliage rule approves, sends breaking-block particles for the cleared positions,
 * and hurts and throws the targets gathered around the entity. Whether BigFatherAbility is
 * equipped and continuous picks the full or reduced radius and damage.
 */
package net.talsario.cartaddon.abilities.shiro;

import java.util.ArrayList;
import java.util.List;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShiroTrampleAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shiro_trample",
            (ImmutablePair.of("Running speed increases with acceleration trampling any nearby entity.", null)));

    /**
     * Serves as the full trample radius and, in the reduced case, also as the damage value.
     */
    private static final float TRAMPLE_AREA = 6f;
    private static final int BLOCK_BREAKING_AREA = 7;
    private static final float MAX_SPEED = 0.45F;
    
    private static final float DAMAGE = 14f;

    /**
     * The tooltip range of 2 to TRAMPLE_AREA mirrors the reduced and full radii chosen in
     * duringPassiveEvent.
     */
    public static final AbilityCore<ShiroTrampleAbility> INSTANCE = new AbilityCore.Builder<>("Shiro Trample", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
            ShiroTrampleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    RequireMorphComponent.getTooltip()
            })
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(2f, TRAMPLE_AREA, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(TRAMPLE_AREA, DAMAGE)
            })
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
            .build();

    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RequireMorphComponent requireMorphComponent;

    /**
     * One Details object is reused; its positions are overwritten each time blocks are cleared.
     */
    private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(100);
    /**
     * Carries over between events: it is left unchanged when the outer check fails, and reset to 0
     * when the inner check fails.
     */
    public float speed = 0;

    public ShiroTrampleAbility(AbilityCore<ShiroTrampleAbility> ability) {
        super(ability);

    	rangeComponent = new RangeComponent(this);
    	dealDamageComponent = new DealDamageComponent(this);
        requireMorphComponent = new RequireMorphComponent(this, 
        		CartMorphs.BIG_FATHER.get(), CartMorphs.KYASSURU_TANK.get(), CartMorphs.BIG_FATHER_TREADS.get());
        
        this.addComponents(rangeComponent, dealDamageComponent, requireMorphComponent);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    public void duringPassiveEvent(LivingEntity entity) {
        // Requires the first entity check to pass and the current Zoan morph to be one of the same
        // three morphs the RequireMorphComponent lists; otherwise nothing runs.
        if (entity.func_233570_aj_() 
        		&&
        		(MorphHelper.getZoanInfo(entity) == CartMorphs.BIG_FATHER.get() || 
        		MorphHelper.getZoanInfo(entity) == CartMorphs.BIG_FATHER_TREADS.get()||
        		MorphHelper.getZoanInfo(entity) == CartMorphs.KYASSURU_TANK.get())) {
        	
            if (!entity.func_70051_ag()) {
                this.speed = 0;
            } 
            else {
            	
            	/**
            	 * Checks if Big Father is active. 
            	 * If false, decrease AOE size and AoE damage. 
            	 */
            	float range = TRAMPLE_AREA;
            	float damage = DAMAGE;
    			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
    			Ability ability = abilityDataProps.getEquippedAbility(BigFatherAbility.INSTANCE);
                // An unequipped ability gives null, so it falls into the reduced mode just like an
                // equipped but inactive one.
                boolean isActive = ability != null && ability.isContinuous();
            	
        		if (!isActive) {
        			range = 2f;
        			damage = TRAMPLE_AREA;
            	}
        		
            	// Targets are gathered before the entity is moved this event, and on both sides,
            	// though only the server hurts them.
            	List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), range);
                
                float acceleration = 0.004F;
                // The step shrinks as speed nears MAX_SPEED: at 0 it is 0.004, and at 0.225 (half
                // of 0.45) it is 0.004 × 0.5 = 0.002, so speed creeps toward the cap ever more
                // slowly.
                acceleration *= (this.speed > 0 ? 1F - (this.speed / MAX_SPEED) : 1F);
                // When this value is not positive or the flag is set, speed brakes by 0.045 per
                // event, so from 0.45 it reaches 0 in 10 events.
                if (!(entity.field_191988_bg > 0) || entity.field_70123_F) {
                    acceleration = -0.045F;
                }
                
                // A positive step raises the floor to 0.0225, so the first step from 0 jumps
                // straight there; a braking step can only bring speed down to 0.
                this.speed = MathHelper.func_76131_a(this.speed + acceleration, (acceleration > 0 ? 0.0225F : 0), MAX_SPEED);
                
                // Without a positive value here the push is zero, but the lowered speed is kept
                // for the next event.
                int forward = entity.field_191988_bg > 0 ? 1 : 0;
                Vector3d lookVec = entity.func_70040_Z();
                
                double x = lookVec.field_72450_a * this.speed * forward;
                double z = lookVec.field_72449_c * this.speed * forward;
                entity.func_213293_j(x, entity.func_213322_ci().field_72448_b, z); 
                
                if (!entity.field_70170_p.field_72995_K ) {
                	
                    // The cube half-size is (int)(range + 1): 7 with Big Father active, 3 without.
                    List<BlockPos> blocks = WyHelper.getNearbyBlocks(entity.func_233580_cy_(), entity.field_70170_p, (int) (range + 1), 
                    		(int) (range + 1), (int) (range + 1), (block) -> 
							!block.func_185904_a().equals(Material.field_151579_a) 
							&& FoliageBlockProtectionRule.INSTANCE.isApproved(block));
                    
                    List<BlockPos> positions = new ArrayList();
                    for (BlockPos pos : blocks) {
                    	// Only positions actually turned to air are kept for the particle effect.
                    	if (AbilityHelper.placeBlockIfAllowed(entity, pos, Blocks.field_150350_a.func_176223_P(), FoliageBlockProtectionRule.INSTANCE)) {
                            positions.add(pos);
                    	}
                    }
                    
                    if (positions.size() > 0) {
                        details.setPositions(positions);
                        WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, details);
                    	
                    }
                  
                    for (LivingEntity target : targets) {
                		// Knockback is applied only to targets that hurtTarget reports as hurt: a
                		// horizontal push of 2.0 from the user's facing and a fixed 0.2 upward.
                		if (this.dealDamageComponent.hurtTarget(entity, target, damage)) {
                			Vector3d propulsion = WyHelper.propulsion(entity, 2.0D, 2.0D);
                            target.func_213293_j(propulsion.field_72450_a, 0.2D, propulsion.field_72449_c);	
                		}
                    }
                }
            }
        }
    }
}
