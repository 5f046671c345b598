/*
 * Repeater ability that fires volleys of thread projectiles several times per use. The getters
 * give the repeater base 15 triggers, 3 ticks apart, and a 400-tick cooldown. Each trigger swings
 * the main hand, and the custom shoot logic fires five spread projectiles built by
 * getProjectileFactory. The cooldown starts when continuity ends or when the brawler cancel check
 * passes during a tick.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.mochi2.MochiHelper;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.itoextra.FlapThreadProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class FlapThreadAbility extends RepeaterAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "flap_thread", ImmutablePair.of("The user launches a barrage of piercing branches.", new Object[] { "" }));

    private static final int PB_COOLDOWN = 400;
    private static final int PB_TRIGGERS = 15;
    private static final int PB_INTERVAL = 3;

    public static final AbilityCore<FlapThreadAbility> INSTANCE = new AbilityCore.Builder<FlapThreadAbility>(
            "Flap Thread", AbilityCategory.DEVIL_FRUITS, FlapThreadAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    private float projectileSpeed = 2.5F;
    private int projectileSpread = 2;

    private float cooldown = PB_COOLDOWN;
    private int triggers = PB_TRIGGERS;
    private int interval = PB_INTERVAL;

    public FlapThreadAbility(AbilityCore<FlapThreadAbility> core) {
        super(core);
	    this.isNew = true;
	    // This check and the brawler check added at the end of the constructor must both pass for
	    // the ability to be used.
	    this.addCanUseCheck(MochiHelper::hasHaki);

	    this.addComponents();

        // Five projectiles per trigger, so 15 triggers give up to 75 projectiles in one use.
        this.setCustomShootLogic(living ->
        {
            for (int i = 0; i < 5; i++)
                this.projectileComponent.shootWithSpread(living, this.projectileSpeed, 3, this.projectileSpread);
        });

        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
        this.continuousComponent.addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);

        this.addCanUseCheck(AbilityLimits::usingBrawler);
    }

	/**
	 * These getters return instance fields that are set from the constants when the ability is
	 * constructed.
	 */
	@Override
	public int getMaxTriggers() {
		return this.triggers;
	}

	@Override
	public int getTriggerInterval() {
		return this.interval;
	}

	@Override
	public float getRepeaterCooldown() {
		return this.cooldown;
	}

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cancelling brawler partway through the use starts the full cooldown on that tick.
        if (AbilityLimits.cancelBrawler(entity))
            super.cooldownComponent.startCooldown(entity, FlapThreadAbility.PB_COOLDOWN);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, FlapThreadAbility.PB_COOLDOWN);
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        FlapThreadProjectile proj = new FlapThreadProjectile(entity.field_70170_p, entity, this);
        proj.setEntityCollisionSize(1.25D);
        // Spread and speed are reset to 2 and 2.5 each time a projectile is built.
        this.projectileSpread = 2;
        this.projectileSpeed = 2.5F;
        // Damage is 1.5 times the projectile's own base damage.
        proj.setDamage(proj.getDamage() * 1.5F);
        // Lifetime is cut to three quarters and truncated, so a base of 50 gives 37.
        proj.setMaxLife((int) (proj.getMaxLife() * 0.75F));
        return proj;
    }
}
