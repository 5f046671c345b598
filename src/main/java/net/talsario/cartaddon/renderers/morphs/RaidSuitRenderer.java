/*
 * Renders a suit morph through the second Zoan morph renderer, dropping body coating and adding
 * aura, held item, face and Santoryu layers. Its rotation setup picks one of three paths from the
 * entity's state: a flight path that tilts the body by the entity's pitch and rolls it toward the
 * direction of travel, a swim path that tilts it by an angle blended from the swim progress, or
 * the parent's rotations alone. The parent's rotations are applied first on every path, and the
 * extra rotations stack on top of them.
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
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.morphs.RaidSuitFaceLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

@OnlyIn(Dist.CLIENT)
public class RaidSuitRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M> {

	public RaidSuitRenderer(EntityRendererManager renderManager, MorphInfo info) {
		super(renderManager, info);
		// Only BodyCoatingLayer is removed; the four added layers come after everything the parent
		// already registered, so they are drawn after it in this order.
		this.removeLayer(BodyCoatingLayer.class);
		this.func_177094_a((LayerRenderer)new AuraLayer(this));
		this.func_177094_a((LayerRenderer)new HeldItemLayer(this));
		this.func_177094_a(new RaidSuitFaceLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

    /**
     * The branches are checked in order, so an entity that passes the first test never reaches the
     * swim path even when its swim progress is above zero.
     */
    public void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // partialTicks is added to the flight tick count and passed to the look vector.
        float swimProgress = entity.func_205015_b(partialTicks);
        if (entity.func_184613_cA()) {
            super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
            float flightTicks = entity.func_184599_cB() + partialTicks;
            // The factor grows with the square of the tick count and is clamped to 0..1: at 5
            // ticks it is 25 / 100 = 0.25, and at 10 ticks or more it is 1, so the full tilt of
            // -90 minus the entity's pitch is reached after ten ticks.
            float flightFactor = MathHelper.func_76131_a(flightTicks * flightTicks / 100.0F, 0.0F, 1.0F);
            // When func_204805_cN is true the tilt is skipped, but the roll below still applies.
            if (!entity.func_204805_cN()) {
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(flightFactor * (-90.0F - entity.field_70125_A)));
            }

            Vector3d lookVec = entity.func_70676_i(partialTicks);
            Vector3d motion = entity.func_213322_ci();
            // func_213296_b returns the squared horizontal length (x² + z²), so both values here
            // are squared and the square root of their product equals the product of the two
            // horizontal lengths.
            double horizontalSpeed = Entity.func_213296_b(motion);
            double lookLength = Entity.func_213296_b(lookVec);
            // Both must be above zero, which keeps the division from dividing by zero when there
            // is no horizontal motion or the look vector points straight up or down.
            if (horizontalSpeed > 0.0D && lookLength > 0.0D) {
                // cosAngle is the cosine of the angle between horizontal motion and horizontal
                // look. The sign of crossProduct picks which way the body rolls.
                double cosAngle = (motion.field_72450_a * lookVec.field_72450_a + motion.field_72449_c * lookVec.field_72449_c) / Math.sqrt(horizontalSpeed * lookLength);
                // Worked example: motion (1, 0, 0) and look (0, 0, 1) give cosAngle 0 and
                // crossProduct 1, so the body is rotated by +acos(0) = π/2 radians about the Y
                // axis.
                double crossProduct = motion.field_72450_a * lookVec.field_72449_c - motion.field_72449_c * lookVec.field_72450_a;
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_((float)(Math.signum(crossProduct) * Math.acos(cosAngle))));
            }
        } else if (swimProgress > 0.0F) {
            super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
            float swimAngle = entity.func_70090_H() ? -90.0F - entity.field_70125_A : -90.0F;
            // The angle is blended linearly from 0 by swim progress: progress 0.5 in water with
            // pitch 0 gives -45 degrees, while out of water the target is a fixed -90 regardless
            // of pitch.
            float swimLerp = MathHelper.func_219799_g(swimProgress, 0.0F, swimAngle);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(swimLerp));
            if (entity.func_213314_bj()) {
                // When func_213314_bj is true the model is also shifted 1 down and 0.3 along z,
                // measured in the already rotated frame because the translation follows the
                // rotation.
                matrixStack.func_227861_a_(0.0D, -1.0D, (double)0.3F);
            }
        } else {
            super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
        }
    }
    
	@Override
	public ResourceLocation func_110775_a(T entity) {
		return this.info.getTexture();
	}

	public static class Factory<T extends LivingEntity> implements IRenderFactory<T> {

		private MorphInfo info;

		public Factory(MorphInfo info) {
			this.info = info;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
			return new RaidSuitRenderer<>(manager, this.info);
		}
	}
}
