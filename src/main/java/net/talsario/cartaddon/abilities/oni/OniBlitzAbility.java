/*
 * Gives a racial dash that sets the user's motion along their look, briefly applies vanish and
 * speed effects, and plays a teleport sound. Uses are counted by a stack component that starts at
 * 2, and each use removes one stack. The stack change callback picks the cooldown and resets the
 * stacks once they run out. Oni Awakening, checked through OniHelper, lengthens the dash and
 * shortens the empty-stack cooldown. Unlocking requires the Oni race and 5000 doriki.
 */
package net.talsario.cartaddon.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class OniBlitzAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"oni_blitz",
			ImmutablePair.of("The user dashes forward with immense speed, cloaking themselves for a brief moment. (Decreased cooldown and increased dash range with §aOni Awakening§r",
					new Object[] { "§a" + Math.round(20F) + "%§r" }));
	
	private static final float LONG_COOLDOWN = 300;
	private static final float SHORT_COOLDOWN = 60;
	
	/**
	 * 2 is the starting stack count; onStacksChange runs on every change, including the -1 applied
	 * by each use.
	 */
	private final StackComponent stackComponent = new StackComponent(this, 2)
			.addStackChangeEvent(this::onStacksChange);

	public static final AbilityCore<OniBlitzAbility> INSTANCE = new AbilityCore.Builder("Oni Blitz", AbilityCategory.RACIAL, OniBlitzAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityHelper.createShortLongCooldownStat(SHORT_COOLDOWN, LONG_COOLDOWN))
			.setUnlockCheck(OniBlitzAbility::canUnlock).build();	

	public OniBlitzAbility(AbilityCore<OniBlitzAbility> core) {
		super(core);

		this.isNew = true;

		this.addComponents(this.stackComponent);
		this.setOGCD();

		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// The horizontal factors are 2.5; the middle factor is 0 when the look's second component
		// is 0 or above and 0.6 when it is below, so only a negative second component carries
		// through, scaled by 0.6.
		Vector3d look = entity.func_70040_Z().func_216372_d(2.5, (entity.func_70040_Z().field_72448_b >= 0F ? 0F : 0.6), 2.5);
		// With awakening the horizontal factors become 3.75, 1.5 times the normal 2.5, while the
		// rule for the middle factor stays the same.
		if(OniHelper.hasAwakeningActive(entity)) look = entity.func_70040_Z().func_216372_d(3.75, (entity.func_70040_Z().field_72448_b >= 0F ? 0F : 0.6), 3.75); 
		// Moving backwards dashes in the opposite horizontal direction
		if (entity.field_191988_bg < 0)
			look = look.func_216372_d(-1, 1, -1);

		// When func_70090_H holds, a further 0.2 applies on all three axes, so a 2.5 horizontal
		// factor ends at 0.5 and an awakened 3.75 ends at 0.75.
		if(entity.func_70090_H()) look = look.func_216372_d(0.2, 0.2, 0.2);

		// Motion is set only after all the scaling, so both the sign flip and the 0.2 factor reach
		// it.
		AbilityHelper.setDeltaMovement(entity, look);

		// Both effects last 30; the speed effect uses amplifier 3.
		entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 30, 0, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 30, 3, false, false));

		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2f, 1f );
		
		// The stack is removed last, so the callback sees the new count only after the dash has
		// been applied.
		this.stackComponent.addStacks(entity, this, -1);
	}

	private void onStacksChange(LivingEntity entity, IAbility ability, int stacks) {
		// Once no stacks remain, the cooldown is 200 with awakening or LONG_COOLDOWN (300) without
		// it, and the stacks return to their default of 2 for the next round.
		if (stacks <= 0) {
			if(OniHelper.hasAwakeningActive(entity)) {
				this.cooldownComponent.startCooldown(entity, 200f);
			} else {
			this.cooldownComponent.startCooldown(entity, LONG_COOLDOWN);
			}
			this.stackComponent.revertStacksToDefault(entity, this);
		}
		this.cooldownComponent.startCooldown(entity, SHORT_COOLDOWN);
	}

	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		// An Oni with fewer than 5000 doriki fails this check.
		return race && props.getDoriki() >= 5000;
	}
}
