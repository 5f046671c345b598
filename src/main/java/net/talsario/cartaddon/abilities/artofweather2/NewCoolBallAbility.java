/*
 * Cool Ball, a style ability for weather wizards that adds one stack per use while the combined
 * weather ball stacks stay below 3. A use then calls altModeHandler on Gust Sword and Weather Egg
 * where equipped and starts a cooldown of 10. The ability unlocks only for a player who is a
 * weather wizard and has finished AOW_TRIAL_01. Use also needs the library's needsClimaTact check
 * to pass.
 */
package net.talsario.cartaddon.abilities.artofweather2;

import net.talsario.cartaddon.init.CartQuests;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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

public class NewCoolBallAbility extends Ability {
    /**
     * Registered under the cartaddon id cool_ball; the static block below reads this array to
     * build INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cool_ball", (Pair[]) (new Pair[]{ImmutablePair.of("Releases a Cool Ball, stacking up to 3 combined Weather Balls.", (Object) null)}));
    /**
     * Assigned in the static block at the end of the class; Java runs static initializers in
     * textual order, so DESCRIPTION is already set when INSTANCE is built.
     */
    public static final AbilityCore<NewCoolBallAbility> INSTANCE;

    private final StackComponent stackComponent;
    public final CooldownComponent cooldownComponent;

    public NewCoolBallAbility(AbilityCore<NewCoolBallAbility> core) {
        super(core);

        // Both components are built here, before addComponents registers them, because the final
        // fields have no initializers.
        this.stackComponent = new StackComponent(this, 0).addStackChangeEvent(this::onChangeStacks);
        this.cooldownComponent = new CooldownComponent(this);

        this.isNew = true;

        this.addComponents(this.stackComponent, this.cooldownComponent);

        super.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A use while on cooldown is ignored without a failure message.
        if (!this.cooldownComponent.isOnCooldown()) {
            // Heat, Thunder and Cool Balls share a combined cap of 3 stacks
            int totalStacks = ArtofWeatherHelper.getTotalWeatherStacks(entity);
            // Example: Heat at 2 and Thunder at 1 give 3, so this use adds nothing; at a total of
            // 2 it adds one and the total becomes 3.
            if (totalStacks >= 3) {
                return;
            }

            this.stackComponent.addStacks(entity, this, 1);

            // The handlers run only for abilities the entity has equipped; a missing one is
            // skipped.
            NewGustSwordAbility gustSwordAbility = (NewGustSwordAbility) AbilityDataCapability.get(entity).getEquippedAbility(NewGustSwordAbility.INSTANCE);
            if (gustSwordAbility != null) {
                gustSwordAbility.altModeHandler(entity);
            }

            NewWeatherEggAbility weatherEggAbility = (NewWeatherEggAbility) AbilityDataCapability.get(entity).getEquippedAbility(NewWeatherEggAbility.INSTANCE);
            if (weatherEggAbility != null) {
                weatherEggAbility.altModeHandler(entity);
            }

            // The stack change above may already have started the cooldown through onChangeStacks;
            // this call sets the same 10.
            this.cooldownComponent.startCooldown(entity, 10.0F);
        }
    }

    /**
     * Runs on every stack change, whatever the new count, and restarts the cooldown at 10.
     */
    private void onChangeStacks(LivingEntity entity, IAbility ability, int stacks) {
        this.stackComponent.getStacks();

        this.cooldownComponent.startCooldown(entity, 10.0F);
    }

    /**
     * Only players can unlock it; any other entity gets false before the capabilities are read.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = (IEntityStats) EntityStatsCapability.get(player);
            IQuestData questProps = (IQuestData)QuestDataCapability.get(player);
            // Both conditions must hold: being a weather wizard without the quest finished, or the
            // reverse, is not enough.
            return props.isWeatherWizard() && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_01);
        }
    }

    static {
        // The unlock check is attached here, so the ability is offered only to entities for which
        // canUnlock returns true.
        INSTANCE = (new AbilityCore.Builder("Cool Ball", AbilityCategory.STYLE, NewCoolBallAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE}).setUnlockCheck(NewCoolBallAbility::canUnlock).build();
    }
}
