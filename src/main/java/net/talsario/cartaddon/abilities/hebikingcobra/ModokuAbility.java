/*
 * Shoots a burst of projectiles while the user is in either King Cobra morph, then goes on
 * cooldown. Using the ability starts continuity, and the continuity start event starts the
 * repeater. Each repeater trigger shoots a projectile built by createProjectile. When the repeater
 * stops, continuity is ended, and that end event starts the 640 cooldown. Its components chain
 * these events through the callbacks wired up in the constructor.
 */
package net.talsario.cartaddon.abilities.hebikingcobra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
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
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;

public class ModokuAbility extends Ability
{
    public static final AbilityCore<ModokuAbility> INSTANCE;
    private static final ITextComponent[] DESCRIPTION;
    /**
     * Passed both to startCooldown and to the tooltip in the static block, so the shown value and
     * the applied value cannot drift apart.
     */
    private static final int COOLDOWN = 640;
    
    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    private final ProjectileComponent projectileComponent;
    private final RequireMorphComponent requireMorphComponent;

    public ModokuAbility(final AbilityCore<ModokuAbility> core) {
        super((AbilityCore)core);
        this.continuousComponent = new ContinuousComponent((Ability)this).addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
        this.repeaterComponent = new RepeaterComponent((Ability)this).addTriggerEvent(this::triggerRepeaterEvent).addStopEvent(this::endRepeaterEvent);
        this.projectileComponent = new ProjectileComponent((Ability)this, this::createProjectile);
        // The required-morph component lists the heavy morph first and the slither morph in the
        // extra array, so both King Cobra forms are named.
        this.requireMorphComponent = new RequireMorphComponent((Ability)this, CartMorphs.KING_COBRA_HEAVY.get(), new MorphInfo[] { CartMorphs.KING_COBRA_SLITHER.get() });
        this.isNew = true;
        // Registers all four components with the base ability. Only the cooldownComponent used
        // later comes from the base class instead of this list.
        this.addComponents(new AbilityComponent[] { (AbilityComponent)this.requireMorphComponent, (AbilityComponent)this.continuousComponent, (AbilityComponent)this.repeaterComponent, (AbilityComponent)this.projectileComponent });
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(final LivingEntity entity, final IAbility ability) {
        // Using the ability does nothing but start continuity; the actual firing happens through
        // the continuity start event.
        this.continuousComponent.triggerContinuity(entity);
    }
    
    private void startContinuityEvent(final LivingEntity entity, final IAbility ability) {
        // The demon-form check here does not change anything, since both branches start the
        // repeater with the same arguments.
        final boolean isDemonForm = CartMorphs.VENOM_DEMON2.get().isActive(entity);
        if (isDemonForm) {
            this.repeaterComponent.start(entity, 1, 5);
        }
        else {
            this.repeaterComponent.start(entity, 1, 5);
        }
    }
    
    private void triggerRepeaterEvent(final LivingEntity entity, final IAbility ability) {
        // Each repeater trigger fires one projectile, and the projectile is created fresh through
        // createProjectile.
        this.projectileComponent.shoot(entity, 2.0f, 1.0f);
    }
    
    private void endRepeaterEvent(final LivingEntity entity, final IAbility ability) {
        // The repeater stopping is what ends continuity, which in turn reaches endContinuityEvent
        // and the cooldown.
        this.continuousComponent.stopContinuity(entity);
    }
    
    private void endContinuityEvent(final LivingEntity entity, final IAbility ability) {
        // The cooldown starts only once continuity ends, so it is not counted during the burst.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private ChloroBallProjectile createProjectile(final LivingEntity entity) {
    	// Demon form is read again for each shot, so a change of form partway through the burst
    	// affects the projectiles that follow.
    	final boolean isDemonForm = CartMorphs.VENOM_DEMON2.get().isActive(entity);
        // Creates the projectile in the entity's field_70170_p, with the entity as its owner and
        // the demon-form flag passed in.
        return new ChloroBallProjectile(entity.field_70170_p, entity, isDemonForm);
    }
    
    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "modoku", new Pair[] { (Pair)ImmutablePair.of((Object)"The user spits a bubble made of poison towards the enemy, which also leaves poison on the ground.", (Object)null) });
        // The required-morph tooltip goes into the basic description, and the cooldown and
        // projectile tooltips go into the advanced one. The source nature is set to SPECIAL and
        // the element to POISON.
        INSTANCE = (AbilityCore)new AbilityCore.Builder<ModokuAbility>("Modoku", AbilityCategory.DEVIL_FRUITS, (core)->new ModokuAbility(core)).addDescriptionLine(ModokuAbility.DESCRIPTION).addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, (AbilityDescriptionLine.IDescriptionLine)RequireMorphComponent.getTooltip() }).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, (AbilityDescriptionLine.IDescriptionLine)CooldownComponent.getTooltip(COOLDOWN) }).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON).build();
    }
}
