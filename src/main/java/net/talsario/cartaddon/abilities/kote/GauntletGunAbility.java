/*
 * Runs a two-mode ability switched by AltModeComponent. In GAUNTLET_GUN a use starts a charge, and
 * the charge's end fires one fast gauntlet. In GAUNTLET_BLOCK a use starts a continuous phase that
 * holds a stationary gauntlet ahead of the user and zeroes damage arriving from the front.
 * onUseEvent routes each press by mode, stops the running phase of that mode on a second press,
 * and refuses to start one phase while the other runs. Each phase takes one gauntlet on start,
 * records it in consumedGauntlet, and returns it and starts its own cooldown in its end event.
 */
package net.talsario.cartaddon.abilities.kote;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Gauntlet Gun: has two modes
 * <p>
 * Gun - Charged straight-shot gauntlet projectile. Consumes 1 gauntlet when the charge starts
 * and returns it when the charge ends.
 * <p>
 * Block - Continuous defensive gauntlet that cancels damage from the front. Consumes 1 gauntlet
 * and returns it when the block ends.
 */
public class GauntletGunAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gauntlet_gun",
        ImmutablePair.of("Switches between a charged gauntlet punch and a defensive gauntlet block.", null));

    private static final TranslationTextComponent GUN_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.gauntlet_gun", "Gauntlet Gun"));
    private static final TranslationTextComponent BLOCK_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.gauntlet_block", "Gauntlet Block"));
    private static final ResourceLocation GUN_ICON = new ResourceLocation("cartaddon", "textures/abilities/gauntlet_gun.png");
    private static final ResourceLocation BLOCK_ICON = new ResourceLocation("cartaddon", "textures/abilities/gauntlet_block.png");

    /**
     * Passed to startCharging, and also feeds the charge tooltip.
     */
    private static final float CHARGE_TIME = 55.0f;
    private static final float GUN_COOLDOWN = 300.0f;
    /**
     * Only BLOCK_COOLDOWN appears in the tooltip built below; GUN_COOLDOWN is applied by
     * onChargeEnd.
     */
    private static final float BLOCK_COOLDOWN = 350.0f;

    /**
     * Used both as the continuity length in triggerContinuity and in the tooltip.
     */
    private static final float BLOCK_DURATION = 140.0f;

    private static final float DAMAGE = 75.0f;
    private static final float SPEED = 2.6f;

    // Offset distance from player along look vector
    private static final double BLOCK_FORWARD_OFFSET = 5.65;
    // How far back from a wall to stop the gauntlet to avoid clipping inside the block
    private static final double BLOCK_SURFACE_BACKOFF = 2.0;

    public static final AbilityCore<GauntletGunAbility> INSTANCE = new AbilityCore.Builder<>(
        "Gauntlet Gun", AbilityCategory.DEVIL_FRUITS, GauntletGunAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            (entity, ability) -> new StringTextComponent("Alt modes: Gauntlet Gun, Gauntlet Block."),
            ChargeComponent.getTooltip(CHARGE_TIME),
            ContinuousComponent.getTooltip(BLOCK_DURATION),
            CooldownComponent.getTooltip(BLOCK_COOLDOWN)
        )
        .build();

    public enum Mode {
        GAUNTLET_GUN, GAUNTLET_BLOCK
    }

    /**
     * Both phases share this flag. Because onUseEvent never starts one phase while the other is
     * active, at most one gauntlet is outstanding at a time.
     */
    private boolean consumedGauntlet = false;
    /**
     * This is the single block-mode entity. It is non-null from spawn until onBlockEnd clears it,
     * and onBlockTick replaces it if it has died.
     */
    private KoteGauntletProjectile blockGauntlet;

    private final AltModeComponent<Mode> altModeComponent;
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
        .addStartEvent(this::onChargeStart)
        .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addStartEvent(this::onBlockStart)
        .addTickEvent(this::onBlockTick)
        .addEndEvent(this::onBlockEnd);
    /**
     * Incoming damage is routed through onDamageTaken. Its return value is the amount passed on:
     * either the unchanged damage or 0.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public GauntletGunAbility(AbilityCore<GauntletGunAbility> core) {
        super(core);
        // The component starts in GAUNTLET_GUN, and every mode change calls onAltModeChange to
        // update the displayed name and icon.
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.GAUNTLET_GUN)
            .addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, (Mode) mode));
        this.isNew = true;

        this.addComponents(
            this.altModeComponent,
            this.chargeComponent,
            this.continuousComponent,
            this.damageTakenComponent
        );

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A cooldown blocks every branch, including the stop toggles below.
        if (this.cooldownComponent.isOnCooldown()) return;

        Mode currentMode = this.altModeComponent.getCurrentMode();
        if (currentMode == Mode.GAUNTLET_GUN) {
            // A second press during a charge ends it early through stopCharging instead of
            // starting anything.
            if (this.chargeComponent.isCharging()) {
                this.chargeComponent.stopCharging(entity);
                return;
            }

            if (this.continuousComponent.isContinuous()) return;
            // If the take fails, nothing starts and consumedGauntlet is left untouched.
            if (!KoteHelper.consumeGauntlets(entity, 1)) return;
            this.consumedGauntlet = true;
            this.chargeComponent.startCharging(entity, CHARGE_TIME);

        } else if (currentMode == Mode.GAUNTLET_BLOCK) {
            // In block mode the press works as a toggle: a running block is stopped instead of
            // restarted.
            if (this.continuousComponent.isContinuous()) {
                this.continuousComponent.stopContinuity(entity);
                return;
            }

            if (this.chargeComponent.isCharging()) return;
            if (!KoteHelper.consumeGauntlets(entity, 1)) return;
            this.consumedGauntlet = true;
            this.continuousComponent.triggerContinuity(entity, BLOCK_DURATION);
        }
    }

    // Gauntlet Gun

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // The load sound plays only when field_72995_K is false, the same guard the world-changing
        // steps below use.
        if (!entity.field_70170_p.field_72995_K) {
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GUN_LOAD.get(), SoundCategory.PLAYERS, 1.8f, 0.7f);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The shot is one gauntlet on a random side, with 75 damage, a max life of 35, scale 2
            // and the hitbox raised by 1.5.
            KoteGauntletProjectile projectile = new KoteGauntletProjectile(entity.field_70170_p, entity, INSTANCE);
            projectile.useFistAnimation();
            projectile.setGauntletSide(KoteHelper.randomSingleSide(entity));
            projectile.setElectric(true);
            projectile.setDamage(DAMAGE);
            projectile.setMaxLife(35);
            projectile.setModelScale(2.0f);
            projectile.enableKinnikuFistMode();
            projectile.setHitboxYOffset(1.5);
            // It launches along the user's two rotation fields at SPEED 2.6 with 0.4 spread, then
            // is added to the world.
            projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0f, SPEED, 0.4f);
            entity.field_70170_p.func_217376_c(projectile);

            // When the check fails, the user's normalized look scaled by 1.9 is handed to
            // func_213317_d, and two movement fields are reset. For example, a level look of
            // (0,0,1) gives (0,0,1.9).
            if (!entity.func_233570_aj_()) {
                Vector3d look = entity.func_70040_Z().func_72432_b();
                entity.func_213317_d(look.func_186678_a(1.9));
                entity.field_70133_I = true;
                entity.field_70143_R = 0;
            }

            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 2.2f, 1.0f);

            // The instanceof guard makes the cast to ServerWorld sound before the
            // SAnimateHandPacket is sent for the user.
            if (entity.field_70170_p instanceof ServerWorld) {
                ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            }
        }

        // This sits outside the side check, so the gauntlet is returned and the cooldown starts
        // even on a call that spawned no projectile.
        if (this.consumedGauntlet) {
            KoteHelper.returnGauntlets(entity, 1);
            this.consumedGauntlet = false;
        }
        this.cooldownComponent.startCooldown(entity, GUN_COOLDOWN);
    }

    // Gauntlet Block

    private void onBlockStart(LivingEntity entity, IAbility ability) {
        // Both the spawn and the sound happen only when field_72995_K is false.
        if (entity.field_70170_p.field_72995_K) return;
        spawnBlockGauntlet(entity);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.ROOM_CREATE_SFX.get(), SoundCategory.PLAYERS, 1.5f, 1.8f);
    }

    private void spawnBlockGauntlet(LivingEntity entity) {
        // The block gauntlet does zero damage, stays stationary, survives hits and is visual-only.
        // Its max life of 160 is above BLOCK_DURATION 140, and if it dies anyway, onBlockTick
        // spawns a replacement.
        blockGauntlet = new KoteGauntletProjectile(entity.field_70170_p, entity, INSTANCE);
        blockGauntlet.useBlockAnimation();
        blockGauntlet.setGauntletSide(KoteHelper.randomSingleSide(entity));
        blockGauntlet.setElectric(true);
        blockGauntlet.setDamage(0);
        blockGauntlet.setMaxLife(160);
        blockGauntlet.setStationary(true);
        blockGauntlet.setNoRemoveOnHit(true);
        blockGauntlet.setModelScale(1.45f);
        blockGauntlet.setEntityCollisionSize(3.5);
        blockGauntlet.setRenderYOffset(0.17f);
        blockGauntlet.makeVisualOnly();
        // It is positioned before being added to the world, so it appears at the computed spot
        // rather than at the constructor's.
        moveBlockGauntlet(entity);
        entity.field_70170_p.func_217376_c(blockGauntlet);
    }

    private void onBlockTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        // A fresh spawn already runs moveBlockGauntlet, which is why this branch returns without a
        // second move.
        if (blockGauntlet == null || !blockGauntlet.func_70089_S()) {
            spawnBlockGauntlet(entity);
            return;
        }
        moveBlockGauntlet(entity);
    }

    private void moveBlockGauntlet(LivingEntity entity) {
        if (blockGauntlet == null) return;
        Vector3d look = entity.func_70040_Z();
        // A look whose squared length is at most 1e-4 cannot be normalized safely, so it falls
        // back to (0,0,1).
        if (look.func_189985_c() <= 1e-4) look = new Vector3d(0, 0, 1);
        else look = look.func_72432_b();

        // The ray starts at func_174824_e(1.0f) and runs up to 5.65 along the unit look, stopping
        // at block colliders and ignoring fluids.
        Vector3d start = entity.func_174824_e(1.0f);
        Vector3d maxEnd = start.func_178787_e(look.func_186678_a(BLOCK_FORWARD_OFFSET));

        BlockRayTraceResult hit = entity.field_70170_p.func_217299_a(
            new RayTraceContext(start, maxEnd, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)
        );

        Vector3d pos;
        // A hit pulls the gauntlet back 2.0 along the look. A wall 3.0 ahead gives a spot 1.0
        // ahead, and a wall 1.5 ahead gives one 0.5 behind the start.
        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            pos = hit.func_216347_e().func_178788_d(look.func_186678_a(BLOCK_SURFACE_BACKOFF));
        } else {
            pos = maxEnd;
        }

        // Every tick sets the position and rotation, fixes the position, zeroes the motion and
        // resets the movement flags, so the gauntlet holds the computed spot.
        blockGauntlet.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A);
        blockGauntlet.forceRotation(entity.field_70177_z, entity.field_70125_A);
        blockGauntlet.setFixedPosition(pos);
        blockGauntlet.func_213317_d(Vector3d.field_186680_a);
        blockGauntlet.field_70145_X = true;
        blockGauntlet.func_189654_d(true);
        blockGauntlet.field_70143_R = 0;
        blockGauntlet.field_70133_I = true;
    }

    private void onBlockEnd(LivingEntity entity, IAbility ability) {
        // The entity is removed, and the field is cleared so a later start spawns a fresh one.
        if (!entity.field_70170_p.field_72995_K) {
            if (blockGauntlet != null) blockGauntlet.func_70106_y();
            blockGauntlet = null;
        }
        // The return and the cooldown run outside the side check, just as in onChargeEnd.
        if (this.consumedGauntlet) {
            KoteHelper.returnGauntlets(entity, 1);
            this.consumedGauntlet = false;
        }
        this.cooldownComponent.startCooldown(entity, BLOCK_COOLDOWN);
    }

    // Block mode: cancels damage coming from in front of the user

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // Outside block mode the damage passes unchanged. Inside it, the direct entity is
        // preferred over the attacker, so a projectile's own position decides the direction. The
        // test zeroes damage when the source lies in the front half-space, meaning the dot product
        // of the unit look and the unit offset is above 0. For example, with look (0,0,1), an
        // offset of (1,0,1) gives about 0.707, so 0 damage; a source straight behind gives -1, so
        // full damage.
        if (!this.continuousComponent.isContinuous()) return damage;
        Entity direct = source.func_76364_f();
        Entity attacker = source.func_76346_g();
        Entity src = (direct != null) ? direct : attacker;
        // A missing source or self-inflicted damage has no direction to test, so it passes
        // through.
        if (src == null || src == entity) return damage;
        Vector3d look = entity.func_70040_Z();
        Vector3d toSource = src.func_213303_ch().func_178788_d(entity.func_213303_ch());
        // Near-zero vectors are not normalized: a source exactly at the user's position takes full
        // damage.
        if (look.func_189985_c() < 1.0e-6 || toSource.func_189985_c() < 1.0e-6) return damage;
        look = look.func_72432_b();
        toSource = toSource.func_72432_b();
        if (look.func_72430_b(toSource) > 0.0) return 0.0f;
        return damage;
    }

    // Mode switching

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        // While a charge runs, the name and icon stay as they are; otherwise they follow the new
        // mode.
        if (this.chargeComponent.isCharging()) return;
        if (mode == Mode.GAUNTLET_BLOCK) {
            setDisplayName(BLOCK_NAME);
            setDisplayIcon(BLOCK_ICON);
        } else {
            setDisplayName(GUN_NAME);
            setDisplayIcon(GUN_ICON);
        }
    }
}
