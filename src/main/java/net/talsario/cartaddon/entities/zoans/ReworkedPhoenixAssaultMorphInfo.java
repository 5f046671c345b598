package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixAssaultPointAbility;
import net.talsario.cartaddon.models.morphs.ReworkedPhoenixAssaultModel;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The winged phoenix hybrid the reworked assault point takes in the air; on the ground it is
 * ToriPhoenixGroundMorphInfo.
 */
public class ReworkedPhoenixAssaultMorphInfo extends MorphInfo
{
	/**
	 * A human-sized hybrid: the player's own size, drawn at model size.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.6F, 1.8F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new ReworkedPhoenixAssaultModel<>();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		float scale = 1.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		// The base mod's phoenix fruit, as for the ground form (ToriPhoenixGroundMorphInfo).
		return ModAbilities.TORI_TORI_NO_MI_PHOENIX;
	}

	@Override
	public String getForm()
	{
		return "phoenix_assault";
	}

	@Override
	public String getDisplayName()
	{
		return ReworkedPhoenixAssaultPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		return 1.75D;
	}

	@Override
	public float getShadowSize()
	{
		return 0.5F;
	}

	@Override
	public boolean canMount()
	{
		return false;
	}

	@Override
	@Nullable
	public Map<Pose, EntitySize> getSizes()
	{
		ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
		return builder
				.put(Pose.STANDING, STANDING_SIZE)
				.build();
	}

	@Override
	public ResourceLocation getTexture()
	{
		// The texture file name follows getForm(), like the other zoan forms.
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png");
	}
}
