/*
 * Defines a repeater attack that needs the Clank Armor morph and must pass the brawler use check.
 * Each repeater trigger swings the main hand, and each shot fires five StrongStrikeProjectile
 * entities with spread. The projectile factory also sets the speed and spread fields that the
 * custom shoot logic reads. Continuity ends with a 400 cooldown, and on any tick where
 * cancelBrawler returns true a 900 cooldown is started.
 */
package net.talsario.cartaddon.abilities.gasha;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.gasha.StrongStrikeProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class DetSterkesteStrikeAbility extends RepeaterAbility2 {

    /**
     * The %s is filled with 20% in green: Math.round(19.999998F) is 20, and the section-sign codes
     * set the colour and then reset it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "the_strongest_strike",
            ImmutablePair.of("The user launches a barrage of large punches while in Kinniku Mori Mori. While in a forest or jungle the cooldown of this ability is reduced by %s.",
                    new Object[] { "\u00A7a" + Math.round(19.999998F) + "%\u00A7r" }));

    public DetSterkesteStrikeAbility(AbilityCore<DetSterkesteStrikeAbility> core) {
        super(core);
        this.isNew = true;

        this.setCustomShootLogic((entity) -> { // Override the default projectile shoot action
            // Replaces the single default shot with five, each given the current speed, a fixed
            // 3.5 value and the spread.
            for(int i = 0; i < 5; i++){
                this.projectileComponent.shootWithSpread(entity, this.projectileSpeed, 3.5F, this.projectileSpread);
            }
        });

        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CLANK_ARMOR.get());
        this.addComponents(this.requireMorphComponent, this.continuousComponent);

        // Each repeater trigger swings the main hand, so the barrage plays out as punches.
        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
        this.continuousComponent.addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);

        this.addCanUseCheck(AbilityLimits::usingBrawler);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility iAbility) {
        if(AbilityLimits.cancelBrawler(entity)){
            // Runs on every tick where cancelBrawler returns true, and uses the longer 900
            // cooldown instead of the normal 400.
            super.cooldownComponent.startCooldown(entity, 900);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility iAbility) {
        this.cooldownComponent.startCooldown(entity, 400.0F);
    }

    private void triggerRepeaterEvent(LivingEntity user, IAbility ability) {
        user.func_226292_a_(Hand.MAIN_HAND, true);
    }

    /**
     * These expose the fixed repeater settings: 10 triggers, 2 apart, with a 600 cooldown.
     */
    public int getMaxTriggers() { return this.triggers; }

    public int getTriggerInterval() { return this.interval; }

    public float getRepeaterCooldown() { return this.cooldown; }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity user) {
        AbilityProjectileEntity projectile = null;

        projectile = new StrongStrikeProjectile(user.field_70170_p, user, this);
        projectile.setEntityCollisionSize(2.5D);
        this.projectileSpeed = 2F;
        this.projectileSpread = 5;

        return projectile;
    }

    public static final AbilityCore<DetSterkesteStrikeAbility> INSTANCE =
            new AbilityCore.Builder<>("The Strongest Strike", AbilityCategory.DEVIL_FRUITS, DetSterkesteStrikeAbility::new)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .addDescriptionLine(DESCRIPTION)
            .build();

    private final RequireMorphComponent requireMorphComponent;
    private float projectileSpeed;
    private int projectileSpread;
    private float cooldown = 600.0F;
    private int triggers = 10;
    private int interval = 2;
}
