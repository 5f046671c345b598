/*
 * Defines the "poison_pink" form. The RaidSuitRenderer factory draws the pink suit model at 0.925
 * scale, mounting stays allowed, and the texture path is built from the form name. No devil fruit,
 * sizes or eye height are set here, so those are left to what MorphInfo provides.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.models.morphs.PoisonPinkSuitModel2;
import net.talsario.cartaddon.renderers.morphs.RaidSuitRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PoisonPinkMorphInfo2 extends MorphInfo {

	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory() {
		return new RaidSuitRenderer.Factory<>(this);
	}

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new PoisonPinkSuitModel2<>();
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// The factor is below 1, so the suit draws slightly smaller than its built size on all
		// three axes.
		float scale = 0.925F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public String getForm() {
		return "poison_pink";
	}

	@Override
	public String getDisplayName() {
		return RaidSuitAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public boolean canMount() {
		return true;
	}

	@Override
	public ResourceLocation getTexture() {
		// Always non-null, with no fruit check: the form name goes through
		// WyHelper.getResourceName and is placed under textures/models/zoanmorph/.
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png");
	}
}
