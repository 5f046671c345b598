/*
 * Defines a continuous web-shield ability. Using it starts a continuity of 100: the start event
 * plays the POINT_ARMS animation, and every tick reapplies a short GUARDING effect, slows the
 * user's fall and, on even continue times, spawns IKIDOMARIA particles ahead of the user. The end
 * event stops the animation and starts the 600 cooldown, so the cooldown only begins once the
 * continuity is over. The ability sits in the TEKKAI_LIKE pool and requires the ROSAMYGALE_LEG
 * morph.
 */
package net.talsario.cartaddon.abilities.kumorosamygale;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IkidomariaAbility extends Ability
{
    /**
     * Registers a single description line under the "cartaddon"/"ikidomaria" keys, with null as
     * the pair's second value.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ikidomaria", new Pair[] { (Pair) ImmutablePair.of((Object) "The user crosses their webs "
                                                                                                                                                                     + "Creates a shield of webs that protects the user from any attack.", (Object) null), });

    /**
     * The same constant feeds both the tooltip and endContinuousEvent, so the cooldown shown and
     * the one applied stay equal.
     */
    private static final int MAX_COOLDOWN = 600;
    /**
     * The 100 shown by the continuous tooltip is a separate literal from the 100 passed to
     * triggerContinuity in useEvent, so both must change together.
     */
    public static final AbilityCore<IkidomariaAbility> INSTANCE = new AbilityCore.Builder<IkidomariaAbility>("Ikidomaria", AbilityCategory.DEVIL_FRUITS, (abilityCore) -> new IkidomariaAbility(abilityCore))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(100),
                    CooldownComponent.getTooltip(MAX_COOLDOWN))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .build();

    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;

    private final PoolComponent poolComponent;

    private final RequireMorphComponent requireMorphComponent;

    public IkidomariaAbility(AbilityCore<IkidomariaAbility> core)
    {
        super(core);

        this.continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::startContinuousEvent).addTickEvent(100, this::tickContinuousEvent).addEndEvent(100, this::endContinuousEvent);

        this.animationComponent = new AnimationComponent(this);

        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);

        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ROSAMYGALE_LEG.get());

        this.isNew = true;

        this.addComponents(continuousComponent, animationComponent, poolComponent, requireMorphComponent);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
    	
    	// Starts a continuity of 100, the value the tooltip advertises; everything else happens in
    	// the start, tick and end handlers wired in the constructor.
    	continuousComponent.triggerContinuity(entity, 100);
    
    
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);

    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability)
    {
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.5D);

        // Duration 2 with amplifier 5, with the last two flags false; because it is renewed every
        // tick, the guard lapses within two ticks after the continuity ends.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));

        AbilityHelper.slowEntityFall(entity);
        
        // Spawns particles only on even continue times, e.g. 0, 2, 4 but not 1 or 3, halving the
        // particle rate.
        if(this.continuousComponent.getContinueTime() % 2F == 0)
        {
        	// Particles sit at the entity's coordinates offset by the three components of look,
        	// with an extra 0.25 on the second one.
        	WyHelper.spawnParticleEffect(CartParticleEffects.IKIDOMARIA.get(), entity, entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() + 0.25D + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);
        	
        }
    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // Runs when the continuity ends, so the 600 cooldown never overlaps an active shield.
        this.cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
    }
}
