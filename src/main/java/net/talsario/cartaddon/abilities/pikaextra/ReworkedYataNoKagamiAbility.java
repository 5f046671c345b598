/*
 * Moves the user onto the block found by a ray trace of up to RANGE (60) blocks, plays a sound at
 * the new position and starts a 60-tick cooldown. Everything happens in useEvent, and the trace,
 * move and sound are done only when field_72995_K is false.
 */
package net.talsario.cartaddon.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Travels at the speed of light to the block the user looks at.
 */
public class ReworkedYataNoKagamiAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "yata_no_kagami",
			ImmutablePair.of("The user reflects themselves off light, instantly moving to the spot they are looking at.", null));

	private static final float COOLDOWN = 60;
	private static final float RANGE = 60;

	public static final AbilityCore<ReworkedYataNoKagamiAbility> INSTANCE = new AbilityCore.Builder<ReworkedYataNoKagamiAbility>("Yata no Kagami", AbilityCategory.DEVIL_FRUITS, ReworkedYataNoKagamiAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.setSourceElement(SourceElement.LIGHT)
			.build();

	public ReworkedYataNoKagamiAbility(AbilityCore<ReworkedYataNoKagamiAbility> core) {
		super(core);
		this.isNew = true;
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			BlockPos pos = WyHelper.rayTraceBlockSafe(entity, RANGE);
			// When the trace returns null the method returns before reaching the cooldown, so a
			// miss leaves the ability ready to use again at once.
			if (pos == null)
				return;
			// The block's x and z are offset by 0.5 and its y by 1. A hit at block (10, 64, -3)
			// gives (10.5, 65.0, -2.5), the middle of that block's top face.
			entity.func_70634_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D);
			entity.field_70143_R = 0;
			// Played after the move, so it uses the new position from func_233580_cy_. The null
			// player argument is the same one the pole abilities pass to this call.
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
		// Reached on every path except a missed trace, including calls made while field_72995_K is
		// true.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
