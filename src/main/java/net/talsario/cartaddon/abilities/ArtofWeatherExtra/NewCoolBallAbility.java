/*
 * Cool Ball, a style ability that adds one stack to its own StackComponent on each use, provided
 * the combined Heat, Thunder and Cool Ball stacks are below 3. A use also calls altModeHandler on
 * Gust Sword and Weather Egg when the entity has them equipped, then starts a cooldown of 10. The
 * library's needsClimaTact check must pass before the ability can be used.
 */
package net.talsario.cartaddon.abilities.ArtofWeatherExtra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

public class NewCoolBallAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("glmcweapons", "heat_ball",
            ImmutablePair.of("Releases a Heat Ball, stacking up to 3 combined Weather Balls.", null));

    public static final AbilityCore<NewCoolBallAbility> INSTANCE = new AbilityCore.Builder<NewCoolBallAbility>(
            "Cool Ball", AbilityCategory.STYLE,
            NewCoolBallAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();

    /**
     * Starts at 0 stacks. onChangeStacks is registered as its stack-change handler, so a change to
     * this count can also start the cooldown, not only a use.
     */
    private final StackComponent stackComponent = (new StackComponent(this, 0))
            .addStackChangeEvent(this::onChangeStacks);

    /**
     * Public so code outside the ability can read or drive the same cooldown.
     */
    public final CooldownComponent cooldownComponent = new CooldownComponent(this);

    public NewCoolBallAbility(AbilityCore<NewCoolBallAbility> core) {
        super(core);

        this.isNew = true;

        this.addComponents(this.stackComponent, this.cooldownComponent);
        this.addUseEvent(this::onUseEvent);

        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {

        // A use during the cooldown does nothing: no stack, no handler calls and no new cooldown.
        if (!this.cooldownComponent.isOnCooldown()) {
            int totalStacks = ArtofWeatherHelper.getTotalWeatherStacks(entity);

            // All weather ball stacks combined are capped at 3
            if (totalStacks >= 3) {
                return;
            }

            // The cap is checked before one is added, so the total can reach 3 but not pass it:
            // from 2 it rises to 3, and at 3 nothing changes.
            this.stackComponent.addStacks(entity, this, 1);

            // Each handler runs only if that ability is equipped; either one may be absent, and
            // the stack is already added by this point.
            NewGustSwordAbility gustSwordAbility = (NewGustSwordAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewGustSwordAbility.INSTANCE);
            if (gustSwordAbility != null) {
                gustSwordAbility.altModeHandler(entity);
            }

            NewWeatherEggAbility weatherEggAbility = (NewWeatherEggAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewWeatherEggAbility.INSTANCE);
            if (weatherEggAbility != null) {
                weatherEggAbility.altModeHandler(entity);
            }

            this.cooldownComponent.startCooldown(entity, 10.0F);
        }
    }

    /**
     * Any stack change restarts the cooldown at 10, the same value the use event sets, whatever
     * the new count is.
     */
    private void onChangeStacks(LivingEntity entity, IAbility ability, int stacks) {
        int curStacks = this.stackComponent.getStacks();
        this.cooldownComponent.startCooldown(entity, 10.0F);
    }
}
