/*
 * Runs a charge-then-fire ability for the CERBERUS_GUARD or CERBERUS_HEAVY morphs. A use starts a
 * charge of CHARGE_TIME, and each charge tick spawns two particle effects. When the charge ends,
 * it starts the continuous phase, which shoots projectiles from createProjectile at a fixed
 * interval until its own tick handler stops it. Only the end of that phase starts the cooldown, so
 * charge, continuity and cooldown run in that order.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.inucerberus.GatesOfHellProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GatesOfHellAbility extends Ability {
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gates_of_hell",
            Pair.of("The user holds still and blasts breaths of pure fire.", null));
    
    private static final float COOLDOWN = 600;
    private static final float CHARGE_TIME = 40;

    private final RequireMorphComponent requireMorphComponent;
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ChargeComponent chargeComponent = new ChargeComponent(this);
    
    public GatesOfHellAbility(AbilityCore<GatesOfHellAbility> core) {
        super(core);
        this.isNew = true;
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_GUARD.get(), CartMorphs.CERBERUS_HEAVY.get());
        this.addComponents(this.requireMorphComponent, this.continuousComponent, this.chargeComponent, this.projectileComponent);
        
        this.chargeComponent.addTickEvent(this::onChargeTick);
        this.chargeComponent.addEndEvent(this::onChargeEnd);
        
        this.continuousComponent.addTickEvent(this::onContinuityTick);
        this.continuousComponent.addEndEvent(this::onContinuityEnd);
        this.addUseEvent(200, this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility props) {
        // Charging starts only when neither phase is active, so using the ability again while
        // charging or firing does nothing here instead of restarting the charge.
        if(!chargeComponent.isCharging() && !continuousComponent.isContinuous()) {
            chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }
    
    private void onChargeTick(LivingEntity entity, IAbility props) {
        // Both particle effects are spawned only when entity.field_70170_p.field_72995_K is false,
        // once per charge tick.
        if(!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect(CartParticleEffects.BIG_FLAMING_TWISTER.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }
    
    private void onChargeEnd(LivingEntity entity, IAbility props) {
        if(!entity.field_70170_p.field_72995_K) {
            // In this class this is the only call that starts the continuous phase, so firing
            // follows a completed charge.
            continuousComponent.startContinuity(entity);
        }
    }
    
    // Fires a projectile every 20 ticks and stops after 80 ticks
    private void onContinuityTick(LivingEntity entity, IAbility props) {
        // There is no return after stopping, so the shot check below still runs in the same tick;
        // if getContinueTime still reads 80 after stopContinuity, that multiple of 20 also
        // triggers a shot.
        if(this.continuousComponent.getContinueTime() >= 80) {
            continuousComponent.stopContinuity(entity);
        }
        
        // Shots fall on counts that are multiples of 20, such as 20, 40 and 60. The modulus sets
        // the interval and the 80 limit above sets how long firing lasts.
        if(!entity.field_70170_p.field_72995_K && this.continuousComponent.getContinueTime() % 20 == 0) {
            this.projectileComponent.shoot(entity, 1.25F, 1.0F);
        }
    }
    
    private void onContinuityEnd(LivingEntity entity, IAbility props) {
        // Uses the cooldownComponent inherited from Ability, since this class registers none of
        // its own; starting it here holds off the 600 cooldown until firing has ended by any path.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private GatesOfHellProjectile createProjectile(LivingEntity entity) {
        return new GatesOfHellProjectile(entity.field_70170_p, entity);
    }
    
    /**
     * Unlike the rideable ability, this builder takes no AbilityType. The charge and cooldown
     * tooltip lines are built from the same CHARGE_TIME and COOLDOWN the handlers use, so display
     * and behaviour stay in step.
     */
    public static final AbilityCore<GatesOfHellAbility> INSTANCE = (new AbilityCore.Builder("Gates Of Hell", AbilityCategory.DEVIL_FRUITS, GatesOfHellAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN) })
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE).build();
}
