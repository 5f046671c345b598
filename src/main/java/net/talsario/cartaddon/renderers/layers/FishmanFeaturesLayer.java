/*
 * Draws a fish-like model over a player whose mod stats mark them as a fishman, picking one of
 * four model and texture pairs from a static table. The pick runs through a fixed chain of checks
 * on the player: a hard-coded name, then one fixed id string, then a haki condition read from the
 * mod's config and helper, then whether the id string contains 'd'. The chosen shared model takes
 * the parent model's state, is posed for the current frame and is drawn with its texture.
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
import net.talsario.cartaddon.models.morphs.CrimszsJellyfishModel;
import net.talsario.cartaddon.models.morphs.FishGreatWhiteSharkModel;
import net.talsario.cartaddon.models.morphs.FishOctoModel;
import net.talsario.cartaddon.models.morphs.FishPointyNoseModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.config.AbilitiesConfig;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class FishmanFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {

    /**
     * Each model is one static instance reused for every player who gets that look, and it is
     * re-posed on every render call.
     */
    private static final FishPointyNoseModel POINTY_NOSE_MODEL = new FishPointyNoseModel();
    private static final ResourceLocation POINTY_NOSE_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/pointy_nose.png");

    
    private static final FishOctoModel OCTO_MODEL = new FishOctoModel();
    private static final ResourceLocation OCTO_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/octo.png");

   private static final FishGreatWhiteSharkModel GREAT_WHITE_SHARK_MODEL = new FishGreatWhiteSharkModel();
   private static final ResourceLocation GREAT_WHITE_SHARK_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/great_white_shark.png");

    private static final CrimszsJellyfishModel JELLYFISH_MODEL = new CrimszsJellyfishModel();
    private static final ResourceLocation JELLYFISH_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/examplar_jellyfish.png");

   /**
    * Lookups below use literal keys and dereference the result directly, so all four keys must
    * stay present.
    */
   public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

   static
   {
       Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<>();
       map.put("pointy_nose", Pair.of(POINTY_NOSE_MODEL, POINTY_NOSE_TEXTURE));
       map.put("octo", Pair.of(OCTO_MODEL, OCTO_TEXTURE));
       map.put("great_white_shark", Pair.of(GREAT_WHITE_SHARK_MODEL, GREAT_WHITE_SHARK_TEXTURE));
       map.put("jellyfish", Pair.of(JELLYFISH_MODEL, JELLYFISH_TEXTURE));

       MAP = Collections.unmodifiableMap(map);
   }

    public FishmanFeaturesLayer(IEntityRenderer renderer)
    {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        IEntityStats entityProps = (IEntityStats)EntityStatsCapability.get(entity);
        // Without a stats object the layer draws nothing and stops before any other check.
        if (entityProps == null) return;
        boolean isFishman = entityProps.isFishman();
        boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);
        if (isFishman && !isInvisible) {
            BipedModel model = null;
            ResourceLocation res = null;
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)entity;
                String uuid = entity.func_189512_bd();
                String playerName = player.func_146103_bH().getName();
                // Checks run top to bottom and the first match wins, so the named player gets the
                // jellyfish even if a later test would also match. The null check stops a missing
                // profile name from throwing here.
                if (playerName != null && playerName.equalsIgnoreCase("Examplar")) {
                    model = (BipedModel)MAP.get("jellyfish").getLeft();
                    res = (ResourceLocation)MAP.get("jellyfish").getRight();
                } else if (uuid.equals("00000000-0000-4000-8000-000000000001")) {
                    model = (BipedModel)MAP.get("great_white_shark").getLeft();
                    res = (ResourceLocation)MAP.get("great_white_shark").getRight();
                } else if (AbilitiesConfig.HAOSHOKU_HAKI_UNLOCK_LOGIC.get() != CommonConfig.HaoshokuUnlockLogic.TRUE_RANDOM && HakiHelper.isHaoshokuBorn(player)) {
                    model = (BipedModel)MAP.get("great_white_shark").getLeft();
                    res = (ResourceLocation)MAP.get("great_white_shark").getRight();
                } else if (uuid.indexOf(100) == -1) {
                    // 100 is the character 'd'; UUIDs without it get the octo look
                    model = (BipedModel)MAP.get("octo").getLeft();
                    res = (ResourceLocation)MAP.get("octo").getRight();
                } else {
                    // This branch is reached when the id string holds at least one 'd'.
                    // indexOf(100) matches only lowercase, so an id with only an uppercase 'D'
                    // still goes to octo.
                    model = (BipedModel)MAP.get("pointy_nose").getLeft();
                    res = (ResourceLocation)MAP.get("pointy_nose").getRight();
                }
            } else {
                // Non-player entities return here, so this layer never draws them.
                return;
            }
            // Parent state is copied in first, then limb animation and rotations are set from this
            // frame's values, so the drawn pose matches the player.
            if (model != null && res != null) {
                ((BipedModel)this.func_215332_c()).func_217148_a(model);
                model.func_212843_a_(entity,limbSwing, limbSwingAmount, partialTicks);
                model.func_225597_a_(entity,limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The texture's render type supplies the buffer, the overlay comes from the entity
                // with 0.0F as its second argument, and four 1.0F factors leave colour and alpha
                // unchanged.
                model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(res)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }
}
