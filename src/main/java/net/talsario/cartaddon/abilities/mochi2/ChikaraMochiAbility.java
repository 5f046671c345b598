/*
 * Implements a charged, armament-haki punch for mochi users. Using the ability starts a 20-tick
 * charge, but only when armament haki is active and no charge is already running. While it
 * charges, the user is held in place, and the charge is cut off if the haki drops. When the charge
 * ends, the ChikaraMochiProjectile from createProjectile is fired only if haki is still on. The
 * animation stops and the cooldown starts in every case.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.entities.projectiles.mochi.ChikaraMochiProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ChikaraMochiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION;
    /**
     * The same value feeds the tooltip in the static block and the startCooldown call in
     * onChargeEnd, so the shown cooldown always matches the applied one.
     */
    private static final float COOLDOWN = 300.0f;
    private static final int CHARGE_TIME = 20;
    public static final AbilityCore<ChikaraMochiAbility> INSTANCE;
    private final ProjectileComponent projectileComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;
    
    public ChikaraMochiAbility(final AbilityCore<ChikaraMochiAbility> core) {
        super(core);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        // Places the ability in the MOCHI_ABILITY pool with no other pools.
        this.poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY, new AbilityPool2[0]);
        this.isNew = true;
        this.addComponents(this.poolComponent, this.chargeComponent, this.projectileComponent, this.animationComponent);
        // These checks run before useEvent, and a failing one blocks the use. hasHaki fails with a
        // translated message naming this ability when no armament-type haki is active.
        this.addCanUseCheck(MochiHelper::hasHaki);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(final LivingEntity entity, final IAbility ability) {
        // The charging test keeps a second use during a charge from restarting it. The haki test
        // mirrors hasHaki, so useEvent itself never starts a charge without armament.
        if (!this.chargeComponent.isCharging() && MochiHelper.hasArmamentOn(entity)) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }
    
    private void onChargeStart(final LivingEntity entity, final IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }
    
    private void onChargeTick(final LivingEntity entity, final IAbility ability) {
        if (!MochiHelper.hasArmamentOn(entity)) {
            this.chargeComponent.stopCharging(entity);
        }
        // The effect lasts only 2 ticks but is reapplied on every charge tick. Movement therefore
        // stays blocked for the whole charge and lifts within 2 ticks after it ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }
    
    private void onChargeEnd(final LivingEntity entity, final IAbility ability) {
        // Haki is checked again because it may have been turned off after the last tick. In that
        // case nothing is fired, yet the cooldown below still starts.
        if (MochiHelper.hasArmamentOn(entity)) {
            this.projectileComponent.shoot(entity, 2.0f, 1.2f);
        }
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private ChikaraMochiProjectile createProjectile(final LivingEntity entity) {
        return new ChikaraMochiProjectile(entity.field_70170_p, entity, this);
    }
    
    static {
        // Registers the tooltip text under the cartaddon / chikara_mochi key, with no format
        // arguments.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "chikara_mochi", new Pair[] { ImmutablePair.of("The user launches a massive punch that has immense knockback. (Requires Armament Haki)", null) });
        INSTANCE = new AbilityCore.Builder("Chikara Mochi", AbilityCategory.DEVIL_FRUITS, ChikaraMochiAbility::new).addDescriptionLine(ChikaraMochiAbility.DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(40.0f) }).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { CooldownComponent.getTooltip(COOLDOWN) }).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.HARDENING).build();
    }
}
