/*
 * Charges a fire ball that is drawn above the user and then detonates at a point the user aims at.
 * Use starts a CHARGE_TIME charge, and the charge component calls the start, tick and end events
 * in turn. During the charge the tick event spreads the particles wider as the charge percentage
 * rises. At the end the animation stops, an explosion with fixed damage is set off at the block
 * found by a ray trace of up to RANGE, and a cooldown begins.
 */
package net.talsario.cartaddon.abilities.meraextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Gathers a great sun of fire above the user during CHARGE_TIME, then hurls it at the block the
 * user looks at, where it explodes in flames.
 */
public class ReworkedDaiEnkaiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_dai_enkai",
            ImmutablePair.of("The user gathers a huge ball of fire above their head and throws it at the opponent.", null));

    private static final float CHARGE_TIME = 60.0F;
    /**
     * COOLDOWN is a fixed 700 ticks and does not depend on how the charge went, because
     * endChargeEvent always passes this value.
     */
    private static final float COOLDOWN = 700.0F;
    private static final float DAMAGE = 60.0F;
    private static final float RANGE = 40.0F;
    /**
     * EXPLOSION_SIZE is the explosion's size, while the damage is set separately through
     * setStaticDamage.
     */
    private static final float EXPLOSION_SIZE = 10.0F;

    public static final AbilityCore<ReworkedDaiEnkaiAbility> INSTANCE = new AbilityCore.Builder<ReworkedDaiEnkaiAbility>("Dai Enkai: Entei", AbilityCategory.DEVIL_FRUITS, ReworkedDaiEnkaiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * There is no continuous component here. Timing comes from the charge component, whose end
     * event does the throw.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedDaiEnkaiAbility(AbilityCore<ReworkedDaiEnkaiAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.animationComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A use while charging is ignored, so the charge cannot be restarted or cancelled from here.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Particles are spawned only when field_72995_K is false, and that guard is what makes the
        // ServerWorld cast below hold.
        if (entity.field_70170_p.field_72995_K)
            return;

        // The ball grows with the charge: its particles spread further as the percentage rises.
        double spread = 1.0D + this.chargeComponent.getChargePercentage() * 3.0D;
        // Six particles are spawned per tick around a point offset 4.0 on the second coordinate
        // from the entity, each shifted on every axis by WyHelper.randomDouble() times the spread.
        for (int i = 0; i < 6; i++) {
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
            data.setLife(10);
            data.setSize(4.0F);
            WyHelper.spawnParticles(data, (ServerWorld) entity.field_70170_p, entity.func_226277_ct_() + WyHelper.randomDouble() * spread, entity.func_226278_cu_() + 4.0D + WyHelper.randomDouble() * spread, entity.func_226281_cx_() + WyHelper.randomDouble() * spread);
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The animation is stopped on both branches before the explosion, so the pose ends even
        // where the explosion code is skipped.
        this.animationComponent.stop(entity);

        if (!entity.field_70170_p.field_72995_K) {
            // The explosion centre is the block returned by the ray trace, up to RANGE (40) away
            // from the user.
            BlockPos hit = WyHelper.rayTraceBlockSafe(entity, RANGE);
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), EXPLOSION_SIZE);
            // Damage is the fixed DAMAGE of 60 rather than any value worked out from
            // EXPLOSION_SIZE, and the other flags turn off owner damage and turn on fire after the
            // blast and its sound.
            explosion.setStaticDamage(DAMAGE);
            explosion.setDamageOwner(false);
            explosion.setFireAfterExplosion(true);
            explosion.setExplosionSound(true);
            explosion.doExplosion();
            // MERA_SFX plays at the user's block position, not at the blast, with volume 3.0 and
            // pitch 0.5.
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F);
        }

        // The cooldown is set outside the field_72995_K branch, so it starts on both sides.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
