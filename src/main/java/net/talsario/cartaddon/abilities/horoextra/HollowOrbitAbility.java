/*
 * Keeps up to six ghosts orbiting a player, spends them on contact hits and ranged shots, and
 * regenerates them over time. Each passive call first advances three counters: per-target hit
 * cooldowns, regeneration and the fire delay. It then makes sure one HollowOrbitEntity follows the
 * player and mirrors ghostCount into it. After that it tries one contact hit, then a shot at the
 * nearest visible enemy. ghostCount is the shared state: consumeGhost lowers it and arms
 * regeneration, while tickGhostRegeneration raises it one at a time. getGhostOrbitPosition
 * supplies the ghost positions for both the contact checks and the projectile launch points.
 */
package net.talsario.cartaddon.abilities.horoextra;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.horoextra.HollowOrbitEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.horo.NegativeHollowProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HollowOrbitAbility extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hollow_orbit", new Pair[]{
        ImmutablePair.of("Negative Hollows orbit around the user and automatically attack nearby enemies.", null)
    });
	private static final int MAX_GHOSTS = 6;
	/**
	 * Number of passive calls to wait after a successful shot before the next one can fire.
	 */
	private static final int FIRE_INTERVAL = 50;
	/**
	 * Passive calls needed to restore one ghost, so refilling from zero takes 6 × 200 = 1200
	 * calls.
	 */
	private static final int REGEN_TIME = 200;
	private static final double TARGET_RANGE = 10.0D;
	/**
	 * Used both as the box size for the nearby query and as the sphere radius in the
	 * squared-distance check (1.15² ≈ 1.32).
	 */
	private static final double ORBIT_HIT_RADIUS = 1.15D;
	private static final float GHOST_SPEED = 1.8F;
	private static final float ORBIT_HIT_DAMAGE = 10.0F;
	
    public static final AbilityCore<HollowOrbitAbility> INSTANCE;
    /**
     * A cached follower that may be null or stale; ensureOrbitEntity repairs it on every call.
     */
    private HollowOrbitEntity orbitEntity;
    /**
     * Starts full and is kept between 0 and MAX_GHOSTS by consumeGhost and tickGhostRegeneration.
     */
    private int ghostCount = MAX_GHOSTS;
    private int fireTimer = 0;
    private int regenTimer = 0;
    /**
     * Maps a target UUID to the calls left before an orbiting ghost may hit that target again;
     * entries start at 20 and are dropped on reaching zero.
     */
    private final Map<UUID, Integer> orbitHitCooldowns = new HashMap<>();

    public HollowOrbitAbility(AbilityCore<HollowOrbitAbility> core) {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) entity;

        // While this check holds, the orbit is removed and every counter is frozen, because all
        // the tick calls below are skipped.
        if (ReworkedYutaiRidatsuAbility.isYutaiActive(player)) {
            this.removeOrbitEntity(player);
            return;
        }

        // The counters advance before the collision and fire checks, so a cooldown or fire delay
        // set in this call starts counting down on the next call.
        this.tickHitCooldowns();
        this.tickGhostRegeneration();
        this.tickFireTimer();
        this.ensureOrbitEntity(player);
        if (this.orbitEntity != null) {
            this.orbitEntity.refreshPassive();
            this.orbitEntity.setGhostCount(this.ghostCount);
        }

        // A contact hit spends a ghost but leaves fireTimer alone, so a shot can still follow in
        // the same call if ghosts remain.
        if (this.ghostCount > 0 && tryOrbitCollision(player) && this.orbitEntity != null) {
            this.orbitEntity.setGhostCount(this.ghostCount);
        }

        if (this.ghostCount <= 0 || this.fireTimer > 0) return;

        LivingEntity target = this.findTarget(player);
        if (target == null) return;

        // fireTimer is reset only when a projectile was actually spawned; if the launch fails, the
        // shot is retried on the next call with the ghost kept.
        if (this.fireGhost(player, target)) {
            this.consumeGhost();
            this.fireTimer = FIRE_INTERVAL;
            if (this.orbitEntity != null) {
                this.orbitEntity.setGhostCount(this.ghostCount);
            }
        }
    }

    private void removeOrbitEntity(PlayerEntity player) {
        if (this.orbitEntity != null) {
            this.orbitEntity.func_70106_y();
            // The reference is cleared so the next ensureOrbitEntity does not reuse a removed
            // follower.
            this.orbitEntity = null;
        }

        // Also removes any other orbit owned by this player within 16 blocks, including ones the
        // field does not hold.
        List<HollowOrbitEntity> existing = player.field_70170_p.func_175647_a(HollowOrbitEntity.class, player.func_174813_aQ().func_186662_g(16.0D), orbit -> player.func_110124_au().equals(orbit.getOwnerUUID()));
        for (HollowOrbitEntity orbit : existing) {
            orbit.func_70106_y();
        }
    }

    private void tickGhostRegeneration() {
        // At or above the cap, ghostCount is clamped and regeneration goes idle.
        if (this.ghostCount >= MAX_GHOSTS) {
            this.ghostCount = MAX_GHOSTS;
            this.regenTimer = 0;
            return;
        }

        // Arms the timer if regeneration was idle. Example: at 5 ghosts with a timer of 0, the
        // timer is set to 200 and drops to 199 in the same call, so the sixth ghost returns on the
        // 200th call.
        if (this.regenTimer <= 0) {
            this.regenTimer = REGEN_TIME;
        }

        this.regenTimer--;
        if (this.regenTimer <= 0) {
            this.ghostCount++;
            // The timer is rearmed only while ghosts are still missing; reaching the cap leaves it
            // at 0.
            if (this.ghostCount < MAX_GHOSTS) {
                this.regenTimer = REGEN_TIME;
            } else {
                this.regenTimer = 0;
            }
        }
    }

    private void tickFireTimer() {
        if (this.fireTimer > 0) {
            this.fireTimer--;
        }
    }

    private void tickHitCooldowns() {
        Iterator<Map.Entry<UUID, Integer>> iterator = this.orbitHitCooldowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            // A hit stores 20, so the entry is removed on the 20th call after the hit, in time for
            // that call's collision check.
            int time = entry.getValue() - 1;
            if (time <= 0) {
                iterator.remove();
            } else {
                entry.setValue(time);
            }
        }
    }

    private void ensureOrbitEntity(PlayerEntity player) {
        // Fast path: the cached follower passes the check and is only placed at the player's
        // coordinates.
        if (this.orbitEntity != null && this.orbitEntity.func_70089_S()) {
            this.orbitEntity.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
            return;
        }

        // Re-adopts an orbit this player already owns within 16 blocks before spawning a new one,
        // so repeated calls do not stack followers.
        List<HollowOrbitEntity> existing = player.field_70170_p.func_175647_a(HollowOrbitEntity.class, player.func_174813_aQ().func_186662_g(16.0D), orbit -> player.func_110124_au().equals(orbit.getOwnerUUID()));
        if (!existing.isEmpty()) {
            this.orbitEntity = existing.get(0);
            this.orbitEntity.refreshPassive();
            this.orbitEntity.setGhostCount(this.ghostCount);
            return;
        }

        this.orbitEntity = new HollowOrbitEntity(player.field_70170_p);
        this.orbitEntity.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
        // The owner UUID is set before the entity is added, which lets the owner lookups above
        // find it later.
        this.orbitEntity.setOwner(player.func_110124_au());
        this.orbitEntity.setGhostCount(this.ghostCount);
        this.orbitEntity.refreshPassive();
        player.field_70170_p.func_217376_c(this.orbitEntity);
    }

    private boolean tryOrbitCollision(PlayerEntity player) {
        // Ghosts are checked in index order and the loop returns at the first hit, so at most one
        // ghost is spent per call.
        for (int i = 0; i < this.ghostCount; i++) {
            Vector3d ghostPos = this.getGhostOrbitPosition(player, i);
            List<LivingEntity> targets = WyHelper.getNearbyLiving(
                ghostPos,
                player.field_70170_p,
                ORBIT_HIT_RADIUS,
                ORBIT_HIT_RADIUS,
                ORBIT_HIT_RADIUS,
                ModEntityPredicates.getEnemyFactions(player)
            );

            for (LivingEntity target : targets) {
                if (target == null || target == player || !target.func_70089_S()) continue;
                if (this.orbitHitCooldowns.containsKey(target.func_110124_au())) continue;
                // The query returns a box; comparing against the squared radius trims it to a
                // sphere.
                if (target.func_195048_a(ghostPos) > ORBIT_HIT_RADIUS * ORBIT_HIT_RADIUS) continue;

                this.hitWithOrbitGhost(player, target);
                this.consumeGhost();
                return true;
            }
        }

        return false;
    }

    private void hitWithOrbitGhost(PlayerEntity player, LivingEntity target) {
        target.func_70097_a(DamageSource.func_76365_a(player), ORBIT_HIT_DAMAGE);
        target.func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 1));
        target.func_195064_c(new EffectInstance(ModEffects.NEGATIVE.get(), 40, 1));

        // The push is built from the target's position minus the player's position, scaled by 0.6
        // and raised by 0.12 on the y axis.
        Vector3d push = target.func_213303_ch().func_178788_d(player.func_213303_ch()).func_72432_b().func_186678_a(0.6D).func_72441_c(0.0D, 0.12D, 0.0D);
        target.func_213317_d(push);

        // A 20-call cooldown per target keeps one enemy from draining several ghosts on
        // consecutive calls.
        this.orbitHitCooldowns.put(target.func_110124_au(), 20);
        player.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187557_bK, SoundCategory.PLAYERS, 0.25F, 1.85F);
    }

    private void consumeGhost() {
        if (this.ghostCount > 0) {
            this.ghostCount--;
        }

        // Regeneration is armed only if idle, so spending a ghost never restarts a countdown
        // already in progress.
        if (this.ghostCount < MAX_GHOSTS && this.regenTimer <= 0) {
            this.regenTimer = REGEN_TIME;
        }
    }

    private LivingEntity findTarget(PlayerEntity player) {
        List<LivingEntity> targets = WyHelper.getNearbyLiving(
            player.func_213303_ch(),
            player.field_70170_p,
            TARGET_RANGE,
            TARGET_RANGE,
            TARGET_RANGE,
            ModEntityPredicates.getEnemyFactions(player)
        );

        LivingEntity closest = null;
        // Keeps the candidate with the smallest distance value; on a tie the earlier one in the
        // list is kept.
        double closestDistance = Double.MAX_VALUE;

        for (LivingEntity target : targets) {
            if (target == null || target == player || !target.func_70089_S()) continue;
            if (!player.func_70685_l(target)) continue;

            double distance = player.func_70068_e(target);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = target;
            }
        }

        return closest;
    }

    private boolean fireGhost(PlayerEntity player, LivingEntity target) {
        // Launches from the highest-indexed ghost, the one consumeGhost then removes; with 6
        // ghosts that is index 5.
        Vector3d start = this.getGhostOrbitPosition(player, this.ghostCount - 1);
        // Aims at half the target's height above its position rather than at its feet.
        Vector3d targetPos = target.func_213303_ch().func_72441_c(0.0D, target.func_213302_cg() * 0.5D, 0.0D);
        Vector3d direction = targetPos.func_178788_d(start);

        // A near-zero direction cannot be normalised, so the method returns false and the caller
        // keeps both the ghost and the timer.
        if (direction.func_189985_c() < 0.001D) return false;

        direction = direction.func_72432_b();

        NegativeHollowProjectile projectile = new NegativeHollowProjectile(
            player.field_70170_p,
            player,
            new NegativeHollowAbility(NegativeHollowAbility.INSTANCE)
        );
        projectile.func_70012_b(start.field_72450_a, start.field_72448_b, start.field_72449_c, player.field_70177_z, player.field_70125_A);
        projectile.func_70186_c(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c, GHOST_SPEED, 0.0F);
        projectile.field_70160_al = true;
        player.field_70170_p.func_217376_c(projectile);

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187557_bK, SoundCategory.PLAYERS, 0.35F, 1.65F);
        return true;
    }

    // Ghosts are spread evenly around the player and bob up and down, flattening toward the poles
    private Vector3d getGhostOrbitPosition(PlayerEntity player, int index) {
        float age = player.field_70173_aa;
        // Neighbouring indices start 2π / 6 (60°) apart; Math.max clamps a negative index to 0.
        double base = (Math.PI * 2.0D / MAX_GHOSTS) * Math.max(0, index);
        // Speeds vary with index mod 3 and index mod 2, so the ghosts drift out of even spacing;
        // for example, index 5 turns at 0.131 and bobs at 0.062 per unit of age.
        double orbitSpeed = 0.095D + ((index % 3) * 0.018D);
        double verticalSpeed = 0.050D + ((index % 2) * 0.012D);
        double theta = age * orbitSpeed + base;
        double vertical = Math.sin(age * verticalSpeed + base * 1.65D) * 0.82D;
		double radius = 2.45D + Math.sin(age * 0.035D + index) * 0.20D;
		double verticalRadius = 1.55D;
        // flat shrinks the horizontal radius as |vertical| grows: vertical 0 gives 1.0, and the
        // peak of 0.82 gives 0.45 + 0.55 × √(1 − 0.6724) ≈ 0.765.
        double flat = 0.45D + 0.55D * Math.sqrt(Math.max(0.0D, 1.0D - vertical * vertical));

        double x = Math.cos(theta) * radius * flat;
        double z = Math.sin(theta) * radius * flat;
        // y ranges from about 1.25 − 0.82 × 1.55 ≈ −0.02 to 2.52 above the player's position.
        double y = 1.25D + vertical * verticalRadius;

        return player.func_213303_ch().func_72441_c(x, y, z);
    }

    static {
        // Builds a passive core with SPECIAL haki nature; the description's count of six matches
        // MAX_GHOSTS.
        INSTANCE = new AbilityCore.Builder("Hollow Orbit", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HollowOrbitAbility::new)
            .addAdvancedDescriptionLine((entity, ability) -> new StringTextComponent("Six Negative Hollows orbit around the user in a sphere."))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();
    }
}
