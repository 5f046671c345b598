/*
 * Ability that stores one Lightning Ball per use in its own stack counter, sharing a combined cap
 * with the Heat and Cool abilities. The base mod's Clima-Tact requirement gates use. onUse adds a
 * stack, marks LIGHTNING as the last ball in AOWReworkHelper and then starts the cooldown.
 * Unlocking needs a weather wizard with AOW_TRIAL_01 finished, and stored stacks are spent through
 * drainOne here or through the helper's drain methods.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkHelper;
import net.talsario.cartaddon.init.CartQuests;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

public class LightningBallReworkAbility extends Ability {
    /**
     * Applies to the sum of all three ball kinds, not Lightning Balls alone.
     */
    private static final int MAX_TOTAL = 9;
    private static final int COOLDOWN = 20;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "thunder_ball_rework",
            ImmutablePair.of("Stores a Lightning Ball. Lightning Balls deal high damage and can stun.", null)
    );

    public static final AbilityCore<LightningBallReworkAbility> INSTANCE = new AbilityCore.Builder<>("Thunder Ball",
                    AbilityCategory.STYLE,
                    LightningBallReworkAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(LightningBallReworkAbility::canUnlock)
            .build();

    /**
     * Starts at 0. The helper reaches this component through the equipped ability to read and
     * lower the Lightning count.
     */
    private final StackComponent stacks = new StackComponent(this, 0);

    public LightningBallReworkAbility(AbilityCore<LightningBallReworkAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(stacks);

        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entity;

        // An early return here leaves the cooldown running unchanged and stores nothing.
        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }

        int total = AOWReworkHelper.getTotalBalls(player);
        // Checks the shared total. With 3 of each kind the total is 9 and the use is refused even
        // though Lightning holds only 3. Checking before adding keeps the total from going past 9
        // through this path.
        if (total >= MAX_TOTAL) return;

        this.stacks.addStacks(player, this, 1);
        AOWReworkHelper.setLastBall(player, AOWReworkHelper.BallKind.LIGHTNING);

        // Started only once a ball has actually been stored, so uses refused at the cap cost no
        // cooldown.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    public int getStacks() {
        return this.stacks.getStacks();
    }

    /**
     * Drains this instance directly, while the helper's drainOne resolves the equipped ability
     * first. Zero stacks gives false with no change.
     */
    public boolean drainOne(PlayerEntity player) {
        int cur = this.stacks.getStacks();
        if (cur <= 0) return false;
        this.stacks.setStacks(player, this, cur - 1);
        return true;
    }

    /**
     * Requires a player who is both a weather wizard and has finished the trial quest; any other
     * entity is refused.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.isWeatherWizard()
                && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_01);
    }
}
