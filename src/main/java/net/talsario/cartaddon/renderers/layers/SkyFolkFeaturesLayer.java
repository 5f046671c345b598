/*
 * Draws wings on players whose race equals CartValues.SKY_FOLK and who lack the effect checked as
 * isInvisible. A static map pairs keys with a shared model instance and a texture. The render
 * method picks a model and texture by player name and by an entity string. It then has the parent
 * model copy its state into the chosen model, poses that model for this frame and draws it through
 * a RenderType built from the texture. Non-player entities never get a model, so the method
 * returns early for them.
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
import net.talsario.cartaddon.models.morphs.CrimszsAngelModel;
import net.talsario.cartaddon.models.morphs.LunarianClosedWingsModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SkyFolkFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M>
{
    /**
     * These model instances are static and shared by every layer instance and every entity, so
     * they are re-posed before each draw.
     */
    private static final LunarianClosedWingsModel SKY_WINGS_MODEL = new LunarianClosedWingsModel<>();
    private static final CrimszsAngelModel ANGEL_WINGS_MODEL = new CrimszsAngelModel<>();


    /**
     * The small-wings and alternate textures are not in MAP; they override only the texture, while
     * the model still comes from the sky_wings entry.
     */
    private static final ResourceLocation SKY_WINGS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/sky_wings.png");
    private static final ResourceLocation SKY_SMALL_WINGS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/sky_small_wings.png");
    private static final ResourceLocation SKY_LOONEY_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/sky_looney_wing.png");
    private static final ResourceLocation ANGEL_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/aurelian_angel.png");


    /**
     * After the static block MAP is unmodifiable and holds exactly two keys, "sky_wings" and
     * "angel_wings", which are the only keys looked up below.
     */
    public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

    static {
        Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<>();
        map.put("sky_wings", Pair.of(SKY_WINGS_MODEL, SKY_WINGS_TEXTURE));
        map.put("angel_wings", Pair.of(ANGEL_WINGS_MODEL, ANGEL_TEXTURE));

        MAP = Collections.unmodifiableMap(map);
    }



    public SkyFolkFeaturesLayer(IEntityRenderer renderer)
    {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        IEntityStats entityProps = EntityStatsCapability.get(entity);

        boolean isSkyFolk = entityProps.getRace().equals(CartValues.SKY_FOLK);
        boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);

        // Sky folk race and not invisible
        if(isSkyFolk && !isInvisible)
        {
            // Both values stay null unless the entity is a player, and the check below turns that
            // into an early return.
            BipedModel model = null;
            ResourceLocation res = null;

            if (entity instanceof PlayerEntity)
            {
                PlayerEntity player = (PlayerEntity) entity;
                String playerName = player.func_146103_bH().getName();

                // A case-insensitive match on one specific player name selects the angel model and
                // texture, and the null test guards the name before the comparison.
                if(playerName != null && playerName.equalsIgnoreCase("Aurelian")){
                    model = MAP.get("angel_wings").getLeft();
                    res = MAP.get("angel_wings").getRight();
                } else {
                    model = MAP.get("sky_wings").getLeft();

                    // A second specific name keeps the sky_wings model but swaps in the alternate
                    // texture.
                    if(playerName != null && playerName.equalsIgnoreCase("Bellweather")) {
                        res = SKY_LOONEY_TEXTURE;
                    }

                    else{
                        // indexOf finds only the first "f", so the large texture is chosen only
                        // when that first occurrence is at index 1. For example, "af3…" gives 1
                        // and large wings, while "ff3…" gives 0 and "a03…" gives -1, and both of
                        // those choose the small texture.
                        if(entity.func_189512_bd().indexOf("f") == 1)
                            res = MAP.get("sky_wings").getRight();
                        else
                            res = SKY_SMALL_WINGS_TEXTURE;
                    }
                }
            }

            if (model == null || res == null)
                return;

            ((BipedModel)this.func_215332_c()).func_217148_a(model);
            // After the parent copies its state into the shared model, these two calls pose it for
            // this frame. Drawing must follow both, or the wings would keep the pose left by
            // whichever entity used the model last.
            model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            // Colour and alpha are all 1.0, so the texture is drawn untinted, and the overlay
            // value comes from LivingRenderer with 0.0 as its second argument.
            model.func_225598_a_(matrixStack,
                buffer.getBuffer(RenderType.func_228644_e_(res)),
                packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

}
