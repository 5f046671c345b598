/*
 * Racial punch ability that fires a flame projectile while its continuous state is active and the
 * main hand is empty. It fires on a landed punch, and also from a tick event registered with the
 * argument 100; when that tick event fires and an equipped FlameOnAbility is present, it spends
 * one of that ability's stacks. Both firing paths share one ProjectileComponent, which builds each
 * AndonProjectile through createProjectile. Unlocking requires the Lunarian race and at least 2000
 * doriki. Use requires a dry user and passing the check returned by
 * LunarianHelper.requireFlameOn(1).
 */
package net.talsario.cartaddon.abilities.lunarian;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.lunarian.AndonProjectile;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class AndonAbility extends PunchAbility2 {

    /**
     * The description argument is 19.999998F rounded to the whole number 20 and wrapped in
     * formatting codes.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "andon",
            ImmutablePair.of("The user generates flames into their hand, and launches it.",
                    new Object[]{"\u00a7a" + Math.round(19.999998F) + "%\u00a7r"}));
    /**
     * Used both as the value returned by getPunchCooldown and for the cooldown tooltip, so the two
     * always match.
     */
    private static final int COOLDOWN = 300;

    public static final AbilityCore<AndonAbility> INSTANCE = new AbilityCore.Builder<>("Andon", AbilityCategory.RACIAL, AndonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(AndonAbility::canUnlock)
            .build();

    private final ProjectileComponent projectileComponent;

    public AndonAbility(AbilityCore<? extends PunchAbility2> core) {
        super(core);

        // The component calls createProjectile for each shot, so every shoot call builds a fresh
        // projectile tied to this entity and this ability.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        this.addComponents(this.projectileComponent);

        // Hooks tickContinuityEvent onto the continuous component inherited from PunchAbility2,
        // with the argument 100; that event ends continuity itself after it fires.
        this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);

        this.addCanUseCheck(AbilityLimits::requiresDryUser);
        this.addCanUseCheck(LunarianHelper.requireFlameOn(1));
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {

        // Java precedence binds the && first, so this fires when field_72995_K is false and
        // field_82175_bq is true, or for any OPBossEntity whatever those two fields hold.
        if(!entity.field_70170_p.field_72995_K && entity.field_82175_bq || entity instanceof OPBossEntity) {
            this.projectileComponent.shoot(entity, 2.0F, 0);

            // The stack cost is paid only if a FlameOnAbility is among the user's equipped
            // abilities; without one, the shot costs nothing.
            FlameOnAbility flameOnAbility = AbilityDataCapability.get(entity).getEquippedAbility(FlameOnAbility.INSTANCE);

            if(flameOnAbility != null) {
                flameOnAbility.reduceUsage(entity, 1);
            }

            // Stopping continuity right after the shot ends the activation, so this path fires
            // once per activation.
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private AndonProjectile createProjectile(LivingEntity entity) {
        return new AndonProjectile(entity.field_70170_p, entity, this);
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        this.projectileComponent.shoot(entity, 2.0F, 0);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Activation needs continuity already running and the stack from func_184614_ca to pass
        // the func_190926_b test.
        return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public boolean isParallel() {
        return true;
    }

    public int getUseLimit()
    {
        return 1;
    }

    /**
     * Both conditions must hold: a Lunarian with 1999 doriki, or a non-Lunarian with any doriki,
     * cannot unlock this.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.LUNARIAN);
        return (race) && props.getDoriki() >= 2000;
    }
}
