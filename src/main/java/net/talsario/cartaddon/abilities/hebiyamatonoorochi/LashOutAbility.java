/*
 * Builds a charged area attack that only works in the OROCHI_SLITHER morph. The first use starts
 * an animation and a 60-tick charge, and a second use during the charge stops it early. Each
 * charge tick grows range and damage, slows nearby grounded targets and roots the user. When the
 * charge ends, one hit lands on every target that passed the ground check, using whatever range
 * and damage the charge reached, and then the cooldown starts.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class LashOutAbility extends Ability {

    /**
     * Registers the description text under the "cartaddon" namespace with the "lash_out" key, so
     * the builder below can show it as the tooltip's first line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lash_out",
            ImmutablePair.of("The user pierces the ground, with each second of charge increasing damage and range.", null)
    );

    /**
     * Base damage; a charge adds 1 per ten ticks, so the tooltip shows a span of DAMAGE to DAMAGE
     * + 6.
     */
    private static final float DAMAGE = 35F;
    /**
     * Base area radius, grown by the charge in the same steps as DAMAGE.
     */
    private static final float RANGE = 9F;
    /**
     * Base cooldown; it is multiplied by 1.8 (giving 360) both in the tooltip and in
     * endChargeEvent, so the two values match.
     */
    private static final float COOLDOWN = 200F;

    /**
     * Static, so every instance of this ability shares one particle effect object.
     */
    private static GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();

    /**
     * The tooltip bounds assume a full charge: with six growth steps, damage runs from 35 to 41
     * and range from 9 to 15.
     */
    public static final AbilityCore<LashOutAbility> INSTANCE = new AbilityCore.Builder<LashOutAbility>("Lash Out", AbilityCategory.DEVIL_FRUITS, LashOutAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE , RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE, DAMAGE + 6),
                    RangeComponent.getTooltip(RANGE, RANGE + 6, RangeComponent.RangeType.AOE),
                    CooldownComponent.getTooltip(COOLDOWN * 1.8F))
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    //==================================================

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final RequireMorphComponent requireMorphComponent;

    /**
     * Per-instance values that the charge grows; endChargeEvent reads them, so an early stop hits
     * with smaller numbers.
     */
    private float range = RANGE;
    private float damage = DAMAGE;

    public LashOutAbility(AbilityCore<LashOutAbility> core) {
        super(core);

        this.isNew = true;

        this.continuousComponent = new ContinuousComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        // Wires the three charge phases: the start resets the values, each tick grows them, and
        // the end applies the hit.
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.OROCHI_SLITHER.get());


        // cooldownComponent is not created here; endChargeEvent uses the one inherited from
        // Ability.
        this.addComponents(this.requireMorphComponent, this.animationComponent, this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent);

        // The ability can be used only when the user is on the ground and may use brawler
        // abilities.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Works as a toggle: if no charge is running, one starts; if one is running, it stops. Either
     * way the end event fires and deals the hit.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging()) {
            this.animationComponent.start(entity, CartAnimations.LASH_OUT);
            // Caps the charge at 60 ticks, which is the last tick on which the tick event spawns
            // particles.
            this.chargeComponent.startCharging(entity, 60);
        } else {
            this.chargeComponent.stopCharging(entity);
        }
    }

    /**
     * Resets range and damage to RANGE and DAMAGE. Without this reset, a new charge would keep
     * the growth from the previous one.
     */
    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.range = RANGE;
        this.damage = DAMAGE;
    }

    /**
     * Grows range and damage by 1 on each tick whose charge time is a multiple of 10. For example,
     * at charge time 30 the range has grown from 9 to at least 12. The area is scanned again on
     * every tick, so the growing radius takes effect at once.
     */
    private void tickChargeEvent(LivingEntity entity, IAbility ability) {

        if(this.chargeComponent.getChargeTime() % 10 == 0){
            this.range = this.range +1f;
            this.damage = this.damage + 1f;
        }

        // The short effect is renewed on every tick, so it lasts only while the charge runs and
        // lapses soon after the charge ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);
        // only targets with ground within 10 blocks below them are affected
        targets.stream().filter(target -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(target.func_213303_ch(), target.func_213303_ch().func_72441_c(0, -10, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target)).func_216346_c().equals(RayTraceResult.Type.BLOCK)).forEach((target) -> {
                // Within the filtered targets, only those for which func_233570_aj_ is true get
                // Effects.field_76421_d at amplifier 2 for 10 ticks, renewed on each tick.
                if(target.func_233570_aj_())
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 2, false, false));
        });

        // Particles spawn only at charge times 1, 20, 40 and 60. Each later burst passes a larger
        // first numeric argument (110, 150, 190, 230), so the visual steps up as the charge goes
        // on.
        if (this.chargeComponent.getChargeTime() == 1) {
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 110, -90, 0);
        }

        if (this.chargeComponent.getChargeTime() == 20) {
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 150, -90, 0);
        }

        if (this.chargeComponent.getChargeTime() == 40) {
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 190, -90, 0);
        }

        if (this.chargeComponent.getChargeTime() == 60) {
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 230, -90, 0);
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);
        // One unavoidable damage source is built once and shared by every target hit.
        ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setUnavoidable();

        // Uses the same filter as the tick event, so the hit lands only on targets the charge
        // would also slow.
        targets.stream().filter(target -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(target.func_213303_ch(), target.func_213303_ch().func_72441_c(0, -10, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target)).func_216346_c().equals(RayTraceResult.Type.BLOCK)).forEach((target) -> {
            // The daze and the pull apply only when hurtTarget reports that the hit landed and
            // func_233570_aj_ holds for the target.
            if (this.dealDamageComponent.hurtTarget(entity, target, this.damage, source)) {
                if(target.func_233570_aj_()) {
                    // The daze grows with the charge: at charge time 60 it lasts 10 + 60 = 70
                    // ticks.
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10 + (int) this.chargeComponent.getChargeTime(), 0, false, false));
                    // pull the target towards the user
                    AbilityHelper.setDeltaMovement(target, entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(1.5));
                }
            }
        });

        // The sound plays at the user's position in every case, even when no target was hit.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5F, 0.6F);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN * 1.8F);
    }
}
