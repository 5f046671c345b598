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
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixFlyPointAbility;
import net.talsario.cartaddon.models.morphs.ReworkedPhoenixFlyModel;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The full phoenix of the reworked phoenix fruit (ReworkedPhoenixFlyPointAbility): a large bird that flies.
 */
public class ReworkedPhoenixFlyMorphInfo extends MorphInfo
{
	/**
	 * Like the falcon: 1.2 wide and 1.3 tall, drawn 1.8 times the model size.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.2F, 1.3F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new ReworkedPhoenixFlyModel<>();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		float scale = 1.8F;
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
		return "phoenix_fly";
	}

	@Override
	public String getDisplayName()
	{
		return ReworkedPhoenixFlyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		return 0.8D;
	}

	@Override
	public float getShadowSize()
	{
		return 1F;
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
