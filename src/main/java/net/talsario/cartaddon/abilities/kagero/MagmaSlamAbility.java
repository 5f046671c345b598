/*
 * Launches the user upward on use, then drives them down and forward until they touch or near the
 * floor, where enemies around a fixed landing point take LAND_DAMAGE once and then periodic DOT
 * until continuity ends. Use starts the ContinuousComponent with HOLD. Its start event resets the
 * per-use state hasLanded, fallCancelled and area. Its tick event switches between the airborne
 * and landed branches on hasLanded, and its end event clears area and starts the cooldown.
 * onDamageTaken shares hasLanded with the tick event, so a cancelled hit can also end the airborne
 * phase.
 */
package net.talsario.cartaddon.abilities.kagero;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MagmaSlamAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "magma_slam", ImmutablePair.of("The user leaps into the air and lands, leaving a puddle of magma.", null));
	/**
	 * Shared by the tooltip, the equip event and the end event, so changing it moves all three.
	 */
	private static final float COOLDOWN = 400;
	// @formatter:off
	public static final AbilityCore<MagmaSlamAbility> INSTANCE = new AbilityCore.Builder<MagmaSlamAbility>("Magma Slam", AbilityCategory.EQUIPMENT, MagmaSlamAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					ContinuousComponent.getTooltip(100),
					CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceType(SourceType.PHYSICAL)
			.setSourceElement(SourceElement.MAGMA)
			.setUnlockCheck(MagmaSlamAbility::canUnlock)
			.build();
	
	 /**
	  * Continuity is begun in onUseEvent with HOLD, which matches the 100 shown in the tooltip.
	  */
	 private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
	            .addEndEvent(this::endContinuousEvent)
	            .addTickEvent(this::tickContinuousEvent)
	            .addStartEvent(this::startContinuousEvent);

	 private final RangeComponent rangeComponent = new RangeComponent(this);
	 private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	 
	 
	 /**
	  * damageTakenComponent and requireMorphComponent are declared further down, but all instance
	  * initializers run before this body, so they are non-null when addComponents receives them.
	  */
	 public MagmaSlamAbility(AbilityCore<MagmaSlamAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent, this.rangeComponent	, this.dealDamageComponent, damageTakenComponent, requireMorphComponent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::onUseEvent);
		this.addEquipEvent(this::onEquip);
	}
	 
	 /**
	  * Starting the cooldown here means the ability cannot be fired straight after being equipped.
	  */
	 private void onEquip(LivingEntity entity, Ability ability) {
	        this.cooldownComponent.startCooldown(entity, COOLDOWN);
	    }
	 
	 public void onUseEvent(LivingEntity entity, IAbility ability) {
	        this.continuousComponent.startContinuity(entity, HOLD);
	    }
	 
	 public void startContinuousEvent(LivingEntity entity, IAbility ability) {
	        // One instance is reused across uses, so without this reset a stale hasLanded from the
	        // last use would skip the flight entirely.
	        hasLanded = false;
	        fallCancelled = false;
	        area = null;
	        // Horizontal speed comes from propulsion with factors 1.0, while the vertical
	        // component is fixed at 3 whatever the look direction.
	        Vector3d speed = WyHelper.propulsion(entity, 1.0, 1.0);
	        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 3, speed.field_72449_c);
	    }
	 
	 public void tickContinuousEvent(LivingEntity entity, IAbility ability) {
		 
		 // hasLanded is set either by the landing branch below or by onDamageTaken. In the latter
		 // case area is still null and is taken here, and the LAND_DAMAGE pass never runs for that
		 // use.
		 if (hasLanded) {
			  if (area == null) {
	                area = entity.func_233580_cy_();
	            }
			  
			  // Spawned only on the server, at the fixed landing block rather than the user's
			  // current position.
			  if (!entity.field_70170_p.field_72995_K) {
				  WyHelper.spawnParticleEffect(CartParticleEffects.MAGMA_SLAM.get(), entity, area.func_177958_n(), area.func_177956_o(), area.func_177952_p());
			  }
			  
			  // dmgTick is an instance field and is not reset in the start event, so DOT timing
			  // carries over between uses.
			  if (this.dmgTick.canTick()) {
		      
				  // Targets are found in a 10 by 2 by 10 box around the user's current position,
				  // filtered to enemy factions.
				  List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, HORIZONTAL_RANGE, VERTICAL_RANGE, HORIZONTAL_RANGE, ModEntityPredicates.getEnemyFactions(entity));
				  ModDamageSource source = dealDamageComponent.getDamageSource(entity);
				  for (LivingEntity target : targets) {
					 //burn status
					  double distance = Math.sqrt(area.func_177951_i(target.func_233580_cy_()));
					  // The extra call runs only when hurtTarget reports that the damage was
					  // dealt.
					  if (dealDamageComponent.hurtTarget(entity, target, DOT, source)) {
						  if (distance <= HORIZONTAL_RANGE) {
							  int duration = 3; 
							  target.func_70015_d(duration); 
						  }
					  }
				  }
			  }
				
		 } else {
			 
			 // The greater-than-10 guard ignores ground contact right after launch, while the user
			 // is still on or near the floor; without it the slam would fire on the first tick.
			 if(this.continuousComponent.getContinueTime() > 10 && (entity.func_233570_aj_() || DevilFruitHelper.getDifferenceToFloor(entity) < 1.0)) {
				 //deal damage and state slamming
				 if (area == null) {
					 area = entity.func_233580_cy_();
				 }
			 
				 List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, HORIZONTAL_RANGE, VERTICAL_RANGE, HORIZONTAL_RANGE, ModEntityPredicates.getEnemyFactions(entity));
				 ModDamageSource source = dealDamageComponent.getDamageSource(entity);
				 for (LivingEntity target : targets) {
					 double distance = Math.sqrt(area.func_177951_i(target.func_233580_cy_()));
					 if (dealDamageComponent.hurtTarget(entity, target, LAND_DAMAGE, source)) {
						 //burn status
						 if (distance <= HORIZONTAL_RANGE) {
							 int duration = 3; 
							 target.func_70015_d(duration); 
						 
						 }
					 }
				 }
				 // Set after the burst, so LAND_DAMAGE hits once per use and later ticks take the
				 // DOT branch.
				 hasLanded = true;
			 }
			 else {
			
				 // For the first 10 continuity ticks velocity is left alone so the upward launch
				 // plays out. After that, each airborne tick overrides it with the look vector
				 // scaled by 2.75 horizontally and a fixed -7 vertically.
				 if (this.continuousComponent.getContinueTime() > 10) {
					 Vector3d speed = entity.func_70040_Z().func_216372_d(2.75, 1.0, 2.75);
					 AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7, speed.field_72449_c);	
				 }
			
			 }
		 
		 }
		 
	 }
	 
	 /**
	  * Only area is cleared here; hasLanded and fallCancelled stay as they are until the next
	  * start event resets them.
	  */
	 public void endContinuousEvent(LivingEntity entity, IAbility ability) {
		 area = null;
		 this.cooldownComponent.startCooldown(entity, COOLDOWN);
	 }
	 
	    protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
	            .addOnAttackEvent(this::onDamageTaken);
	    
	    /**
	     * The first hit from this source during a use is cancelled and marks the landing itself;
	     * later hits pass through unchanged.
	     */
	    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
	    	
	        // fallCancelled limits this to one cancellation per use and is reset in
	        // startContinuousEvent.
	        if (!this.fallCancelled && damageSource == DamageSource.field_76379_h) {
	            this.fallCancelled = true;
	            this.hasLanded = true;
	            return 0.0F;
	        }
	        return damage;
	    }
	 
	 public boolean isHasLanded() {
			return hasLanded;
		}
	 
	 
	 	private static final float HOLD = 100;

	    /**
	     * Per-use flight state, read and written by both the tick event and onDamageTaken.
	     */
	    private boolean hasLanded = false;
	    private boolean fallCancelled = false;
	    /**
	     * Block the slam is centred on; once set it stays fixed, so particles and the distance
	     * check do not follow the user.
	     */
	    private BlockPos area = null;
	    private static final float LAND_DAMAGE = 40.0F;
	    private static final float DOT = 10.0F;
	    private static final float HORIZONTAL_RANGE = 10.0F;
	    private static final float VERTICAL_RANGE = 2.0F;
	    private Interval dmgTick = new Interval(10);

		
		
	
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ANTI_ADMIRAL_SUIT.get());
	
	 /**
	  * Either check is enough: CartItemsHelper.hasItemInSlot finding both pieces, or the direct
	  * slot check in hasArmorSetEquipped.
	  */
	 private static boolean canUnlock(LivingEntity entity) {
	        return (CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_GAUNTLETS.get()) && CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_BOOTS.get()))
	            || hasArmorSetEquipped(entity);
	    }
	 
	    /**
	     * True only when the CHEST slot holds KAGERO_GAUNTLETS and the FEET slot holds
	     * KAGERO_BOOTS; the boots are looked at only after the chest matches.
	     */
	    private static boolean hasArmorSetEquipped(LivingEntity entity) {
	        
	        ItemStack arm = entity.func_184582_a(EquipmentSlotType.CHEST);
	        if (!arm.func_190926_b() && arm.func_77973_b() == CartArmors.KAGERO_GAUNTLETS.get()) {
	            ItemStack boot = entity.func_184582_a(EquipmentSlotType.FEET);
	            return !boot.func_190926_b() && boot.func_77973_b() == CartArmors.KAGERO_BOOTS.get();
	        }
	        return false;
	    }
	    

}
