/*
 * Implements a short charging punch. Each use opens a 10-tick continuous phase. On every tick of
 * that phase the user is pushed forward, anything in a short line ahead is hurt and made to bleed,
 * and every entity hit so far is held just in front of the user. When the phase ends, an explosion
 * plays only as sound and smoke, and the cooldown starts. The start hook resets the hit tracker,
 * and the tick hook relies on that tracker both to pick which targets may be hurt and to know
 * which entities to drag.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.Iterator;
import java.util.List;

import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class MochiTsukiNewAbility extends Ability {

    //Attributes
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon","mochi_tsuki",
            ImmutablePair.of("The user inflates his forearm until they release it. " +
                    "On release, the pressure explodes and fires a flamming fist that deals great knockback. " +
                    "(When charging this move, the damage and range of the move increases)",null));
    /**
     * Length of the continuous phase in ticks, passed to triggerContinuity on each use. With a
     * level look and the 1.4 push below, the dash covers roughly 14 blocks if nothing blocks it.
     */
    private static final int HOLD_TIME = 10;
    /**
     * Cooldown in ticks, started by the end hook and also shown in the tooltip.
     */
    private static final int COOLDOWN = 300;
    /**
     * Shown in the tooltip as a line range; the line query in the tick hook passes RANGE + 1 =
     * 2.4.
     */
    private static final float RANGE = 1.4F;
    /**
     * Flat damage dealt by the tick hook to each target the hit tracker allows.
     */
    private static final float DAMAGE = 35F;
    /**
     * Registers a Devil Fruit move whose damage has slash source type and hardening haki nature.
     * The advanced tooltip is built from the same constants the hooks use.
     */
    public static final AbilityCore<MochiTsukiNewAbility> INSTANCE = ((new AbilityCore.Builder<MochiTsukiNewAbility>(
            "Mochi Tsuki", AbilityCategory.DEVIL_FRUITS, MochiTsukiNewAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
                    , CooldownComponent.getTooltip(COOLDOWN))
            .setSourceType(SourceType.SLASH))
            .setSourceHakiNature(SourceHakiNature.HARDENING).build();
    //Components
    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final MorphComponent morphComponent;
    private final PoolComponent poolComponent;

    public MochiTsukiNewAbility(AbilityCore<MochiTsukiNewAbility> core) {
        super(core);
        // The start, tick and end hooks run around each HOLD_TIME-long phase, and the end hook is
        // the only place the cooldown begins.
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.morphComponent = new MorphComponent(this);
        this.poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);
        this.isNew = true;
        // The cooldown component used in the end hook comes from the base class, not from this
        // list.
        this.addComponents(this.poolComponent, this.morphComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent,
                this.animationComponent, this.hitTrackerComponent);
        // Both checks have to pass before the use event runs.
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Every use starts a fresh phase; the real work happens in the three continuity hooks.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility abiliy) {
        this.morphComponent.startMorph(entity, CartMorphs.MOCHI_TSUKI.get());
        // Resetting the tracker here means entities hit during the previous use can be hit and
        // dragged again.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Skips all movement, hits and dragging on ticks when the user is not alive.
        if (entity.func_70089_S()) {
            Vector3d look = entity.func_70040_Z();
            // Multiplies the look vector by 1.4 on x and z and zeroes y. For example, a look of
            // (0.6, -0.8, 0) becomes a push of (0.84, 0, 0), so looking down shortens the dash
            // instead of driving the user into the ground.
            Vector3d speed = look.func_216372_d(1.4, 0, 1.4);
            entity.func_213315_a(MoverType.SELF, speed);
            // Targets are gathered after the move, so the line starts from the user's new
            // position.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 1, RANGE + 1);

            for(LivingEntity target : targets) {
                if (this.hitTrackerComponent.canHit(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                    // Bleeding lasts 300 ticks at amplifier 0 and is neither ambient nor shown
                    // with particles.
                    target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 300, 0, false, false));
                }
            }
            // Keep every entity hit so far pinned just in front of the user
            Iterator hits = this.hitTrackerComponent.getHits().iterator();
            while (hits.hasNext()) {
                Entity target = (Entity) hits.next();
                // The target goes one horizontal look step ahead at the user's own height, so
                // targets follow the dash tick by tick.
                target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        this.animationComponent.stop(entity);
        // Explosion of size 1 at the user's position. The flags below keep it from hurting blocks,
        // the user or other entities, so it gives only sound and smoke.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, (double)entity.func_226277_ct_(), (double)entity.func_226278_cu_(), (double)entity.func_226281_cx_(), 1.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setSmokeParticles((ParticleEffect)(new CommonExplosionParticleEffect(3)));
        explosion.setDamageEntities(false);
        explosion.doExplosion();
        // The cooldown starts only here, once the phase has ended.
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
