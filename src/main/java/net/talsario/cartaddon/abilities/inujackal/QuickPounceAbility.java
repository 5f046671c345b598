/*
 * Implements a leap-and-slam attack built on DropHitAbility. The continuity start event launches
 * the user up and forward, the tick event forces a steep dive from continue time 30, and the end
 * event starts the cooldown. onLanding resolves the impact: it hurts entities in a radius that
 * pass the hit tracker and func_70685_l checks, dazes them and disables some of their abilities.
 * Then, when the world's field_72995_K flag is false, it sends an animation packet, spawns
 * particles, roots the user and plays a sound. Its own components are the morph requirement,
 * damage and range; the continuous, cooldown and hit-tracker components are inherited.
 */
package net.talsario.cartaddon.abilities.inujackal;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class QuickPounceAbility extends DropHitAbility {
	
	/**
	 * One static effect object serves every instance and is spawned at the user's position on each
	 * landing.
	 */
	private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
	
	 private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "quick_pounce",
	            Pair.of("The user leaps into the air, and delivers a devastating crash to those below them. (Stuns for a brief moment, and applies dizzy)", null));
	    
	    /**
	     * COOLDOWN, RANGE and DAMAGE are declared further down but are compile-time constants, so they are
	     * inlined here. If any stopped being a constant expression, this builder would read 0.
	     */
	    public static final AbilityCore<QuickPounceAbility> INSTANCE = new AbilityCore.Builder("Quick Pounce", AbilityCategory.DEVIL_FRUITS,
	            QuickPounceAbility::new).addDescriptionLine(DESCRIPTION)
	            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
	            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(QuickPounceAbility.DAMAGE),
	            		CooldownComponent.getTooltip(QuickPounceAbility.COOLDOWN)
	            		, RangeComponent.getTooltip(QuickPounceAbility.RANGE, RangeComponent.RangeType.AOE))
	            .setSourceType(new SourceType[] { SourceType.FIST }).setSourceHakiNature(SourceHakiNature.HARDENING)
	            .build();

	    private final RequireMorphComponent requireMorphComponent;
	    private final DealDamageComponent dealDamageComponent;
	    private final RangeComponent rangeComponent;
	    private static final int COOLDOWN = 320;
	    /**
	     * Radius for the landing area search, also shown in the AOE tooltip.
	     */
	    private static final float RANGE = 5.0f;
	    private static final float DAMAGE = 30.0f;
	

	public QuickPounceAbility(AbilityCore<QuickPounceAbility> core) {
		super(core);
		this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        // Heavy is the main morph here with walk in the extra array, the reverse of the Narikiba
        // setup.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.JACKAL_HEAVY.get(), new MorphInfo[] { CartMorphs.JACKAL_WALK.get() });
        this.addComponents(new AbilityComponent[] { (AbilityComponent)this.requireMorphComponent, (AbilityComponent)this.dealDamageComponent, (AbilityComponent)this.rangeComponent });
        // The start and end events take an extra 100 argument; the tick event is registered
        // without one.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	}
	
    public void onLanding(LivingEntity entity) {
        // The user may fall inside its own area, so it is removed next, which needs the returned
        // list to be modifiable.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        targets.remove(entity);
        // One fist-flagged source is built per landing and reused for every target.
        AbilityDamageSource source = ((AbilityDamageSource)((AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore())).setFistDamage());
        for (LivingEntity target : targets) {
            // The && chain runs in order: the hit tracker first, then func_70685_l, then
            // hurtTarget with 30 damage, so the effects below follow only when hurtTarget returns
            // true.
            if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                // Dizzy and anti-knockback both last 20.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20));
                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20));
                // Only the target's abilities that have a pool component containing TEKKAI_LIKE
                // are disabled, for 100; hasComponent is checked first, so get() is never called
                // on abilities without one.
                AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL) && ((PoolComponent) abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE));
            }
        }
        if (!entity.field_70170_p.field_72995_K) {
            // Counts entities left in the area after the user's removal, not those actually hurt,
            // so the animation packet goes out even when every hit was refused.
            if (targets.size() > 0) {
                ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket)new SAnimateHandPacket(entity, 0));
            }
            // Particles spawn at the user's coordinates with fixed arguments 60, -90 and 0.
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60, -90, 0);
            // The user itself is given movement blocked for 10 right after landing.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
            // The sound plays at the user's block position with a null player, at volume 5 and
            // pitch 1.
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION_SHORT.get(), SoundCategory.PLAYERS, 5.0f, 1.0f);
        }
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The horizontal part comes from WyHelper.propulsion at factors 1.0 and 1.0; the vertical
        // is overwritten with a fixed 2.25 whatever propulsion returned.
        Vector3d speed = WyHelper.propulsion(entity, 1.0, 1.0);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2.25, speed.field_72449_c);
    }

	private void tickContinuityEvent(final LivingEntity entity, final IAbility ability) {
		// Below continue time 30, motion is left alone. From 30 on, velocity is overwritten each
		// tick: a func_70040_Z result of (0, 0, 1) gives (0, -7, 1.25), since the scaled y is
		// discarded for a fixed -7.
		if (continuousComponent.getContinueTime() >= 30) {
			Vector3d speed = entity.func_70040_Z().func_216372_d(1.25, 1.0, 1.25 );
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7, speed.field_72449_c);
		}
	}
	
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    	// The cooldown of 320 starts only here, when continuity ends, through the inherited
    	// cooldown component.
    	cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
