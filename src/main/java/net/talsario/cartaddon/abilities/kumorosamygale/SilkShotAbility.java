/*
 * Implements a charge-and-release silk shot that can be used only in the ROSAMYGALE_LEG or
 * ROSAMYGALE_WALK morph. Using the ability hands control to the continuity component, and a swing
 * stops it. The end event then fires the projectile built by createProjectile, starts the cooldown
 * and slows the user's fall. The components are field initialisers, so they exist before the
 * constructor registers them.
 */
package net.talsario.cartaddon.abilities.kumorosamygale;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kumorosamygale.SilkShotProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class SilkShotAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "silk_shot", new Pair[]{ImmutablePair.of("The user shoots a strong thread of silk which will propel the user towards where it hits.", (Object)null)});
    /**
     * The tooltip and startCooldown both use this value, so the cooldown shown and the cooldown
     * applied always match.
     */
    private static final int COOLDOWN = 220;
    public static final AbilityCore<SilkShotAbility> INSTANCE = new AbilityCore.Builder<SilkShotAbility>
    ("Silk Shot", AbilityCategory.DEVIL_FRUITS, SilkShotAbility::new)
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), CooldownComponent.getTooltip(COOLDOWN))
    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
    .build();

    /**
     * The start event does nothing. The shot, the cooldown and the fall slowing all happen in the
     * end event.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
    .addStartEvent(this::startContinuityEvent)
    .addEndEvent(this::endContinuityEvent);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final SwingTriggerComponent swingTriggerComponent = new SwingTriggerComponent(this)
    .addSwingEvent(this::swingEvent);
    /**
     * Calls get() on both morph holders each time an ability instance is built, so both morphs
     * must be resolvable by then.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ROSAMYGALE_LEG.get(), CartMorphs.ROSAMYGALE_WALK.get());

    public SilkShotAbility(AbilityCore<SilkShotAbility> core) {
        super(core);
        this.isNew = true;
        // cooldownComponent is not in this list; endContinuityEvent uses the one inherited from
        // Ability.
        this.addComponents(new AbilityComponent[]{this.requireMorphComponent, this.continuousComponent, this.projectileComponent, this.swingTriggerComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity);
    }

    /**
     * Stopping continuity is what runs endContinuityEvent, so a swing is the release that fires
     * the shot.
     */
    private void swingEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
     }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {  }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    // Fires the projectile first, then starts the 220 cooldown and calls slowEntityFall with 2.
    this.projectileComponent.shoot(entity, 4, 1);
    this.cooldownComponent.startCooldown(entity, COOLDOWN);
    AbilityHelper.slowEntityFall(entity, 2);
    }

    private SilkShotProjectile createProjectile(LivingEntity entity) {
        // Passes the ability itself to the projectile, along with entity.field_70170_p and the
        // shooting entity.
        return new SilkShotProjectile(entity.field_70170_p, entity, this);
    }
}
