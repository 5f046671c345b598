/*
 * Builds a racial lightning volley in two phases. A use only starts a charge of CHARGE_TIME, and
 * the charge component's end event shoots COUNT projectiles in one spread and then starts the
 * cooldown. The ChargeComponent and ProjectileComponent are registered in the constructor, and
 * each projectile comes from createProjectile through the ProjectileComponent. INSTANCE ties the
 * constructor to the description, tooltips, haki nature, element and unlock check.
 */
package net.talsario.cartaddon.abilities.electroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.electro.CartElectricalShowerProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * The mink gathers electricity, then rains a spread of electric balls on the area in front of
 * it. While it charges, Eleclaw's claw sparks are hidden.
 */
public class CartElectricalShowerAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electrical_shower",
            ImmutablePair.of("The user gathers electricity and releases it as a shower of electric balls.", null));

    /**
     * COOLDOWN and CHARGE_TIME feed both the components and the tooltips in INSTANCE, so changing
     * a value here changes the behaviour and the displayed number together.
     */
    private static final float COOLDOWN = 300;
    private static final float CHARGE_TIME = 30;
    private static final int COUNT = 6;

    /**
     * Must stay below DESCRIPTION and the constants, because the builder reads them while the
     * class is being initialised.
     */
    public static final AbilityCore<CartElectricalShowerAbility> INSTANCE = new AbilityCore.Builder<CartElectricalShowerAbility>(
            "Electrical Shower", AbilityCategory.RACIAL, CartElectricalShowerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.LIGHTNING)
            .setUnlockCheck(CartElectricalShowerAbility::canUnlock)
            .build();

    /**
     * The end event is where the whole attack happens, so the volley and the cooldown come only
     * once the charge finishes.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addEndEvent(this::stopChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public CartElectricalShowerAbility(AbilityCore<CartElectricalShowerAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Using the ability fires nothing by itself; no projectile leaves until stopChargeEvent
        // runs at the end of the charge.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Fires COUNT (6) projectiles from createProjectile in a single call, rather than one per
        // tick.
        this.projectileComponent.shootWithSpread(entity, 1.5F, 10.0F, COUNT);
        // The cooldownComponent is not declared in this class but comes from the base Ability. It
        // starts only after the volley, so it covers the whole charge-and-fire cycle.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private CartElectricalShowerProjectile createProjectile(LivingEntity entity) {
        // Each projectile is built with the user's world and the user itself, so it is created in
        // the caster's world with the caster passed as its owner.
        return new CartElectricalShowerProjectile(entity.field_70170_p, entity);
    }

    /**
     * Needs the Mink race and at least 2000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Both checks must pass. A Mink with 1999 doriki fails, and a non-Mink fails at any
        // doriki.
        return props.isMink() && props.getDoriki() >= 2000;
    }
}
