/*
 * Runs a breath attack in the OROCHI_SLITHER or OROCHI_HEAVY morph that fires a burst of
 * VenomousBreatheProjectile shots. Using it starts a continuity with no fixed end. The
 * continuity's start event starts the repeater, each repeater trigger shoots one projectile, and
 * the repeater's stop event ends the continuity and starts the cooldown. Using it again while
 * continuous stops the repeater early, which goes through the same stop path, so both ways out end
 * in the cooldown.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.hebiyamatanoorochi.VenomousBreatheProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class VenomousBreatheAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION;
    /**
     * Passed both to startCooldown and to the cooldown tooltip, so the shown value and the applied
     * value stay the same.
     */
    private static final float COOLDOWN = 500.0F;
    private static final int COLA_REQUIRED = 1;
    /**
     * Number of repeater triggers, and so of projectiles, in one use that is not cut short.
     */
    private static final int MAX_POISON_BURSTS = 10;
    public static final AbilityCore<VenomousBreatheAbility> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final ProjectileComponent projectileComponent;
    private final RepeaterComponent repeaterComponent;
    private final RequireMorphComponent requireMorphComponent;

    public VenomousBreatheAbility(AbilityCore<VenomousBreatheAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        isNew = true;
        this.repeaterComponent = new RepeaterComponent(this);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.OROCHI_SLITHER.get(),
        		new MorphInfo[]{CartMorphs.OROCHI_HEAVY.get()});
        this.addComponents(new AbilityComponent[]{this.requireMorphComponent, this.continuousComponent, this.projectileComponent, this.repeaterComponent});
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent).addStopEvent(100, this::stopRepeaterEvent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Stopping the repeater rather than the continuity lets stopRepeaterEvent end the
        // continuity and apply the cooldown in one place.
        if (this.continuousComponent.isContinuous()) {
            this.repeaterComponent.stop(entity);
        } else {
            // The -1 duration leaves the continuity without a fixed end; the repeater's stop event
            // is what closes it.
            this.continuousComponent.startContinuity(entity, -1.0F);
        }

    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Starts ten triggers with 3 as the interval argument. A full run fires 10 shots and then
        // calls stopRepeaterEvent.
        this.repeaterComponent.start(entity, MAX_POISON_BURSTS, 3);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        // Each trigger creates a fresh projectile through createProjectile and shoots it with the
        // values 2.0 and 5.0.
        this.projectileComponent.shoot(entity, 2.0F, 5.0F);
    }

    private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        // cooldownComponent is inherited from Ability and is not added in this constructor.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private VenomousBreatheProjectile createProjectile(LivingEntity entity) {
        // The projectile is created in the user's world and is given the user and this ability.
        return new VenomousBreatheProjectile(entity.field_70170_p, entity, this);
    }

    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "venomous_breathe", new Pair[]{(Pair) ImmutablePair.of("The user heats up and breathes fire like a flamethrower at the opponenty.", (String) null)});
        // The description lines add the morph requirement, and the advanced lines add the 500
        // cooldown and the projectile tooltips. The source is set to the special haki nature and
        // the poison element.
        INSTANCE = (new AbilityCore.Builder("Venomous Breathe", AbilityCategory.DEVIL_FRUITS, VenomousBreatheAbility::new)).addDescriptionLine(DESCRIPTION).addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()}).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)}).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON).build();
    }
}
