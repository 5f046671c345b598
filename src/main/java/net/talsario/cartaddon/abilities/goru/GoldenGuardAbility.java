/*
 * Grants a timed guard. A use runs a 120-tick continuous phase that plays an arm animation, keeps
 * the user guarding with a slowed fall, and shows gold particles ahead of them. The start, tick
 * and end events are all bound to the continuous component at priority 100. The end event stops
 * the animation and starts a fixed 400-tick cooldown. The ability is refused while the
 * GOLDEN_TESORO morph is active, and it belongs to the TEKKAI_LIKE ability pool.
 */
package net.talsario.cartaddon.abilities.goru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GoldenGuardAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "golden_guard",
            ImmutablePair.of("Creates a shield of gold that protects the user from any attack.", null));
    private static final int MAX_COOLDOWN = 400;
    public static final AbilityCore<GoldenGuardAbility> INSTANCE = new AbilityCore.Builder<GoldenGuardAbility>("Golden Guard", AbilityCategory.DEVIL_FRUITS, GoldenGuardAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MAX_COOLDOWN))
            .build();
    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;

    public GoldenGuardAbility(AbilityCore<GoldenGuardAbility> core) {
        super(core);

        // Returns a fail result with a null message while GOLDEN_TESORO is active on the user;
        // otherwise the use goes ahead.
        this.addCanUseCheck(((entity, ability) -> CartMorphs.GOLDEN_TESORO.get().isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success()));

        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(100, this::startContinuousEvent)
                .addTickEvent(100, this::tickContinuousEvent)
                .addEndEvent(100, this::endContinuousEvent);
        this.animationComponent = new AnimationComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);

        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent, this.poolComponent);

        this.addUseEvent(this::useEvent);
    }


    private void useEvent(LivingEntity entity, IAbility ability) {
        // Asks the continuous component to run for 120 ticks; the start, tick and end events below
        // hang off that phase.
        this.continuousComponent.triggerContinuity(entity, 120);
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        // The look vector is normalised and then scaled to length 2.5; looking straight along +X
        // gives (2.5, 0, 0). The particles therefore appear 2.5 blocks ahead and 0.25 above the
        // user's position.
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.5D);
        // The effect is renewed every tick with a 2-tick duration at amplifier 5, so guarding
        // lapses shortly after the phase stops ticking.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));
        AbilityHelper.slowEntityFall(entity);

        // Particles spawn only on even continue times, so half the ticks spawn none.
        if (this.continuousComponent.getContinueTime() % 2 == 0) {
            WyHelper.spawnParticleEffect(CartParticleEffects.GOLDEN_GUARD.get(), entity, entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() + 0.25D + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);
        }
    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown is the constant 400 ticks however long the guard actually ran.
        this.cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
    }

}
