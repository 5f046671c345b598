/*
 * A leap-and-slam area attack: starting the ability launches the user upward, and from the 20th
 * tick of continuity each tick drives them steeply down along their look direction. The landing
 * handler stops the animation, gathers living targets around the user and damages each one that
 * passes the hit checks. Each target that is hurt gets status effects and has its TEKKAI_LIKE-pool
 * abilities disabled. The cooldown starts in the end event, not at landing. The ability unlocks
 * only for players who use the Hasshoken style and have finished the sixth Hasshoken trial.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MukiryuMukirikugiAbility extends DropHitAbility  {

	private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mukikiryu_mukirikugi",
		    new Pair[] {
			        ImmutablePair.of("The user leaps into the air, and delivers a devastating crash to those below them. (Stuns for a brief moment, and applies dizzy)", null) });
	/**
	 * INSTANCE reads DAMAGE, COOLDOWN and RANGE before their declarations. This works because they
	 * are compile-time constants that are folded in. Giving them non-constant initializers would
	 * make the tooltip see 0.
	 */
	public static final AbilityCore<MukiryuMukirikugiAbility> INSTANCE = 
			new AbilityCore.Builder<>("Mukikiryu Mukirikugi", AbilityCategory.STYLE, MukiryuMukirikugiAbility::new)
		        .addDescriptionLine(DESCRIPTION)
		        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(MukiryuMukirikugiAbility.DAMAGE),
		        		CooldownComponent.getTooltip(MukiryuMukirikugiAbility.COOLDOWN), RangeComponent.getTooltip(MukiryuMukirikugiAbility.RANGE, RangeComponent.RangeType.AOE))
		        .setSourceElement(SourceElement.SHOCKWAVE)
		        .setSourceHakiNature(SourceHakiNature.SPECIAL)
		        .setUnlockCheck(MukiryuMukirikugiAbility::canUnlock).build();
		
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	
	/**
	 * Measured in ticks and applied once, in endContinuityEvent.
	 */
	private static final int COOLDOWN = 260;
	/**
	 * Base radius before racial width scaling in onLanding.
	 */
	private static final float RANGE = 5F;
    private static final float DAMAGE = 45.0F;
    
    public MukiryuMukirikugiAbility(AbilityCore<MukiryuMukirikugiAbility> core)
    {
        super(core);
        
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        
        this.addComponents(this.animationComponent, this.dealDamageComponent, this.rangeComponent);
        
        // continuousComponent is inherited rather than created here. Start launches the user, tick
        // slams them down, and end starts the cooldown.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
        	.addTickEvent(this::tickContinuityEvent)
        	.addEndEvent(100, this::endContinuityEvent);
    
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
    }
    
    /**
     * Stops the animation here as well as in the end event, so it does not keep playing between
     * touchdown and the end of continuity.
     */
    public void onLanding(LivingEntity entity) {
    	
    	this.animationComponent.stop(entity);
    	
        // The area grows with the user's width scale. For example, a factor of 2 turns the 5-block
        // RANGE into 10.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE*AbilityLimits.raceScaleWidth(entity));
        // Drops the user if the area search returned them, so the slam cannot hit its caster.
        targets.remove(entity);

        // One fist-type damage source is built per landing and shared by every target.
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
        for(LivingEntity target : targets) {
        	// A target must pass both hitTrackerComponent.canHit and func_70685_l to be
        	// considered.
        	if(this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)) {
        		
        		// Effects and the ability lock are applied only when hurtTarget reports the hit
        		// landed. DIZZY and ANTI_KNOCKBACK last 60 ticks, MOVEMENT_BLOCKED 40. The lock
        		// runs for 100 ticks. The && short-circuits, so abilities without a POOL component
        		// are skipped before get() is called.
        		if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
        			target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
            		target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
            		target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40));

        			// Temporarily disable the target's Tekkai-like abilities
        			AbilityHelper.disableAbilities(target, 100, 
        					abl -> abl.hasComponent(ModAbilityKeys.POOL) &&
        					abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
        		}
        	}
        }
        
        // Packets, particles and sound are only produced when field_72995_K is false.
        if(!entity.field_70170_p.field_72995_K) {
        	// Depends on how many candidates were in range, not on how many were actually hurt. A
        	// target that fails canHit still triggers the arm swing.
        	if(targets.size() > 0) {
        		((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        	}
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60, -90, 0);
        	// Explosion sound at volume 5 and pitch 1 at the user's block position.
        	entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 5, 1);
        	
        }
    }
    
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Only the horizontal parts of the propulsion vector are kept. The vertical speed is
    	// forced to 3 to make the leap.
    	Vector3d speed = WyHelper.propulsion(entity, 1, 1);
        
    	
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 3D, speed.field_72449_c);
        this.animationComponent.start(entity, CartAnimations.HASSHOKEN_DRILL);
    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // After the initial leap, slam the user down towards the ground
        if(this.continuousComponent.getContinueTime() >= 20f) {
        		// Looking straight along +x with look vector (1, 0, 0) gives a motion of (1.25,
        		// -7, 0). The look vector's own vertical part is replaced by the fixed -7.
        		Vector3d speed = entity.func_70040_Z().func_216372_d(1.25D, 1D, 1.25D);
            	AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7D, speed.field_72449_c);
        }
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        this.animationComponent.stop(entity);
    }
    
    /**
     * Non-players never unlock it. Players need the Hasshoken fighting style and the sixth trial
     * quest finished.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if(!(entity instanceof PlayerEntity)) return false;
            
        PlayerEntity player = (PlayerEntity) entity;
            
        IEntityStats props = EntityStatsCapability.get(player);
            
        IQuestData questProps = QuestDataCapability.get(player);
            
    	return props.getFightingStyle().equals(CartValues.HASSHOKEN) &&
    			questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_06);
	}
}
