/*
 * Implements a Thunder Ball style ability that, on each accepted use, adds one stack to its own
 * counter and calls altModeHandler on an equipped Gust Sword or Weather Egg. The Weather Egg reads
 * these stacks to choose a lightning mode and to set bolt damage. A use is refused while the
 * cooldown runs, needs a Clima Tact through ArtOfWeatherHelper.needsClimaTact, and stops once the
 * combined weather stack total reaches 3. Unlocking requires a player who is a weather wizard and
 * has finished AOW_TRIAL_02.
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

public class NewThunderBallAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "thunder_ball",
            ImmutablePair.of("Releases a Thunder Ball, stacking up to 3 combined Weather Balls.", null)
            );
    public static final AbilityCore<NewThunderBallAbility> INSTANCE = new AbilityCore.Builder<NewThunderBallAbility>("Thunder Ball", AbilityCategory.STYLE, NewThunderBallAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .setUnlockCheck(NewThunderBallAbility::canUnlock)
            .build();

    /**
     * Begins empty. The Weather Egg sets lightning damage per stack read from here: 5 each in
     * THUNDERSTORM, 10 each in THUNDERBOLT.
     */
    private final StackComponent stackComponent = new StackComponent(this, 0).addStackChangeEvent(this::onChangeStacks);
    public final CooldownComponent cooldownComponent = new CooldownComponent(this);

    public NewThunderBallAbility(AbilityCore<NewThunderBallAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.stackComponent, this.cooldownComponent);
        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A call during the cooldown leaves everything untouched.
        if (!this.cooldownComponent.isOnCooldown())
        {
            int totalStacks = ArtofWeatherHelper.getTotalWeatherStacks(entity);
            // The count from getTotalWeatherStacks is compared, not this ability's own stacks. For
            // example, at a total of 3 this use returns before a stack is added or a cooldown
            // started.
            if (totalStacks >= 3)
            {
                return;
            }
            // This comes before the handlers so the Weather Egg's mode choice sees this use's
            // stack.
            this.stackComponent.addStacks(entity, this, 1);
            // Mode setting
            NewGustSwordAbility gustSwordAbility = (NewGustSwordAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewGustSwordAbility.INSTANCE);
            // getEquippedAbility yields null when the ability is not equipped; each handler runs
            // only if non-null.
            if (gustSwordAbility != null)
            {
            	gustSwordAbility.altModeHandler(entity);
            }

            NewWeatherEggAbility weatherEggAbility = (NewWeatherEggAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewWeatherEggAbility.INSTANCE);
            if (weatherEggAbility != null)
            {
            	weatherEggAbility.altModeHandler(entity);
            }
            // Same 10 as the restart in onChangeStacks, which already ran when the stack was
            // added.
            cooldownComponent.startCooldown(entity, 10);
        }


    }

    /**
     * Any reported stack change restarts the cooldown for 10, whatever caused it.
     */
    private void onChangeStacks(LivingEntity entity, IAbility ability, int stackCount)
    {
        this.stackComponent.getStacks();
        cooldownComponent.startCooldown(entity, 10);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Only players can unlock; other entities are rejected before the PlayerEntity cast.
        if (!(entity instanceof PlayerEntity))
        	return false;

        PlayerEntity player = (PlayerEntity) entity;

        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.isWeatherWizard() && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_02);
    }

}
