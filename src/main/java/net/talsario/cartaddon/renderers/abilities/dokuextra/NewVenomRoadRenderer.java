/*
 * Draws each venom road as an untextured coloured cube. After a short start delay, it turns the
 * pose stack to the entity's heading, stretches it along one axis and renders one shared CubeModel
 * into the TRANSPARENT_COLOR buffer.
 */
package net.talsario.cartaddon.renderers.abilities.dokuextra;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.dokuextra.NewVenomRoadProjectile;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;
import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;

/**
 * Draws the venom road as a translucent purple beam, three times longer than wide, pointing along
 * the projectile's interpolated yaw and pitch.
 */
public class NewVenomRoadRenderer extends EntityRenderer<NewVenomRoadProjectile>
{
	/**
	 * There is one CubeModel per renderer, and nothing entity-specific is set on it, so every road
	 * this renderer draws uses the same geometry.
	 */
	private final CubeModel<NewVenomRoadProjectile> model = new CubeModel<>();

	public NewVenomRoadRenderer(EntityRendererManager manager)
	{
		super(manager);
	}

	@Override
	public void func_225623_a_(NewVenomRoadProjectile entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Nothing is drawn while ticksExisted is 0 or 1, so the road does not cover the thrower's
		// view as it leaves.
		if (entity.field_70173_aa < 2)
			return;

		// The push comes after the early return, so a skipped frame leaves no unmatched push, and
		// the pop below undoes these transforms for later draws.
		matrixStack.func_227860_a_();
		float yrot = MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z);
		float xrot = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - yrot));
		// This is applied after the yaw turn, so the pitch tilts in the already-turned frame;
		// swapping the two would tilt about a fixed axis instead.
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(xrot));
		// Scaling comes after both rotations, so it acts in the rotated frame: a unit cube becomes
		// 1 by 1 by 3 along the turned axis.
		matrixStack.func_227862_a_(1.0F, 1.0F, 3.0F);
		// Doku purple at 80% opacity.
		this.model.func_225598_a_(matrixStack, buffer.getBuffer(ModRenderTypes.TRANSPARENT_COLOR), packedLight, OverlayTexture.field_229196_a_, 0.55F, 0.2F, 0.7F, 0.8F);
		matrixStack.func_227865_b_();
	}

	@Override
	public ResourceLocation func_110775_a(NewVenomRoadProjectile entity)
	{
		// The colour render type above takes no texture, and the render method never calls this.
		return null;
	}

	public static class Factory implements IRenderFactory<NewVenomRoadProjectile>
	{
		public Factory() { }

		@Override
		public EntityRenderer<? super NewVenomRoadProjectile> createRenderFor(EntityRendererManager manager)
		{
			return new NewVenomRoadRenderer(manager);
		}
	}
}
