/*
 * Renders a player wearing this morph as an enlarged copy of their own skin. The constructor swaps
 * the morph model for a NoMorphModel and registers armor, race, ability and Curios layers.
 * func_225620_a_ stretches the body. renderModel animates the model and draws it with the entity's
 * skin through the Zoan render type. The nested Factory stores the morph info and the hand-size
 * flag and creates a new renderer for each request.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;
import xyz.pixelatedw.mineminenomi.models.morphs.NoMorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.abilities.GomuDawnWhipLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.abilities.GomuSmokeLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

public class ShadowsAsgardRenderer <T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
    
    @SuppressWarnings("unchecked")
    public ShadowsAsgardRenderer(EntityRendererManager rendererManager, MorphInfo info, boolean hasSmallHands)
    {
        super(rendererManager, info, hasSmallHands);
        // Replaces the model the parent set up with a NoMorphModel sized by hasSmallHands; the
        // unchecked cast lets it fill the generic M slot. Every layer below is built against this
        // renderer, so each one draws around that model.
        this.field_77045_g = (M) new NoMorphModel<>(hasSmallHands);
        // The two biped models are inflated by 0.5 and 1.0, so the two armor models sit at
        // different distances from the body.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
        this.func_177094_a(new MinkFeaturesLayer<>(this));
        this.func_177094_a(new GomuSmokeLayer<>(this));
        this.func_177094_a(new GomuDawnWhipLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
        // Layers run in the order they are added, so Curios items draw after all the race and
        // ability feature layers above.
        this.func_177094_a(new CuriosLayer<>(this));
    }

    /**
     * Passes straight through to the parent render with the same arguments.
     */
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight){
    	super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
	@Override
	protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
		((PlayerModel)this.field_77045_g).func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
		((PlayerModel)this.field_77045_g).func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Only a passenger whose mount reports shouldRiderSit is lowered; the null check covers a
		// passenger flag with no mount. The 2.5-unit drop goes straight onto the caller's stack,
		// with no push or pop around it.
		boolean shouldSit = entity.func_184218_aH() && (entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit());
        if (shouldSit) {
            matrixStack.func_227861_a_(0D, -2.5D, 0D);
        }
        // When this visibility check fails, the model is not drawn at all.
        boolean showOverlay = this.func_225622_a_(entity);
        boolean semiTransparent = !showOverlay && !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g);
        // The render type is built from the texture returned by func_110775_a, which is the
        // player's own skin; a null render type also skips drawing.
        RenderType renderType = ModRenderTypes.getZoanRenderType(this.func_110775_a(entity));
        if (renderType != null && showOverlay) {
            IVertexBuilder vertexBuilder = buffer.getBuffer(renderType);
            // The packed overlay comes from the entity and its overlay progress at this partial
            // tick. The colour multipliers stay at 1.0.
            int overlay = this.func_229117_c_(entity, this.func_225625_b_(entity, partialTicks));
            ((PlayerModel)this.field_77045_g).func_225598_a_(matrixStack, vertexBuilder, packedLight, overlay, 1.0F, 1.0F, 1.0F, semiTransparent ? 0.15F : 1.0F);
        }
    }

	@Override
	protected void func_225620_a_(AbstractClientPlayerEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
		// Scales x by 3.25 and y and z by 3, so a part 1 unit wide and 1 tall becomes 3.25 wide
		// and 3 tall. The parent callback is not called, so this override is the only scaling
		// applied at this step.
		float scale = 3f;
		matrixStack.func_227862_a_(scale + 0.25F, scale, scale);
    }
	@Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity)
    {
		// Returns the player's skin location, so the enlarged body shows the player's own skin and
		// not a morph texture.
		return entity.func_110306_p();
    }
	
    /**
     * Stores the morph info and hand-size flag and builds a new ShadowsAsgardRenderer on each
     * createRenderFor call. Because the renderer is built as a raw type, the return needs an
     * unchecked cast.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> 
    { 
        
        private MorphInfo info;
        private boolean hasSmallHands;
        
        public Factory(MorphInfo info, boolean hasSmallHands) 
        {
            this.info = info;
            this.hasSmallHands = hasSmallHands;
        }
        
        @Override
        @SuppressWarnings({ "rawtypes", "unchecked" })
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
        {
        	ShadowsAsgardRenderer renderer = new ShadowsAsgardRenderer<>(manager, this.info, this.hasSmallHands);
            return (EntityRenderer<? super T>)renderer;
        }
        
    }
}
