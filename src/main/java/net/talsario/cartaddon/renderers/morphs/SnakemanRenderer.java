/*
 * Draws this morph through ZoanMorphRenderer2, dropping its BodyCoatingLayer and adding five
 * layers of its own. Each frame, func_225621_a_ picks one of three cases: while func_184613_cA is
 * true it adds a pitch tilt that grows with func_184599_cB plus a roll toward the horizontal
 * motion, otherwise while the swim value is above zero it adds a swim tilt, otherwise it uses the
 * parent's transform alone. The texture always comes from the MorphInfo, which the nested Factory
 * passes to every renderer it builds.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.abilities.NikaSmokeLayer;
import net.talsario.cartaddon.renderers.layers.morphs.SnakemanPlayerLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

@OnlyIn(Dist.CLIENT)
public class SnakemanRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M>
{

    public SnakemanRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
        // Removal goes by class, so any BodyCoatingLayer set up by the ZoanMorphRenderer2
        // constructor is dropped before the new layers go in.
        this.removeLayer(BodyCoatingLayer.class);
        // Each layer is built with this renderer as its parent and passed to func_177094_a in the
        // order written, aura first and SantoryuFeatureLayer last.
        this.func_177094_a(new AuraLayer<T, M>(this));
        this.func_177094_a(new HeldItemLayer<T, M>(this));
        this.func_177094_a(new SnakemanPlayerLayer<T, M>(this));
        this.func_177094_a(new NikaSmokeLayer<T, M>(this));
        this.func_177094_a(new SantoryuFeatureLayer<T, M>(this));
    }
    
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
	
		// Passes every argument to the parent unchanged; the tilts for this morph live in
		// func_225621_a_.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	} 
  
	@Override
	public void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks)
	{
		float swimProgress = entity.func_205015_b(partialTicks);
		if (entity.func_184613_cA()) {
			// Every branch calls the parent first, so the rotations pushed afterwards are composed
			// on top of the base transform.
			super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
			float flightTicks = entity.func_184599_cB() + partialTicks;
			// At 5 ticks, 5 * 5 / 100 gives 0.25 and at 10 ticks it gives 1; at 12 ticks 1.44 is
			// passed to func_76131_a with bounds 0.0 and 1.0.
			float flightFactor = MathHelper.func_76131_a(flightTicks * flightTicks / 100.0F, 0.0F, 1.0F);
			if (!entity.func_204805_cN()) {
				// With flightFactor 0.25 and field_70125_A 0 the angle is 0.25 * -90 = -22.5.
				matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(flightFactor * (-90.0F - entity.field_70125_A)));
			}

			Vector3d lookVec = entity.func_70676_i(partialTicks);
			Vector3d motion = entity.func_213322_ci();
			double horizontalSpeed = Entity.func_213296_b(motion);
			double lookLength = Entity.func_213296_b(lookVec);
			// roll the body toward the horizontal flight direction
			if (horizontalSpeed > 0.0D && lookLength > 0.0D) {
				// The guard keeps the divisor above zero. For motion (1,0,0) and look (0,0,1) the
				// dot product is 0, so acos gives π/2, and crossProduct is 1 * 1 - 0 * 0 = 1, so
				// the roll is +π/2; swapping the two vectors gives -π/2.
				double cosAngle = (motion.field_72450_a * lookVec.field_72450_a + motion.field_72449_c * lookVec.field_72449_c) / Math.sqrt(horizontalSpeed *
						lookLength);
				double crossProduct = motion.field_72450_a * lookVec.field_72449_c - motion.field_72449_c * lookVec.field_72450_a;
				matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_
						((float) (Math.signum(crossProduct) * Math.acos(cosAngle))));
			}
		} else if (swimProgress > 0.0F) {
			super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
			// In water, with field_70125_A at 30, the target is -120; out of water it stays -90.
			float swimAngle = entity.func_70090_H() ? -90.0F - entity.field_70125_A : -90.0F;
			float swimLerp = MathHelper.func_219799_g(swimProgress, 0.0F, swimAngle);
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(swimLerp));
			if (entity.func_213314_bj()) {
				// The shift is pushed after the rotation, so its -1 on y and 0.3 on z apply in the
				// rotated frame.
				matrixStack.func_227861_a_(0.0D, -1.0D, (double)0.3F);
			}
		} else {
			
			super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
		}
	}
	
	@Override
    public ResourceLocation func_110775_a(T entity)
	{
		// The entity argument is not used, so every entity this renderer draws gets the MorphInfo
		// texture.
		return this.info.getTexture();
	}
	
	public static class Factory<T extends LivingEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
	
		public Factory(MorphInfo info) {
			this.info = info;
		}
	
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new SnakemanRenderer<>(manager, this.info);
		}
	}
}
