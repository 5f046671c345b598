package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.gasha.UnionArmadaAbility;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/**
 * Union Armada: the Gasha user inside the fortress of scrap (UnionArmadaAbility); ScrapGunAbility's cannon mode needs it active. No model of its own exists in the tree, so it draws the user as is.
 */
public class UnionArmadaMorphInfo extends MorphInfo
{
	@Override
	public String getForm()
	{
		return "union_armada";
	}

	@Override
	public String getDisplayName()
	{
		return UnionArmadaAbility.INSTANCE.getUnlocalizedName();
	}
}
