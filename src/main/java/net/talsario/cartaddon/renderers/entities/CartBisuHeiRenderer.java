/*
 * Renders a humanoid mob with a BiscuitHeiEntityModel on top of HumanoidRenderer, applying a
 * three-axis scale and picking a texture. The nested Factory stores a model, a scale array and a
 * texture string, and it hands them to a new renderer on each createRenderFor call. Each render
 * call copies sitting and entity state onto the model and then defers to the base render. Texture
 * lookup returns the fixed bisu_hei image when one was set, and otherwise returns the random
 * texture from an IRandomTexture entity.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.talsario.cartaddon.models.abilities.BiscuitHeiEntityModel;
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
public class CartBisuHeiRenderer<T extends MobEntity, M extends BiscuitHeiEntityModel<T>> extends HumanoidRenderer<T, M>
{
	/**
	 * This is assigned only when the constructor gets a non-null string; while it is null,
	 * func_110775_a takes textures from the entity.
	 */
	protected ResourceLocation texture;
	/**
	 * Holds x, y and z factors in that order and is shared with the creating Factory.
	 */
	protected float[] scale;

	public CartBisuHeiRenderer(EntityRendererManager manager, M model) 
	{
		this(manager, model, (String) null);
	}

	public CartBisuHeiRenderer(EntityRendererManager manager, M model, String tex) 
	{
		this(manager, model, new float[] { 1F, 1F, 1F }, tex);
	}

	public CartBisuHeiRenderer(EntityRendererManager manager, M model, float[] scale, @Nullable String tex) 
	{
		super(manager, model);
		this.scale = scale;
		// The texture path is fixed, so Factory(model, 1F, "x") and Factory(model, 1F, "y") end up
		// with the same texture.
		if (tex != null)
			this.texture = new ResourceLocation("cartaddon", "textures/models/bisu_hei.png");
	}

	@Override
	public void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime)
	{
		// A Factory built with scaleX 1, scaleY 2 and scaleZ 1 yields the arguments 1, 2 and 1
		// here.
		matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
	}
	
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		// The flag values are set before super.func_225623_a_ runs, so the base render draws with
		// them already in place.
		this.field_77045_g.func_178719_a(true);
		this.field_77045_g.field_178720_f.field_78806_j = false;
		// func_184187_bx() is checked for null before shouldRiderSit() is called on it, so an
		// entity without that result gets false.
		boolean shouldSit = entity.func_184218_aH() && (entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit());
		this.field_77045_g.field_217113_d = shouldSit;
		this.field_77045_g.field_228270_o_ = entity.func_213453_ef();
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
		if ((this.texture == null && entity instanceof IRandomTexture) 
				|| (this.texture.equals(ModResources.NULL_ENTITY_TEXTURE))) 
		{
			// If getCurrentTexture() returns null, getDefaultTexture() supplies the result
			// instead.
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
		this.setupRotations(entity, stack, ageInTicks, rotationYaw, partialTicks);
	}
	
	public static class Factory implements IRenderFactory
	{
		protected BiscuitHeiEntityModel model;
		private float[] scale;
		private String texture;
		
        public Factory(BiscuitHeiEntityModel model, float scale) 
        {
        	// For example, a scale of 0.5 becomes {0.5, 0.5, 0.5} with no texture, which leaves
        	// the renderer's texture null.
        	this(model, scale, scale, scale, (String)null);
        }
        
        public Factory(BiscuitHeiEntityModel model, float scale, String texture) 
        {
        	this(model, scale, scale, scale, texture);
        }
        
        public Factory(BiscuitHeiEntityModel model, float scaleX, float scaleY, float scaleZ) 
        {
        	this(model, scaleX, scaleY, scaleZ, (String)null);
        }
        
        public Factory(BiscuitHeiEntityModel model, float scaleX, float scaleY, float scaleZ, String texture) 
        {
        	this.model = model;
        	this.texture = texture;
        	// A single array serves every renderer built by this factory, so changing one
        	// renderer's scale changes all of them.
        	this.scale = new float[] {scaleX, scaleY, scaleZ};
        }
        
        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) 
        {
            return new CartBisuHeiRenderer<>(manager, model, scale, texture);
        }
    }
}
