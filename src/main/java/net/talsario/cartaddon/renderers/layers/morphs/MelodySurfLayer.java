/*
 * Draws MelodySurfModel with a fixed texture, but only while the entity has MelodySurfAbility
 * equipped and that ability reports isContinuous(). The ability is looked up through the entity's
 * ability capability on every render call. The model is never posed from the entity's animation
 * values, so only the current matrix stack places it. getPartialModel hands out the same instance
 * that is drawn.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.uta.MelodySurfAbility;
import net.talsario.cartaddon.models.abilities.MelodySurfModel;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MelodySurfLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	private MelodySurfModel model = new MelodySurfModel();
	
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/melody_surf.png");

	
	public MelodySurfLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}
	
	@Override
	public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer buffer, int light, T entitylivingBase, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
        // The result is used without a null check, so every entity this layer renders must carry
        // ability data.
        final IAbilityData abilityProps = AbilityDataCapability.get(entitylivingBase);
		final MelodySurfAbility flyAbility = abilityProps.getEquippedAbility(MelodySurfAbility.INSTANCE);
	    // Because of short-circuit order, isContinuous is called only on a non-null ability; an
	    // unequipped or non-continuous ability draws nothing and leaves the stack untouched.
	    if (entitylivingBase.func_82150_aj() || flyAbility == null || !flyAbility.isContinuous())
	        return;

		matrix.func_227860_a_();
		
		// Uses the culling variant of the zoan render type, unlike the plain getZoanRenderType in
		// the kitsune layer.
		RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
		// No func_225597_a_ call comes first, so the model keeps whatever pose it already holds.
		this.model.func_225598_a_(matrix, buffer.getBuffer(renderType), light, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
        
        matrix.func_227865_b_();
	}
	
	public MelodySurfModel getPartialModel()
	{
		return this.model;
	}
}
