/*
 * Charged area attack with poison: using it starts a 40-long charge, and the charge's end event
 * strikes the enemies found around the user. The start event plays the KAISHIN animation. Each
 * charge tick applies a short Effects.field_76421_d effect to the user and emits paper-flurry
 * particles when field_72995_K is false. At the end, each target gets a projectile spawned beneath
 * it, 15 ability damage, DOKU_POISON and, on a ServerWorld, DOKU particles. After that the
 * animation stops and the cooldown starts, so everything flows from the use event through the
 * three charge events.
 */
package net.talsario.cartaddon.abilities.pasa;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.pasa.SeferAtziluthProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferAtziluthAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sefer_atziluth", ImmutablePair.of(
                    "The user unleashes a burst of divine light that scorches and blasts all nearby enemies.", null
            ));
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/sefer_atziluth.png");
    /**
     * These constants feed both the tooltip lines in INSTANCE and the calls in useEvent and
     * endChargeEvent, so changing one updates the shown value and the real value together.
     */
    private static final int COOLDOWN = 500;
    private static final int CHARGE_TIME = 40;

    /**
     * The factory is the constructor reference, so each ability built from this core wires up its
     * own components; the source element is set to POISON.
     */
    public static final AbilityCore<SeferAtziluthAbility> INSTANCE = new AbilityCore.Builder<>(
            "Sefer Atziluth", AbilityCategory.DEVIL_FRUITS, SeferAtziluthAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(
                        AbilityDescriptionLine.NEW_LINE,
                        ChargeComponent.getTooltip(CHARGE_TIME),
                        CooldownComponent.getTooltip(COOLDOWN)
                )
                .setSourceHakiNature(SourceHakiNature.SPECIAL)
                .setSourceElement(SourceElement.POISON)
                .build();
    
    private final ChargeComponent chargeComponent;
    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public SeferAtziluthAbility(AbilityCore<SeferAtziluthAbility> core) {
        super(core);

        // Over one charge the start, tick and end events run in that order, and all the damage
        // happens in the end event.
        this.chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);

        // getNewProjectile builds projectiles through this factory, which is why the cast to
        // SeferAtziluthProjectile in endChargeEvent holds.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);

        this.setDisplayIcon(DEFAULT_ICON);
        this.isNew = true;

        this.addComponents(this.projectileComponent, this.chargeComponent, this.animationComponent);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Using the ability only begins the charge; targets, damage and cooldown all wait for
        // endChargeEvent.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.KAISHIN);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // The effect lasts 2 at amplifier 1, is not ambient and shows no particles; it is renewed
        // every tick, so it ends soon after the charge does.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
        if(!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect(CartParticleEffects.PAPER_FLURRY.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // Each nearby enemy gets a projectile rising from beneath it, plus damage and poison
        List<LivingEntity> tar = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 20D, 6D, 20D, ModEntityPredicates.getEnemyFactions(entity));
        for (int i = 0; i < tar.size(); i++) {
            LivingEntity t = tar.get(i);

            double tX = t.func_226277_ct_();
            double tY = t.func_226278_cu_();
            double tZ = t.func_226281_cx_();

            SeferAtziluthProjectile projectile = (SeferAtziluthProjectile)this.projectileComponent.getNewProjectile(entity);
            // The projectile is placed 6 below the target's y coordinate with zero rotation. It is
            // then given the direction (0, 0.7, 0) with 1.4 and 0 as the last arguments, so it
            // moves straight up with no sideways drift.
            projectile.func_70012_b(tX, tY - 6d, tZ, 0, 0);
            projectile.func_70186_c(0, 0.7, 0.0, 1.4f, 0);
            entity.field_70170_p.func_217376_c(projectile);

            // Damage and poison are applied here directly, whether or not the projectile hits: 15
            // damage, then DOKU_POISON for 80 at amplifier 0.
            t.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 15);
            t.func_195064_c(new EffectInstance(new EffectInstance(ModEffects.DOKU_POISON.get(), 80, 0, false, false)));

            // Particles are spawned only when the world is a ServerWorld. Each target gets 15 DOKU
            // particles, each placed at the target's position plus three separate offsets of
            // randomDouble() times 1.5.
            if (entity.field_70170_p instanceof ServerWorld) {
                ServerWorld world = (ServerWorld)entity.field_70170_p;
                for(int j = 0; j < 15; ++j) {
                   
                   double offX = (WyHelper.randomDouble()*1.5);
                   double offY = (WyHelper.randomDouble()*1.5);
                   double offZ = (WyHelper.randomDouble()*1.5);
                    
                   SimpleParticleData data = new SimpleParticleData(ModParticleTypes.DOKU.get());
                    data.setLife(25);
                    data.setSize(2.5F);
                    WyHelper.spawnParticles(data, world, tX+offX, tY+offY, tZ+offZ);
                }
             }


        }
        
        // This runs once after every target has been handled, not once per target.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private SeferAtziluthProjectile createProjectile(LivingEntity entity)  {
        // The user is passed as the owner, and the projectile is created in the user's world.
        return new SeferAtziluthProjectile(entity.field_70170_p, entity);
    }

}
