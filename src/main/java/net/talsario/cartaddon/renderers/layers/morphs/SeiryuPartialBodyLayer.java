/*
 * Draws a scale model over a biped entity, choosing one of three textures per entity, and draws
 * nothing when entity.func_82150_aj() is true. Each call copies the parent model's body, head and
 * arm parts onto bodyScales, headScales, rightArmScales and leftArmScales of the single
 * SeiryuHeavyPartialModel. It then picks a render type and poses and draws the model. The variant
 * constructor only swaps the base texture, and getPartialModel returns the model that is drawn.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.uoseriyu.UoSeiryuHelper;
import net.talsario.cartaddon.models.morphs.SeiryuHeavyPartialModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SeiryuPartialBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    /**
     * One instance for every entity drawn; the part copies and field_228270_o_ refresh it on each
     * call.
     */
    private SeiryuHeavyPartialModel model = new SeiryuHeavyPartialModel<T>();
    private ResourceLocation texture = new ResourceLocation("cartaddon","textures/models/zoanmorph/seiryu_heavy_partial.png");
    private ResourceLocation texture2 = new ResourceLocation("cartaddon","textures/models/zoanmorph/seiryu_heavy_partial_pink.png");
    private ResourceLocation texture3 = new ResourceLocation("cartaddon","textures/models/zoanmorph/seiryu_heavy_partial_red.png");

    public SeiryuPartialBodyLayer(IEntityRenderer entityRenderer)
    {
        super(entityRenderer);
    }

    /**
     * The variant ("pink", "red") is the default texture; the per-entity checks still replace it.
     */
    public SeiryuPartialBodyLayer(IEntityRenderer entityRenderer, String variant)
    {
        this(entityRenderer);
        // Builds the path from the variant, for example "red" gives
        // textures/models/zoanmorph/seiryu_heavy_partial_red.png. Because this runs after
        // this(entityRenderer), it replaces the default file set by the field initializer.
        this.texture = new ResourceLocation("cartaddon","textures/models/zoanmorph/seiryu_heavy_partial_" + variant + ".png");
    }

    @Override
    public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer renderType, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	if(!entity.func_82150_aj())
        {
            
            // Throws ClassCastException when the parent renderer's model is not a BipedModel.
            BipedModel ogModel = (BipedModel) this.func_215332_c();
            
            this.model.bodyScales.func_217177_a(ogModel.field_78115_e);
            this.model.headScales.func_217177_a(ogModel.field_78116_c);
            this.model.rightArmScales.func_217177_a(ogModel.field_178723_h);
            this.model.leftArmScales.func_217177_a(ogModel.field_178724_i);
            
            // Only the starting choice: the two checks below may replace it, and the later one
            // wins, so an entity that matches both the string check and UoSeiryuHelper.isPink is
            // drawn with texture2.
            RenderType rt = ModRenderTypes.getZoanWithCullingRenderType(texture);
            
            // One specific player gets the red texture
            if(entity instanceof PlayerEntity){
            	String uuid = entity.func_189512_bd();
            	if(uuid.equals("00000000-0000-4000-8000-000000000001")) {
            		rt = ModRenderTypes.getZoanWithCullingRenderType(texture3);
            	}
            }
            if(UoSeiryuHelper.isPink(entity)){
            	rt = ModRenderTypes.getZoanWithCullingRenderType(texture2);
            }

            // Set before func_225597_a_ and func_225598_a_ so both see this entity's value.
            model.field_228270_o_ = entity.func_213453_ef();
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            model.func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
         
        }
    }

    public SeiryuHeavyPartialModel getPartialModel()
    {
        return this.model;
    }

}
