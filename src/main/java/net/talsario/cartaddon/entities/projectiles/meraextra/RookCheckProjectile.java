/*
 * Implements a homing fire projectile that passes through blocks, locks onto the most threatening
 * nearby enemy and steers toward it each tick, trailing large flame particles and small fire-only
 * bursts. Two pieces of state carry across ticks: the current target and the heading lookVec.
 * Homing updates lookVec, and the entity-impact handler later uses it to launch the victim. A
 * block hit triggers a block-breaking fiery explosion. An entity hit sets the entity alight,
 * knocks it away, bursts, and removes the projectile.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.lunarian.LunarianProjectiles;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RookCheckProjectile extends AbilityProjectileEntity {

    /**
     * Ranges are in blocks: a new target must be within 8, and an existing lock holds until the
     * target is beyond 42. HOMING_SMOOTHING divides the offset to the aim point, and HOMING_SPEED
     * caps each velocity component.
     */
    private static final double LOCK_SEARCH_RANGE   = 8D;
    private static final double LOCK_KEEP_RANGE     = 42D;
    private static final double HOMING_SPEED        = 0.85D;
    private static final double HOMING_SMOOTHING    = 9D;

    private Optional<LivingEntity> target = Optional.empty();
    /**
     * Starts as Vector3d.field_186680_a and is replaced by the thrower's look vector in the
     * throwing constructor, then by each non-zero homing velocity.
     */
    private Vector3d lookVec = Vector3d.field_186680_a;

    public RookCheckProjectile(EntityType type, World world) {
        super(type, world);
    }

    public RookCheckProjectile(World world, LivingEntity player, Ability ability) {
        // Unlike the other projectiles here, this one takes its type from
        // LunarianProjectiles.ANDON and passes the whole ability rather than its core.
        super((EntityType) LunarianProjectiles.ANDON.get(), world, player, ability);
        this.setDamage(55.0F);
        this.setArmorPiercing(0.65F);
        this.setMaxLife(70);
        this.setPassThroughBlocks();
        this.lookVec = player.func_70040_Z();

        super.onTickEvent         = (IOnTick & Serializable) this::onTickEvent;
        super.onBlockImpactEvent  = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onTickEvent() {
        // Lock onto the most threatening enemy in range and steer toward it
        updateTarget();
        // Homing must run after updateTarget so it never steers at a target that has just been
        // dropped.
        homeTowardTarget();
        
        // Spawn visual fire particles
        spawnFireParticles();
        
        // On ticks 5, 10, 15 and onward, where field_72995_K is false, a power 1.5 burst that
        // neither breaks blocks nor hurts entities leaves fire at the projectile's position.
        if ((!this.field_70170_p.field_72995_K) && (this.field_70173_aa > 0) && (this.field_70173_aa % 5 == 0)) {
            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 1.5F);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(false);
            explosion.setFireAfterExplosion(true);
            explosion.setDamageEntities(false);
            explosion.doExplosion();
        }
    }

    private void updateTarget() {
        if (this.target.isPresent()) {
            LivingEntity t = this.target.get();
            // A held target is kept while func_70089_S holds and its squared distance is at most
            // 42 * 42 = 1764, which avoids a square root. Otherwise the lock is cleared and a
            // fresh search may run.
            if (t.func_70089_S() && (t.func_213303_ch().func_72436_e(this.func_213303_ch()) <= LOCK_KEEP_RANGE * LOCK_KEEP_RANGE)) return;
        }
        this.target = Optional.empty();
        if (this.field_70170_p.field_72995_K) return; // server-side only
        List<LivingEntity> list = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, LOCK_SEARCH_RANGE, ModEntityPredicates.getEnemyFactions(this.getThrower()));
        // The thrower is removed in case the enemy predicate matched it. The list is then sorted
        // by MobsHelper.ENTITY_THREAT and its first entry becomes the target, while an empty list
        // leaves no target.
        list.remove(this.getThrower());
        list.sort(MobsHelper.ENTITY_THREAT);
        if (!list.isEmpty()) this.target = list.stream().findFirst();
    }

    private void homeTowardTarget() {
        if (!this.target.isPresent()) return;
        LivingEntity t = this.target.get();
        if (!t.func_70089_S()) return;
        // Aims at 0.55 times the target's func_213302_cg above its position. Example: 18 blocks
        // past the aim point on x gives -18 / 9 = -2, clamped to -0.85, while at 4.5 blocks it
        // gives -0.5, so the approach slows near the target.
        Vector3d aim  = t.func_213303_ch().func_72441_c(0D, t.func_213302_cg() * 0.55D, 0D);
        Vector3d diff = this.func_213303_ch().func_178788_d(aim);
        double vx = Math.max(-HOMING_SPEED, Math.min(HOMING_SPEED, -diff.field_72450_a / HOMING_SMOOTHING));
        double vy = Math.max(-HOMING_SPEED, Math.min(HOMING_SPEED, -diff.field_72448_b / HOMING_SMOOTHING));
        double vz = Math.max(-HOMING_SPEED, Math.min(HOMING_SPEED, -diff.field_72449_c / HOMING_SMOOTHING));
        
        Vector3d newVel = new Vector3d(vx, vy, vz);
        // lookVec changes only for a non-zero velocity, so sitting exactly on the aim point keeps
        // the previous heading for the knockback.
        if (newVel.func_189985_c() > 0) {
            this.lookVec = newVel.func_72432_b();
        }
        
        AbilityHelper.setDeltaMovement(this, vx, vy, vz);
    }

    private void spawnFireParticles() {
        // Particles are only sent through a ServerWorld, so other worlds skip the trail.
        if (!(this.field_70170_p instanceof ServerWorld)) return;
        
        boolean isBlueFlameUser = shouldUseBlueFlames();
        ParticleType<?> part = isBlueFlameUser ? (ParticleType) CartParticleTypes.MERA_BLUE.get() : (ParticleType) ModParticleTypes.MERA.get();
        ServerWorld w = (ServerWorld) this.field_70170_p;
        
        // Spawns 22 particles per tick, each offset by 1.25 times a random value per axis and
        // sized 6 plus the absolute value of three times a random value. Each drifts up at 0.035
        // and shrinks over a 9 tick life.
        for (int i = 0; i < 22; i++) {
            double offsetX = WyHelper.randomDouble() * 1.25D;
            double offsetY = WyHelper.randomDouble() * 1.25D;
            double offsetZ = WyHelper.randomDouble() * 1.25D;

            SimpleParticleData particle = new SimpleParticleData((ParticleType) part);
            particle.setLife(9);
            particle.setSize(6F + (float) Math.abs(WyHelper.randomDouble() * 3));
            particle.setMotion(0D, 0.035D, 0D);
            particle.setHasScaleDecay(true);
            WyHelper.spawnParticles(particle, w, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
        }
    }

    private boolean shouldUseBlueFlames() {
        LivingEntity thrower = this.getThrower();
        // A player thrower whose func_146103_bH name matches one fixed name, ignoring case, gets
        // blue particles. Any other thrower, including a non-player or null, gets the default mera
        // particle.
        return thrower instanceof PlayerEntity && ((PlayerEntity)thrower).func_146103_bH().getName().equalsIgnoreCase("ExamplePlayer");
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // Power 3 at the hit block breaks blocks and leaves fire, but damages neither entities nor
        // the owner.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(false);
        explosion.doExplosion();
    }

    private void onEntityImpactEvent(LivingEntity hitEntity) {
        // Knockback follows the projectile's heading rather than the victim's position: x and z
        // are doubled and 0.15 is added to y. Example: a heading of (1, 0, 0) launches the victim
        // at (2, 0.15, 0).
        Vector3d dir = lookVec.func_72432_b().func_216372_d(2D, 1D, 2D).func_72441_c(0D, 0.15D, 0D);
        AbilityHelper.setDeltaMovement(hitEntity, dir);
        hitEntity.func_70015_d(6);

        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.5F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(false);
        explosion.doExplosion();
        
        // The projectile removes itself after the knockback and burst, so one entity hit ends its
        // flight.
        this.func_70106_y();
    }
}
