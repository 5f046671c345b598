/*
 * Draws a vine model on any living entity carrying the CartEffects.VINE_TRAPPED effect. It is
 * hooked to Forge's RenderLivingEvent.Post on the client event bus rather than added to a renderer
 * as a layer. It sets up the event's matrix stack from a value derived from the body yaw and from
 * fixed constants. It then poses the shared MODEL with only an age input and draws it with the
 * event's buffers and light.
 */
package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.models.abilities.VineTrappedModel;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class VineTrappedRenderEvents {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/vine_trap.png");
    /**
     * Static, so one instance serves every entity in every frame; it is re-posed before each draw.
     */
    private static final VineTrappedModel MODEL = new VineTrappedModel();

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        // Without this guard, the effect check below would throw on a null entity.
        if (entity == null)
            return;
        if (!entity.func_70644_a(CartEffects.VINE_TRAPPED.get()))
            return;

        MatrixStack matrixStack = event.getMatrixStack();
        matrixStack.func_227860_a_();

        // The partial tick and the two yaw fields feed func_219805_h, and 180 minus its result
        // becomes the angle passed to func_229187_a_; a result of 30 gives 150.
        float bodyYaw = MathHelper.func_219805_h(
                event.getPartialRenderTick(),
                entity.field_70760_ar,
                entity.field_70761_aq);

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - bodyYaw));

        matrixStack.func_227862_a_(-1f, -1f, 1f);
        matrixStack.func_227861_a_(0D, -1.501D, 0D);

        // The limb, yaw and pitch inputs are all 0, so only the entity and the age argument,
        // field_70173_aa plus the partial tick, differ between calls.
        MODEL.func_225597_a_(entity, 0F, 0F, (entity.field_70173_aa + event.getPartialRenderTick()), 0F, 0F);
        IVertexBuilder builder = event.getBuffers().getBuffer(RenderType.func_228640_c_(TEXTURE));
        MODEL.func_225598_a_(matrixStack, builder, event.getLight(), OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);

        // Matches the func_227860_a_ call above, so the changes made here do not reach whatever
        // the event's stack is used for afterwards.
        matrixStack.func_227865_b_();
    }
}
