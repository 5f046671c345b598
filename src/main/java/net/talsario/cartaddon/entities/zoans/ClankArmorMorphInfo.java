package net.talsario.cartaddon.entities.zoans;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.gasha.ClankArmorAbility;
import net.talsario.cartaddon.models.morphs.ClankArmorModel;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Clank Armor: the Gasha user in armour built from scrap (ClankArmorAbility), drawn with the
 * armour model and its clank_armor texture at the player's own size.
 */
public class ClankArmorMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new ClankArmorModel<>();
	}

	@Override
	public String getForm()
	{
		return "clank_armor";
	}

	@Override
	public String getDisplayName()
	{
		return ClankArmorAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		return 1.62D;
	}

	@Override
	public float getShadowSize()
	{
		return 0.5F;
	}

	/**
	 * The same texture the fists layer draws (ClankArmorFistsLayer.TEXTURE).
	 */
	@Override
	public ResourceLocation getTexture()
	{
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/clank_armor.png");
	}
}
