/*
 * Defines a hidden devil-fruit ability that, once used, holds a biscuit guard for a fixed time and
 * then goes on cooldown. Use starts the continuous component for HOLD_TIME ticks. While it runs,
 * each tick re-applies the guarding effect and slows falling, and every second tick spawns guard
 * particles in front of the user. The end event then starts the cooldown.
 */
package net.talsario.cartaddon.abilities.bisu;

import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BisuEntityGuardAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bisu__entity_guard", new Pair[] {ImmutablePair.of("Creates a shield of biscuits that protects the user from any attack.", null)});
    /**
     * Measured in ticks, so 60 is three seconds at Minecraft's 20 ticks per second.
     */
    private static final int HOLD_TIME = 60;
    /**
     * Cooldown length in ticks, passed both to the tooltip and to startCooldown so the two always
     * agree.
     */
    private static final int COOLDOWN = 400;
    public static final AbilityCore<BisuEntityGuardAbility> INSTANCE = (AbilityCore<BisuEntityGuardAbility>) new AbilityCore.Builder("Bisu Entity Guard", AbilityCategory.DEVIL_FRUITS, BisuEntityGuardAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float)COOLDOWN)}).setHidden().build();
    private final ContinuousComponent continuousComponent;
    private final PoolComponent poolComponent;

    public BisuEntityGuardAbility(AbilityCore<BisuEntityGuardAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this)
                .addTickEvent(100, this::tickContinuousEvent)
                .addEndEvent(100, this::endContinuousEvent);
        // Places the ability in the TEKKAI_LIKE pool with no further pools.
        this.poolComponent = new PoolComponent((Ability)this, ModAbilityPools.TEKKAI_LIKE, new AbilityPool2[0]);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] {this.continuousComponent, this.poolComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Runs the continuous phase for HOLD_TIME ticks; the tick and end events registered in the
        // constructor fire from it.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        // Direction vector scaled to length 2.5 so the particles appear 2.5 blocks ahead of the
        // user.
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.5D);
        // A 2-tick effect renewed every tick keeps the guard up only while the ability runs, so it
        // lapses within two ticks of the end; amplifier 5, with ambient and particles off.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));
        AbilityHelper.slowEntityFall(entity);
        // Only even continue times pass, so particles spawn every other tick, e.g. at 0, 2 and 4
        // but not at 1 or 3.
        if (this.continuousComponent.getContinueTime() % 2.0F == 0.0F)
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.BISU_GUARD.get(), entity, entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() +2.25D + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);
    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        // The cooldown starts only when the hold ends, so its 400 ticks count from after the
        // 60-tick guard, not from use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
