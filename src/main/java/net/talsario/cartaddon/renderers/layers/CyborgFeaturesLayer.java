/*
 * Draws an extra model over a biped entity whose mod stats mark it as a cyborg. A static table
 * pairs each key with one shared model and its texture. On each render call the layer picks an
 * entry for a player, copies the parent model's state into it, poses it and draws it with that
 * texture. Non-player entities and entities with the invisibility effect get nothing drawn.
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
import net.talsario.cartaddon.models.morphs.CrimszsCyborgModel;
import net.talsario.cartaddon.models.morphs.CyborgTerminatorModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class CyborgFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {

    /**
     * One model instance per look serves every entity, and each render call re-poses it, so no
     * per-entity pose is kept between calls.
     */
    private static final CyborgTerminatorModel TERMINATOR_MODEL = new CyborgTerminatorModel();
    private static final CrimszsCyborgModel CRIMSZS_MODEL = new CrimszsCyborgModel();

    private static final ResourceLocation TERMINATOR_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/terminator.png");
    private static final ResourceLocation CRIMSZS_TEXTURE =
          new ResourceLocation("cartaddon", "textures/models/zoanmorph/examplar_cyborg.png");

    /**
     * The render method looks entries up by literal key and uses the result at once, so each key
     * it names must stay in this map.
     */
    public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

    static
    {
        Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<>();
        map.put("terminator", Pair.of(TERMINATOR_MODEL, TERMINATOR_TEXTURE));
        map.put("examplar", Pair.of(CRIMSZS_MODEL, CRIMSZS_TEXTURE));
        MAP = Collections.unmodifiableMap(map);
    }

    public CyborgFeaturesLayer(IEntityRenderer renderer)
    {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        IEntityStats entityProps = (IEntityStats)EntityStatsCapability.get(entity);
        boolean isCyborg = entityProps.isCyborg();
        boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);
        if (isCyborg && !isInvisible) {
            BipedModel model = null;
            ResourceLocation res = null;
            // Only players get an entry. For other entities model and res stay null, and the guard
            // below skips drawing.
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)entity;
                // The profile name is matched, ignoring case, against one hard-coded name, and
                // every other player gets the terminator entry.
                if (player.func_146103_bH().getName().equalsIgnoreCase("Examplar")) {
                    model = (BipedModel)MAP.get("examplar").getLeft();
                    res = (ResourceLocation)MAP.get("examplar").getRight();
                } else {
                    model = (BipedModel)MAP.get("terminator").getLeft();
                    res = (ResourceLocation)MAP.get("terminator").getRight();
                }
            }
            // The parent's state is copied in first, then limb animation and rotations are
            // applied, so the draw call sees this frame's pose.
            if (model != null && res != null) {
                ((BipedModel)this.func_215332_c()).func_217148_a(model);
                model.func_212843_a_(entity,limbSwing, limbSwingAmount, partialTicks);
                model.func_225597_a_(entity,limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The model is drawn with the entity's packed overlay and four 1.0F colour and
                // alpha factors, which leave the texture untinted.
                model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(res)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }
}
