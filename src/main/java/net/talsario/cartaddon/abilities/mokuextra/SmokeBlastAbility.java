/*
 * Defines a punch ability that fires a SmokeBlastProjectile, with createProjectile supplying each
 * new projectile to the ProjectileComponent. A shot can come from two places: the tick event on
 * the inherited continuous component, which shoots, plays a sound and then ends continuity, or
 * onHitEffect when a punch lands. The static INSTANCE core registers the description, the cooldown
 * and projectile tooltips, and the haki nature and element, while the constructor adds the
 * dry-user check.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.mokuextra.SmokeBlastProjectile;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SmokeBlastAbility extends PunchAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "smoke_blast", 
            Pair.of("The user launches a cloud of smoke that disorients their target.", null));
    /**
     * Shared by the cooldown tooltip and getPunchCooldown, so one edit here changes both.
     */
    private static final int COOLDOWN = 300;
    public static final AbilityCore<SmokeBlastAbility> INSTANCE = new AbilityCore.Builder<SmokeBlastAbility>("Smoke Blast", AbilityCategory.DEVIL_FRUITS, 
            SmokeBlastAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SMOKE)
            .build();
    
    private final ProjectileComponent projectileComponent;

    public SmokeBlastAbility(AbilityCore<? extends PunchAbility2> core) {
        super(core);
        // The method reference makes the component build a new projectile, tied to this ability,
        // on each shoot call.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(this.projectileComponent);
        this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
        this.addCanUseCheck(AbilityHelper::requiresDryUser);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Because && binds tighter than ||, an OPBossEntity passes this check by itself, whatever
        // the two field tests give.
        if (!entity.field_70170_p.field_72995_K && entity.field_82175_bq || entity instanceof OPBossEntity) {
            this.projectileComponent.shoot(entity, 2.0F, 0.0F);
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.25f);
            // Ending continuity right after the shot means this path fires just once per
            // continuous run.
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private SmokeBlastProjectile createProjectile(LivingEntity entity) {
        return new SmokeBlastProjectile(entity.field_70170_p, entity, this);
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // A landed punch fires a second projectile with the same speed and spread as the tick
        // path, so one activation can launch two.
        this.projectileComponent.shoot(entity, 2.0F, 0.0F);
        return true;
    }

    @Override
    public boolean isParallel() {
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Activation needs the continuous component to be running and the
        // func_184614_ca().func_190926_b() check to pass.
        return (entity) -> {
            return this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
        };
    }

    @Override
    public int getUseLimit() {
        return 1;
    }
}
