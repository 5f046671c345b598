/*
 * Implements a bow-triggered volley ability. Using it while off cooldown triggers continuity, and
 * the next bow shot during continuity fires a burst of repeated projectiles. When the burst ends,
 * continuity stops and the cooldown starts. The use event, bow trigger, repeater and projectile
 * components hand control along that path, and the repeater's stop event is where the ability
 * shuts itself down. The projectile component builds each arrow through createProjectile.
 */
package net.talsario.cartaddon.abilities.peroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.peroextra.CandyArrowProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.sniper.HissatsuAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CandyShowerAbility extends Ability
{
    

    private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "candy_shower", 
					new Pair[] { ImmutablePair.of("The next bow shot releases love arrows, petrifying enemies.", null)
                    });
    /**
     * Cooldown started when the burst finishes; it is also shown in the tooltip.
     */
    private static final float COOLDOWN = 440;
    /**
     * Handed to the repeater as count and delay: seven shots, one delay step apart.
     */
    private static final int ARROW_AMOUNT = 7;
    private static final int ARROW_DELAY = 1;

    public static final AbilityCore<CandyShowerAbility> INSTANCE = new AbilityCore.Builder<CandyShowerAbility>("Candy Shower", AbilityCategory.DEVIL_FRUITS, CandyShowerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Component fields are initialized before the constructor body runs, which is why they can be
     * registered there. Their listeners are attached at creation.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);
    private final BowTriggerComponent bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::triggerRepeaterEvent).addStopEvent(this::endRepeaterEvent);;
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public CandyShowerAbility(AbilityCore<CandyShowerAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Ignoring use during cooldown keeps continuity from being triggered again before the
        // previous burst's cooldown has run out.
        if(this.cooldownComponent.isOnCooldown())
            return;

        this.continuousComponent.triggerContinuity(entity);
    }

    private boolean shoot(LivingEntity entity, IAbility ability)
    {
        // Returning false when continuity is off leaves the bow shot unhandled, so an ordinary
        // shot outside the ability does not start a burst.
        if (!this.continuousComponent.isContinuous())
            return false;

        // Hit-scan is decided once per bow shot, so every projectile in the burst shares the
        // setting chosen at that moment.
        boolean isHitScan = HissatsuAbility.checkHitScan(entity);
        this.projectileComponent.setHitScan(isHitScan);

        // Example: with ARROW_AMOUNT 7 and ARROW_DELAY 1, triggerRepeaterEvent runs seven times,
        // one delay step apart, and then endRepeaterEvent runs.
        repeaterComponent.start(entity, ARROW_AMOUNT, ARROW_DELAY);

        return true;
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        // Each repeater step fires one projectile built by createProjectile, with the same two
        // float arguments for every arrow.
        projectileComponent.shoot(entity, 3.0F, 4.0F);
    }

    private void endRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        // Stopping continuity here rather than in shoot keeps the ability active until the last
        // arrow of the burst has been fired.
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private CandyArrowProjectile createProjectile(LivingEntity entity)
    {
        // Spawned in the shooter's world, with the shooter and this ability passed in so the
        // projectile can refer back to them.
        return new CandyArrowProjectile(entity.field_70170_p, entity, this);
    }
}
