/*
 * Implements a water-element ability that fires a stream of CloudSharkProjectile shots. The first
 * use spends three heat, cool and lightning stacks and starts continuity. The continuity start
 * event starts a repeater, and each trigger of the repeater shoots one projectile. When the
 * repeater stops, continuity ends and the cooldown starts. Using the ability again while
 * continuous stops the repeater early and runs the same stop path.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.zeus;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.ZeusClimaTactHelper;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.CloudSharkProjectile;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;

public class ThunderSharkTempoAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "thunder_shark_tempo", new Pair[] {ImmutablePair.of("The user fires densely compressed shark-shaped waterbullets at the opponent", (Object)null)});
    /**
     * Started on equip and when the repeater stops, not when firing begins.
     */
    private static final float COOLDOWN = 540.0F;
    /**
     * In this code it only feeds the water-buffed damage stat in the tooltip.
     */
    private static final float WATER_DAMAGE_MUL = 1.25f;

    /**
     * All three amounts are spent together once per stream, not once per shot.
     */
    private static final int COST_HEAT = 3;
    private static final int COST_COOL = 3;
    private static final int COST_LIGHTNING = 3;

    public static final AbilityCore<ThunderSharkTempoAbility> INSTANCE =
            new AbilityCore.Builder<ThunderSharkTempoAbility>("Thunder Shark Tempo", AbilityCategory.STYLE, ThunderSharkTempoAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN),
                            FishmanKarateHelper.getWaterBuffedProjectileDamageStat(WATER_DAMAGE_MUL)})
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceElement(SourceElement.WATER)
                    .setUnlockCheck(ThunderSharkTempoAbility::canUnlock)
                    .build();

    /**
     * The start event is what launches the repeater, so shots only begin once continuity has
     * started.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::startContinuityEvent);
    private final RepeaterComponent repeaterComponent;
    private final ProjectileComponent projectileComponent;

    public ThunderSharkTempoAbility(AbilityCore<ThunderSharkTempoAbility> core)
    {
        super(core);
        // The stop event runs whenever the repeater stops, including the stop called from
        // onUseEvent, so ending continuity and starting the cooldown happen in one place.
        this.repeaterComponent = (new RepeaterComponent(this))
                .addTriggerEvent(100, this::onRepeaterTriggerEvent)
                .addStopEvent(100, this::onRepeaterStopEvent);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        this.isNew = true;

        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
        // One combined check stands in for separate can-use checks so that it can let a use
        // through while continuous.
        this.addCanUseCheck(this::canUseOrStop);
        this.addEquipEvent(this::equipEvent);
    }

    public void equipEvent(LivingEntity entity, Ability ability)
    {
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * While continuous this succeeds at once, so a second use reaches onUseEvent to stop the
     * stream. Otherwise it checks the Clima Tact, then fruitless, then stacks, and returns the
     * first failure.
     */
    private AbilityUseResult canUseOrStop(LivingEntity entity, IAbility ability)
    {
        if (this.continuousComponent.isContinuous())
            return AbilityUseResult.success();

        AbilityUseResult result = ZeusClimaTactHelper.needsZeusClimaTact(entity, ability);
        if (result.isFail()) return result;
        result = AbilityLimits.fruitless(entity, ability);
        if (result.isFail()) return result;

        return AOWReworkEvents.requiresStacks(COST_HEAT, COST_COOL, COST_LIGHTNING).canUse(entity, ability);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        if (this.continuousComponent.isContinuous())
        {
            // Stopping the repeater triggers onRepeaterStopEvent, which ends continuity and starts
            // the cooldown.
            this.repeaterComponent.stop(entity);
            return;
        }

        // Spend stacks when starting the continuous stream
        if (!AOWReworkEvents.consumeStacks(entity, COST_HEAT, COST_COOL, COST_LIGHTNING))
            return;

        // This fires startContinuityEvent, which starts the repeater with the arguments 0 and 3.
        this.continuousComponent.startContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        this.repeaterComponent.start(entity, 0, 3);
    }

    private void onRepeaterTriggerEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        // Each trigger shoots one fresh projectile from createProjectile, passing 3.0 and 1.0.
        this.projectileComponent.shoot(entity, 3.0F, 1.0F);
    }

    private void onRepeaterStopEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private CloudSharkProjectile createProjectile(LivingEntity entity)
    {
        return new CloudSharkProjectile(entity.field_70170_p, entity);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        return hasItem(entity);
    }

    private static boolean hasItem(LivingEntity entity)
    {
        // Scans every inventory stack and returns true at the first Zeus Clima Tact. An empty
        // inventory yields false.
        for(ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity))
            if(itemStack.func_77973_b().equals(CartWeapons.ZEUS_CLIMA_TACT.get()))
                return true;

        return false;
    }
}
