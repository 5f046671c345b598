/*
 * Chains a charge into a single shot. A use starts a CHARGE_TIME charge unless one is already
 * running; the charge's start event raises the arms, and its end event stops the animation, has
 * the server fire one PadHoProjectile and starts the cooldown. createProjectile sets the
 * projectile's damage, hitbox and life and points both impact events at burst, which explodes at
 * the projectile's own position and spares the thrower.
 */
package net.talsario.cartaddon.abilities.nikyuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.nikyu.PadHoProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Compresses the air into a paw-shaped bubble during CHARGE_TIME, then releases it as a slow,
 * large paw shot that bursts in a big explosion on whatever it hits.
 */
public class ReworkedUrsusShockAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_ursus_shock",
            ImmutablePair.of("The user compresses the air into a giant paw-shaped bubble and sends it at the enemy, where it explodes.", null));

    private static final float CHARGE_TIME = 60.0F;
    private static final float COOLDOWN = 600.0F;
    /**
     * Read in three places: the tooltip, the projectile and the burst explosion.
     */
    private static final float DAMAGE = 50.0F;
    /**
     * Only the explosion uses this; the projectile's own hitbox is set separately in
     * createProjectile.
     */
    private static final float EXPLOSION_SIZE = 8.0F;

    public static final AbilityCore<ReworkedUrsusShockAbility> INSTANCE = new AbilityCore.Builder<ReworkedUrsusShockAbility>("Ursus Shock", AbilityCategory.DEVIL_FRUITS, ReworkedUrsusShockAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Field initializers run after super(core) and before the constructor body, so these method
     * references are in place before addComponents registers the component.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedUrsusShockAbility(AbilityCore<ReworkedUrsusShockAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while charging does nothing, so the charge is not restarted and the
        // cooldown is left alone.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);

        if (!entity.field_70170_p.field_72995_K)
        {
            // Only the server spawns the projectile; clients see it once the server syncs the
            // entity.
            this.projectileComponent.shoot(entity, 1.0F, 0.0F);
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F);
        }

        // Runs on both sides and only at the end of the charge, so the cooldown does not start
        // while the user is still charging.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private PadHoProjectile createProjectile(LivingEntity entity)
    {
        PadHoProjectile proj = new PadHoProjectile(entity.field_70170_p, entity, this);
        proj.setDamage(DAMAGE);
        proj.setEntityCollisionSize(2.5D);
        // burst is wired only to the two impact events, so a projectile that reaches its max life
        // without hitting anything never explodes here.
        proj.setMaxLife(100);
        // Either impact bursts the bubble, centred on the projectile.
        proj.onBlockImpactEvent = hit -> this.burst(proj);
        proj.onEntityImpactEvent = hit -> this.burst(proj);
        return proj;
    }

    private void burst(AbilityProjectileEntity proj)
    {
        // The position is read from the projectile at impact, so the blast centres where it
        // struck, with the thrower as its owner.
        ExplosionAbility explosion = proj.createExplosion(proj.getThrower(), proj.field_70170_p, proj.func_226277_ct_(), proj.func_226278_cu_(), proj.func_226281_cx_(), EXPLOSION_SIZE);
        // The blast uses the same DAMAGE value as the projectile itself.
        explosion.setStaticDamage(DAMAGE);
        // The thrower is not hurt by their own blast, even when it goes off right next to them.
        explosion.setDamageOwner(false);
        explosion.setExplosionSound(true);
        // Every setting above must be made before this call, which sets off the blast.
        explosion.doExplosion();
    }
}
