package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.miniextra.ReworkedMiniMiniAbility;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/**
 * Mini: the shrunken user of the reworked Mini Mini (ReworkedMiniMiniAbility); ReworkedPaperFloatAbility needs it active. No model of its own exists in the tree, so it draws the user as is.
 */
public class MiniMorphInfo extends MorphInfo
{
	@Override
	public String getForm()
	{
		return "mini";
	}

	@Override
	public String getDisplayName()
	{
		return ReworkedMiniMiniAbility.INSTANCE.getUnlocalizedName();
	}
}
