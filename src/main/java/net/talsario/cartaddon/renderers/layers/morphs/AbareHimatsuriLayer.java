/*
 * Draws a fixed extra model, textured with the dirt block image, 1.5 up from the entity while its
 * equipped AbareHimatsuri2Ability is continuous and func_82150_aj is false. The model is a
 * per-layer instance that getPartialModel hands out, so changes made through it show up in the
 * next draw.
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
import net.talsario.cartaddon.abilities.zushi.AbareHimatsuri2Ability;
import net.talsario.cartaddon.models.abilities.AbareHimatsuriModel2;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class AbareHimatsuriLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Created once per layer, not per frame and not static, so each renderer that adds this layer
	 * owns its own model.
	 */
	private AbareHimatsuriModel2 model = new AbareHimatsuriModel2();
	private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft:textures/block/dirt.png");

	public AbareHimatsuriLayer(IEntityRenderer renderer)
    {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        AbareHimatsuri2Ability flyAbility = abilityProps.getEquippedAbility(AbareHimatsuri2Ability.INSTANCE);

        if (!entity.func_82150_aj() && flyAbility != null && flyAbility.isContinuous())
        {
            matrixStack.func_227860_a_();
            
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            // This offset sits between func_227860_a_ and the closing func_227865_b_, so it is
            // confined to this layer's draw.
            matrixStack.func_227861_a_(0.0D, 1.5D, 0.0D);
            // No pose calls run first, so the model is drawn as built, with no limb or head
            // movement, and with the fixed OverlayTexture value.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            
            matrixStack.func_227865_b_();
        }
    }
    
    /**
     * Returns the live instance used for drawing, not a copy.
     */
    public AbareHimatsuriModel2 getPartialModel()
    {	return this.model;	}
    
}
