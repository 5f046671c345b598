/*
 * Defines a charged ability that, like SeferHaBahirAbility, only starts a charge on use and
 * strikes every enemy in range when the charge ends, adding a lightning bolt per target. The
 * ChargeComponent calls the start, tick and end methods in turn, and the animation, projectile and
 * charge components are kept in fields shared between them. At charge end, each target gets a
 * rising SeferHaBahirProjectile, 45 direct damage, an explosion with lower static damage and no
 * fire, a lightning bolt and GORO particles. After that, the animation stops and the cooldown
 * begins.
 */
package net.talsario.cartaddon.abilities.pasa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.pasa.SeferHaBahirProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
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
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferHaZoharAbility extends Ability {

    /**
     * Same registration scheme as the fire variant under the sefer_ha_zohar key: one pair with a
     * null second element.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "sefer_ha_zohar",
            new Pair[]{ImmutablePair.of("The user unleashes a burst of divine light that scorches, shocks, and blasts all nearby enemies.", null)});

    /**
     * Feeds both the tooltip in INSTANCE and the startCooldown call at charge end.
     */
    private static final int COOLDOWN = 340;
    private static final int CHARGE_TIME = 40;

    public static final AbilityCore<SeferHaZoharAbility> INSTANCE = new AbilityCore.Builder<>(
            "Sefer Ha Zohar", AbilityCategory.DEVIL_FRUITS, SeferHaZoharAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.LIGHTNING)
            .build();

    /**
     * The field initializer runs after super(core) and before the constructor body, so the
     * component is ready when addComponents receives it.
     */
    private final ChargeComponent chargeComponent = (new ChargeComponent(this))
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public SeferHaZoharAbility(AbilityCore<SeferHaZoharAbility> core) {
        super(core);
        this.isNew = true;
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.addComponents(this.projectileComponent, this.chargeComponent, this.animationComponent);

        this.addUseEvent(this::useEvent);
    }

    /**
     * Use only starts the CHARGE_TIME charge; all damage happens in endChargeEvent.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.KAISHIN);
    }
    
    /**
     * Reapplied on every charge tick with a 2-tick duration, so the effect holds only while
     * charging.
     */
    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
        if (!entity.field_70170_p.field_72995_K) {
            // Two particle effects, KARI then PAPER_FLURRY, are sent each tick at the user's
            // position, and only when field_72995_K is false.
            WyHelper.spawnParticleEffect((ParticleEffect) (Object) ModParticleEffects.KARI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            WyHelper.spawnParticleEffect((ParticleEffect) (Object) CartParticleEffects.PAPER_FLURRY.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability) {

        // Targets are the entities returned for the 20, 6, 20 bounds around the user that pass the
        // enemy-faction predicate; an empty result still reaches the animation stop and cooldown
        // below.
        for (LivingEntity target : WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 20.0, 6.0, 20.0, ModEntityPredicates.getEnemyFactions(entity))) {
            
            double x = target.func_226277_ct_();
            double y = target.func_226278_cu_();
            double z = target.func_226281_cx_();

            // Projectile rises from below the target
            SeferHaBahirProjectile ball = (SeferHaBahirProjectile) this.projectileComponent.getNewProjectile(entity);
            // The ball starts six blocks under the target, so a target at y = 70 gets a ball at y
            // = 64, launched straight up by the zero x and z that follow.
            ball.func_70012_b(x, y - 6.0, z, 0.0F, 0.0F);
            ball.func_70186_c(0.0, 0.7, 0.0, 1.4F, 0.0F);
            entity.field_70170_p.func_217376_c(ball);
            
            // Direct damage is 45 here, against 15 in the fire variant, while the explosion's
            // static damage drops to 10, so a target caught by both takes 45 plus 10.
            target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 45);
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 3, false, false));
            target.func_70015_d(5);

            ExplosionAbility explosion = new ExplosionAbility(entity, entity.field_70170_p, x, y, z, 3);
            explosion.setStaticDamage(10);
            explosion.setExplosionSound(true);
            explosion.setDestroyBlocks(true);
            explosion.setDamageEntities(true);
            // Unlike the fire variant, no fire follows the blast, and the smoke effect is built
            // with 1 instead of 3.
            explosion.setFireAfterExplosion(false);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
            explosion.doExplosion();
            
            // Lightning and particles both need a ServerWorld; on any other world type the target
            // still takes the damage and explosion but gets neither.
            if (entity.field_70170_p instanceof ServerWorld) {
                ServerWorld world = (ServerWorld)entity.field_70170_p;

                LightningBoltEntity lightning = (LightningBoltEntity)EntityType.field_200728_aG.func_200721_a(world);
                // If the factory call yields null, the bolt is skipped; otherwise it is placed at
                // the target's stored coordinates and added to the world.
                if (lightning != null) {
                    lightning.func_225653_b_(x, y, z);
                    lightning.func_233623_a_(false);
                    world.func_217376_c(lightning);
                }
            
                // Fifteen GORO particles per target, each axis offset by randomDouble() times 1.5.
                for (int i = 0; i < 15; ++i) {
                    double offsetX = WyHelper.randomDouble() * 1.5;
                    double offsetY = WyHelper.randomDouble() * 1.5;
                    double offsetZ = WyHelper.randomDouble() * 1.5;
                    SimpleParticleData data = new SimpleParticleData((ParticleType)ModParticleTypes.GORO.get());
                    data.setLife(25);
                    data.setSize(2.5F);
                    WyHelper.spawnParticles(data, world, x + offsetX, y + offsetY, z + offsetZ);
                }
            }

        }
        
        this.animationComponent.stop(entity);

        // The cooldown starts from the end event whether or not any target was found.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * Reuses the fire variant's projectile class; the cast after getNewProjectile relies on this
     * factory returning that type.
     */
    private SeferHaBahirProjectile createProjectile(LivingEntity entity) {
        return new SeferHaBahirProjectile(entity.field_70170_p, entity);
    }

}
