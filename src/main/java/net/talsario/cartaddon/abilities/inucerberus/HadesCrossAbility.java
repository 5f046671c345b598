/*
 * Turns the next swing into a single projectile attack for the CERBERUS_HEAVY morph, built on the
 * continuousComponent inherited from PunchAbility2. canActivate reports true only while that
 * component is continuous. Each tick, if entity.field_82175_bq is set and
 * entity.field_70170_p.field_72995_K is false, one HadesCrossProjectile is shot and continuity
 * stops. The overrides below set a use limit of 1 and a punch cooldown of COOLDOWN.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.inucerberus.HadesCrossProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HadesCrossAbility extends PunchAbility2 {
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hades_cross",
            Pair.of("The user scratches their foe, leaving them bleeding and stunned for a moment.", null));
    
    private static final int COOLDOWN = 300;

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this,this::createProjectile);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_HEAVY.get());
    
    public HadesCrossAbility(AbilityCore<HadesCrossAbility> core) {
        super(core);
        // continuousComponent belongs to PunchAbility2 and exists once super(core) returns, so
        // handlers can be attached before the two local components are added.
        this.continuousComponent.addStartEvent(100, this::onContinuityStart);
        this.continuousComponent.addTickEvent(this::tickContinuityEvent);
        this.continuousComponent.addEndEvent(100, this::onContinuityEnd);
        this.addComponents(this.projectileComponent, this.requireMorphComponent);
        
    }
    
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // Unlike the dash ability, BLEEDING here uses the two-argument EffectInstance, leaving
        // amplifier and flags at their defaults; the method returns true for every hit.
        target.func_70015_d(5);
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100));
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // The predicate ignores its entity argument and reads only the inherited component's
        // state. Activation is allowed exactly while continuity runs, which ends after the first
        // shot in tickContinuityEvent.
        return (entity) -> {
            return super.continuousComponent.isContinuous();
        };
    }

    private void onContinuityStart(LivingEntity entity, IAbility props) {
        
    }

    // Fires the projectile once the user swings
    private void tickContinuityEvent(LivingEntity entity, IAbility props) {
        if (!entity.field_70170_p.field_72995_K && entity.field_82175_bq) {
            // Stopping right after the shot means one swing gives one projectile, even if
            // field_82175_bq stays true on later ticks.
            projectileComponent.shoot(entity, 2.0F, 0.0F);
            continuousComponent.stopContinuity(entity);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility props) {
	
    }
    
    @Override
    public int getUseLimit() {
        return 1;
    }

    @Override
    public float getPunchCooldown() {
        // COOLDOWN also feeds the tooltip in INSTANCE, so the punch cooldown and the displayed
        // value stay equal at 300.
        return COOLDOWN;
    }
    
    @Override
    public boolean isParallel() {
        return false;
    }
    
    private HadesCrossProjectile createProjectile(LivingEntity entity) {
        return new HadesCrossProjectile(entity.field_70170_p, entity);
    }
    
    /**
     * The main description gets a bare NEW_LINE, while the cooldown and projectile lines go in the
     * advanced section.
     */
    public static final AbilityCore<HadesCrossAbility> INSTANCE = (new AbilityCore.Builder("Hades Cross", AbilityCategory.DEVIL_FRUITS, HadesCrossAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE })
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN) })
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setSourceElement(SourceElement.FIRE).build();

}
