/*
 * Runs a sword ability that fires a blade projectile and, if the blade pierces a target, holds
 * that target in place until the hold ends. Per-user state lives in static UUID-keyed sets and
 * maps shared by every instance, so blade callbacks (onBladePierced, onBladeMiss) and other code
 * (markAbilityUsed, isHoldingTarget, canUseWille) can reach it without an instance. A use starts
 * the continuous component. Its start event spawns the blade, its tick event drives a CHARGING
 * then HOLD phase, and its end event clears the state and picks a short or long cooldown. The
 * phase only moves from CHARGING to HOLD; any failed check stops continuity instead.
 */
package net.talsario.cartaddon.abilities.opeextra;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.opeextra.KRoomAnesthesiaBladeProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class KRoomAnesthesiaAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "kroom",
        ImmutablePair.of("The user coats their sword in K-Room and fires Anesthesia. "
            + "While the blade is flying, the move is charging. "
            + "If it pierces someone, the user enters a hold and can use §aShock Wille§r or §aPuncture Wille§r. "
            + "If it misses, the move goes on a short cooldown.",
            new Object[] { "§a" + Math.round(19.999998F) + "%§r" }) );

    /**
     * Chosen in onContinuityEnd: 100 when the user is in FAILED_USERS (no sword, blade missed or
     * vanished), otherwise 500, including after a hold that ran its course.
     */
    private static final int FULL_COOLDOWN = 500;
    private static final int FAILED_COOLDOWN = 100;

    /**
     * Added to the world time at the pierce: a pierce at time 1000 gives an expiry of 1340, and
     * getStabbedTarget drops the target from time 1341 on.
     */
    private static final int STAB_DURATION = 340;
    /**
     * 256 squared, 65536; tickHold ends the hold once the value from func_70068_e for the target
     * exceeds it.
     */
    private static final double MAX_STAB_DISTANCE_SQ = 256.0D * 256.0D;

    public static final AbilityCore<KRoomAnesthesiaAbility> INSTANCE =
        new AbilityCore.Builder<>("K-Room", AbilityCategory.DEVIL_FRUITS, KRoomAnesthesiaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip( (float)(FULL_COOLDOWN) ) )
            .build();

    private static final AbilityOverlay OVERLAY =
        new AbilityOverlay.Builder().setOverlayPart(AbilityOverlay.OverlayPart.ARM)
            .setTexture( CartResources.KROOM )
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
        .addStartEvent(this::onContinuityStart)
        .addTickEvent(this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
    private final PoolComponent poolComponent;
    /**
     * Instance-level counterpart of USED_UP_USERS, set from outside through setAbilityUsed; either
     * one stops continuity on the next tick.
     */
    private boolean abilityUsed;

    /**
     * Static and keyed by the user's UUID, so state is per user, not per ability instance.
     * ACTIVE_KROOM_USERS spans from use to end, HOLDING_USERS marks a live hold, and USED_UP_USERS
     * and FAILED_USERS are flags that onContinuityEnd reads and then clears.
     */
    private static final Set<UUID> ACTIVE_KROOM_USERS = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> HOLDING_USERS = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> USED_UP_USERS = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> FAILED_USERS = ConcurrentHashMap.newKeySet();

    /**
     * ACTIVE_PROJECTILES maps a user to the blade's UUID so only that blade's callbacks count;
     * STABBED_TARGETS and STAB_EXPIRE_TICKS are written together in onBladePierced and removed
     * together in clearStabbedTarget.
     */
    private static final Map<UUID, UUID> ACTIVE_PROJECTILES = new ConcurrentHashMap<>();
    private static final Map<UUID, UUID> STABBED_TARGETS = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> STAB_EXPIRE_TICKS = new ConcurrentHashMap<>();
    private static final Map<UUID, Phase> PHASES = new ConcurrentHashMap<>();

    public KRoomAnesthesiaAbility(AbilityCore<KRoomAnesthesiaAbility> core) {
        super(core);
        this.abilityUsed = false;
        this.poolComponent = new PoolComponent(this, CartAbilityPools.ROOM );

        this.isNew = true;

        this.addComponents(
            this.continuousComponent,
            this.projectileComponent,
            this.animationComponent,
            this.skinOverlayComponent,
            this.poolComponent );

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Refused uses return before any state changes, and a run already in progress is never
     * restarted, so a second use while active at most reports a held target.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (ReworkedOpeHelper.checkRoomActive(entity)) {entity.func_145747_a(new StringTextComponent("K-Room can't be used alongside ROOM!"), entity.func_110124_au()); return;}
        if ( !(entity.func_184614_ca().func_77973_b() instanceof SwordItem) ) {entity.func_145747_a(new StringTextComponent("You need to hold a sword to use K-Room."), entity.func_110124_au()); return;}

        UUID uuid = entity.func_110124_au();
        if (this.continuousComponent.isContinuous()) {
            if (isHoldingTarget(entity)) entity.func_145747_a(new StringTextComponent("A target is already pierced."), entity.func_110124_au());
            return;
        }

        // Clears leftovers of an earlier run: flags reset, phase set to CHARGING, and any stale
        // target or blade removed, so callbacks from an old blade no longer match this user.
        this.abilityUsed = false;

        FAILED_USERS.remove(uuid);
        USED_UP_USERS.remove(uuid);
        HOLDING_USERS.remove(uuid);
        ACTIVE_KROOM_USERS.add(uuid);
        PHASES.put(uuid, Phase.CHARGING);

        clearStabbedTarget(entity);
        removeActiveProjectile(entity);

        this.continuousComponent.startContinuity(entity);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.showAll(entity);
        if (entity.field_70170_p.field_72995_K) return;

        // The blade's UUID is stored before the blade is added to the world so its pierce or miss
        // callbacks match this user. If no projectile is produced nothing is stored, and the first
        // charging tick finds no blade and fails the use.
        KRoomAnesthesiaBladeProjectile proj = (KRoomAnesthesiaBladeProjectile) this.projectileComponent.getNewProjectile(entity);
        if (proj!=null) {
            ACTIVE_PROJECTILES.put(entity.func_110124_au(), proj.func_110124_au());
            entity.field_70170_p.func_217376_c(proj);
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3.0F, 0.0F);
        }

        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.ROOM_CHARGE_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        UUID uuid = entity.func_110124_au();
        // Checked first so markAbilityUsed or setAbilityUsed(true) ends the run on the next tick
        // with the full cooldown, unless FAILED_USERS is also set.
        if (this.abilityUsed || USED_UP_USERS.contains(uuid)) {this.continuousComponent.stopContinuity(entity); return;}

        maintainSwordDurability(entity);

        Phase phase = PHASES.get(uuid);
        // A missing phase means the state was cleared outside the normal flow; it counts as a
        // failure and gives the 100-tick cooldown.
        if (phase == null) {
            FAILED_USERS.add(uuid);
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (phase == Phase.CHARGING) {tickCharging(entity); return;}
        if (phase == Phase.HOLD) tickHold(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.hideAll(entity);
        if (entity.field_70170_p.field_72995_K) return;

        // Hold, phase, blade and target are cleared so nothing carries into the next use; the
        // FAILED_USERS flag is read for the cooldown before the flags are removed.
        UUID uuid = entity.func_110124_au();
        ACTIVE_KROOM_USERS.remove(uuid);
        HOLDING_USERS.remove(uuid);
        PHASES.remove(uuid);

        removeActiveProjectile(entity);
        clearStabbedTarget(entity);

        int cooldown = (FAILED_USERS.contains(uuid)) ? FAILED_COOLDOWN : FULL_COOLDOWN;

        USED_UP_USERS.remove(uuid);
        FAILED_USERS.remove(uuid);

        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private void tickCharging(LivingEntity entity) {
        UUID uuid = entity.func_110124_au();
        // Losing the sword while the blade flies fails the use.
        if (!(entity.func_184614_ca().func_77973_b() instanceof SwordItem)) {FAILED_USERS.add(uuid); this.continuousComponent.stopContinuity(entity); return;}

        // Polls for a target in addition to onBladePierced setting HOLD directly, so the phase
        // switches on whichever path sees the pierce first.
        if (hasStabbedTarget(entity)) {PHASES.put(uuid, Phase.HOLD); HOLDING_USERS.add(uuid); return;}

        KRoomAnesthesiaBladeProjectile proj = getActiveProjectile(entity);
        // A missing or dead blade ends charging as a miss. onBladeMiss removes the mapping, so the
        // next tick lands here with FAILED_USERS already set.
        if (proj==null || !proj.func_70089_S()) {FAILED_USERS.add(uuid); this.continuousComponent.stopContinuity(entity);}
    }

    private void tickHold(LivingEntity entity) {
        UUID uuid = entity.func_110124_au();
        LivingEntity target = getStabbedTarget(entity);
        // Each exit from the hold drops HOLDING_USERS but never sets FAILED_USERS, so an ended
        // hold still takes the 500-tick cooldown.
        if (target==null) {HOLDING_USERS.remove(uuid); this.continuousComponent.stopContinuity(entity); return;}
        if (!(entity.func_184614_ca().func_77973_b() instanceof SwordItem)) {HOLDING_USERS.remove(uuid); clearStabbedTarget(entity); this.continuousComponent.stopContinuity(entity); return;}
        if (entity.func_70068_e(target) > MAX_STAB_DISTANCE_SQ) {HOLDING_USERS.remove(uuid); clearStabbedTarget(entity); this.continuousComponent.stopContinuity(entity); return;}

        Long expire = STAB_EXPIRE_TICKS.get(uuid);
        if (expire!=null && entity.field_70170_p.func_82737_E() > expire) {HOLDING_USERS.remove(uuid); clearStabbedTarget(entity); this.continuousComponent.stopContinuity(entity); return;}

        // Pin the pierced target in place and keep the user facing it
        target.field_70143_R = 0.0F;
        // Horizontal motion is cut to 15% every tick and upward motion is removed, while downward
        // motion is kept; motion (1.0, 0.5, -2.0) becomes (0.15, 0.0, -0.3).
        target.func_213293_j(target.func_213322_ci().field_72450_a * 0.15D, Math.min(0.0D, target.func_213322_ci().field_72448_b), target.func_213322_ci().field_72449_c * 0.15D);
        target.field_70133_I = true;
        forceLookAtTarget(entity, target);
    }

    // Slowly repairs the held sword while the ability runs
    private void maintainSwordDurability(LivingEntity entity) {
        ItemStack stack = entity.func_184614_ca();
        if (!(stack.func_77973_b() instanceof SwordItem)) return;
        if (!stack.func_77984_f()) return;
        if (!stack.func_77951_h()) return;
        // On world ticks divisible by 4 the value is lowered by one, floored at 0, so over 20
        // ticks five points are restored. Stacks failing either check above are skipped.
        if (entity.field_70170_p.func_82737_E() % 4L == 0L) stack.func_196085_b(Math.max(0, stack.func_77952_i() - 1));
    }

    /**
     * Computes yaw and pitch from the difference between the two vectors from func_174824_e(1.0F)
     * and writes the same angles to every rotation field below, current and previous alike, so the
     * facing does not drift between ticks.
     */
    private void forceLookAtTarget(LivingEntity entity, LivingEntity target) {
        Vector3d from = entity.func_174824_e(1.0F);
        Vector3d to = target.func_174824_e(1.0F);

        double dx = to.field_72450_a - from.field_72450_a;
        double dy = to.field_72448_b - from.field_72448_b;
        double dz = to.field_72449_c - from.field_72449_c;

        double horizontal = MathHelper.func_76129_c((float)(dx*dx + dz*dz));
        float yaw = (float)(MathHelper.func_181159_b(dz, dx) * 57.2957763671875D) - 90.0F;
        float pitch = (float)-(MathHelper.func_181159_b(dy, horizontal) * 57.2957763671875D);

        entity.field_70177_z = yaw;
        entity.field_70125_A = pitch;

        entity.field_70126_B = yaw;
        entity.field_70127_C = pitch;

        entity.field_70759_as = yaw;
        entity.field_70758_at = yaw;
        entity.field_70761_aq = yaw;
        entity.field_70760_ar = yaw;

        // Players also get the angles sent through their connection, along with their current
        // coordinates and the X, Y and Z flags of the position-look packet.
        if (entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity)entity;
            player.field_71135_a.func_175089_a(
                player.func_226277_ct_(),
                player.func_226278_cu_(),
                player.func_226281_cx_(),
                yaw,
                pitch,
                EnumSet.of(SPlayerPositionLookPacket.Flags.X,
                    SPlayerPositionLookPacket.Flags.Y,
                    SPlayerPositionLookPacket.Flags.Z)
            );
        }
    }

    private KRoomAnesthesiaBladeProjectile createProjectile(LivingEntity entity) {
        KRoomAnesthesiaBladeProjectile proj = new KRoomAnesthesiaBladeProjectile(entity.field_70170_p, entity, this);
        // Keeps the projectile's own X and Z, and sets its Y to the user's Y plus func_70047_e()
        // minus 0.4.
        proj.func_70107_b(proj.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_70047_e() - 0.4D, proj.func_226281_cx_());
        return proj;
    }

    private KRoomAnesthesiaBladeProjectile getActiveProjectile(LivingEntity entity) {
        // Lookup by UUID needs a ServerWorld; in any other world this returns null, which
        // tickCharging treats as a miss.
        if (!(entity.field_70170_p instanceof ServerWorld)) return null;
        UUID projId = ACTIVE_PROJECTILES.get(entity.func_110124_au());
        if (projId==null) return null;
        Entity found = ((ServerWorld)entity.field_70170_p).func_217461_a(projId);
        return (found instanceof KRoomAnesthesiaBladeProjectile) ? (KRoomAnesthesiaBladeProjectile)found : null;
    }

    /**
     * In a ServerWorld the mapping is removed even when the entity can no longer be found.
     */
    private void removeActiveProjectile(LivingEntity entity) {
        if (!(entity.field_70170_p instanceof ServerWorld)) return;
        UUID projId = ACTIVE_PROJECTILES.remove(entity.func_110124_au());
        if (projId==null) return;
        Entity found = ((ServerWorld)entity.field_70170_p).func_217461_a(projId);
        if (found!=null) found.func_70106_y();
    }

    /**
     * Counts only while the owner is CHARGING, so hits after a hold has started are ignored. A hit
     * from a blade other than the recorded one is ignored, but when no blade is recorded any id is
     * accepted.
     */
    public static void onBladePierced(LivingEntity owner, LivingEntity target, UUID projectileUUID) {
        if (owner==null || target==null || owner.field_70170_p.field_72995_K) return;

        UUID ownerUUID = owner.func_110124_au();
        if (PHASES.get(ownerUUID) != Phase.CHARGING) return;

        UUID activeProj = ACTIVE_PROJECTILES.get(ownerUUID);
        if (activeProj!=null && !activeProj.equals(projectileUUID)) return;

        // Dropping the blade mapping means removeActiveProjectile in onContinuityEnd will not look
        // up the blade that already hit.
        ACTIVE_PROJECTILES.remove(ownerUUID);
        STABBED_TARGETS.put(ownerUUID, target.func_110124_au());
        STAB_EXPIRE_TICKS.put(ownerUUID, owner.field_70170_p.func_82737_E() + STAB_DURATION);

        HOLDING_USERS.add(ownerUUID);
        PHASES.put(ownerUUID, Phase.HOLD);

        target.field_70172_ad = 0;
        target.func_213317_d(target.func_213322_ci().func_186678_a(0.08D));
        target.field_70133_I = true;

        owner.field_70170_p.func_184133_a((PlayerEntity)null, owner.func_233580_cy_(), ModSounds.ROOM_EXPAND_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.15F);
    }

    /**
     * A miss only marks failure and drops the mapping; tickCharging stops continuity on its next
     * tick. Unlike a pierce, a miss does nothing unless its id equals the recorded blade.
     */
    public static void onBladeMiss(LivingEntity owner, UUID projectileUUID) {
        if (owner==null || owner.field_70170_p.field_72995_K) return;

        UUID ownerUUID = owner.func_110124_au();
        if (PHASES.get(ownerUUID) != Phase.CHARGING) return;

        UUID activeProj = ACTIVE_PROJECTILES.get(ownerUUID);
        if (activeProj!=null && activeProj.equals(projectileUUID)) {
            ACTIVE_PROJECTILES.remove(ownerUUID);
            FAILED_USERS.add(ownerUUID);
        }
    }

    public static boolean isKRoomActive(LivingEntity entity) { return (entity!=null && ACTIVE_KROOM_USERS.contains(entity.func_110124_au())); }
    /**
     * Needs both the flag and a live target; the getStabbedTarget call may clear an expired or
     * vanished target as a side effect.
     */
    public static boolean isHoldingTarget(LivingEntity entity) { return (entity!=null && HOLDING_USERS.contains(entity.func_110124_au()) && hasStabbedTarget(entity)); }
    /**
     * Wille moves are allowed under exactly the same condition as an active hold.
     */
    public static boolean canUseWille(LivingEntity entity) { return isHoldingTarget(entity); }
    public static boolean hasStabbedTarget(LivingEntity entity) { return (getStabbedTarget(entity)!=null); }

    /**
     * Returns null without clearing when func_201670_d() is true. Otherwise it clears the target
     * and its expiry and returns null when the expiry has passed, the world is not a ServerWorld,
     * the UUID finds no living entity, or that entity fails func_70089_S(). Any caller can
     * therefore see a hold vanish.
     */
    public static LivingEntity getStabbedTarget(LivingEntity entity) {
        if (entity==null || entity.field_70170_p.func_201670_d()) return null;
        UUID targetUUID = STABBED_TARGETS.get(entity.func_110124_au());
        if (targetUUID==null) return null;
        Long expire = STAB_EXPIRE_TICKS.get(entity.func_110124_au());
        if (expire!=null && entity.field_70170_p.func_82737_E() > expire) {clearStabbedTarget(entity); return null;}
        if (!(entity.field_70170_p instanceof ServerWorld)) {clearStabbedTarget(entity); return null;}
        Entity found = ((ServerWorld)entity.field_70170_p).func_217461_a(targetUUID);
        if (!(found instanceof LivingEntity)) {clearStabbedTarget(entity); return null;}
        LivingEntity target = (LivingEntity)found;
        if (!target.func_70089_S()) {clearStabbedTarget(entity); return null;}
        return target;
    }

    public static void clearStabbedTarget(LivingEntity entity) {
        if (entity==null) return;
        UUID uuid = entity.func_110124_au();
        STABBED_TARGETS.remove(uuid);
        STAB_EXPIRE_TICKS.remove(uuid);
    }

    /**
     * Ends a hold from other code: the next tick sees USED_UP_USERS and stops with the full
     * cooldown. The blade mapping is dropped without removing the blade entity.
     */
    public static void markAbilityUsed(LivingEntity entity) {
        if (entity==null) return;
        UUID uuid = entity.func_110124_au();
        USED_UP_USERS.add(uuid);
        HOLDING_USERS.remove(uuid);
        ACTIVE_PROJECTILES.remove(uuid);
        clearStabbedTarget(entity);
    }

    /**
     * Instance flag only; the static state is untouched until the next tick reads it.
     */
    public void setAbilityUsed(boolean use) { this.abilityUsed = use; }

    /**
     * A user with no entry in PHASES has no run in progress.
     */
    private enum Phase {
        CHARGING,
        HOLD
    }
}
