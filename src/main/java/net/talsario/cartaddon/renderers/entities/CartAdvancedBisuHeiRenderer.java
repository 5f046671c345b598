/*
 * Draws a humanoid mob with an AdvancedBiscuitHeiEntityModel through HumanoidRenderer, adding a
 * per-axis scale and a choice of texture. Factory keeps a model, a scale triple and an optional
 * texture string, and each createRenderFor call builds a renderer from them. On each render pass
 * the model's flags are set from the entity before the base render runs. The texture is either the
 * addon's bisu_hei image or one taken from an IRandomTexture entity.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.talsario.cartaddon.models.abilities.AdvancedBiscuitHeiEntityModel;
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
public class CartAdvancedBisuHeiRenderer<T extends MobEntity, M extends AdvancedBiscuitHeiEntityModel<T>> extends HumanoidRenderer<T, M>
{
	/**
	 * This stays null unless a non-null texture string reached the constructor; when it is null,
	 * the entity's IRandomTexture textures are used.
	 */
	protected ResourceLocation texture;
	/**
	 * Factors are read at indices 0, 1 and 2; the two shorter constructors supply {1, 1, 1}.
	 */
	protected float[] scale;

	public CartAdvancedBisuHeiRenderer(EntityRendererManager manager, M model) 
	{
		this(manager, model, (String) null);
	}

	public CartAdvancedBisuHeiRenderer(EntityRendererManager manager, M model, String tex) 
	{
		this(manager, model, new float[] { 1F, 1F, 1F }, tex);
	}

	public CartAdvancedBisuHeiRenderer(EntityRendererManager manager, M model, float[] scale, @Nullable String tex) 
	{
		super(manager, model);
		this.scale = scale;
		// Any non-null tex selects the same bisu_hei.png in the cartaddon namespace; the string's
		// content is never read.
		if (tex != null)
			this.texture = new ResourceLocation("cartaddon", "textures/models/bisu_hei.png");
	}

	@Override
	public void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime)
	{
		// With Factory(model, 2F) this receives 2, 2 and 2; the array must hold at least three
		// entries.
		matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
	}
	
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		// These model fields are written before the super call so that the base render draws with
		// values taken from this entity.
		this.field_77045_g.func_178719_a(true);
		this.field_77045_g.field_178720_f.field_78806_j = false;
		// The null check on func_184187_bx() guards the shouldRiderSit() call, so shouldSit is
		// true only when func_184218_aH() is true and that result's shouldRiderSit() is true as
		// well.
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
		// With no fixed texture, an IRandomTexture entity supplies its current texture, and its
		// default is used when the current one is null.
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
		this.setupRotations(entity, stack, ageInTicks, rotationYaw, partialTicks);
	}
	
	public static class Factory implements IRenderFactory
	{
		protected AdvancedBiscuitHeiEntityModel model;
		private float[] scale;
		private String texture;
		
        public Factory(AdvancedBiscuitHeiEntityModel model, float scale) 
        {
        	this(model, scale, scale, scale, (String)null);
        }
        
        public Factory(AdvancedBiscuitHeiEntityModel model, float scale, String texture) 
        {
        	this(model, scale, scale, scale, texture);
        }
        
        public Factory(AdvancedBiscuitHeiEntityModel model, float scaleX, float scaleY, float scaleZ) 
        {
        	this(model, scaleX, scaleY, scaleZ, (String)null);
        }
        
        public Factory(AdvancedBiscuitHeiEntityModel model, float scaleX, float scaleY, float scaleZ, String texture) 
        {
        	this.model = model;
        	this.texture = texture;
        	// This array is built once and passed by reference to every renderer this factory
        	// creates, so all of them share it.
        	this.scale = new float[] {scaleX, scaleY, scaleZ};
        }
        
        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) 
        {
            // Each call makes a new renderer, but the model and scale objects are the same across
            // calls.
            return new CartAdvancedBisuHeiRenderer<>(manager, model, scale, texture);
        }
    }
}
