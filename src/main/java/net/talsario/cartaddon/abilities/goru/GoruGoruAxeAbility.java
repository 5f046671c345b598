/*
 * Summons a gold axe item as a continuous item ability and starts a 10-tick cooldown when it ends.
 * The continuous component and cooldown come from ItemAbility2, and this class adds only the end
 * event and the item to create.
 */
package net.talsario.cartaddon.abilities.goru;

import net.talsario.cartaddon.init.CartWeapons;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class GoruGoruAxeAbility extends ItemAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "goru_goru_axe",
			ImmutablePair.of("The user uses hardened gold to create an axe fit for an execution.", null));
	private static final float COOLDOWN = 10.0F;

	public GoruGoruAxeAbility(AbilityCore<GoruGoruAxeAbility> core) {
		super(core);
		this.isNew = true;

		// Hooks onto the inherited continuous component, so the cooldown starts whenever
		// continuity ends.
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	@Override
	public ItemStack createItemStack(LivingEntity entity) {
		// Returns a new stack of the gold axe item on each call.
		return new ItemStack(CartWeapons.GORU_AXE.get());
	}

	/**
	 * INSTANCE is declared after DESCRIPTION, so static initialization has already set DESCRIPTION
	 * when the builder reads it.
	 */
	public static final AbilityCore<GoruGoruAxeAbility> INSTANCE = new AbilityCore.Builder<GoruGoruAxeAbility>("Goru Goru Axe", AbilityCategory.DEVIL_FRUITS, GoruGoruAxeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
}
