/*
 * Turns one use into a burst of SHOTS poison balls fired INTERVAL apart by the repeater, followed
 * by a cooldown. No method calls the next directly; each hands off through a component callback.
 * The cooldown starts only in endContinuityEvent, so it counts from the end of the burst rather
 * than from the use. The projectile component builds every ball through createProjectile, which
 * checks the Venom Demon form per shot.
 */
package net.talsario.cartaddon.abilities.dokuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;

/**
 * A barrage of poison blobs. Use starts continuity, continuity starts the repeater, each trigger
 * fires one poison ball, and the repeater's stop ends continuity, which starts the cooldown.
 */
public class NewDokuFuguAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_doku_fugu",
            ImmutablePair.of("The user rapidly fires several balls of poison at the enemy.", null));

    private static final float COOLDOWN = 400.0F;
    /**
     * SHOTS and INTERVAL go straight into the repeater, 6 and 3 here; raising SHOTS lengthens the
     * burst and so delays the cooldown.
     */
    private static final int SHOTS = 6;
    private static final int INTERVAL = 3;

    public static final AbilityCore<NewDokuFuguAbility> INSTANCE = new AbilityCore.Builder<NewDokuFuguAbility>("Doku Fugu", AbilityCategory.DEVIL_FRUITS, NewDokuFuguAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.POISON)
            .build();

    /**
     * Continuity is started without a time limit, unlike in NewDokuGumoAbility; here it is ended
     * by endRepeaterEvent once the repeater stops.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::triggerRepeaterEvent).addStopEvent(this::endRepeaterEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public NewDokuFuguAbility(AbilityCore<NewDokuFuguAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Use only starts continuity; the shots begin from startContinuityEvent.
        this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.repeaterComponent.start(entity, SHOTS, INTERVAL);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        // Each trigger fires exactly one ball; the burst count comes only from SHOTS.
        this.projectileComponent.shoot(entity, 2.5F, 2.0F);
    }

    private void endRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        // Stopping continuity here leads to endContinuityEvent, the only place the cooldown
        // starts.
        this.continuousComponent.stopContinuity(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ChloroBallProjectile createProjectile(LivingEntity entity)
    {
        // The Venom Demon form turns every ball into the demon version.
        return new ChloroBallProjectile(entity.field_70170_p, entity, CartMorphs.VENOM_DEMON2.get().isActive(entity));
    }
}
