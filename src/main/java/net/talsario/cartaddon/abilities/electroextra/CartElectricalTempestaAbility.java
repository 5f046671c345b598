/*
 * Builds a racial area attack around a charge. A use starts a CHARGE_TIME charge, and the charge's
 * end event damages every target the RangeComponent finds within RANGE of the user. Each target
 * the hit lands on is also paralysed, a lightning particle effect plays at the user, and the
 * cooldown starts. The range and damage components are registered next to the charge component so
 * that end event can call them. The tooltips in INSTANCE read the same constants as the logic.
 */
package net.talsario.cartaddon.abilities.electroextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The mink gathers electricity and releases it all at once as a storm around itself, hurting and
 * paralysing everything nearby. While it charges, Eleclaw's claw sparks are hidden.
 */
public class CartElectricalTempestaAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electrical_tempesta",
            ImmutablePair.of("The user gathers electricity and releases it as a storm around them.", null));

    /**
     * RANGE is a radius around the user rather than a forward reach. DAMAGE is dealt in full to
     * each target, so three targets take 40 each rather than sharing it.
     */
    private static final float COOLDOWN = 400;
    private static final float CHARGE_TIME = 40;
    private static final float RANGE = 7;
    private static final float DAMAGE = 40;

    public static final AbilityCore<CartElectricalTempestaAbility> INSTANCE = new AbilityCore.Builder<CartElectricalTempestaAbility>(
            "Electrical Tempesta", AbilityCategory.RACIAL, CartElectricalTempestaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.LIGHTNING)
            .setUnlockCheck(CartElectricalTempestaAbility::canUnlock)
            .build();

    /**
     * Everything the ability does after the charge starts hangs on this end event; a charge that
     * never reaches its end deals no damage.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addEndEvent(this::stopChargeEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public CartElectricalTempestaAbility(AbilityCore<CartElectricalTempestaAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.dealDamageComponent, this.rangeComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A use only begins charging; the area hit waits for stopChargeEvent.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // The RangeComponent picks the targets around the user's own position, so which entities
        // count is decided there, not in this method.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // Paralysis follows only when hurtTarget returns true, so a target whose hit is
            // refused is not paralysed. The effect lasts 40 ticks (two seconds) at amplifier 0,
            // with both boolean flags off.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 40, 0, false, false));
        }

        // The particle effect plays once at the user's position whether or not any target was hit.
        WyHelper.spawnParticleEffect(ModParticleEffects.GENERIC_LIGHTNING_USE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        // The cooldown starts after the damage loop, once per finished charge.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs the Mink race and at least 3000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // A Mink at 2999 doriki fails and at 3000 passes, where Electrical Shower needs only 2000.
        return props.isMink() && props.getDoriki() >= 3000;
    }
}
