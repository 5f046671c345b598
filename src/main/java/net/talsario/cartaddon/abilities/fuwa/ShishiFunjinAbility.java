/*
 * Defines a ground-only devil-fruit ability that charges for 20 ticks and then strikes every
 * nearby enemy-faction entity at once. Using it starts the ChargeComponent, whose start, tick and
 * end events run in that order: the start event plays the animation, each tick applies a short
 * effect and spawns particles, and the end event delivers the strike. At the end, each target gets
 * a FunjinSpikeProjectile spawned beneath it, plus direct damage and an effect. After that the
 * animation stops and the 340-tick cooldown begins.
 */
package net.talsario.cartaddon.abilities.fuwa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.fuwa.FunjinSpikeProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShishiFunjinAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shi_shi_funjin", 
    new Pair[]{ImmutablePair.of("The user strikes the ground, causing spikes to erupt beneath all nearby enemies.", null)}); 
    
    private static final int COOLDOWN = 340;
    private static final int CHARGE_TIME = 20;
    public static final AbilityCore<ShishiFunjinAbility> INSTANCE = new AbilityCore.Builder<ShishiFunjinAbility>("Shi Shi Funjin", AbilityCategory.DEVIL_FRUITS, ShishiFunjinAbility::new)
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
    ChargeComponent.getTooltip(CHARGE_TIME),
    CooldownComponent.getTooltip(COOLDOWN))
    .setSourceHakiNature(SourceHakiNature.SPECIAL)
    .build();

    private final AnimationComponent animationComponent;
    

    /**
     * Field initializers run before the constructor body, so this component already exists when
     * the constructor passes it to addComponents.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
        .addStartEvent(this::startChargeEvent)
        .addTickEvent(this::duringChargeEvent)
        .addEndEvent(this::endChargeEvent); 



    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ShishiFunjinAbility(AbilityCore<ShishiFunjinAbility> core) {
        super(core);
        this.isNew = true;
        // Must be assigned before addComponents below, or a null component would be registered.
        this.animationComponent = new AnimationComponent(this);

        this.addComponents(this.projectileComponent,this.chargeComponent,this.animationComponent);
        // Uses are gated on the caster standing on the ground before useEvent can start the
        // charge.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // Re-applied every charge tick with a 2-tick duration and amplifier 1, so the effect lasts
        // only while the charge runs and fades right after it ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
        
        // Particles are spawned only when the world's field_72995_K flag is false.
        if (!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.TAKT_EMERGENCE_IDLE.get(),
                     entity, 
                     entity.func_226277_ct_(), 
                     entity.func_226278_cu_(), 
                     entity.func_226281_cx_()
                     );
                }}

    /**
     * Runs once when the charge completes and strikes each entity that the faction-filtered search
     * returns. An empty search still reaches the animation stop and the cooldown.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // Find nearby enemy entities within a range (20 blocks)
        for (LivingEntity target : WyHelper.getNearbyLiving(
                entity.func_213303_ch(), 
                entity.field_70170_p, 
                20.0, // range
                6.0,  // yRange
                20.0, // depth
                ModEntityPredicates.getEnemyFactions(entity))) 
                {
        
                double x = target.func_226277_ct_();
                double y = target.func_226278_cu_();
                double z = target.func_226281_cx_();
                
                // Spike starts below the target and is shot upwards
                FunjinSpikeProjectile spike = (FunjinSpikeProjectile) this.projectileComponent.getNewProjectile(entity);
                // Example: a target standing at y = 64 gets a spike starting at y = 58, so the
                // spike rises out of the ground beneath it.
                spike.func_70012_b(x, y - 6.0, z, 0.0F, 0.0F);
                // The direction (0, 0.7, 0), speed 1.4 and zero inaccuracy send the spike straight
                // up.
                spike.func_70186_c(0.0, 0.7, 0.0, 1.4F, 0.0F);
                entity.field_70170_p.func_217376_c(spike);
                
                // The 15 damage is dealt here directly, whether or not the spike reaches the
                // target.
                target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 15);
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 3, false, false));
            }
        
        this.animationComponent.stop(entity);
        // cooldownComponent is not declared in this class and comes from Ability. The cooldown
        // starts only after every target has been processed.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }



    /**
     * The cast in endChargeEvent relies on this factory returning a FunjinSpikeProjectile.
     */
    private FunjinSpikeProjectile createProjectile(LivingEntity entity) {
        return new FunjinSpikeProjectile(entity.field_70170_p, entity);
    }


    

    
}
