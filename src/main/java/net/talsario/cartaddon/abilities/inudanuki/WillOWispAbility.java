/*
 * Fires a short stream of blue-flame projectiles in the direction the user is looking. Use starts
 * the continuity phase with MAX_FIREFLIES as its limit. During that phase a two-tick interval
 * decides on each tick whether a new projectile is built by the projectile component's factory,
 * then aimed and spawned. When continuity ends, the interval is reset and a cooldown begins that
 * grows with how long the phase lasted. The morph component ties the ability to the two danuki
 * morphs listed, and the builder tags its damage as fire with a special haki nature.
 */
package net.talsario.cartaddon.abilities.inudanuki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.inudanuki.WillOWispProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

public class WillOWispAbility extends Ability 
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "will_o_wisp", 
			new Pair[] { ImmutablePair.of("Summons floating blue flames that attack nearby enemies", null)});
    private static final int MAX_THRESHOLD = 60;
    private static final int MIN_COOLDOWN = 200;
    private static final int MAX_COOLDOWN = 500;
    private static final int MAX_FIREFLIES = 30;
    /**
     * Instance state shared by the tick and end handlers. It persists across uses, which is why
     * the end handler resets it.
     */
    private final Interval fireflyInterval = new Interval(2);
    
    public static final AbilityCore<WillOWispAbility> INSTANCE = new AbilityCore.Builder<WillOWispAbility>("will_o_wisp", AbilityCategory.DEVIL_FRUITS, WillOWispAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(250.0F))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();
    /**
     * Factory that getNewProjectile calls in the tick handler. It must build a
     * WillOWispProjectile, because the tick handler casts the result to that type.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.DANUKI_WALK.get(), CartMorphs.DANUKI_BRAIN.get());
    /**
     * The tick and end handlers are registered here, so the continuous component drives both the
     * spawning and the cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);

    public WillOWispAbility(AbilityCore<WillOWispAbility> core) 
    {
        super(core);
        this.isNew = true;        
        this.addComponents(this.projectileComponent, this.requireMorphComponent, this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity player, IAbility ability)
    {
        // MAX_FIREFLIES (30) is passed as the continuity limit, and the continuous component's
        // tick and end handlers do the rest.
        this.continuousComponent.triggerContinuity(player, MAX_FIREFLIES);
    }

    private void onContinuityTick(LivingEntity player, IAbility ability)
    {
        // With an interval of 2, a projectile spawns at most once every two ticks instead of on
        // every tick.
        if (this.fireflyInterval.canTick())
        {
            WillOWispProjectile proj = (WillOWispProjectile) this.projectileComponent.getNewProjectile(player);
            // nextDouble is in [0, 1), so each jitter component lies in [-0.1, 0.1). For example,
            // 0.8 gives (0.8 - 0.5) * 0.2 = 0.06.
            double offsetX = (super.random.nextDouble() - 0.5) * 0.2;
            double offsetY = (super.random.nextDouble() - 0.5) * 0.2;
            double offsetZ = (super.random.nextDouble() - 0.5) * 0.2;            
            // The look vector is normalized and then scaled to length 0.25 before the jitter is
            // added. The base speed therefore does not depend on the look vector's length, and up
            // to 0.1 per axis is added on top.
            AbilityHelper.setDeltaMovement(proj, player.func_70040_Z().func_72432_b().func_186678_a(0.25).func_72441_c(offsetX, offsetY, offsetZ));
            player.field_70170_p.func_217376_c(proj);
        }
    }

    private void onContinuityEnd(LivingEntity player, IAbility ability)
    {
        // Reset here so that the next use counts its interval from zero instead of from where the
        // last run stopped.
        this.fireflyInterval.restartIntervalToZero();
        // The cooldown is 200 plus 5 for each tick of continuity. A 30-tick run gives 200 + 30 * 5
        // = 350, and ending at once gives 200.
        this.cooldownComponent.startCooldown(player, MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 5);
    }

    private WillOWispProjectile createProjectile(LivingEntity entity)
    {
        return new WillOWispProjectile(entity.field_70170_p, entity, this);
    }
}
