/*
 * Draws a tail on players whose race equals CartValues.TONTATTA and who lack the effect checked as
 * isInvisible, tinted with the entity's haoshoku colour. A one-entry static map holds the shared
 * tail model and its texture. The render method looks that entry up and converts the colour into
 * three channel floats from 0 to 1. It then has the parent model copy its state into the tail
 * model, poses it and draws it. Non-players and a missing map entry end the call early.
 */
package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.models.morphs.TontattaTailModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Render Tontatta-specific features (tail).
 */
public class TontattaFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {

    /**
     * One model instance is shared by all entities and all layer instances, and it is re-posed on
     * every call before drawing.
     */
    private static final TontattaTailModel TAIL_MODEL = new TontattaTailModel<>();
    private static final ResourceLocation TAIL_TEXTURE =
            new ResourceLocation("cartaddon", "textures/models/zoanmorph/tontatta_tail.png");

    public static final Map<String, Pair<BipedModel<?>, ResourceLocation>> MAP;
    static {
        Map<String, Pair<BipedModel<?>, ResourceLocation>> map = new HashMap<>();
        map.put("tail", Pair.of(TAIL_MODEL, TAIL_TEXTURE));
        MAP = Collections.unmodifiableMap(map);
    }

    public TontattaFeaturesLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack ms, IRenderTypeBuffer buf, int packedLight,
                               T entity, float limbSwing, float limbSwingAmount,
                               float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        IEntityStats stats = EntityStatsCapability.get(entity);
        boolean isTontatta = stats.getRace().equals(CartValues.TONTATTA);
        boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);
        // Returning here keeps non-Tontatta and invisible entities from touching the shared model
        // at all.
        if (!isTontatta || isInvisible) return;

        BipedModel<T> model = null;
        ResourceLocation tex = null;

        if (entity instanceof PlayerEntity) {
            entity.func_189512_bd();
            // Every Tontatta player gets the tail
            Pair<BipedModel<?>, ResourceLocation> pair = MAP.get("tail");
            // The null test covers a missing "tail" key, although the unmodifiable map always
            // holds that key after the static block.
            if (pair != null) {
                model = (BipedModel<T>) pair.getLeft();
                tex   = pair.getRight();
            }
        }

        if (model == null || tex == null) return;

        int hakiRGB;
        // Any Throwable from the colour lookup falls back to white, which leaves the texture
        // untinted. The mask keeps only the low 24 bits, so anything in the top byte is ignored.
        try {
            hakiRGB = HakiHelper.getHaoshokuColour(entity) & 0xFFFFFF;
        } catch (Throwable t) {
            hakiRGB = 0xFFFFFF;
        }
        // Each channel is shifted down, masked to one byte and scaled to the range 0 to 1. For
        // 0xFF8040 this gives r = 255/255 = 1.0, g = 128/255 ≈ 0.502 and b = 64/255 ≈ 0.251.
        float r = ((hakiRGB >> 16) & 0xFF) / 255.0F;
        float g = ((hakiRGB >> 8)  & 0xFF) / 255.0F;
        float b = ( hakiRGB        & 0xFF) / 255.0F;

        ((BipedModel<T>) this.func_215332_c()).func_217148_a(model);
        // These posing calls must run after the parent's state copy and before drawing, or the
        // shared model keeps another entity's pose.
        model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // The three channels are passed as the colour multipliers, so a white texel shows the haki
        // colour exactly, while alpha stays at 1.0.
        model.func_225598_a_(
                ms,
                buf.getBuffer(RenderType.func_228644_e_(tex)),
                packedLight,
                LivingRenderer.func_229117_c_(entity, 0.0F),
                r, g, b, 1.0F
        );
    }
}
