/*
 * Renders a partial Zoan morph on a player. The base morph renderer draws only the head and hat of
 * the biped model, enlarged by 1.1 and shifted down, with a custom layer and several race feature
 * layers on top. The constructor rebuilds the layer list. The render override rewrites the model's
 * visibility flags around the base render and then restores them, and renderModel wraps the base
 * model draw in a scoped transform. The Factory stores a MorphInfo and a hand-size flag so Forge
 * can build the renderer once it supplies a manager.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.JackalHeavyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class JackalPartialRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public JackalPartialRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
    {
        super(renderManager, info, hasSmallHands);
        // Layers run in the order they were added. HeldItemLayer is taken out here and added again
        // after JackalHeavyLayer, so held items come after that layer. BipedArmorLayer is removed
        // and never added back, so this renderer draws no armor through that layer.
        this.removeLayer(HeldItemLayer.class);
        this.removeLayer(BipedArmorLayer.class);
 

        this.func_177094_a(new JackalHeavyLayer<>(this));
        this.func_177094_a(new HeldItemLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
    }

    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // The visibility changes below need the BipedModel part fields. Any other model type gets
        // the plain base render, and its flags are left as they were.
        if(!(this.func_217764_d() instanceof BipedModel))
        {
            super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
            return;
        }

        // Only the head and hat are drawn by the base render; previous visibility is restored afterwards
        BipedModel<?> biped = (BipedModel<?>) this.func_217764_d();
        // Each flag is saved before it is overwritten because the flags live on the model object
        // that every render call uses. The restore at the end then puts back whatever state the
        // model had, not a fixed default.
        boolean head = biped.field_78116_c.field_78806_j;
        boolean hat = biped.field_178720_f.field_78806_j;
        boolean body = biped.field_78115_e.field_78806_j;
        boolean rightArm = biped.field_178723_h.field_78806_j;
        boolean leftArm = biped.field_178724_i.field_78806_j;
        boolean rightLeg = biped.field_178721_j.field_78806_j;
        boolean leftLeg = biped.field_178722_k.field_78806_j;

        biped.field_78115_e.field_78806_j = false;
        biped.field_178723_h.field_78806_j = false;
        biped.field_178724_i.field_78806_j = false;
        biped.field_178721_j.field_78806_j = false;
        biped.field_178722_k.field_78806_j = false;
        biped.field_78116_c.field_78806_j = true;
        biped.field_178720_f.field_78806_j = true;

        // Only PlayerModel has the overlay parts. For a plain BipedModel the five saved values
        // stay false and are never written back, because the restore below is guarded by the same
        // null check.
        PlayerModel<?> playerModel = biped instanceof PlayerModel ? (PlayerModel<?>) biped : null;
        boolean jacket = false;
        boolean leftSleeve = false;
        boolean rightSleeve = false;
        boolean leftPants = false;
        boolean rightPants = false;
        if(playerModel != null)
        {
            jacket = playerModel.field_178730_v.field_78806_j;
            leftSleeve = playerModel.field_178734_a.field_78806_j;
            rightSleeve = playerModel.field_178732_b.field_78806_j;
            leftPants = playerModel.field_178733_c.field_78806_j;
            rightPants = playerModel.field_178731_d.field_78806_j;
            playerModel.field_178730_v.field_78806_j = false;
            playerModel.field_178734_a.field_78806_j = false;
            playerModel.field_178732_b.field_78806_j = false;
            playerModel.field_178733_c.field_78806_j = false;
            playerModel.field_178731_d.field_78806_j = false;
        }

        // The base render runs with only head and hat visible. If it throws, the restore below is
        // skipped and the model keeps the hidden state.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);

        // Restoring every saved flag means a later render of the same model, by this renderer or
        // another user of it, sees the visibility it had before this call.
        biped.field_78116_c.field_78806_j = head;
        biped.field_178720_f.field_78806_j = hat;
        biped.field_78115_e.field_78806_j = body;
        biped.field_178723_h.field_78806_j = rightArm;
        biped.field_178724_i.field_78806_j = leftArm;
        biped.field_178721_j.field_78806_j = rightLeg;
        biped.field_178722_k.field_78806_j = leftLeg;

        if(playerModel != null)
        {
            playerModel.field_178730_v.field_78806_j = jacket;
            playerModel.field_178734_a.field_78806_j = leftSleeve;
            playerModel.field_178732_b.field_78806_j = rightSleeve;
            playerModel.field_178733_c.field_78806_j = leftPants;
            playerModel.field_178731_d.field_78806_j = rightPants;
        }
    }

    @Override
    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, 
    IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, 
    float ageInTicks, float netHeadYaw, float headPitch) 
    {
        // The push here and the pop at the end keep the scale and offset local to this call. The
        // translate comes after the scale, so the offset is scaled too: -0.18 becomes about -0.198
        // in unscaled units, and every model point sits 1.1 times as far from the origin.
        matrixStack.func_227860_a_();
        float scale = 1.1F;
        matrixStack.func_227862_a_(scale, scale, scale);
        matrixStack.func_227861_a_(0.0D, -0.18F, 0.0);
        super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        matrixStack.func_227865_b_();
    }

    /**
     * Holds the constructor arguments so a renderer can be created later. Each createRenderFor
     * call builds a new JackalPartialRenderer from the same info and flag.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    {
        private final MorphInfo info;
        private final boolean hasSmallHands;

        public Factory(MorphInfo info, boolean hasSmallHands) 
        {
            this.info = info;
            this.hasSmallHands = hasSmallHands;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
        {
            // Built as a raw type, so the renderer's own type parameters are not tied to the
            // factory's T.
            return new JackalPartialRenderer(manager, this.info, hasSmallHands);
        }
    }
}
