/*
 * Draws a partial mink model on living entities that have a biped model and whose stats mark them
 * as mink, picking the model and texture from MAP by subrace. replaceOn installs the layer in a
 * renderer's private layer list after removing earlier mink layers. Each render call then looks up
 * the pair, poses the model from the entity and draws it. MAP and its models are static, so every
 * layer instance shares the same model objects and their pose state.
 */
package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.talsario.cartaddon.models.morphs.SaiyanTailModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.models.morphs.MinkBunnyPartialModel;
import xyz.pixelatedw.mineminenomi.models.morphs.MinkDogPartialModel;
import xyz.pixelatedw.mineminenomi.models.morphs.MinkLionPartialModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;

public class NewMinkFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M>
{
    /**
     * A player whose profile name matches this, ignoring case, is drawn with the monkey tail
     * whatever subrace is stored.
     */
    private static final String SPECIAL_PLAYER = "ExamplePlayer";
    private static final MinkBunnyPartialModel BUNNY_MODEL = new MinkBunnyPartialModel();
    private static final ResourceLocation BUNNY_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/mink_bunny.png");
    private static final MinkDogPartialModel DOG_MODEL = new MinkDogPartialModel();
    private static final ResourceLocation DOG_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/mink_dog.png");
    private static final MinkLionPartialModel LION_MODEL = new MinkLionPartialModel();
    private static final ResourceLocation LION_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/mink_lion.png");
    private static final SaiyanTailModel MONKEY_MODEL = new SaiyanTailModel();
    private static final ResourceLocation MONKEY_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/saiyan_tail.png");

    /**
     * Maps a subrace id to its model and texture. The static block below fills it after the model
     * constants above are assigned, so none of them is null, and the map is read-only afterwards.
     */
    public static final Map<String, Pair<EntityModel, ResourceLocation>> MAP;

    public NewMinkFeaturesLayer(IEntityRenderer<T, M> renderer)
    {
        super(renderer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_225628_a_(MatrixStack stack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        IEntityStats stats = EntityStatsCapability.get(entity);
        // Drawing needs stats to exist, the mink flag to be set and func_82150_aj to return false.
        if (stats != null && stats.isMink() && !entity.func_82150_aj())
        {
            String subrace = stats.getSubRace();

            if (entity instanceof PlayerEntity)
            {
                PlayerEntity player = (PlayerEntity) entity;
                // The name override replaces the subrace before lookup, so it also takes
                // precedence over a valid stored subrace.
                if (SPECIAL_PLAYER.equalsIgnoreCase(player.func_146103_bH().getName()))
                {
                    subrace = "mink_monkey";
                }
            }

            // Unknown subraces fall back to the dog pair; for example "mink_cat" gets DOG_MODEL
            // and DOG_TEXTURE.
            Pair<EntityModel, ResourceLocation> pair = MAP.getOrDefault(subrace, MAP.get("mink_dog"));
            EntityModel<T> model = pair.getLeft();
            ResourceLocation texture = pair.getRight();
            // Only the tail model takes the push/pop path, so its matrix change must be undone
            // before the method returns.
            boolean isMonkey = model instanceof SaiyanTailModel;

            // Non-tail models instead receive the parent biped's properties through func_217148_a,
            // so their parts follow the wearer's pose.
            if (isMonkey)
            {
                // The tail is attached to the body part rather than copying the whole biped pose
                stack.func_227860_a_();
                ((BipedModel)this.func_215332_c()).field_78115_e.func_228307_a_(stack);
            }
            else
            {
                ((BipedModel)this.func_215332_c()).func_217148_a((BipedModel) model);
            }

            // The shared static model is posed just before drawing, so whatever pose the previous
            // entity left on it is overwritten.
            model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            float red = 1.0F;
            float green = 1.0F;
            float blue = 1.0F;

            // All colour factors and alpha are 1.0, so the texture is drawn untinted.
            model.func_225598_a_(stack, buffer.getBuffer(RenderType.func_228644_e_(texture)), light, LivingRenderer.func_229117_c_(entity, 0.0F), red, green, blue, 1.0F);

            if (isMonkey)
            {
                // Pops the matrix pushed earlier; testing the same isMonkey flag keeps the push
                // and pop paired.
                stack.func_227865_b_();
            }
        }
    }

    public static void replaceOn(LivingRenderer renderer)
    {
        // Renderers without a biped model are left unchanged, because this layer's M type requires
        // a BipedModel parent.
        if (!(renderer.func_217764_d() instanceof BipedModel)) return;

        // The layer list is private to LivingRenderer, so it is read by field name through
        // reflection.
        List<LayerRenderer> layers = ObfuscationReflectionHelper.getPrivateValue(LivingRenderer.class, renderer, "field_177097_h");
        // Removing both layer kinds means repeated calls leave a single NewMinkFeaturesLayer
        // rather than stacking copies.
        layers.removeIf(layer -> layer instanceof MinkFeaturesLayer || layer instanceof NewMinkFeaturesLayer);

        renderer.func_177094_a(new NewMinkFeaturesLayer(renderer));
    }

    static
    {
        Map<String, Pair<EntityModel, ResourceLocation>> map = new HashMap<>();
        map.put("mink_bunny", Pair.of(BUNNY_MODEL, BUNNY_TEXTURE));
        map.put("mink_dog", Pair.of(DOG_MODEL, DOG_TEXTURE));
        map.put("mink_lion", Pair.of(LION_MODEL, LION_TEXTURE));
        map.put("mink_monkey", Pair.of(MONKEY_MODEL, MONKEY_TEXTURE));
        MAP = Collections.unmodifiableMap(map);
    }

}
