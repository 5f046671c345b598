/*
 * Defines a toggled ability that repeatedly fires one to several SplatterShotProjectile entities
 * per trigger while it stays active. Using it turns continuity on. The continuity start event
 * launches the repeater, and each repeater trigger shoots projectiles and plays a sound. A second
 * use, or a failed canUse check, stops the repeater, whose stop event ends continuity and starts
 * the cooldown. The three components are fields shared through these callbacks, so the flow only
 * works because each event hands off to the next component.
 */
package net.talsario.cartaddon.abilities.toro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.toro.SplatterShotProjectile;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SplatterShotAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "splatter_shot", ImmutablePair.of("Shoots out a barrage of crows made of soot that fly through a target.", null));
    private static final int COOLDOWN = 320;
    /**
     * Registered core: the tooltip shows the cooldown, projectile stats, IMBUING haki nature and
     * SLASH source type, all fixed at class load.
     */
    public static final AbilityCore<SplatterShotAbility> INSTANCE = (new AbilityCore.Builder<SplatterShotAbility>("Splatter Shot", AbilityCategory.DEVIL_FRUITS, SplatterShotAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
            CooldownComponent.getTooltip(240.0f))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).build();

    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::onContinuityStart);
    private final RepeaterComponent repeaterComponent = (new RepeaterComponent(this)).addTriggerEvent(this::onRepeaterTrigger).addStopEvent(this::onRepeaterStop);
    /**
     * Every shot asks createProjectile for a new entity, so each projectile belongs to the firing
     * entity.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public SplatterShotAbility(AbilityCore<SplatterShotAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(continuousComponent, repeaterComponent, projectileComponent);
        
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Acts as a toggle: while continuous, stopping the repeater leads through onRepeaterStop to
     * ending continuity, otherwise the use begins continuity and onContinuityStart takes over.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (continuousComponent.isContinuous()) repeaterComponent.stop(entity);
        else continuousComponent.triggerContinuity(entity);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // The repeater is started only when field_72995_K of the entity's field_70170_p is false,
        // so only one side drives the shots.
        if (!entity.field_70170_p.field_72995_K) {
            repeaterComponent.start(entity, 5, 2);
        }
    }

    private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
        // Stopping here fires onRepeaterStop, so losing the ability to use it mid-barrage still
        // ends continuity and starts the cooldown.
        if (super.canUse(entity).isFail()) {
            repeaterComponent.stop(entity);
        }
        else {
            // The upper bound is drawn again on every pass, so the loop ends at the first pass
            // whose fresh draw is not above i.
            for (int i = 0; i < WyHelper.randomWithRange(1, 4); i++) {
                projectileComponent.shoot(entity, 1.7f, 7.5f);
            }
            // One PISTOL_SHOOT sound per trigger in the PLAYERS category, however many projectiles
            // were fired.
            entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2f, 0.65f);
        }
    }

    private void onRepeaterStop(LivingEntity entity, IAbility ability) {
        continuousComponent.stopContinuity(entity);
        // Cooldown is always the fixed COOLDOWN value, whatever ended the barrage.
        super.cooldownComponent.startCooldown(entity, (float)COOLDOWN);
    }

    private SplatterShotProjectile createProjectile(LivingEntity entity) {
        return new SplatterShotProjectile(entity.field_70170_p, entity);
    }
}
