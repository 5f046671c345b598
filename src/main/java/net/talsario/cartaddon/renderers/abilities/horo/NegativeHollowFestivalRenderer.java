/*
 * Draws between zero and six translucent NegativeHollowModel copies circling a HollowOrbitEntity
 * on wobbling, squashed spherical paths. render clamps the entity's ghost count and fetches one
 * vertex buffer. For each hollow it asks getSphereOrbitPosition for the current point and a point
 * half a tick ahead, and turns the difference into yaw and pitch so the model faces along its
 * path. It adds a rolling spin, draws the model, and calls the base renderer in every case,
 * including when no hollows are shown.
 */
package net.talsario.cartaddon.renderers.abilities.horo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.horoextra.HollowOrbitEntity;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.NegativeHollowModel;

public class NegativeHollowFestivalRenderer<T extends HollowOrbitEntity> extends EntityRenderer<T> 
{

    private static final ResourceLocation TEXTURE = new ResourceLocation("mineminenomi", "textures/models/projectiles/negativehollow.png");
    /**
     * Sets the upper limit on drawn hollows and divides the circle into 60-degree starting phases.
     */
    private static final int TOTAL_ORBIT_SLOTS = 6;

    private final NegativeHollowModel model = new NegativeHollowModel();

    public NegativeHollowFestivalRenderer(EntityRendererManager renderManager) 
    {
        super(renderManager);
        this.field_76989_e = 0.0F;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, 
            IRenderTypeBuffer buffer, int packedLight) 
    {
        float age = entity.field_70173_aa + partialTicks;
        // Clamps the ghost count into 0..6, so 9 draws six hollows and -2 draws none.
        int hollowCount = MathHelper.func_76125_a(entity.getGhostCount(), 0, TOTAL_ORBIT_SLOTS);

        if (hollowCount <= 0) 
        {
            super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
            return;
        }

        // One buffer is fetched and shared by every hollow drawn in this frame.
        IVertexBuilder builder = buffer.getBuffer(RenderType.func_228644_e_(this.func_110775_a(entity)));

        for (int i = 0; i < hollowCount; i++) 
        {
            // Face each hollow along its direction of travel on the orbit
            double[] pos = getSphereOrbitPosition(age, i);
            // The position half a tick later gives the direction of travel; only the difference
            // between the two points is used.
            double[] next = getSphereOrbitPosition(age + 0.50F, i);
            double dx = next[0] - pos[0];
            double dy = next[1] - pos[1];
            double dz = next[2] - pos[2];
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            // Converts the heading to degrees and adds 180; motion straight along +Z (dx 0, dz 1)
            // gives a yaw of 180.
            float yaw = (float) (Math.atan2(dx, dz) * 180.0D / Math.PI) + 180.0F;
            // When horizontal motion is almost zero the pitch is set to 0 rather than taken from
            // an unstable angle.
            float pitch = horizontal < 0.001D ? 0.0F : (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);

            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(pos[0], pos[1], pos[2]);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));
            // Rolls 3 degrees per tick, offset by 57 degrees per index so the hollows do not spin
            // in step.
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(age * 3.0F + i * 57.0F));
            matrixStack.func_227862_a_(1.25F, 1.25F, 1.25F);
            this.model.func_225597_a_(entity, 0.0F, 0.0F, age, 0.0F, 0.0F);
            // The last argument draws each hollow at 0.70 alpha.
            this.model.func_225598_a_(matrixStack, builder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 0.70F);
            matrixStack.func_227865_b_();
        }

        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    // Position of one hollow on a wobbling spherical orbit around the entity
    private double[] getSphereOrbitPosition(float age, int index) 
    {
        // Starting phase is index times 60 degrees, so slot 3 starts at pi radians.
        double base = (Math.PI * 2.0D / TOTAL_ORBIT_SLOTS) * index;
        // Orbit speed cycles 0.095, 0.113 and 0.131 radians per tick by index mod 3, and vertical
        // speed alternates 0.050 and 0.062.
        double orbitSpeed = 0.095D + (index % 3) * 0.018D;
        double verticalSpeed = 0.050D + (index % 2) * 0.012D;
        double theta = age * orbitSpeed + base;
        // Height offset swings within plus or minus 0.82.
        double vertical = Math.sin(age * verticalSpeed + base * 1.65D) * 0.82D;
        // Radius breathes between 2.25 and 2.65.
        double radius = 2.45D + Math.sin(age * 0.035D + index) * 0.20D;
        double verticalRadius = 1.55D;
        // Shrinks the horizontal circle as the hollow climbs: vertical 0 gives 1.0, while vertical
        // 0.82 gives 0.45 + 0.55 * sqrt(0.3276), about 0.765. The max keeps the root non-negative.
        double flat = 0.45D + 0.55D * Math.sqrt(Math.max(0.0D, 1.0D - vertical * vertical));
        double x = Math.cos(theta) * radius * flat;
        double z = Math.sin(theta) * radius * flat;
        // Height ranges from 1.25 - 1.271 to 1.25 + 1.271, about -0.02 to 2.52 above the entity's
        // origin.
        double y = 1.25D + vertical * verticalRadius;
        return new double[] { x, y, z };
    }

    @Override
    public ResourceLocation func_110775_a(T entity) 
    {
        return TEXTURE;
    }

    public static class Factory implements IRenderFactory<HollowOrbitEntity> 
    {
        @Override
        public EntityRenderer<? super HollowOrbitEntity> createRenderFor(EntityRendererManager manager) 
        {
            return new NegativeHollowFestivalRenderer<>(manager);
        }
    }
}
