/*
 * Implements a leap-then-dash slash. Using the ability starts a continuous phase that launches the
 * user forward and upward, then slows their fall each tick. After at least 8 ticks, once upward
 * speed fades or 12 ticks pass, the server runs a single dash: the user is teleported along their
 * look line, and every living target along the way takes slash damage and is frozen. The
 * dashedUsers set keeps the dash to one per activation, and the end event starts the cooldown.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HanautaSanchoTyamasiNoYahazuGiriAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "hanauta_sancho_tyamasi_no_yahazu_giri", new Pair[]{(Pair)ImmutablePair.of("The user leaps high into the air and then cuts forward in a freezing teleport slash.", (Object)null)});
    private static final float DASH_DISTANCE = 30.0F;
    private static final int COOLDOWN = 440;
    private static final int RANGE = 3;
    private static final float DAMAGE = 30.0F;
    private static final int FROZEN_DURATION = 70;
    private static final int DASH_TRIGGER_TICK = 8;
    private static final double LEAP_HORIZONTAL = 1.1;
    private static final double LEAP_VERTICAL = 2.25;
    public static final AbilityCore<HanautaSanchoTyamasiNoYahazuGiriAbility> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    /**
     * Holds the UUIDs of users whose dash has already fired in the current activation. It is
     * cleared at both start and end, so a new activation can dash again.
     */
    private final Set<UUID> dashedUsers = new HashSet<UUID>();

    public HanautaSanchoTyamasiNoYahazuGiriAbility(AbilityCore<HanautaSanchoTyamasiNoYahazuGiriAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.hitTrackerComponent, this.dealDamageComponent, this.rangeComponent);
        // Both checks have to pass before the ability can be used.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
        this.continuousComponent.addStartEvent(this::startContinuityEvent);
        this.continuousComponent.addTickEvent(this::tickContinuityEvent);
        this.continuousComponent.addEndEvent(this::endContinuityEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Passes 40 to startContinuity as the continuity time.
        this.continuousComponent.startContinuity(entity, 40.0F);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The hit tracker is reset so targets hit in an earlier activation can be hit again.
        this.hitTrackerComponent.clearHits();
        this.dashedUsers.remove(entity.func_110124_au());
        Vector3d speed = WyHelper.propulsion(entity, 1.1, 1.1);
        // The horizontal push comes from propulsion at 1.1, and the vertical speed is set directly
        // to 2.25.
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2.25, speed.field_72449_c);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Called on every tick, including after the dash has fired, so the fall stays slowed for
        // as long as continuity lasts.
        AbilityHelper.slowEntityFall(entity, 15);
        if (this.dashedUsers.contains(entity.func_110124_au())) {
            return;
        }
        // Dash once the leap stops rising, or at the latest after 12 ticks
        if (this.continuousComponent.getContinueTime() >= 8.0F && (entity.func_213322_ci().field_72448_b <= 0.1 || this.continuousComponent.getContinueTime() >= 12.0F)) {
            // The user is marked before the side check, so both client and server stop re-entering
            // this branch.
            this.dashedUsers.add(entity.func_110124_au());
            if (!entity.field_70170_p.field_72995_K) {
                this.performDash(entity);
            }
            // Stopping continuity runs endContinuityEvent, which clears the mark and starts the
            // cooldown.
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void performDash(LivingEntity entity) {
        Vector3d end;
        ItemStack stack = entity.func_184614_ca();
        // The held item loses 1 durability, and the break callback plays the main-hand break
        // animation.
        stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        // The first ray trace fixes the farthest endpoint at up to 30 blocks, and the sampled path
        // below runs toward it.
        BlockPos blockPos = WyHelper.rayTraceBlockSafe(entity, 30.0f);
        AbilityDamageSource source = (AbilityDamageSource)((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash();
        Vector3d startPos = entity.func_213303_ch();
        // This stays at 30 unless a projectile is found on the path.
        float actualTeleportDistance = 30.0f;
        // Walk the dash path and stop short at the nearest projectile in the way
        double f = 0.0;
        // f steps 0, 0.13, … 0.91, which gives eight points from the start toward the block. At
        // each point particles spawn and the code looks for projectiles within a box the size of
        // the user.
        while (f < 1.0) {
            end = new Vector3d(MathHelper.func_219803_d(f, (double)startPos.func_82615_a(), (double)blockPos.func_177958_n()),
                    MathHelper.func_219803_d(f, (double)startPos.func_82617_b(), (double)blockPos.func_177956_o()),
                    MathHelper.func_219803_d(f, (double)startPos.func_82616_c(), (double)blockPos.func_177952_p()));
            WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.KASURIUTA_FUBUKI_GIRI.get(), entity, end.field_72450_a, end.field_72448_b - 1.0, end.field_72449_c);
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(end, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), (Predicate)null, new Class[]{ProjectileEntity.class});
            if (!projectiles.isEmpty()) {
                projectiles.sort(TargetHelper.closestComparator(startPos));
                // The new distance is the straight-line distance from the start to the closest
                // projectile. For example, a projectile 12 blocks away shortens both the teleport
                // and the hit line to 12.
                actualTeleportDistance = (float)MathHelper.func_76133_a(projectiles.get(0).func_195048_a(startPos));
                break;
            }
            f += 0.13;
        }
        // The ray trace is repeated at the possibly shortened distance, so the landing spot
        // matches the hit line.
        blockPos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);
        // Targets are collected within 3 blocks of the line, out to the same distance.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE);
        for (LivingEntity target : targets) {
            // The hit tracker skips targets that were already hit in this activation.
            if (!this.hitTrackerComponent.canHit(target)) continue;
            boolean hit = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
            if (!hit) continue;
            // The freeze, which lasts 70 ticks, is applied only when the 30 damage actually
            // landed.
            target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 70, 0));
            // The particles appear at the target's eye height.
            WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, (double)target.func_226277_ct_(), (double)(target.func_226278_cu_() + (target.func_70047_e() * 1.0)), (double)target.func_226281_cx_());
        }
        // The user stops riding before the teleport, and only then is moved to the ray-traced
        // block.
        entity.func_184210_p();
        entity.func_223102_j((double)blockPos.func_177958_n(), (double)blockPos.func_177956_o(), (double)blockPos.func_177952_p());
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // The sound plays at the user's new position, after the teleport.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0f, 1.0f);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.dashedUsers.remove(entity.func_110124_au());
        if (!entity.field_70170_p.field_72995_K) {
            // The 440 cooldown is started only on the server.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private static boolean canUnlock(LivingEntity entity) {
        return ModMorphs.YOMI_SKELETON.get().isActive(entity);
    }

    static {
        // The builder registers the tooltip with the 440 cooldown and 30 damage. It sets a slash
        // source type, the ice element and imbuing haki, and gates unlocking on the Yomi skeleton
        // morph.
        INSTANCE = new AbilityCore.Builder("Hanauta Sancho: Tyamasi no Yahazu Giri", AbilityCategory.DEVIL_FRUITS, HanautaSanchoTyamasiNoYahazuGiriAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE)).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).setSourceElement(SourceElement.ICE).setUnlockCheck(HanautaSanchoTyamasiNoYahazuGiriAbility::canUnlock).build();
    }
}
