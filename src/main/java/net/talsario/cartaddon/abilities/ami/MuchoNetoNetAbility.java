/*
 * Sets up Mucho Neto Net as a preset of the shared net shot. The constructor passes the STICKY net
 * type, the slowest speed among these presets at 1.45, and the longest cooldown at 340 to
 * AmiNetShotProjectile, which handles the launch. INSTANCE registers the ability and attaches its
 * description and an advanced tooltip of range and cooldown.
 */
package net.talsario.cartaddon.abilities.ami;

import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetShotProjectile;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetType;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MuchoNetoNetAbility extends AmiNetShotProjectile {

	/**
	 * Must precede INSTANCE in the file, since the builder reads this array during static
	 * initialisation.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"mucho_neto_net",
			new Pair[] { ImmutablePair.of("The user fires a super sticky net forward, heavily slowing anyone caught in it.", null) });
	private static final float COOLDOWN = 340.0F;
	private static final float SPEED = 1.45F;
	/**
	 * Appears only in the tooltip as a 22-block area range; the constructor does not receive it.
	 */
	private static final float RANGE = 22.0F;

	public MuchoNetoNetAbility(AbilityCore<MuchoNetoNetAbility> core) {
		// Because the constructor hard-codes these values, every instance built from INSTANCE
		// behaves the same.
		super(core, AmiNetType.STICKY, SPEED, 0.0F, COOLDOWN);
	}

	public static final AbilityCore<MuchoNetoNetAbility> INSTANCE = new AbilityCore.Builder("Mucho Neto Net",
			AbilityCategory.DEVIL_FRUITS, MuchoNetoNetAbility::new).addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
							AbilityDescriptionLine.NEW_LINE,
							RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
							CooldownComponent.getTooltip(COOLDOWN) })
					.build();
}
