/*
 * Charges for CHARGE_TIME while the caster cannot move and plays an animation. When the charge
 * ends, it hurts living entities in a line in front of the caster and calls a paired lightning
 * bolt down on the first one hurt. Using the ability starts the ChargeComponent. Its start event
 * applies MOVEMENT_BLOCKED and the animation, its tick event spawns particles whenever
 * particleInterval allows, and its end event resolves the strike, stops the animation and starts
 * the cooldown. If no one is hurt, the bolt falls RANGE blocks ahead only when the ground check
 * there passes. Otherwise no bolt falls, but the cooldown still starts.
 */
package net.talsario.cartaddon.abilities.ryunidhogg;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightningStrikeAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lightning_strike",
            ImmutablePair.of("The user slams down their hand or weapon and strikes a massive lightning bolt on contact.", null)
    );
    private static final int COOLDOWN = 260;
    private static final int CHARGE_TIME = 20;
    /**
     * Used both as the direct hit damage and, through summonElThor, as the final damage of the
     * outer bolt.
     */
    private static final float STRIKE_DAMAGE = 20.0F;
    private static final float EL_THOR_DAMAGE = 20.0F;
    private static final int RANGE = 4;
    private static final float EL_THOR_TRAVEL_LENGTH = 144.0F;
    public static final AbilityCore<LightningStrikeAbility> INSTANCE =
            new AbilityCore.Builder("Lightning Strike", AbilityCategory.DEVIL_FRUITS, LightningStrikeAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
                    {
                        AbilityDescriptionLine.NEW_LINE,
                        CooldownComponent.getTooltip((float) COOLDOWN),
                        ChargeComponent.getTooltip((float) CHARGE_TIME),
                        RangeComponent.getTooltip((float) RANGE, RangeComponent.RangeType.LINE),
                        DealDamageComponent.getTooltip(STRIKE_DAMAGE),
                        RequireMorphComponent.getTooltip()
                    })
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.LIGHTNING)
                    .setSourceType(SourceType.FIST)
                    .build();
    /**
     * Wires the three charge stages. The end event is where all hitting and bolt spawning happens.
     */
    private final ChargeComponent chargeComponent = (new ChargeComponent(this))
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent;
    private final DealDamageComponent damageComponent;
    private final RangeComponent rangeComponent;
    /**
     * Throttles the charge particles to the pace of a 3-step interval rather than every tick.
     */
    private final Interval particleInterval = new Interval(3);

    public LightningStrikeAbility(AbilityCore<LightningStrikeAbility> core)
    {
        super(core);
        this.isNew = true;
        this.animationComponent = new AnimationComponent(this);
        this.damageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        super.addComponents(new AbilityComponent[] {this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent});
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Use only starts the charge; the strike itself waits until the charge ends.
        this.chargeComponent.startCharging(entity, (float) CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The interval is restarted only when field_72995_K is false, which is the same side that
        // spawns the particles.
        if (!entity.field_70170_p.field_72995_K) this.particleInterval.restartIntervalToZero();
        // The effect lasts CHARGE_TIME, so movement is blocked for exactly the length of the
        // charge.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME, 0));
        this.animationComponent.start(entity, ModAnimations.CHARGE_CLEAVE);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K && this.particleInterval.canTick())
        {
            Vector3d look = entity.func_70040_Z();
            // Particles appear 2 blocks ahead along the horizontal look direction and 1 block up
            // from the caster's position.
            Vector3d pos = entity.func_213303_ch().func_72441_c(look.field_72450_a * 2.0, 1.0, look.field_72449_c * 2.0);
            WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.SANGO.get(), entity, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        }
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability)
    {
        // strikePos stays null unless a target is hurt or the ground check passes. In that case no
        // bolt is summoned.
        boolean hitSomething = false;
        Vector3d strikePos = null;

        // Try hitting a target in range first
        for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, (float) RANGE, 2.0F))
        {
            // Only targets that hurtTarget reports as hurt are pushed or can become the strike
            // position.
            if (this.damageComponent.hurtTarget(entity, target, STRIKE_DAMAGE))
            {
                // Each hurt target is given dirVec's x and z as horizontal motion and a fixed
                // upward 0.2.
                Vector3d dirVec = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_216372_d(2.5, 1.0, 2.5);
                AbilityHelper.setDeltaMovement(target, dirVec.field_72450_a, 0.2, dirVec.field_72449_c);
                // Only the first target hurt becomes the strike point. Later targets are still
                // damaged and pushed but get no bolt of their own.
                if (!hitSomething)
                {
                    strikePos = target.func_213303_ch();
                    hitSomething = true;
                }
            }
        }

        // If no target hit, strike the ground/block at range instead
        if (!hitSomething)
        {
            Vector3d look = entity.func_70040_Z();
            // The fallback point is RANGE (4) blocks out along the look direction, ignoring its
            // vertical part, at the caster's own height.
            Vector3d ahead = entity.func_213303_ch().func_72441_c(look.field_72450_a * RANGE, 0.0, look.field_72449_c * RANGE);
            BlockPos groundCheck = new BlockPos(ahead.field_72450_a, entity.func_226278_cu_(), ahead.field_72449_c);
            // The ahead point becomes the strike position if the shape at groundCheck or at
            // groundCheck.func_177977_b() has func_197766_b() false. Otherwise the strike produces
            // no bolt.
            if (!entity.field_70170_p.func_180495_p(groundCheck).func_196952_d(entity.field_70170_p, groundCheck).func_197766_b()
                    || !entity.field_70170_p.func_180495_p(groundCheck.func_177977_b()).func_196952_d(entity.field_70170_p, groundCheck.func_177977_b()).func_197766_b())
            {
                strikePos = ahead;
                hitSomething = true;
            }
        }

        // Summon El Thor at wherever we hit
        if (hitSomething && strikePos != null && !entity.field_70170_p.field_72995_K)
            summonElThor(entity, strikePos);

        // The animation stop and the cooldown run whether or not anything was hit.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
    }

    private void summonElThor(LivingEntity entity, Vector3d target)
    {
        // Only the strike point's x and z are kept; the bolt starts at height 128 and travels 144,
        // down to y = -16.
        Vector3d pos = new Vector3d(target.field_72450_a, 128.0, target.field_72449_c);
        float travelLength = 144.0F;
        float multi = 0.4F;
        LightningEntity boltInner = new LightningEntity(entity,
                pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0.0F, 90.0F, travelLength, 24.0F, this.getCore());
        LightningEntity boltOuter = new LightningEntity(entity,
                pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0.0F, 90.0F, travelLength, 24.0F, this.getCore());
        setBoltPropieties(boltInner, 2.0F, 0.0F, 90, 40, false, Color.WHITE, multi);
        // The damage is passed in as 20 / 0.4 = 50, and setBoltPropieties multiplies it back by
        // 0.4, so the outer bolt deals exactly STRIKE_DAMAGE, 20. Its explosion is (int)(10 × 0.4)
        // = 4, and its size is 2.5 × 0.4 = 1.0.
        setBoltPropieties(boltOuter, 2.5F, STRIKE_DAMAGE / multi, 100, 9999, true, ElThorAbility.BLUE_THUNDER, multi);
        // The outer bolt is given the inner bolt's seed, so both bolts of the strike share one
        // seed value.
        boltOuter.seed = boltInner.seed;
        entity.field_70170_p.func_217376_c(boltInner);
        entity.field_70170_p.func_217376_c(boltOuter);
        entity.field_70170_p.func_184133_a((PlayerEntity) null, boltInner.func_233580_cy_(),
                ModSounds.EL_THOR_SFX.get(), SoundCategory.WEATHER, 18.0F, 1.0F);
    }

    /**
     * Applies the bolt settings shared by both bolts, scaling size, damage and explosion strength
     * by multiplier. The inner white bolt gets size 0.8, zero damage and no explosion.
     */
    public void setBoltPropieties(LightningEntity bolt, float size, float damage,
                                  int timeAlive, int resetTime, boolean explodes, @Nullable Color color, float multiplier)
    {
        // Caps affected blocks at 8150, well below the 30000 used by LightningReignAbility.
        bolt.setBlocksAffectedLimit(8150);
        bolt.setAngle(160); bolt.setBranches(1); bolt.setSegments(1);
        bolt.setSize(size * multiplier);
        bolt.setBoxSizeDivision(0.225F); bolt.setLightningMovement(false);
        bolt.setExplosion(explodes ? (int)(10.0F * multiplier) : 0, true, 0.25F);
        if (color != null) bolt.setColor(color);
        bolt.setMaxLife(timeAlive); bolt.setDamage(damage * multiplier); bolt.setTargetTimeToReset(resetTime);
    }
}
