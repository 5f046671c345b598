/*
 * Defines a charged area ability: using it only starts a charge, and when the charge ends, every
 * enemy in range is struck at once. The ChargeComponent drives the flow through its start, tick
 * and end events. At the start, the KAISHIN animation begins. On each tick, a short potion effect
 * is applied and PAPER_FLURRY particles are sent. At the end, the targets are struck, the
 * animation stops and the cooldown starts. Each target gets a rising projectile beneath it, direct
 * damage, a block-breaking explosion at its feet and MERA particles. The projectile, animation and
 * charge components live in fields shared by these events.
 */
package net.talsario.cartaddon.abilities.pasa;

import net.minecraft.entity.LivingEntity;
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
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferHaBahirAbility extends Ability {

    /**
     * Registered under the cartaddon namespace and the sefer_ha_bahir key as one pair with a null
     * second element; the array feeds addDescriptionLine below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "sefer_ha_bahir",
            new Pair[]{ImmutablePair.of("The user unleashes a burst of divine light that scorches and blasts all nearby enemies.", null)});

    /**
     * Used both for the tooltip built in INSTANCE and for the startCooldown call at charge end, so
     * changing it here keeps the two in step.
     */
    private static final int COOLDOWN = 340;
    private static final int CHARGE_TIME = 40;

    public static final AbilityCore<SeferHaBahirAbility> INSTANCE = new AbilityCore.Builder<>(
            "Sefer Ha Bahir", AbilityCategory.DEVIL_FRUITS, SeferHaBahirAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * A field initializer runs after super(core) and before the constructor body, so this
     * component already exists when addComponents receives it; the three events tie the charge
     * lifecycle to the methods below.
     */
    private final ChargeComponent chargeComponent = (new ChargeComponent(this))
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public SeferHaBahirAbility(AbilityCore<SeferHaBahirAbility> core) {
        super(core);
        this.isNew = true;
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.addComponents(this.projectileComponent, this.chargeComponent, this.animationComponent);

        this.addUseEvent(this::useEvent);
    }

    /**
     * Using the ability only begins a charge of CHARGE_TIME; every effect follows from the charge
     * events.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.KAISHIN);
    }
    
    /**
     * The EffectInstance lasts only 2 ticks at amplifier 1, so reapplying it on every charge tick
     * keeps it active just while charging and lets it lapse right after.
     */
    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
        if (!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect((ParticleEffect) (Object) CartParticleEffects.PAPER_FLURRY.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability) {

        // Runs once per entity returned for the 20, 6, 20 bounds around the user that passes the
        // enemy-faction predicate; with no such entity the body is skipped, but the animation
        // still stops and the cooldown still starts.
        for (LivingEntity target : WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 20.0, 6.0, 20.0, ModEntityPredicates.getEnemyFactions(entity))) {
            
            double x = target.func_226277_ct_();
            double y = target.func_226278_cu_();
            double z = target.func_226281_cx_();

            // Projectile rises from below the target
            SeferHaBahirProjectile ball = (SeferHaBahirProjectile) this.projectileComponent.getNewProjectile(entity);
            // The ball starts six blocks under the target, so a target at y = 64 gets its own ball
            // at y = 58, with zero x and z in the next call making the launch straight up.
            ball.func_70012_b(x, y - 6.0, z, 0.0F, 0.0F);
            ball.func_70186_c(0.0, 0.7, 0.0, 1.4F, 0.0F);
            entity.field_70170_p.func_217376_c(ball);
            
            // Direct damage of 15 comes first; the explosion below adds its own static damage of
            // 20, so a target caught by both takes 15 plus 20.
            target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 15);
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 3, false, false));
            target.func_70015_d(5);

            // The explosion has size 3, is centred on the target's stored position rather than on
            // the user, and is owned by the user; it breaks blocks, damages entities and leaves
            // fire.
            ExplosionAbility explosion = new ExplosionAbility(entity, entity.field_70170_p, x, y, z, 3);
            explosion.setStaticDamage(20);
            explosion.setExplosionSound(true);
            explosion.setDestroyBlocks(true);
            explosion.setDamageEntities(true);
            explosion.setFireAfterExplosion(true);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
            explosion.doExplosion();
            
            // The particle helper takes a ServerWorld, so on any other world type the particles
            // are skipped while damage and explosion still apply.
            if (entity.field_70170_p instanceof ServerWorld) {
                ServerWorld world = (ServerWorld)entity.field_70170_p;

                // Fifteen MERA particles per target, each axis offset by randomDouble() times 1.5;
                // four targets give sixty particles.
                for (int i = 0; i < 15; ++i) {
                    double offsetX = WyHelper.randomDouble() * 1.5;
                    double offsetY = WyHelper.randomDouble() * 1.5;
                    double offsetZ = WyHelper.randomDouble() * 1.5;
                    SimpleParticleData data = new SimpleParticleData((ParticleType)ModParticleTypes.MERA.get());
                    data.setLife(25);
                    data.setSize(2.5F);
                    WyHelper.spawnParticles(data, world, x + offsetX, y + offsetY, z + offsetZ);
                }
            }

        }
        
        this.animationComponent.stop(entity);

        // The cooldown is started from the end event, so it begins after the charge rather than at
        // use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * Factory given to the ProjectileComponent; the cast after getNewProjectile relies on it
     * returning a SeferHaBahirProjectile.
     */
    private SeferHaBahirProjectile createProjectile(LivingEntity entity) {
        return new SeferHaBahirProjectile(entity.field_70170_p, entity);
    }

}
