/*
 * Implements a hold-and-release punch ability. Using it starts a HOLD_TIME-tick continuous phase.
 * Each tick dashes the user along the horizontal part of their look and damages and dizzies living
 * entities within 2 blocks. The hit tracker is cleared when the phase starts and carries across
 * its ticks. When the phase ends, the server side shows particles, plays a sound, fires a
 * projectile, sets off a small explosion at the user, stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.guraextra;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.guraextra.NewGekishinProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HakuaAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "hakua", ImmutablePair.of(
            "The user inflates his forearm until they release it. On release, the pressure explodes and fires a flamming fist that deals great knockback. (When charging this move, the damage and range of the move increases)", null));

    /**
     * Passed to triggerContinuity as the length of the dash phase.
     */
    private static final int HOLD_TIME = 10;
    /**
     * Started only in the end event, so the cooldown begins after the release rather than at use.
     */
    private static final int COOLDOWN = 400;
    /**
     * Feeds only the tooltip; the contact check in the tick event uses its own radius of 2.0.
     */
    private static final float RANGE = 1.4F;
    /**
     * Shared by the tooltip, the per-tick contact hits and both places that build a projectile.
     */
    private static final float DAMAGE = 40F;

    public static final AbilityCore<HakuaAbility> INSTANCE = new AbilityCore.Builder("Hakua", AbilityCategory.DEVIL_FRUITS, HakuaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
               DealDamageComponent.getTooltip(DAMAGE),
               RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                CooldownComponent.getTooltip(COOLDOWN)
            )
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    /**
     * A single static effect instance that every HakuaAbility uses to spawn the release particles.
     */
    private static final NewAirCrackParticleEffect PARTICLES = new NewAirCrackParticleEffect();

    /**
     * Wires the three phase callbacks: start resets hits, tick dashes and strikes, end releases.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final ProjectileComponent projectileComponent;
	private final MorphComponent morphComponent = new MorphComponent(this);

    public HakuaAbility(AbilityCore<HakuaAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.morphComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent, this.hitTrackerComponent);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // Use is refused whenever this helper check fails, before useEvent runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The ability is triggered for HOLD_TIME ticks here. The tick event does the dash and contact
        // hits, and the end event does the release.
        continuousComponent.triggerContinuity(entity, HOLD_TIME);
        animationComponent.start(entity, CartAnimations.GEKINSHIN);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Resets recorded hits so targets struck during an earlier use can be struck again.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // When this check on the user fails, the tick does nothing: no movement and no hits.
        if (!entity.func_70089_S())
            return;

        Vector3d look = entity.func_70040_Z();

        // Dash horizontally along the look direction
        Vector3d speed = look.func_216372_d(1.4, 0, 1.4);
        // The scaled vector has its y part zeroed, so a look of (0.6, -0.8, 0) moves the user by
        // (0.84, 0, 0) this tick and pitch never changes height.
        entity.func_213315_a(MoverType.SELF, speed);

        // Re-queried every tick, so the set of targets follows the user as they dash.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 2.0F);
        for (Iterator<LivingEntity> iterator = targets.iterator(); iterator.hasNext(); ) {
            LivingEntity target = iterator.next();
            // Without this gate, a target that stays near the user for all 10 ticks could take
            // DAMAGE up to 10 times.
            if (this.hitTrackerComponent.canHit(target)) {
                dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                // Applies dizziness for 100 ticks at amplifier 0, with both trailing flags false.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));

            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The particles, sound, projectile, explosion, animation stop and cooldown all sit inside
        // this branch. They run only where the flag is false, so the release happens once instead
        // of on both sides.
        if(!entity.field_70170_p.field_72995_K) {
            // Traces 1.5 blocks ahead; the particles are placed at the hit vector this trace
            // returns.
            EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, 1.5D);

            PARTICLES.spawn(entity, entity.field_70170_p, trace.func_216347_e().field_72450_a, trace.func_216347_e().field_72448_b, trace.func_216347_e().func_82616_c(), 0, 0, 0);

            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);

            // Built the same way as in createProjectile, then given the user's two rotation fields
            // and the values 0, 2 and 1 before it is added to the world.
            NewGekishinProjectile proj = new NewGekishinProjectile(entity.field_70170_p, entity, this);
            proj.setDamage(DAMAGE);
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2.0F, 1.0F);
            entity.field_70170_p.func_217376_c(proj);

            // Power 1 explosion centred on the user's own position. The settings below spare the
            // owner but break blocks and damage other entities.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 1);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
            explosion.setDamageEntities(true);
            explosion.doExplosion();

            this.animationComponent.stop(entity);
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    /**
     * Factory handed to ProjectileComponent; it gives each projectile the same DAMAGE as the
     * contact hits.
     */
    private NewGekishinProjectile createProjectile(LivingEntity entity) {
        NewGekishinProjectile proj = new NewGekishinProjectile(entity.field_70170_p, entity, this);
        proj.setDamage(DAMAGE);
        return proj;
    }

}
