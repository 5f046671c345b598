/*
 * Draws a vine-shaped projectile as several jagged branches, each a chain of layered box-shaped
 * segments stretching along the entity's facing. The render entry point wraps renderVine between
 * two matrixStack calls, so the rotations and shift that renderVine applies stay paired.
 * renderVine works out growth, fade and per-segment wobble from entity state and then hands each
 * quad's corners to drawQuad. The Random is reseeded from entity.seed on every frame, so the
 * branch shapes come out the same on each frame.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.Random;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.mosa.MosaVineEntity;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MosaVineEntityRenderer extends EntityRenderer<MosaVineEntity> {

   public MosaVineEntityRenderer(EntityRendererManager manager) {
      super(manager);
   }

   @Override
   public void func_225623_a_(MosaVineEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
      // renderVine changes matrixStack, so the matching calls on either side keep those changes
      // local to this entity.
      matrixStack.func_227860_a_();
      MosaVineEntityRenderer.renderVine(entity, partialTicks, matrixStack, buffer, packedLight);
      matrixStack.func_227865_b_();
   }

   private static void renderVine(MosaVineEntity entity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
      int segments = entity.getSegments();
      int branches = entity.getBranches();
      // Nothing is drawn before the first tick or when any dimension is zero or negative; this
      // also keeps segments positive for the division below.
      if (entity.field_70173_aa < 1)
         return;
      if (segments <= 0)
         return;
      if (branches <= 0)
         return;
      if (entity.getLength() <= 0)
         return;
      if (entity.getSize() <= 0)
         return;
      Random random = new Random(entity.seed);
      // At least 1, because nextInt needs a positive bound.
      int angle = Math.max(1, entity.getAngle());
      // Growth lasts two ticks: at tick 1 with partialTicks 0.5 the factor is 0.75, so a length of
      // 8 shows as 6. From tick 2 on it stays 1.
      float lengthFactor = Math.min((entity.field_70173_aa + partialTicks) / 2.0F, 1.0F);
      float length = entity.getLength() * lengthFactor;
      float size = entity.getSize();
      float segmentLength = entity.getLength() / segments;
      Color rgb = new Color(entity.getColor());
      float[] lengths = new float[segments];
      // Index of the last segment drawn, capped at segments - 1; with 4 segments and factor 0.75
      // it is 3.
      int targetNumber = Math.min(segments - 1, (int) (segments * lengthFactor));
      // For example, maxLife 20 and life 10 give (20 + 10) / 2 = 15. It is at least 1, so the fade
      // never divides by zero.
      int renderTime = Math.max(1, (entity.getMaxLife() + entity.getMaxLife() - entity.getLife()) / 2);
      float defaultAlpha = (float) entity.getAlpha() / (float) 255;
      // Alpha holds until renderTime, then falls linearly to 0 over another renderTime ticks: with
      // renderTime 15 and default 1, tick 21 plus 0.5 gives 1 - 6.5/15 ≈ 0.57.
      float alpha;
      // Fade out once the render time has passed
      if (entity.field_70173_aa < renderTime)
         alpha = defaultAlpha;
      else
         alpha = Math.max(defaultAlpha * (1 - (float) (entity.field_70173_aa - renderTime + partialTicks) / renderTime), 0);

      // Segments get the full segmentLength, except targetNumber, which takes what is left of the
      // grown length: length 6, segmentLength 2 and target 3 give 6 - 6 = 0.
      for (int segment = 0; segment < segments; segment++)
         lengths[segment] = segment == targetNumber ? length - segmentLength * segment : segmentLength;
      
      float[] offsetsY = new float[segments];
      float[] offsetsX = new float[segments];
      IVertexBuilder vertex = buffer.getBuffer(entity.getEnergyEffect() ? ModRenderTypes.ENERGY : ModRenderTypes.TRANSPARENT_COLOR2);
      // The two rotations come from the entity's field_70177_z and field_70125_A values. The 0.1
      // shift along z is applied before the matrix is read, so every quad shares it.
      matrixStack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(entity.field_70177_z));
      matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entity.field_70125_A));
      matrixStack.func_227861_a_(0, 0, 0.1);
      Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
      for (int branch = 0; branch < branches; branch++) {

         float lastOffsetY = 0;
         float lastOffsetX = 0;
         // Each branch starts on the axis and adds the sine of a random angle of about ±angle/2
         // degrees per step. Offsets are drawn for every segment, even undrawn ones, so a growing
         // vine keeps the same shape.
         for (int segment = 0; segment < segments; segment++) {
            offsetsY[segment] = lastOffsetY;
            offsetsX[segment] = lastOffsetX;
            lastOffsetY += Math.sin(Math.toRadians(random.nextInt(angle) - angle / 2.0F));
            lastOffsetX += Math.sin(Math.toRadians(random.nextInt(angle) - angle / 2.0F));
         }

         for (int segment = 0; segment < segments && segment <= targetNumber; segment++) {

            float y = offsetsY[segment];
            float x = offsetsX[segment];
            // The last segment has no next point, so it runs straight from its own offset.
            float endY = (segment == segments - 1) ? y : offsetsY[segment + 1];
            float endX = (segment == segments - 1) ? x : offsetsX[segment + 1];

            // Three nested shells with half-widths of 1.5, 2.5 and 3.5 times size. The four calls
            // form the sides of a square tube around the path.
            for (int depth = 1; depth < 4; depth++) {
               float depthY = size / 2 + depth * size;
               float depthZ = size / 2 + depth * size;
               MosaVineEntityRenderer.drawQuad(matrix, vertex, y, x, segment, endY, endX, rgb.getRed(), rgb.getGreen(), rgb.getBlue(), alpha, depthY, depthZ, false, false, true, false, segmentLength, lengths[segment], packedLight);
               MosaVineEntityRenderer.drawQuad(matrix, vertex, y, x, segment, endY, endX, rgb.getRed(), rgb.getGreen(), rgb.getBlue(), alpha, depthY, depthZ, true, false, true, true, segmentLength, lengths[segment], packedLight);
               MosaVineEntityRenderer.drawQuad(matrix, vertex, y, x, segment, endY, endX, rgb.getRed(), rgb.getGreen(), rgb.getBlue(), alpha, depthY, depthZ, true, true, false, true, segmentLength, lengths[segment], packedLight);
               MosaVineEntityRenderer.drawQuad(matrix, vertex, y, x, segment, endY, endX, rgb.getRed(), rgb.getGreen(), rgb.getBlue(), alpha, depthY, depthZ, false, true, false, false, segmentLength, lengths[segment], packedLight);
            }
         }
      }
   }

   /**
    * Emits one quad from z1 to z2. Start corners are pushed out by secondOffset and end corners by
    * firstOffset, with the flags choosing each sign. Colour channels are scaled to 0–1.
    */
   private static void drawQuad(Matrix4f matrix, IVertexBuilder builder, float startY, float startX, int segmentIndex, float endY, float endX, int red, int green, int blue, float alpha, float firstOffset, float secondOffset, boolean negativeOffset, boolean side2, boolean side3, boolean side4, float segmentLength, float segmentLengthAdded, int light) {
      float r = red / (float) 255;
      float g = green / (float) 255;
      float b = blue / (float) 255;
      float x1 = startX + (side2 ? secondOffset : -secondOffset);
      float y1 = startY + (negativeOffset ? secondOffset : -secondOffset);
      float x2 = endX + (side2 ? firstOffset : -firstOffset);
      float y2 = endY + (negativeOffset ? firstOffset : -firstOffset);
      float x3 = endX + (side4 ? firstOffset : -firstOffset);
      float y3 = endY + (side3 ? firstOffset : -firstOffset);
      float x4 = startX + (side4 ? secondOffset : -secondOffset);
      float y4 = startY + (side3 ? secondOffset : -secondOffset);
      // z1 uses the full segmentLength times the index, so segments tile end to end; z2 adds only
      // this segment's drawn length.
      float z1 = segmentIndex * segmentLength;
      float z2 = z1 + segmentLengthAdded;
      builder.func_227888_a_(matrix, x1, y1, z1).func_227885_a_(r, g, b, alpha).func_227886_a_(light).func_181675_d();
      builder.func_227888_a_(matrix, x2, y2, z2).func_227885_a_(r, g, b, alpha).func_227886_a_(light).func_181675_d();
      builder.func_227888_a_(matrix, x3, y3, z2).func_227885_a_(r, g, b, alpha).func_227886_a_(light).func_181675_d();
      builder.func_227888_a_(matrix, x4, y4, z1).func_227885_a_(r, g, b, alpha).func_227886_a_(light).func_181675_d();
   }

   @Override
   public ResourceLocation func_110775_a(MosaVineEntity entity) {
      // No texture is given; the vertices carry only position, colour and light.
      return null;
   }

   @Override
   public boolean func_225626_a_(MosaVineEntity entity, ClippingHelper camera, double camX, double camY, double camZ) {
      // Always true, so the view check never skips the vine.
      return true;
   }

   /**
    * Builds a renderer for each manager it is given.
    */
   public static class Factory implements IRenderFactory<MosaVineEntity> {
      public Factory() { }

      @Override
      public EntityRenderer<? super MosaVineEntity> createRenderFor(EntityRendererManager manager) {
         return new MosaVineEntityRenderer(manager);
      }
   }
}
