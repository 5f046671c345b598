/*
 * Runs a timed shield: a use starts a 50-tick continuous phase in which every tick pins the user
 * and flips nearby projectiles that are heading toward them. While the phase runs, the damage hook
 * cancels hits and throws back the projectile or living attacker behind them. The continuous
 * component calls onStart, onTick and onEnd, and its isContinuous flag gates both onUse and
 * onDamageTaken, so the damage hook changes nothing outside the phase. onEnd starts the 300-tick
 * cooldown, and onUse refuses to start a new phase while that cooldown runs.
 */
package net.talsario.cartaddon.abilities.aro;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AloeAbility extends Ability {

    /**
     * Registered under the cartaddon namespace with the key aloe; it must stay declared before
     * INSTANCE, which reads it during static initialization.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "aloe",
            ImmutablePair.of("The user creates a rotating arrow around themselves that redirects incoming attacks in the opposite direction.", null));

    private static final int HOLD_TIME  = 50;   // usage | how long the ability stays active
    private static final int COOLDOWN   = 300;  // 15 seconds

    /**
     * Radius of the per-tick projectile scan; the tooltip shows it as an area range after a cast
     * to float.
     */
    private static final double RANGE = 2.75;

    /** Fixed reflected melee kick speed and vertical bump. */
    private static final double MELEE_REDIRECT_SPEED = 1.75;
    private static final double MELEE_VERTICAL_BOOST = 0.35;

    /**
     * The tooltip lines are built from HOLD_TIME, COOLDOWN and RANGE, the same constants the logic
     * uses, so changing one changes both.
     */
    public static final AbilityCore<AloeAbility> INSTANCE = new AbilityCore.Builder<>("Aloe",
            AbilityCategory.DEVIL_FRUITS, AloeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip((float) RANGE, RangeComponent.RangeType.AOE))
            .build();

    /**
     * isContinuous on this component is the shared flag that onUse, onDamageTaken and isAloeActive
     * all read.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    /** Projectile / melee redirection */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::onDamageTaken);

    public AloeAbility(AbilityCore<AloeAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // A use is ignored while the cooldown runs or a phase is already active, so repeated
        // presses neither cancel nor restart the 50-tick timer.
        if (this.cooldownComponent.isOnCooldown() || this.continuousComponent.isContinuous()) return;

        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        Vector3d motion = entity.func_213322_ci();
        // Keeps only the second component of the func_213322_ci vector and zeroes the first and
        // third, the same pinning that onTick repeats every tick.
        AbilityHelper.setDeltaMovement(entity, 0, motion.field_72448_b, 0);
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // If canUse now fails, the phase is stopped at once and the rest of this tick is skipped.
        if (this.canUse(entity).isFail()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // Renewed every tick with a 5-tick duration, amplifier 1 and no particles, so the effect
        // holds through the phase and lapses a few ticks after renewal stops.
        entity.func_195064_c(new EffectInstance(
                ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        Vector3d motion = entity.func_213322_ci();
        AbilityHelper.setDeltaMovement(entity, 0, motion.field_72448_b, 0);

        redirectNearbyProjectiles(entity);
    }

    /**
     * Reverses every nearby projectile that is moving toward the user.
     */
    private void redirectNearbyProjectiles(LivingEntity entity) {
        // Collects entities of any kind within RANGE of the user's func_213303_ch position; the
        // loop then narrows them to projectiles.
        List<Entity> nearby = WyHelper.getNearbyEntities(
                entity.func_213303_ch(), entity.field_70170_p, RANGE, null, Entity.class);

        for (Entity target : nearby) {
            if (!(target instanceof ProjectileEntity) || target == entity) continue;

            ProjectileEntity projectile = (ProjectileEntity) target;

            Vector3d velocity = projectile.func_213322_ci();
            // Projectiles whose func_189985_c value is under 0.0001 are left alone.
            if (velocity.func_189985_c() < 0.0001) continue;

            // Vector from the projectile to the user, aimed on the second axis at half of
            // func_213302_cg above the user's func_226278_cu_.
            Vector3d toUser = new Vector3d(
                    entity.func_226277_ct_() - projectile.func_226277_ct_(),
                    entity.func_226278_cu_() + entity.func_213302_cg() * 0.5 - projectile.func_226278_cu_(),
                    entity.func_226281_cx_() - projectile.func_226281_cx_());

            // A positive dot product means the velocity points toward the user. Velocity (1, 0, 0)
            // with toUser (2, 0, 0) gives 2 and is reversed to (-1, 0, 0), while velocity (-1, 0,
            // 0) gives -2 and is skipped. Projectiles moving away, or passing at a right angle
            // (dot 0), are not flipped.
            double dot = velocity.field_72450_a * toUser.field_72450_a
                    + velocity.field_72448_b * toUser.field_72448_b
                    + velocity.field_72449_c * toUser.field_72449_c;
            if (dot <= 0) continue;

            AbilityHelper.setDeltaMovement(projectile,
                    -velocity.field_72450_a,
                    -velocity.field_72448_b,
                    -velocity.field_72449_c);
            // Adds 180 to field_70177_z and negates field_70125_A, copying each into field_70126_B
            // and field_70127_C so both fields of a pair agree after the flip; field_70133_I is
            // then set true.
            projectile.field_70177_z += 180.0F;
            projectile.field_70126_B = projectile.field_70177_z;
            projectile.field_70125_A = -projectile.field_70125_A;
            projectile.field_70127_C = projectile.field_70125_A;
            projectile.field_70133_I = true;
        }
    }

    /**
     * Projectile hits are reflected and negated.
     * Living attackers are knocked away from the user and their damage is negated.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Outside the active phase the damage passes through unchanged.
        if (!this.continuousComponent.isContinuous()) return damage;

        Entity directAttacker = damageSource.func_76364_f();
        // === Projectile branch ===
        if (directAttacker instanceof ProjectileEntity) {
            ProjectileEntity projectile = (ProjectileEntity) directAttacker;
            Vector3d velocity = projectile.func_213322_ci();
            // A projectile whose func_189985_c value is not above 0.0001 is not flipped, but its
            // hit is still cancelled by the return of 0 below.
            if (velocity.func_189985_c() > 0.0001) {
                AbilityHelper.setDeltaMovement(projectile,
                        -velocity.field_72450_a,
                        -velocity.field_72448_b,
                        -velocity.field_72449_c);
                projectile.field_70177_z += 180.0F;
                projectile.field_70126_B = projectile.field_70177_z;
                projectile.field_70125_A = -projectile.field_70125_A;
                projectile.field_70127_C = projectile.field_70125_A;
                projectile.field_70133_I = true;
            }
            return 0.0F;
        }

        // A living attacker other than the user is thrown back and its hit cancelled; any other
        // source, such as one with no attacker or the user itself, keeps its full damage.
        Entity attacker = damageSource.func_76346_g();
        if (attacker instanceof LivingEntity && attacker != entity) {
            redirectLivingAttacker(entity, (LivingEntity) attacker);
            return 0.0F;
        }
		return damage;
    }

    private void redirectLivingAttacker(LivingEntity user, LivingEntity attacker) {
        // Direction from the user to the attacker on the first and third axes, normalised to
        // length 1: an offset of (3, 4) has length 5 and becomes (0.6, 0.8), giving motion (1.05,
        // 0.35, 1.4).
        double dx = attacker.func_226277_ct_() - user.func_226277_ct_();
        double dz = attacker.func_226281_cx_() - user.func_226281_cx_();
        double length = Math.sqrt(dx * dx + dz * dz);
        // When the two stand at almost the same spot, the offset cannot be normalised, so the
        // direction comes from the user's field_70177_z in degrees: 0 gives (0, 1), 90 gives (-1,
        // 0), and a length of 1 leaves either unchanged.
        if (length < 0.001D) {
            double yaw = Math.toRadians(user.field_70177_z);
            dx = -Math.sin(yaw);
            dz = Math.cos(yaw);
            length = 1.0D;
        }
        dx /= length;
        dz /= length;

        // Every component is replaced rather than added to, so the attacker's earlier motion is
        // discarded and the second component is always exactly MELEE_VERTICAL_BOOST.
        AbilityHelper.setDeltaMovement(attacker, dx * MELEE_REDIRECT_SPEED,
                MELEE_VERTICAL_BOOST, dz * MELEE_REDIRECT_SPEED);
        // Adds 180 to field_70177_z, field_70761_aq and field_70759_as and copies each into its
        // paired field, then sets field_70133_I true.
        attacker.field_70177_z += 180.0F;
        attacker.field_70126_B = attacker.field_70177_z;
        attacker.field_70761_aq += 180.0F;
        attacker.field_70760_ar = attacker.field_70761_aq;
        attacker.field_70759_as += 180.0F;
        attacker.field_70758_at = attacker.field_70759_as;
        attacker.field_70133_I = true;
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // The cooldown counts from the end of the phase, not from the use that started it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /** Expose a helper so other systems can query whether the shield is active. */
    public boolean isAloeActive() {
        return this.continuousComponent.isContinuous();
    }
}
