/*
 * Runs a charged dash-slash for the heavy triceratops morph. Using it starts a 10-tick charge that
 * pins the user in place. When the charge ends, the code settles how far the dash reaches, slashes
 * targets along two lines and moves the user to the end point. The charge component calls three
 * callbacks in a fixed order: start clears the hit tracker, each tick renews a movement block, and
 * the end callback does the damage, movement, packet, sound and cooldown. The hit tracker is the
 * only state kept between these steps, and it is reset only when a new charge starts.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TamaceratopsAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tamaceratops",
            ImmutablePair.of("The user dashes forward slightly, and slashes all those in front of them.", null)
            );
    /**
     * Base cooldown; both the real cooldown and its tooltip add CHARGE_TIME * 4, so the value used
     * is 180 + 40 = 220.
     */
    private static final float COOLDOWN = 180F;
    private static final int CHARGE_TIME = 10;
    private static final float DAMAGE = 25F;
    /**
     * Width of the main slash line; minus 16 it also gives the width of the narrower second line,
     * 4.
     */
    private static final float RANGE = 20F;
    /**
     * Default dash length, replaced when a projectile is found near the start of the path.
     */
    private static final float MAX_TELEPORT_DISTANCE = 20F;

    public static final AbilityCore<TamaceratopsAbility> INSTANCE = new AbilityCore.Builder<>("Tamaceratops", AbilityCategory.DEVIL_FRUITS, TamaceratopsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE, 32F),
                    ChargeComponent.getTooltip(CHARGE_TIME * 1.0F),
                    CooldownComponent.getTooltip(COOLDOWN + CHARGE_TIME * 4),
                    RangeComponent.getTooltip(3, RANGE, RangeComponent.RangeType.LINE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * For each charge the callbacks run in start, tick, end order, and the whole attack happens in
     * the end callback.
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
     * Ties the ability to the TRICERATOPS_HEAVY morph.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.TRICERATOPS_HEAVY.get());

    public TamaceratopsAbility(AbilityCore<TamaceratopsAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent, this.requireMorphComponent);
        // Both checks must pass before onUseEvent runs; the second check comes from
        // TriceratopsHelper.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(TriceratopsHelper::hasFrillsActive);
        this.addUseEvent(this::onUseEvent);
        }

    /**
     * Using the ability only starts the charge; no damage is dealt until endChargeEvent.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME * 1.0F);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // Resets hit bookkeeping so that targets struck in an earlier use can be hit again.
        this.hitTrackerComponent.clearHits();
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // Renewed on every charge tick with a 5-tick duration, so the block lasts the whole
        // 10-tick charge and runs out soon after it ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {

        // This first ray reaches only 3 blocks; it only bounds the projectile scan below and is
        // traced again once the final distance is known.
        BlockPos blockpos = WyHelper.rayTraceBlockSafe(entity, 3F);
        // One slash-flagged damage source is built here and shared by both damage passes.
        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
        Vector3d startPos = entity.func_213303_ch();
        float actualTeleportDistance = MAX_TELEPORT_DISTANCE;

        //projectile check for teleport distance
        for(double i = 0; i < 1.0F; i += 0.13D) {
            // The loop runs i = 0, 0.13, ..., 0.91, eight samples, since 1.04 fails the test; each
            // sample point is built from i, startPos and the 3-block blockpos.
            double x = MathHelper.func_219803_d(i, startPos.func_82615_a(), blockpos.func_177958_n());
            double y = MathHelper.func_219803_d(i, startPos.func_82617_b(), blockpos.func_177956_o());
            double z = MathHelper.func_219803_d(i, startPos.func_82616_c(), blockpos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);

            // Searches a box sized from the user's own dimensions around the sample point; the
            // null filter keeps every ProjectileEntity found.
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), (Predicate<ProjectileEntity>)null, new Class[] { ProjectileEntity.class });
            if(!projectiles.isEmpty()) {
                // Sorting by distance to startPos picks the projectile nearest the user, not the
                // one nearest the sample.
                projectiles.sort(TargetHelper.closestComparator(startPos));
                // The dash length is derived from that projectile's position relative to startPos,
                // and the break stops at the first sample that finds any projectile, so later
                // samples are never checked.
                actualTeleportDistance = MathHelper.func_76133_a(projectiles.get(0).func_195048_a(startPos));
                break;
            }
        }
        // Tracing again with the final length gives the landing block used for the move at the
        // end.
        blockpos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);

        // Main pass: a line as long as the dash and RANGE wide; each target the tracker allows
        // takes DAMAGE, 25.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE);
        for(LivingEntity target : targets) {
            if(this.hitTrackerComponent.canHit(target)) {
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
                // Bleeding (40 duration, amplifier 1) is applied whether or not hurtTarget reports
                // damage; only the particles depend on that result.
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 1));
                // The particles need a ServerWorld, so the cast sits behind the field_72995_K
                // check; they appear at the target's eye height.
                if(hurt && !entity.field_70170_p.field_72995_K) {
                    WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
                }
            }
        }
        // weaker hit on a narrower, fixed-length line
        targets = this.rangeComponent.getTargetsInLine(entity, 15F, RANGE - 16F);
        for(LivingEntity target : targets) {
            if(this.hitTrackerComponent.canHit(target)) {
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE - 18F, source);
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0));
                if(hurt && !entity.field_70170_p.field_72995_K) {
                    WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
                }

            }
        }

        // The user is moved only after both damage passes, so both lines are measured from where
        // the dash started.
        entity.func_184210_p();
        // The coordinates come from the blockpos traced again with actualTeleportDistance.
        entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());

        // The SAnimateHandPacket with action 0 goes through the server world, so this step is
        // skipped on the client side.
        if(!entity.field_70170_p.field_72995_K) {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }

        // Plays at the entity's position after the move, with volume and pitch both 2.0.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 2.0F);

        this.animationComponent.stop(entity);
        // The 180 + 10 * 4 = 220 cooldown starts only when a charge completes, matching the
        // tooltip.
        this.cooldownComponent.startCooldown(entity, COOLDOWN + CHARGE_TIME * 4);
    }
}
