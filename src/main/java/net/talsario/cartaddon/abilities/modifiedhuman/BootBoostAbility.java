/*
 * A use sets the entity's velocity from its look direction, clears its fall distance, plays a
 * sound and particle burst, then starts a fixed cooldown. The ability holds a morph requirement
 * listing five suit morphs, while unlocking is decided separately by canUnlock from the entity's
 * stats capability.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Racial ability of the raid suits: the boots fire once and throw the user forward and up. Like
 * Hover Boots it needs one of the suit morphs and unlocks only for Modified Humans wearing a suit.
 */
public class BootBoostAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "boot_boost",
			Pair.of("The user fires their special boots, boosting themselves forward.", null));

	/**
	 * 100 ticks, five seconds at 20 ticks a second; the same constant feeds both the tooltip and
	 * startCooldown.
	 */
	private static final int COOLDOWN = 5 * 20;

	public static final AbilityCore<BootBoostAbility> INSTANCE = new AbilityCore.Builder<BootBoostAbility>("Boot Boost", AbilityCategory.RACIAL, BootBoostAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.setUnlockCheck(BootBoostAbility::canUnlock)
			.build();

	/**
	 * Field initializers run after super(core) returns and before the constructor body, so this
	 * component already exists when addComponents registers it.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get(), CartMorphs.SPARKLING_RED.get(), CartMorphs.ELECTRIC_SHOCK_BLUE.get(), CartMorphs.STEALTH_BLACK.get(), CartMorphs.WINCH_GREEN.get());

	public BootBoostAbility(AbilityCore<BootBoostAbility> core) {
		super(core);

		super.isNew = true;

		super.addComponents(this.requireMorphComponent);

		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// The horizontal look direction is scaled by 2.2, with a fixed 0.6 lift.
		Vector3d look = entity.func_70040_Z();
		// Only the x and z parts of the unit look vector are used, so horizontal speed falls with
		// pitch: looking level gives 2.2, looking 60 degrees down gives 2.2 * 0.5 = 1.1, while the
		// vertical part stays 0.6 either way.
		AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 2.2, 0.6, look.field_72449_c * 2.2);
		// Resetting fall distance means any fall built up before the boost no longer counts toward
		// landing damage.
		entity.field_70143_R = 0;

		// With a null player the sound is sent to every nearby player, the user included.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 2F, 1.25F);
		// The particles start half a block below the entity's position, around its feet.
		WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() - 0.5D, entity.func_226281_cx_());

		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Needs the Modified Human race and any sub-race other than "no_suit".
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		boolean subRaceCheck = props.getSubRace().equals("no_suit");
		return race && !subRaceCheck;
	}

}
