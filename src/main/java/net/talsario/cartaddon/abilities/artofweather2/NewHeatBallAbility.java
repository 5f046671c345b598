/*
 * Implements a Heat Ball style ability whose every successful use adds one stack to its own
 * counter and then calls altModeHandler on any equipped Gust Sword and Weather Egg abilities, so
 * the Weather Egg can re-pick its cast mode from the new counts. A use does nothing while the
 * cooldown runs or once ArtofWeatherHelper.getTotalWeatherStacks reports 3 or more. Each added
 * stack restarts a 10-unit cooldown. The framework also rejects use unless
 * ArtOfWeatherHelper.needsClimaTact passes. Only players who are weather wizards and have finished
 * AOW_TRIAL_01 can unlock it.
 */
package net.talsario.cartaddon.abilities.artofweather2;

import net.talsario.cartaddon.init.CartQuests;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

public class NewHeatBallAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "heat_ball",
            ImmutablePair.of("Releases a Heat Ball, stacking up to 3 combined Weather Balls.", null)
            );
    public static final AbilityCore<NewHeatBallAbility> INSTANCE = new AbilityCore.Builder<NewHeatBallAbility>("Heat Ball", AbilityCategory.STYLE, NewHeatBallAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .setUnlockCheck(NewHeatBallAbility::canUnlock)
            .build();

    /**
     * Starts at 0; the Weather Egg reads this count through ArtofWeatherHelper.getStacks and uses
     * it to scale its cloud's width and height.
     */
    private final StackComponent stackComponent = new StackComponent(this, 0).addStackChangeEvent(this::onChangeStacks);
    public final CooldownComponent cooldownComponent = new CooldownComponent(this);

    public NewHeatBallAbility(AbilityCore<NewHeatBallAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.stackComponent, this.cooldownComponent);
        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // During the cooldown the whole use is ignored, so no stack is added and no handler is
        // called.
        if (!this.cooldownComponent.isOnCooldown())
        {
            int totalStacks = ArtofWeatherHelper.getTotalWeatherStacks(entity);
            // The cap applies to the total from getTotalWeatherStacks, not to this ability's own
            // count. At 3 or more the method returns before adding a stack or starting the
            // cooldown.
            if (totalStacks >= 3)
            {
                return;
            }
            // Added before the handlers below are called, so the Weather Egg picks its mode after
            // this use's stack is counted.
            this.stackComponent.addStacks(entity, this, 1);
            // Mode setting
            NewGustSwordAbility gustSwordAbility = (NewGustSwordAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewGustSwordAbility.INSTANCE);
            // A null result means that ability is not equipped, and its handler is skipped.
            if (gustSwordAbility != null)
            {
            	gustSwordAbility.altModeHandler(entity);
            }
            
            NewWeatherEggAbility weatherEggAbility = (NewWeatherEggAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewWeatherEggAbility.INSTANCE);
            if (weatherEggAbility != null)
            {
            	weatherEggAbility.altModeHandler(entity);
            }
            // The stack change above has already restarted this cooldown in onChangeStacks; both
            // use 10.
            cooldownComponent.startCooldown(entity, 10);
        }


    }

    /**
     * Restarts the cooldown whenever the stack component fires its change event, not only from
     * this ability's own use.
     */
    private void onChangeStacks(LivingEntity entity, IAbility ability, int stackCount)
    {
        this.stackComponent.getStacks();
        cooldownComponent.startCooldown(entity, 10);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-player entities can never unlock it, and returning here comes before the cast to
        // PlayerEntity.
        if (!(entity instanceof PlayerEntity))
        	return false;

        PlayerEntity player = (PlayerEntity) entity;

        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        // Both conditions must hold; the quest here is AOW_TRIAL_01, while the Thunder Ball and
        // Weather Egg require AOW_TRIAL_02.
        return props.isWeatherWizard() && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_01);
    }
}
