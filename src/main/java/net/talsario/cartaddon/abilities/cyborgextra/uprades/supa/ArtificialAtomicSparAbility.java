/*
 * Cyborg equipment attack that spends cola once, then runs a short timed window in which all of
 * its hits happen. A use is allowed only when the user has enough cola and is a cyborg with the
 * supa upgrade in a slot; the same upgrade test serves as the unlock check. The use event deducts
 * cola and starts the window. The window's start event plays the animation, damages every valid
 * entity in a line ahead, spawns two blade particles beside the aimed point and plays a sound. Its
 * end event, ANIM_TICKS later, stops the animation and starts the cooldown, so the cooldown counts
 * from the end of the window.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.supa;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class ArtificialAtomicSparAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "atomic_spar",
            ImmutablePair.of("The user slashes forward with a downward X motion, instantly slicing anything in front of them.",
                    null));

    /**
     * Also fed to the advanced tooltip in INSTANCE, so changing any of these constants keeps the
     * tooltip in step with the behaviour.
     */
    private static final float COOLDOWN = 300.0F;
    private static final float DAMAGE = 30.0F;
    /**
     * RANGE is the line length and WIDTH its breadth, both passed to getTargetsInLine.
     */
    private static final float RANGE = 6.0F;
    private static final float WIDTH = 5.0F;

    /**
     * Each blade sits this far to one side of the aim point, so the two blades end up 1.3 apart.
     */
    private static final double SIDE_OFFSET = 0.65D;

    /**
     * Length of the window handed to triggerContinuity; onAnimEnd and the cooldown start only
     * after it runs out.
     */
    private static final int ANIM_TICKS = 8;

    /**
     * Used three ways: the minimum cola for the can-use check, the amount deducted per use, and
     * the tooltip value.
     */
    private static final int COLA_COST = 50;

    public static final AbilityCore<ArtificialAtomicSparAbility> INSTANCE =
            new AbilityCore.Builder<ArtificialAtomicSparAbility>("Artificial Atomic Spar", AbilityCategory.EQUIPMENT,
                    ArtificialAtomicSparAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            DealDamageComponent.getTooltip(DAMAGE),
                            CooldownComponent.getTooltip(COOLDOWN),
                            CyborgHelper.getColaTooltip(COLA_COST),
                            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
                    )
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceType(SourceType.SLASH)
                    .setUnlockCheck(ArtificialAtomicSparAbility::canUnlock)
                    .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    /**
     * This ContinuousComponent serves only as a fixed-length timer: its start event does the whole
     * attack and its end event starts the cooldown.
     */
    private final ContinuousComponent animWindow = new ContinuousComponent(this)
            .addStartEvent(this::onAnimStart)
            .addEndEvent(this::onAnimEnd);

    public ArtificialAtomicSparAbility(AbilityCore<ArtificialAtomicSparAbility> core)
    {
        super(core);
        this.isNew = true;

        // Components must be registered here so the ability framework drives them, including the
        // animWindow timer.
        this.addComponents(dealDamageComponent, rangeComponent, animationComponent, hitTrackerComponent, animWindow);

        // Use checks run before onUseEvent, so consumeCola can deduct without testing the balance
        // again.
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_COST));
        this.addCanUseCheck(ArtificialAtomicSparAbility::canUseUpgrade);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // While the window is open a repeat use does nothing, so cola is not charged twice and the
        // window is not restarted.
        if (this.animWindow.isContinuous()) return;

        this.consumeCola(entity);
        this.animWindow.triggerContinuity(entity, ANIM_TICKS);
    }

    private void consumeCola(LivingEntity entity)
    {
        // Cola changes only on the server; the packet below then updates the player's client with
        // the new amount.
        if (entity.field_70170_p.field_72995_K) return;

        IEntityStats props = EntityStatsCapability.get(entity);
        props.alterCola(-COLA_COST);

        if (entity instanceof ServerPlayerEntity)
        {
            WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity) entity);
        }
    }

    private void onAnimStart(LivingEntity entity, IAbility ability)
    {
        // Clearing hits lets each new activation strike the same targets again; within one sweep
        // canHit keeps a target from being damaged twice.
        this.hitTrackerComponent.clearHits();

        // Stopping first restarts the crossed attack even if a previous animation is still
        // playing.
        this.animationComponent.stop(entity);
        this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);

        // Puts a 10-tick effect on the user at amplifier 1, with ambient and particles off,
        // lasting just beyond the 8-tick window.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1, false, false));

        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets)
        {
            if (target == null) continue;
            if (!this.hitTrackerComponent.canHit(target)) continue;

            // The follow-up effects are applied only when the damage actually lands.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {
                // Knockback immunity and a movement block for 6 ticks hold the target in place.
                // Bleeding then runs for 100 ticks at amplifier 2.
                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 6, 0, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 1, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 2));
            }
        }

        this.spawnSideParticles(entity);

        // A null player argument makes the sound audible to everyone nearby, including the user,
        // at volume 3.0 and pitch 1.45.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 3.0F, 1.45F);
    }

    private void onAnimEnd(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void spawnSideParticles(LivingEntity entity)
    {
        // The blades are placed at whatever block or entity the user is aiming at within 7 blocks.
        RayTraceResult rayTrace = WyHelper.rayTraceBlocksAndEntities(entity, 7.0D);
        Vector3d hit = rayTrace.func_216347_e();

        // Nothing was hit, so place the blades a short distance in front of the user's eyes
        if (rayTrace.func_216346_c() == RayTraceResult.Type.MISS)
        {
            // Converts the yaw from degrees to radians. The vector (-sin, 0, cos) is the
            // horizontal facing direction: yaw 0 gives (0, 0, 1). Pitch is ignored, so the
            // fallback point stays at eye height.
            final float yawRad = entity.field_70177_z * 0.017453292F;
            Vector3d look = new Vector3d(-MathHelper.func_76126_a(yawRad), 0.0D, MathHelper.func_76134_b(yawRad)).func_72432_b();
            hit = entity.func_174824_e(1.0F).func_178787_e(look.func_186678_a(2.0D));
        }

        final float yawRad = entity.field_70177_z * 0.017453292F;
        // The vector (cos, 0, sin) is perpendicular to the facing vector. Yaw 0 gives (1, 0, 0),
        // so the blades spread sideways across the user's view.
        Vector3d side = new Vector3d(MathHelper.func_76134_b(yawRad), 0.0D, MathHelper.func_76126_a(yawRad)).func_72432_b();

        // Drops the point 0.35 below the hit so the blades appear slightly lower than the aim
        // point.
        Vector3d base = new Vector3d(hit.field_72450_a, hit.field_72448_b - 0.35D, hit.field_72449_c);

        Vector3d leftPos  = base.func_178787_e(side.func_186678_a(SIDE_OFFSET));
        Vector3d rightPos = base.func_178787_e(side.func_186678_a(-SIDE_OFFSET));

        WyHelper.spawnParticleEffect(CartParticleEffects.BLADE_LEFT.get(), entity, leftPos.field_72450_a, leftPos.field_72448_b, leftPos.field_72449_c);
        WyHelper.spawnParticleEffect(CartParticleEffects.BLADE_RIGHT.get(), entity, rightPos.field_72450_a, rightPos.field_72448_b, rightPos.field_72449_c);

    }

    private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability)
    {
        // Adapts the unlock predicate into a use check, so removing the upgrade item also blocks
        // later uses.
        return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        // Both conditions must hold: the user is a cyborg and the supa upgrade item is in one of
        // the checked slots.
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.SUPA_UPGRADE.get());
    }

}
