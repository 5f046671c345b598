/*
 * Draws armoured fists over a biped parent's arms, but only while the entity has ClankArmorAbility
 * equipped and that ability reports itself continuous. It reads the ability from the entity's
 * ability data capability. It then copies the parent's two arm parts onto its own ClankArmorModel
 * and renders those two parts into one buffer with the culling Zoan render type.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.gasha.ClankArmorAbility;
import net.talsario.cartaddon.models.morphs.ClankArmorModel;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class ClankArmorFistsLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	
    /**
     * Built once in the constructor and reused; its arm parts are overwritten from the parent on
     * every render.
     */
    private final ClankArmorModel model;
    
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/clank_armor.png");

    public ClankArmorFistsLayer(IEntityRenderer<T, M> renderer)
    {
        super(renderer);
        
        this.model = new ClankArmorModel();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	if(entity.func_82150_aj())
    	{
    		return;
    	}
        IAbilityData props = AbilityDataCapability.get(entity);
        ClankArmorAbility ability = props.getEquippedAbility(ClankArmorAbility.INSTANCE);

        // A null result means the ability is not equipped; that case and a non-continuous ability
        // both skip drawing.
        if (ability == null || !ability.isContinuous())
        {
            return;
        }
        // The parent model is cast to BipedModel because its arm parts are read directly.
        BipedModel<?> ogModel = (BipedModel<?>)this.func_215332_c();

        this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);
        this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);

        RenderType baseType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
        
        // One buffer is shared by both arm calls, so the two fists use the same render type.
        IVertexBuilder vb = buffer.getBuffer(baseType);
        
        // Only the two arm parts are rendered, not the whole ClankArmorModel.
        this.model.field_178723_h.func_228309_a_(matrixStack, vb, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
        this.model.field_178724_i.func_228309_a_(matrixStack, vb, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);

    }
}
