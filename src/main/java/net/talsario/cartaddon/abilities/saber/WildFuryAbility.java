/*
 * Runs a three-stage sword combo: a poke, a dash and a spin. Using the ability starts a charge,
 * and the charge start event clears the shared hit tracker, then damages and knocks back entities
 * in a short line. The charge end event aims a dash at the block in view, shortens it at the first
 * projectile found along the path, damages entities on the dash line once each, moves the user and
 * starts continuity. When continuity ends, the spin damages everything in an area around the user,
 * shows particles and sound, clears the hits, plays a body animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.saber;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WildFuryAbility extends Ability {
    /**
     * Charge length; the poke fires at the start of this charge and the dash at its end.
     */
    private static final int CHARGE_TIME = 20;
    private static final int COOLDOWN = 300;
    private static final float POKE_DAMAGE = 35;
    private static final float DASH_DAMAGE = 35;
    private static final float SPIN_DAMAGE = 40;
    private static final float POKE_RANGE = 6;
    private static final float POKE_WIDTH = 2.5F;
    private static final float SPIN_RANGE = 6;
    /**
     * Maximum dash distance; the dash distance and dash line length use this unscaled value.
     */
    private static final float DASH_RANGE = 25;
    /**
     * Float duration handed to both triggerContinuity and startContinuity for the spin phase.
     */
    private static final float SPIN_DURATION = 12.5F;
    
    private static final ITextComponent [] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "wild_fury", 
	        new Pair[] {
	                ImmutablePair.of("The user pokes their sword forward, dashes forward, and does a spin attack.", 
	                new Object[] {
	                        "\u00a7a" + Math.round(19.999998F) + "%\u00a7r"
	                })
	                 });
    /**
     * Tooltip lines follow the combo order of poke, dash and spin, then the cooldown, all with
     * unscaled values.
     */
    public static final AbilityCore<WildFuryAbility> INSTANCE = new AbilityCore.Builder<WildFuryAbility>("Wild Fury", AbilityCategory.STYLE, WildFuryAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                        DealDamageComponent.getTooltip(POKE_DAMAGE),
                                        RangeComponent.getTooltip(POKE_RANGE, RangeComponent.RangeType.LINE),
                                        DealDamageComponent.getTooltip(DASH_DAMAGE),
                                        RangeComponent.getTooltip(DASH_RANGE, RangeComponent.RangeType.LINE),
                                        DealDamageComponent.getTooltip(SPIN_DAMAGE),
                                        RangeComponent.getTooltip(SPIN_RANGE, RangeComponent.RangeType.AOE),
                                        CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(WildFuryAbility::canUnlock)
            .build();
    
    private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * The spin damage is dealt from this end event, so it lands when continuity finishes.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addEndEvent(this::endContinuityEvent);
    /**
     * Tracks entities hit by the dash so each is damaged only once per cycle; it is cleared at
     * charge start and after the spin.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    
    public WildFuryAbility(AbilityCore<WildFuryAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.hitTrackerComponent, this.continuousComponent, this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // When this entity check passes, continuity is triggered with SPIN_DURATION before the
        // charge check below runs.
        if(entity.func_213453_ef())
            this.continuousComponent.triggerContinuity(entity, SPIN_DURATION);
        // A new charge starts only when neither continuity nor a charge is already active, so
        // using the ability mid-combo does not restart it.
        if(!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// Clearing here lets entities hit in the previous cycle be hit again by this cycle's dash.
    	this.hitTrackerComponent.clearHits();
    	// Poke line uses race-scaled range and width, unlike the dash line later, whose length is
    	// not scaled.
    	List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, POKE_RANGE * AbilityLimits.raceScaleRange(entity), POKE_WIDTH * AbilityLimits.raceScaleWidth(entity));
	    if (!entity.field_70170_p.field_72995_K) {
	 	   ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	    }
 	    for(LivingEntity target : targets) {
 	    	
  	    	// A target is knocked back only if the damage landed.
  	    	if(this.damageComponent.hurtTarget(entity, target, POKE_DAMAGE)) {
  	    		Vector3d speed = WyHelper.propulsion(entity, 1.1D, 1.1D);
                // The x and z components of the propulsion vector plus a fixed 0.25 for y are
                // added to the target's current motion rather than replacing it.
                AbilityHelper.setDeltaMovement(target, target.func_213322_ci().func_72441_c(speed.field_72450_a, 0.25D, speed.field_72449_c));  	    		
  	    	}
  	    }
 	   ItemStack stack = entity.func_184614_ca();
       stack.func_222118_a(1, entity, (user) -> 
       {
          user.func_213361_c(EquipmentSlotType.MAINHAND);
        });
    }
    
    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
    	
    	this.animationComponent.start(entity, ModAnimations.ITTORYU_CHARGE);
    	ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, (user) -> 
        {
           user.func_213361_c(EquipmentSlotType.MAINHAND);
         });
       // Starts at the block found up to DASH_RANGE ahead; the position is mutable and is
       // overwritten below once the dash distance is known.
       BlockPos.Mutable blockPos = WyHelper.rayTraceBlockSafe(entity, DASH_RANGE).func_239590_i_();
       // One slash damage source is built once and shared by all dash hits.
       AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource)this.damageComponent.getDamageSource(entity)).setSlash();
       Vector3d startPos = entity.func_213303_ch();
       // Stays at the full DASH_RANGE unless a projectile is found on the path.
       float actualTeleportDistance = DASH_RANGE;
       // Cut the dash short at the closest projectile along the path
       for (double d = 0.0D; d < 1.0D; d += 0.13D) 
       {
        	// The loop samples d = 0, 0.13, up to 0.91, which is eight probe points between the
        	// start position and the aimed block.
        	double x = MathHelper.func_219803_d(d, startPos.func_82615_a(), blockPos.func_177958_n());
            double y = MathHelper.func_219803_d(d, startPos.func_82617_b(), blockPos.func_177956_o());
            double z = MathHelper.func_219803_d(d, startPos.func_82616_c(), blockPos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);
            // Each probe looks for projectiles in a box sized by the user's own width and height.
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, 
            		entity.field_70170_p, 
            		(double)entity.func_213311_cf(), 
            		entity.func_213302_cg(), 
            		(double)entity.func_213311_cf(), null, new Class[] {ProjectileEntity.class});
            // The loop stops at the first sample with any projectile; the closest of those to the
            // start sets the dash distance, not the closest on the whole path.
            if (!projectiles.isEmpty()) {
            	projectiles.sort(TargetHelper.closestComparator(startPos));
            	actualTeleportDistance = MathHelper.func_76133_a(projectiles.get(0).func_195048_a(startPos));
            	break;
            }
        }
       // Raycasts again with the possibly shortened distance so the destination stops at the
       // projectile.
       blockPos.func_189533_g(WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance));
       double distance = DevilFruitHelper.getDifferenceToFloor(entity);
       // When DevilFruitHelper reports more than 1 to the floor and the block sits above the user,
       // the block's height is set to the user's truncated height, so an airborne dash cannot
       // climb.
       if (distance > 1.0D && (double)blockPos.func_177956_o() > entity.func_226278_cu_()) {
       	blockPos.func_185336_p((int)entity.func_226278_cu_());
       }
       // Targets are gathered before the user is moved, so the line runs from the starting
       // position.
       List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, POKE_WIDTH * AbilityLimits.raceScaleWidth(entity));
       for(LivingEntity target : targets) {
    	   // The hit tracker skips targets already hit since the last clear, so each is damaged at
    	   // most once per dash.
    	   if (this.hitTrackerComponent.canHit(target)) {
               boolean hurt = this.damageComponent.hurtTarget(entity, target, DASH_DAMAGE, source);
               // Particles spawn at the target's eye height, only on the server and only when the
               // hit landed.
               if (hurt && !entity.field_70170_p.field_72995_K) {
                   WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
               }
           }
       }
       entity.func_184210_p();
       // The user is moved to the block's integer coordinates after all dash damage is dealt.
       entity.func_223102_j(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p());
       if (!entity.field_70170_p.field_72995_K) {
           ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
       }
       // The sound is played at the user's new position after the move.
       entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
       this.animationComponent.stop(entity);
       // Starts the spin phase; endContinuityEvent runs when it finishes.
       this.continuousComponent.startContinuity(entity, SPIN_DURATION);
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Spin area uses the race-scaled SPIN_RANGE around the user.
    	List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, SPIN_RANGE * AbilityLimits.raceScaleRange(entity));
        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource)this.damageComponent.getDamageSource(entity)).setSlash();
        for(LivingEntity target : targets) {
            // Unlike the dash, the spin does not consult the hit tracker, so targets hit by the
            // dash are hit again here.
            this.damageComponent.hurtTarget(entity, target, SPIN_DAMAGE, source);
            if (!entity.field_70170_p.field_72995_K) {
                WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
            }
        }
        if (!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.SCALING_O_TATSUMAKI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            // The sound plays only when the continue time is a multiple of 5, for example 10 but
            // not 12.5; its pitch falls between 0.75 and just under 1.0.
            if (this.continuousComponent.getContinueTime() % 5.0F == 0.0F) {
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
            }
        }
        ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, (user) -> 
        {
           user.func_213361_c(EquipmentSlotType.MAINHAND);
         });
        // Resets the tracker so the next cycle starts with no recorded hits.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS, 15);
        // Cooldown starts only after the spin, so it follows the whole combo.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    
    private static boolean canUnlock(LivingEntity entity) {
        if(!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Unlock needs the SABER fighting style and the finished SABER_TRIAL_05 quest, and
        // non-players never unlock.
        return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_05);
    }
    
}
