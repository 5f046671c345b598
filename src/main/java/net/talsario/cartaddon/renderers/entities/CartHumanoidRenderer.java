/*
 * Draws a mob with a MajinModel through the library's HumanoidRenderer, adding a per-axis scale
 * and a texture that is chosen either when the renderer is built or taken from the entity itself.
 * Each frame it sets the model's visibility, sitting and crouching flags from the entity, then the
 * parent's draw call does the rest. The nested Factory holds a model, a scale and a texture name
 * and hands them to each renderer it makes.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.talsario.cartaddon.models.abilities.MajinModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.entities.mobs.IRandomTexture;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class CartHumanoidRenderer<T extends MobEntity, M extends MajinModel<T>> extends HumanoidRenderer<T, M>
{
	/**
	 * Stays null when no texture name is given, which makes func_110775_a take the texture from an
	 * IRandomTexture entity.
	 */
	protected ResourceLocation texture;
	/**
	 * X, Y and Z factors; func_225620_a_ reads indexes 0 to 2, so the array must hold at least
	 * three entries.
	 */
	protected float[] scale;

	public CartHumanoidRenderer(EntityRendererManager manager, M model) 
	{
		this(manager, model, (String) null);
	}

	public CartHumanoidRenderer(EntityRendererManager manager, M model, String tex) 
	{
		this(manager, model, new float[] { 1F, 1F, 1F }, tex);
	}

	public CartHumanoidRenderer(EntityRendererManager manager, M model, float[] scale, @Nullable String tex) 
	{
		super(manager, model);
		this.scale = scale;
		// A name turns into a path under cartaddon's model textures, e.g. "kuri_mochi" becomes
		// cartaddon:textures/models/kuri_mochi.png.
		if (tex != null)
			this.texture = new ResourceLocation("cartaddon", "textures/models/" + tex + ".png");
	}

	@Override
	public void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime)
	{
		matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
	}
	
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		// Every part is made visible first and the headwear is then hidden, so the hat layer stays
		// off each frame whatever state the model was left in.
		this.field_77045_g.func_178719_a(true);
		this.field_77045_g.field_178720_f.field_78806_j = false;
		// The mob poses seated only while it is a passenger of a vehicle whose shouldRiderSit
		// returns true; the null check covers a passenger flag with no vehicle returned.
		boolean shouldSit = entity.func_184218_aH() && (entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit());
		this.field_77045_g.field_217113_d = shouldSit;
		this.field_77045_g.field_228270_o_ = entity.func_213453_ef();
		// The flags must be set before this call, since the parent draws the model with them.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	@Override
	protected void setupRotations(T entityLiving, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) 
	{
		super.setupRotations(entityLiving, matrixStack, ageInTicks, rotationYaw, partialTicks);
	}
	
	@Override
	public ResourceLocation func_110775_a(T entity) 
	{
		// A texture fixed at build time is used unless it equals the library's null entity
		// texture. Otherwise an IRandomTexture entity supplies its current texture, falling back
		// to its default when the current one is null.
		if ((this.texture == null && entity instanceof IRandomTexture) 
				|| (this.texture.equals(ModResources.NULL_ENTITY_TEXTURE))) 
		{
			ResourceLocation texture = ((IRandomTexture) entity).getCurrentTexture();
			if (texture == null)
				texture = ((IRandomTexture) entity).getDefaultTexture();
			
			return texture;
		}
		else
			return this.texture;
	}
	
	// Routes the vanilla rotation hook through setupRotations
	protected void func_225621_a_(T entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) {
		// setupRotations here only calls the parent's version, so the rotation applied is the
		// parent's.
		this.setupRotations(entity, stack, ageInTicks, rotationYaw, partialTicks);
	}
	
	public static class Factory implements IRenderFactory
	{
		protected MajinModel model;
		private float[] scale;
		private String texture;
		
        /**
         * One factor is used on all three axes, e.g. 1.5 gives {1.5, 1.5, 1.5}. No texture name is
         * set, so the texture comes from the entity.
         */
        public Factory(MajinModel model, float scale) 
        {
        	this(model, scale, scale, scale, (String)null);
        }
        
        public Factory(MajinModel model, float scale, String texture) 
        {
        	this(model, scale, scale, scale, texture);
        }
        
        public Factory(MajinModel model, float scaleX, float scaleY, float scaleZ) 
        {
        	this(model, scaleX, scaleY, scaleZ, (String)null);
        }
        
        public Factory(MajinModel model, float scaleX, float scaleY, float scaleZ, String texture) 
        {
        	this.model = model;
        	this.texture = texture;
        	// This same array is passed to every renderer the factory creates, so they all share
        	// one scale.
        	this.scale = new float[] {scaleX, scaleY, scaleZ};
        }
        
        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) 
        {
            return new CartHumanoidRenderer<>(manager, model, scale, texture);
        }
    }
}
