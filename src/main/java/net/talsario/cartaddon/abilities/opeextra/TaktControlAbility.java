/*
 * Runs a toggled mode, usable only while a ROOM is active, that holds a pool of four stacks which
 * the public reduceUsage method subtracts from. Using the ability starts continuity, and each tick
 * on the side where entity.field_70170_p.field_72995_K is false checks whether the stacks are
 * spent or the ROOM has gone. If either holds, it stops continuity. Whatever stops it, the end
 * event starts the cooldown and resets the stacks to their default, so every activation begins
 * with a full pool.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class TaktControlAbility extends Ability {
	
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "takt_control", ImmutablePair.of("The user enables the use of any Takt related ability.", null));

    /**
     * The same constant feeds the tooltip and startCooldown, so the shown and applied cooldowns
     * stay equal.
     */
    private static final int COOLDOWN = 240;
    
    public static final AbilityCore<TaktControlAbility> INSTANCE = new AbilityCore.Builder<TaktControlAbility>("Takt Control", 
		    AbilityCategory.DEVIL_FRUITS, TaktControlAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN), 
                    StackComponent.getTooltip(4))
            .build();
    
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    /**
     * Starts with 4 stacks, matching the tooltip count passed to StackComponent.getTooltip in
     * INSTANCE.
     */
    private final StackComponent stackComponent = new StackComponent(this, 4);

	public TaktControlAbility(AbilityCore<TaktControlAbility> core) {
		super(core);
		isNew = true;
        this.addComponents(this.continuousComponent, this.stackComponent);
        // Refuses activation without an active ROOM; the tick handler repeats the same check so
        // that losing the ROOM mid-use also ends the mode.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
	}
	
    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    	
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only runs the stop check when field_72995_K is false, so a stop is decided on one side
        // only.
        if (!entity.field_70170_p.field_72995_K) {          	
            // Zero or negative both count as spent, so a reduceUsage that overshoots still ends
            // the mode on the next tick.
            if (this.stackComponent.getStacks() <= 0 || ReworkedOpeHelper.hasRoomActive(entity, this).isFail()) {
            	this.continuousComponent.stopContinuity(entity);
            } 
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        // Refilling here, rather than on start, means the pool is reset however continuity ended.
        this.stackComponent.revertStacksToDefault(entity, this);
    }

    /**
     * Subtracts number from the current stack count; for example 4 stacks minus 1 gives 3, and a
     * later call with 3 reaches 0, which the tick check then treats as spent.
     */
    public void reduceUsage(LivingEntity entity, int number) {
		if (!entity.field_70170_p.field_72995_K) {
            int newStacks = this.stackComponent.getStacks() - number;
			this.stackComponent.setStacks(entity, this, newStacks);
		}
    }
    
}
