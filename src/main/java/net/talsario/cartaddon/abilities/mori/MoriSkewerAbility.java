/*
 * Implements a charged projectile ability. Using it starts a 40-tick charge, and each charge tick
 * plays a sound and spawns particles. When the charge ends, the ability fires a skewer projectile
 * and starts its cooldown. Just before the cooldown starts, the forest cooldown bonus is cleared
 * and re-added only if MoriHelper reports the user as boosted, so the reduction depends on where
 * the user is at the moment of firing.
 */
package net.talsario.cartaddon.abilities.mori;

import net.talsario.cartaddon.entities.projectiles.mori.MoriSkewerProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MoriSkewerAbility extends Ability
{
    private static final float COOLDOWN_BONUS = 0.8F;
    /**
     * The second line's argument is computed from COOLDOWN_BONUS: round((1 - 0.8) * 100) = 20, so
     * the text shows a green "20%" reduction.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mori_skewer",
            (Pair)ImmutablePair.of("The user launches a wooden spike that applies bleeding, dehydration, and stun on enemies it hits.", null),
            (Pair)ImmutablePair.of("While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[]{"§a" + Math.round((1 - COOLDOWN_BONUS) * 100) + "%§r"}));
    private static final float CHARGE_TIME = 30;
    private static final float COOLDOWN = 600;


    public static final AbilityCore<MoriSkewerAbility> INSTANCE = new AbilityCore.Builder("Mori Skewer", AbilityCategory.DEVIL_FRUITS, MoriSkewerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME+10), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * All three charge events are registered with priority 100; the start event does nothing.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(100, this::startChargingEvent)
            .addTickEvent(100, this::tickChargingEvent)
            .addEndEvent(100, this::endChargingEvent);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);


    public MoriSkewerAbility(AbilityCore<MoriSkewerAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(chargeComponent, projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility iAbility)
    {
        // Repeated use while a charge is running is ignored, so an ongoing charge is never
        // restarted.
        if(!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME+10);
    }

    private void startChargingEvent(LivingEntity entity, IAbility ability)
    {
    }
    private void tickChargingEvent(LivingEntity entity, IAbility ability)
    {
        // The sound plays only on charge ticks whose charge time is a multiple of 8, while the
        // particles below spawn on every tick.
        if (chargeComponent.getChargeTime() % 8 == 0)
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 2.0F, 1.0F);

        // Particles are placed at the user's current coordinates, so they follow the user as it
        // moves while charging.
        WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.CHARGE_MORI_SKEWER.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }
    private void endChargingEvent(LivingEntity entity, IAbility ability)
    {
        // Fires the projectile that createProjectile builds for this user.
        this.projectileComponent.shoot(entity, 2.75F, 0.5F);
        // Removing the bonus first stops a bonus earned on an earlier shot in a forest from
        // carrying over to a shot fired elsewhere, and keeps the same bonus key from being added
        // twice.
        cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
        if(MoriHelper.isFruitBoosted(entity))
        {
            // The MUL operation with 0.8 scales the cooldown by 0.8, which is the 20% cut promised
            // in the description.
            cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS,
                    "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
        }

        // This runs after the bonus update, so the cooldown is started with this shot's bonus
        // state already set.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private MoriSkewerProjectile createProjectile(LivingEntity entity)
    {
        // The projectile is built from the user's world and the user itself.
        return new MoriSkewerProjectile(entity.field_70170_p, entity);
    }
}
