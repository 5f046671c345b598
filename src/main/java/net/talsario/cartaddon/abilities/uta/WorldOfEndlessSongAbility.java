/*
 * Defines a continuous ability that, when used, stays active for HOLD_TIME ticks. It plays a note
 * at the start and begins a COOLDOWN-tick cooldown at the end. It has no tick event, so apart from
 * the sound, its only effect is the continuity state it exposes to other code.
 */
package net.talsario.cartaddon.abilities.uta;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * An endless song. While it is continuous the HarmonyMeterAbility passive regenerates 15 energy per
 * interval instead of 1.
 */
public class WorldOfEndlessSongAbility extends Ability {

    /**
     * One description line under the "world_of_endless_song" key, with a null second element.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "world_of_endless_song", 
            new Pair[] { ImmutablePair.of("The user sings an endless song, greatly speeding up the recovery of their Harmony Meter's Energy.", null) });

    /**
     * Kept as a float because it goes straight into both the tooltip and triggerContinuity.
     */
    private static final float HOLD_TIME = 200F;
    /**
     * Shared by the tooltip and startCooldown, so the shown cooldown matches the real one.
     */
    private static final float COOLDOWN = 600F;
	
    public static final AbilityCore<WorldOfEndlessSongAbility> INSTANCE = new AbilityCore.Builder<WorldOfEndlessSongAbility>("World of Endless Song", AbilityCategory.DEVIL_FRUITS, WorldOfEndlessSongAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .build();
	
    /**
     * Only start and end events are registered, so nothing runs per tick while the song lasts.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
	
    public WorldOfEndlessSongAbility(AbilityCore<WorldOfEndlessSongAbility> core) {
        super(core);
		
        this.isNew = true;
		
        this.addComponents(this.continuousComponent);
		
        // Use does nothing but start continuity. The sound and the cooldown hang off the
        // component's events.
        this.addUseEvent(this::useEvent);
    }
	
    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
	
    /**
     * Volume is 3.5. For example, a nextFloat of 0.6 gives a pitch of 0.75 + 0.15 = 0.9.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Same note as Opening Act: pitch in [0.75, 1.0).
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_193808_ex, SoundCategory.PLAYERS, 3.5F, 0.75F + entity.func_70681_au().nextFloat() / 4);
    }
	
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Started from the end event, so the 600 ticks count from when the song stops.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
