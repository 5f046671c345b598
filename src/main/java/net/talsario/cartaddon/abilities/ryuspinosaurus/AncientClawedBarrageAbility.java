/*
 * Runs a charged melee rush: using the ability starts a CHARGE_TIME charge, and the charge
 * component then calls the start, tick and end handlers in that order. The start handler clears
 * the hit tracker, plays the punch-rush animation and applies a step-height bonus. Each charge
 * tick can damage targets in a short line in front of the user, and also sends a swing packet,
 * spawns particles and plays a swoosh. The end handler lands a final strike that disables the
 * target's Tekkai-like abilities and knocks them back, then undoes the step-height bonus, stops
 * the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.ryuspinosaurus;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AncientClawedBarrageAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ancient_clawed_barrage", new Pair[]{ImmutablePair.of("The user launches a barrage of clawed swipes.", null)});
	/**
	 * Only read twice: by the cooldown tooltip and by startCooldown at the end of the charge, so
	 * the cooldown starts when the final strike resolves, not when the ability is used.
	 */
	private static final float COOLDOWN = 280;
	/**
	 * One value drives both the real charge length passed to startCharging and the charge tooltip.
	 */
	private static final int CHARGE_TIME = 40; 
	private static final float DAMAGE = 5;
	private static final float RANGE = 6.5F;
	/**
	 * One Interval per ability object, built with 10, and checked on every target on every charge
	 * tick as well as the hit tracker. Its state is not reset in startChargeEvent, so it carries
	 * over from one charge to the next.
	 */
	private final Interval damageInterval = new Interval(10);
	
    public static final AbilityCore<AncientClawedBarrageAbility> INSTANCE = new AbilityCore.Builder<AncientClawedBarrageAbility>("Ancient Clawed Barrage", AbilityCategory.DEVIL_FRUITS, AncientClawedBarrageAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
            		DealDamageComponent.getTooltip(28, 58), 
            		ChargeComponent.getTooltip(CHARGE_TIME),
            		CooldownComponent.getTooltip(COOLDOWN), 
            		RangeComponent.getTooltip(3, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
            
    /**
     * startCharging in onUseEvent sets these events off: start once, tick for each charge tick,
     * then end.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
    		.addStartEvent(this::startChargeEvent)
    		.addTickEvent(this::duringChargeEvent)
    		.addEndEvent(this::endChargeEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    /**
     * Puts this ability in the grab-ability pool, which other abilities can query by pool.
     */
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    /**
     * Adds a flat 1 to step height while the charge lasts; the fixed UUID gives the modifier a
     * stable identity between applyModifiers and removeModifiers.
     */
    private final static AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("05d5e5e1-c0cb-404d-83d1-058f1404969b"), INSTANCE, "Ancient Clawed Barrage Step Height Modifier", 1, AttributeModifier.Operation.ADDITION);
    /**
     * Only the SPINOSAURUS_HEAVY morph meets this requirement.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPINOSAURUS_HEAVY.get());
    
    
	public AncientClawedBarrageAbility(AbilityCore<AncientClawedBarrageAbility> core) {
		super(core);
		this.isNew = true;
        this.addComponents(this.requireMorphComponent, this.changeStatsComponent, this.poolComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        // Use is also gated by the brawler-ability check, in addition to the morph requirement.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
	}
	
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    	// Clears hits recorded by an earlier charge so they cannot block targets in this one.
    	this.hitTrackerComponent.clearHits();
    	this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
        this.changeStatsComponent.applyModifiers(entity);
    }
    
    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // Re-queried every tick, so a target stepping in or out of the line mid-charge is picked
        // up or dropped on the next tick.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 3, 4);
        for (LivingEntity target : targets) {
        	// Damage needs the hit tracker to allow the target and the shared interval to permit a
        	// tick, so not every tick deals the 9 damage.
        	if (hitTrackerComponent.canHit(target) && damageInterval.canTick()) {
        		dealDamageComponent.hurtTarget(entity, target, 9);
        	}
        	// Clearing after each target means the tracker never blocks a target on later ticks;
        	// the interval is what spaces the hits out.
        	this.hitTrackerComponent.clearHits();
        }

        // The cast to ServerWorld is only valid on the server, which is why the swing packet is
        // sent inside this check.
        if (!entity.field_70170_p.field_72995_K) {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
        
        // Both particle bursts center on whatever the 3-block ray trace hits, each offset by its
        // own random amounts per axis, so the two bursts land at different points.
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 3);
        double x = mop.func_216347_e().field_72450_a + WyHelper.randomDouble();
        double z = mop.func_216347_e().field_72449_c + WyHelper.randomDouble();
        double y = mop.func_216347_e().field_72448_b + WyHelper.randomDouble();
        WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.WARRIORS_SPIRIT.get(), entity, x, y, z);
        
        double secondX = mop.func_216347_e().field_72450_a + WyHelper.randomDouble();
        double secondZ = mop.func_216347_e().field_72449_c + WyHelper.randomDouble();
        double secondY = mop.func_216347_e().field_72448_b + WyHelper.randomDouble();
        WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.WARRIORS_SPIRIT.get(), entity, secondX, secondY, secondZ);
        // Played on every charge tick, at the user's block position.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.2F);
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
    	// Resets the tracker so targets already hit during the charge ticks can still take the
    	// final strike.
    	hitTrackerComponent.clearHits();
    	
    	// The final strike reaches further (4) than the per-tick hits (3).
    	List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, 4, 4);
        
        for (LivingEntity target : targets) {
            if (!this.hitTrackerComponent.canHit(target)) {
                continue;
            }
            
        	// Whether the target was hurt only decides the particle. The ability disable and the
        	// knockback apply even when no damage landed.
        	boolean hurt = dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        	// Temporarily disables the target's Tekkai-like abilities
        	AbilityHelper.disableAbilities(target, 100, (abl) -> {
        		// An ability without a POOL component is skipped by hasComponent before get() is
        		// called; any ability whose pool contains TEKKAI_LIKE is disabled for 100.
        		return abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE);
        	});
        	
        	// The particle is spawned only on the server and only on a landed hit.
        	if (hurt && !entity.field_70170_p.field_72995_K) {
        		WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.WRATH.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
        	}
        	
            // Knockback follows the user's facing direction, normalized, with x and z scaled by 3
            // and 0.75 added upward. Looking level along +x gives (1,0,0), so the target is pushed
            // with (3, 0.75, 0).
            Vector3d knockback = entity.func_70040_Z().func_72432_b().func_216372_d(3, 1, 3).func_72441_c(0, 0.75, 0);
            target.func_213317_d(knockback);
        }
        
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.1F);

        if (!entity.field_70170_p.field_72995_K) {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
        
        // Undoes the step-height bonus applied in startChargeEvent; the animation is stopped and
        // the cooldown started only after that.
        this.changeStatsComponent.removeModifiers(entity);
        this.animationComponent.stop(entity);
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
