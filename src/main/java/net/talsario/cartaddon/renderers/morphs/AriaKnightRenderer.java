/*
 * Renders the Aria Knight morph through ZoanMorphRenderer2, always with the texture from its
 * MorphInfo. The constructor removes the body coating layer and adds the aura, held item, body,
 * race feature and Curios layers. The rotation override keeps the parent's rotations and adds
 * extra tilts for two poses, taking the first branch whose test passes. The Factory builds a new
 * renderer per request, and every renderer from one Factory shares the same MorphInfo.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.AriaKnightBodyLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

@OnlyIn(Dist.CLIENT)
public class AriaKnightRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M> {

	public AriaKnightRenderer(EntityRendererManager renderManager, MorphInfo info) {
		super(renderManager, info);
		// The body coating layer is removed first, so only the layers added below follow the
		// parent's own. Layers draw in the order they are added.
		this.removeLayer(BodyCoatingLayer.class);
        this.func_177094_a((LayerRenderer) new AuraLayer(this));
        this.func_177094_a((LayerRenderer) new HeldItemLayer(this));
        this.func_177094_a(new AriaKnightBodyLayer<T, M>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
        this.func_177094_a((LayerRenderer) new CuriosLayer(this));

	}
	
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		// Draws exactly as the parent does.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);

	}

	
    @Override
    public void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
       // The progress is read once up front because only the second branch uses it, after the
       // first branch has failed.
       float swimProgress = entity.func_205015_b(partialTicks);
       if (entity.func_184613_cA()) {
          // Each branch runs the parent's rotations first, so the tilts below stack on top of the
          // normal yaw.
          super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
          float flightTicks = entity.func_184599_cB() + partialTicks;
          // The factor grows with the square of the ticks and is capped at 1. For example, 5 ticks
          // give 25 / 100 = 0.25, and 10 or more ticks give 1.
          float flightFactor = MathHelper.func_76131_a(flightTicks * flightTicks / 100.0F, 0.0F, 1.0F);
          
          if (!entity.func_204805_cN()) {
             // Pitches the body by a fraction of (-90 - pitch). With a factor of 1 and a pitch of
             // 0 it lies flat at -90 degrees.
             matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(flightFactor * (-90.0F - entity.field_70125_A)));
          }

          Vector3d lookVec = entity.func_70676_i(partialTicks);
          Vector3d motion = entity.func_213322_ci();
          // func_213296_b gives the squared length of the horizontal part, so the sqrt of the
          // product below is the product of the two lengths.
          double horizontalSpeed = Entity.func_213296_b(motion);
          double lookLength = Entity.func_213296_b(lookVec);
          // If either horizontal vector is zero, the angle is undefined, so no yaw turn is
          // applied.
          if (horizontalSpeed > 0.0D && lookLength > 0.0D) {
             // The horizontal dot product divided by both lengths gives the cosine of the angle
             // between motion and look.
             double cosAngle = (motion.field_72450_a * lookVec.field_72450_a + motion.field_72449_c * lookVec.field_72449_c) / Math.sqrt(horizontalSpeed * lookLength);
             double crossProduct = motion.field_72450_a * lookVec.field_72449_c - motion.field_72449_c * lookVec.field_72450_a;
             // The sign of the cross product picks the turn direction, and acos gives its size in
             // radians.
             matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_((float)(Math.signum(crossProduct) * Math.acos(cosAngle))));
          }
       } else if (swimProgress > 0.0F) {
          super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
          float swimAngle = entity.func_70090_H() ? -90.0F - entity.field_70125_A : -90.0F;
          // Interpolates from 0 toward the target angle. Out of water the target is -90, so a
          // progress of 0.5 gives -45 degrees.
          float swimLerp = MathHelper.func_219799_g(swimProgress, 0.0F, swimAngle);
          matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(swimLerp));
          if (entity.func_213314_bj()) {
             // Moves the tilted body 1 down and 0.3 along Z after the rotation, so the offset
             // follows the tilted axes.
             matrixStack.func_227861_a_(0.0D, (double)-1.0F, (double)0.3F);
          }
       } else {
          super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
       }
    }
	
	@Override
	public ResourceLocation func_110775_a(T entity) {
	    // Every entity gets the same morph texture from info, whatever its own skin is.
	    return info.getTexture();
	}
	

	
    /**
     * Hands the one MorphInfo to each renderer it creates.
     */
    public static class Factory<T extends LivingEntity> implements IRenderFactory<T> {

    	private MorphInfo info;
    	
    	public Factory(MorphInfo info) {
    		this.info = info;
    	}
    	
        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            // A fresh renderer is built on each call, so layers are never shared between managers.
            return new AriaKnightRenderer<T, MorphModel<T>>(manager, info);
        }
    }
	
}
