/*
 * Draws a gatling mochi model over a living entity. It animates the barrels by switching parts on
 * and off in a cycle driven by the entity's age. While any of five haki abilities is equipped and
 * running, it swaps to a haki texture. One model instance serves every entity the layer draws, so
 * part visibility set on one call stays until a later call changes it. Invisible entities are
 * skipped, and each drawn frame is wrapped in a matrix push and pop.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.GatlingMochiModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class GaltingMochiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Shared across all entities rendered by this layer; getPartialModel hands out this same
	 * instance.
	 */
	private GatlingMochiModel model = new GatlingMochiModel();
	
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/gatling_mochi.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/gatling_mochi_haki.png");
	
	public GaltingMochiLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}
	
	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		boolean hasHardeningActive = false;
		boolean hasHardeningFullActive = false;
		boolean hasInternalActive = false;
		boolean hasEmissionActive = false;
		boolean hasInfusionActive = false;

		if (!entity.func_82150_aj())
		{
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			
			matrixStack.func_227860_a_();
			matrixStack.func_227861_a_(0, 0, 0);
			
			// Cycle which barrels are hidden every 2 ticks of an 8 tick loop
			if (ageInTicks % 8f < 2f)
			{
				// ageInTicks carries the partial tick, so it is fractional. At 13.5, 13.5 % 8 =
				// 5.5, which selects the 4-to-6 phase. Each phase switches the base parts left and
				// right on and hides two barrels on each side.
				this.model.left.field_78806_j = true;
				this.model.right.field_78806_j = true;
				this.model.leftOne.field_78806_j = false;
				this.model.leftOne3.field_78806_j = false;
				this.model.rightOne4.field_78806_j = false;
				this.model.rightOne.field_78806_j = false;
			}
			
			else if (ageInTicks % 8f < 4f)
			{
				this.model.left.field_78806_j = true;
				this.model.right.field_78806_j = true;
				// The 2-to-4 phase and the final 6-to-8 phase hide the same left barrels. They
				// differ only on the right, where rightOne2 is hidden here and rightOne is hidden
				// there.
				this.model.leftOne2.field_78806_j = false;
				this.model.leftOne4.field_78806_j = false;
				this.model.rightOne3.field_78806_j = false;
				this.model.rightOne2.field_78806_j = false;
			}
			
			else if (ageInTicks % 8f < 6f)
			{
				this.model.left.field_78806_j = true;
				this.model.right.field_78806_j = true;
				// This phase hides leftOne4 and leftOne, the second left barrel of the first phase
				// and the second left barrel of the 2-to-4 phase.
				this.model.leftOne4.field_78806_j = false;
				this.model.leftOne.field_78806_j = false;
				this.model.rightOne2.field_78806_j = false;
				this.model.rightOne4.field_78806_j = false;
			}
			else
			{
				this.model.left.field_78806_j = true;
				this.model.right.field_78806_j = true;
				this.model.leftOne2.field_78806_j = false;
				this.model.leftOne4.field_78806_j = false;
				this.model.rightOne3.field_78806_j = false;
				this.model.rightOne.field_78806_j = false;
			}
			
			BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
			// The && short-circuits, so an unequipped (null) ability is never asked whether it is
			// continuous and simply counts as false.
			hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
			BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
			hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
			BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
			hasInternalActive = internalHaki != null && internalHaki.isContinuous();
			BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
			hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
			HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
			hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();
				
			// Any one active ability switches the whole model to the haki texture; otherwise the
			// plain texture chosen above stays.
			if (hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive)
					renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);

			// Drawn at full white and full alpha with no overlay, so the texture shows unchanged.
			this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}
	
	/**
	 * Returns the shared model itself, so visibility changed through it affects every entity this
	 * layer draws until the cycle rewrites those parts.
	 */
	public GatlingMochiModel getPartialModel()
	{
		return this.model;
	}
}
