/*
 * Gives a single-use ability whose use event looks up the entity's HarmonyMeterAbility passive
 * through the ability data capability. When the passive exists, is not paused and is not full, it
 * adds energy and starts the BON animation, then plays a sound and starts a cooldown of 50. A full
 * meter instead sends a chat message and stops there. The animation component is created and
 * registered in the constructor so that the use event can drive it.
 */
package net.talsario.cartaddon.abilities.uta;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Adds 35 energy to the HarmonyMeterAbility passive.
 */
public class OpeningActAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "opening_act", 
			new Pair[] { ImmutablePair.of("The user increases their Harmony Meter's Energy", null) });

	/**
	 * The tooltip built at class load reads this same constant, so the shown cooldown and the real
	 * one stay equal.
	 */
	private static final float COOLDOWN = 50F;
	
	/**
	 * Built from DESCRIPTION, which must stay declared above this field because static fields
	 * initialize in textual order.
	 */
	public static final AbilityCore<OpeningActAbility> INSTANCE = new AbilityCore.Builder<OpeningActAbility>("Opening Act", AbilityCategory.DEVIL_FRUITS, OpeningActAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine( AbilityDescriptionLine.NEW_LINE ,CooldownComponent.getTooltip(COOLDOWN))
			.build();
	
	private final AnimationComponent animationComponent;
	
	
	public OpeningActAbility(AbilityCore<OpeningActAbility> core) {
		super(core);
		
		this.isNew = true;
		// Registered through addComponents below, which lets useEvent start animations on it.
		this.animationComponent = new AnimationComponent(this);
		
		this.addComponents(this.animationComponent);
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
			
			IAbilityData abilityProps = AbilityDataCapability.get(entity);
			HarmonyMeterAbility harmonyMeterAbility = abilityProps.getPassiveAbility(HarmonyMeterAbility.INSTANCE);
			
			// Without the passive, or while it is paused, no energy is added, but the sound still
			// plays and the cooldown still starts.
			if (harmonyMeterAbility != null && !harmonyMeterAbility.isPaused())
			{
				// A full meter returns early with only the message. There is no sound and no
				// cooldown, so the ability can be used again at once.
				if (harmonyMeterAbility.isFull()) {
					// The message goes to the using entity itself, sent with its own UUID as the
					// sender.
					entity.func_145747_a(new StringTextComponent("Harmony Meter full!"), entity.func_110124_au());
					return;
				}
				else {
					// The animation runs only on this branch, so a missing or paused passive plays
					// the sound with no animation.
					harmonyMeterAbility.addEnergy(entity, 35);
					this.animationComponent.start(entity, ModAnimations.BON, 7);
				}
			
			}
			
			// Pitch is 0.75 plus nextFloat() / 4, so it falls in [0.75, 1.0).
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_193808_ex, SoundCategory.PLAYERS, 3.5F, 0.75F + entity.func_70681_au().nextFloat() / 4);

			this.cooldownComponent.startCooldown(entity, COOLDOWN);

	}
}
