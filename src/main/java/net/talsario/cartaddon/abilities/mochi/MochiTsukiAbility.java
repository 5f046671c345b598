/*
 * Defines a mochi devil-fruit ability that has two modes, chosen each time it is used. The first
 * mode is a charged dash. A 20-tick charge holds the user still, then a ray trace of up to 8
 * blocks is shortened to the nearest projectile on the path. Every living entity along that line
 * takes slash damage, bleeding and a brief movement block, and the user is moved to the traced
 * block. The second mode is a 40-tick continuous phase that damages entities within 2.5 blocks
 * around the user. The hit tracker, skin overlay and animation components are shared by the two
 * modes, and each mode starts the 280 cooldown when it finishes.
 */
package net.talsario.cartaddon.abilities.mochi;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.talsario.cartaddon.abilities.mochi2.YakiMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartResources;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Each ability component is a field built with `this`, so its events are bound to this instance's
 * methods. The constructor registers them all through addComponents.
 */
public class MochiTsukiAbility extends Ability
{

    /**
     * The registered text is shown as the basic description line in the static builder below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper
            .registerDescriptionText("cartaddon", "mochi_tsuki", (Pair) ImmutablePair.of("The user dashes forward and pierces their foe, leaving them stunned and bleeding for a moment.", null));
    private static final float COOLDOWN = 280;
    private static final int CONTINUOUS_TIME = 40;
    private static final int CHARGE_TIME = 20;
    private static final float DAMAGE = 25;
    private static final float RANGE = 2.5F;
    /**
     * This is the upper bound of the dash and of the line used to find targets. endChargeEvent can
     * lower it to the distance of the closest projectile.
     */
    private static final float MAX_TELEPORT_DISTANCE = 8.0F;
    public static final AbilityCore<MochiTsukiAbility> INSTANCE;

    /**
     * Charge start, tick and end map to the overlay and animation setup, the self-immobilising
     * effect, and the dash itself.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addTickEvent(this::duringContinuousEvent).addEndEvent(this::endContinuityEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    /**
     * This field is assigned in the constructor rather than inline because it needs the static
     * OVERLAY declared at the bottom of the class.
     */
    private final SkinOverlayComponent skinOverlayComponent;

    public MochiTsukiAbility(AbilityCore<MochiTsukiAbility> core)
    {
        super(core);

        // Each of the four morph checks builds a cannot-use-together message naming the
        // conflicting ability. The check fails with that message while the morph is active on the
        // entity, so this ability is refused under any of those four forms.
        this.addCanUseCheck((entity, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, this.getDisplayName().getString(), YakiMochiAbility.INSTANCE.getUnlocalizedName());
            return !CartMorphs.YAKI_MOCHI.get().isActive(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(text);
        });

        this.addCanUseCheck((entity, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, this.getDisplayName().getString(), ZanGiriMochiAbility.INSTANCE.getUnlocalizedName());
            return !CartMorphs.ZAN_GIRI_MOCHI.get().isActive(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(text);
        });

        this.addCanUseCheck((entity, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, this.getDisplayName().getString(), ZanGiriMochiAbility.INSTANCE.getUnlocalizedName());
            return !CartMorphs.ZAN_GIRI_MOCHI2.get().isActive(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(text);
        });

        this.addCanUseCheck((entity, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, this.getDisplayName().getString(), KuriMochiAbility.INSTANCE.getUnlocalizedName());
            return !CartMorphs.KURI_MOCHI.get().isActive(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(text);
        });

        this.isNew = true;

        // The assignment must come before addComponents, otherwise a null overlay component would
        // be registered.
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

        this.addComponents(this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent, this.skinOverlayComponent);
        // These two shared checks are added after the morph checks, so a use attempt must pass all
        // six before onUseEvent runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * The continuous phase starts only when no charge is running and the world check at the
     * position derived from the entity passes. Otherwise a charge starts, but only if no
     * continuous phase is running, so a second use during either mode cannot stack the other mode.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        if (!this.chargeComponent.isCharging() && entity.field_70170_p.func_175623_d(entity.func_233580_cy_().func_177977_b()))
            this.continuousComponent.startContinuity(entity, CONTINUOUS_TIME);
        else if (!this.continuousComponent.isContinuous())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.skinOverlayComponent.showAll(entity);
        // Clearing here lets every target be hit again by the new dash. The continuous mode never
        // clears the tracker itself.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
        // A 5-tick effect is renewed on each charge tick, so the user stays blocked for the whole
        // 20-tick charge and is released shortly after it ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        ItemStack stack = entity.func_184614_ca();
        // One point is charged against the main-hand stack. The callback passes MAINHAND back to
        // the user when the stack's own logic invokes it.
        stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));

        // This first trace uses the full 8-block reach only to set the far end of the projectile
        // search.
        BlockPos blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
        // The damage source is fetched once and marked as a slash, so every target in the line
        // shares the same source.
        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();

        Vector3d startPos = entity.func_213303_ch();
        double lerpTimer = 0;
        float actualTeleportDistance = MAX_TELEPORT_DISTANCE;

        // Shorten the dash to the closest projectile found along the path
        while (lerpTimer < 1)
        {
            double x = MathHelper.func_219803_d(lerpTimer, startPos.func_82615_a(), blockpos.func_177958_n());
            double y = MathHelper.func_219803_d(lerpTimer, startPos.func_82617_b(), blockpos.func_177956_o());
            double z = MathHelper.func_219803_d(lerpTimer, startPos.func_82616_c(), blockpos.func_177952_p());

            Vector3d pos = new Vector3d(x, y, z);

            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), null, ProjectileEntity.class);

            if (!projectiles.isEmpty())
            {
                projectiles.sort(TargetHelper.closestComparator(startPos));
                actualTeleportDistance = (float) MathHelper.func_76133_a(projectiles.get(0).func_195048_a(startPos));
                break;
            }

            // The sample point advances by 0.13 of the path each pass, giving samples at 0, 0.13
            // and so on up to 0.91 before lerpTimer passes 1. That is eight searches, each box
            // sized from the user's own dimensions.
            lerpTimer += 0.13D;
        }

        // The trace is redone with the possibly shortened distance, so the landing block and the
        // target line both stop at the first projectile found.
        blockpos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);

        // Targets lie on a line as long as the shortened dash and RANGE (2.5) wide.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE);
        for (LivingEntity target : targets)
        {
            if (this.hitTrackerComponent.canHit(target))
            {
                // Bleeding (300 ticks) and a 10-tick movement block are applied even when
                // hurtTarget returns false. Only the particles depend on the hit landing.
                boolean flag = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);

                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 300, 0, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));

                // The particle call needs a ServerWorld cast, so it runs only when the world's
                // client flag is false.
                if (flag && !entity.field_70170_p.field_72995_K)
                    WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
            }
        }

        entity.func_184210_p();
        // The user is placed at the integer coordinates of the re-traced block, after damage has
        // been dealt along the original position's line.
        entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());

        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

        // The sound plays at the user's position after the move, so it is heard at the landing
        // point.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        this.skinOverlayComponent.hideAll(entity);
        this.animationComponent.stop(entity);
        // The charged dash starts its cooldown here. The continuous mode does so in
        // endContinuityEvent.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * This runs on every tick of the 40-tick phase. It rebuilds the slash source and queries an
     * area of radius RANGE around the user, and it relies on the hit tracker to decide whether a
     * target can be damaged again.
     */
    private void duringContinuousEvent(LivingEntity entity, IAbility ability)
    {
        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets)
        {
            if (this.hitTrackerComponent.canHit(target))
            {
                boolean flag = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);

                if (flag)
                    WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The cooldown starts when the continuous phase ends, so the ability cannot be reused
        // during it except by the charge path allowed in onUseEvent.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    static
    {
        // The tooltip lists the 8-block line range, which is the maximum reach and not any
        // projectile-shortened distance.
        INSTANCE = new AbilityCore.Builder<MochiTsukiAbility>("Mochi Tsuki", AbilityCategory.DEVIL_FRUITS, MochiTsukiAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE),
                        RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE))
                .setSourceHakiNature(SourceHakiNature.IMBUING)
                .setSourceType(SourceType.SLASH)
                .build();
    }
    /**
     * The overlay applies the MOCHI_BODY texture to the limb part. SkinOverlayComponent shows it
     * from charge start until the dash ends.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setTexture(CartResources.MOCHI_BODY).setOverlayPart(AbilityOverlay.OverlayPart.LIMB).build();
    TranslationTextComponent text;
}
