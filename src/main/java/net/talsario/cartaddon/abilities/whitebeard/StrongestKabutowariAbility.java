/*
 * Area quake strike for bosses, built on ChargedStrikeAbility. Its range, damage and explosion
 * size are instance fields, so subclasses reuse release with their own numbers through the
 * protected constructor. Inside the guarded block, release takes targets from RangeComponent. Each
 * target that DealDamageComponent reports as hurt gets knockback and DIZZY. One explosion is then
 * made at the user's position with block breaking turned off. The sound and the hand call run
 * outside that guard.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Whitebeard boss quake: after CHARGE_TIME ticks every enemy within RANGE blocks takes DAMAGE, is
 * thrown away from the user and gets dizzy, and a quake explosion that breaks no blocks goes off at
 * the user's feet.
 */
public class StrongestKabutowariAbility extends ChargedStrikeAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "strongest_kabutowari",
            ImmutablePair.of("The user infuses a quake into their weapon and brings it down, shattering everything around them.", null));

    /**
     * A 30-tick charge, passed to ChargedStrikeAbility by the public constructor.
     */
    private static final float CHARGE_TIME = 30.0F;
    private static final float COOLDOWN = 500.0F;
    /**
     * The radius handed to getTargetsInArea.
     */
    private static final float RANGE = 8.0F;
    /**
     * The damage given to hurtTarget for each target.
     */
    private static final float DAMAGE = 60.0F;

    /**
     * The tooltip reads the static constants, so a subclass needs its own core to show its own
     * numbers.
     */
    public static final AbilityCore<StrongestKabutowariAbility> INSTANCE = new AbilityCore.Builder<StrongestKabutowariAbility>("Strongest Kabutowari", AbilityCategory.DEVIL_FRUITS, StrongestKabutowariAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setHidden()
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final float range;
    private final float damage;
    /**
     * Handed to newExplosion as its size: 6 here and 10 in StrongestShimaYurashiAbility.
     */
    private final float explosionSize;

    public StrongestKabutowariAbility(AbilityCore<StrongestKabutowariAbility> core) {
        // The default quake uses explosion size 6.
        this(core, CHARGE_TIME, COOLDOWN, RANGE, DAMAGE, 6);
    }

    /**
     * For a quake of the same kind with its own numbers and explosion size.
     */
    protected StrongestKabutowariAbility(AbilityCore<?> core, float chargeTime, float cooldown, float range, float damage, float explosionSize) {
        super(core, chargeTime, cooldown);
        this.range = range;
        this.damage = damage;
        this.explosionSize = explosionSize;

        // Added after the charge component that super registers.
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
    }

    @Override
    protected void release(LivingEntity entity) {
        if (!entity.field_70170_p.field_72995_K) {
            // Targets are collected once per release, at the moment the charge ends.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range);
            for (LivingEntity target : targets) {
                // Knockback and DIZZY apply only when hurtTarget returns true, so a target the hit
                // does not land on is neither pushed nor dizzied.
                if (this.dealDamageComponent.hurtTarget(entity, target, this.damage)) {
                    // Pushed straight away from the user and lifted a little.
                    double dx = entity.func_226277_ct_() - target.func_226277_ct_();
                    // Example: with the user at x=0 and the target at x=3, dx is -3, a ratio
                    // pointing from the target back toward the user.
                    double dz = entity.func_226281_cx_() - target.func_226281_cx_();
                    // The strength is 2.0, and dx and dz act only as a direction ratio, so the
                    // distance does not change the push.
                    target.func_233627_a_(2.0F, dx, dz);
                    // DIZZY lasts 60 ticks at amplifier 0, with both boolean flags false.
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
                }
            }

            // The explosion is centred on the user, not on any target.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), this.explosionSize);
            // These settings are applied before doExplosion, so they take effect for this blast.
            explosion.setStaticDamage(0.0F);
            explosion.setDestroyBlocks(false);
            explosion.doExplosion();
        }
        // Volume 2.0 and pitch 0.8.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.8F);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }
}
