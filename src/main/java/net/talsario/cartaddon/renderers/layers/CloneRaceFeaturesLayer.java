/*
 * Draws one extra race feature model (fish, mink, wing, horn or cyborg) over a cloned player
 * entity during client rendering. The layer's render entry reads the clone's race id and hands off
 * to one per-race method, which picks a model and texture pair, mostly by testing exact values or
 * single characters of the UUID string from getVisualUUID. Each branch ends in renderFeature,
 * which syncs the chosen model with the parent player model, poses it and draws it. The models and
 * textures are static and shared by all instances, so every draw must re-pose its model before
 * rendering.
 */
package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.models.morphs.ArisHornsModel;
import net.talsario.cartaddon.models.morphs.BlitzHornsModel;
import net.talsario.cartaddon.models.morphs.CrimszsCyborgModel;
import net.talsario.cartaddon.models.morphs.FishGreatWhiteSharkModel;
import net.talsario.cartaddon.models.morphs.FishOctoModel;
import net.talsario.cartaddon.models.morphs.FishPointyNoseModel;
import net.talsario.cartaddon.models.morphs.LunarianClosedWingsModel;
import net.talsario.cartaddon.models.morphs.LunarianOpenWingsModel;
import net.talsario.cartaddon.models.morphs.LunarianWingModel;
import net.talsario.cartaddon.models.morphs.OniHornBlack;
import net.talsario.cartaddon.models.morphs.OniHornDeer;
import net.talsario.cartaddon.models.morphs.OniHornGoat;
import net.talsario.cartaddon.models.morphs.OniHornGold;
import net.talsario.cartaddon.models.morphs.OniHornGray;
import net.talsario.cartaddon.models.morphs.OniHornPinch;
import net.talsario.cartaddon.models.morphs.OniHornRainbow;
import net.talsario.cartaddon.models.morphs.OniHornRed;
import net.talsario.cartaddon.models.morphs.OtherGuyHornsModel;

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.models.morphs.MinkBunnyPartialModel;
import xyz.pixelatedw.mineminenomi.models.morphs.MinkDogPartialModel;
import xyz.pixelatedw.mineminenomi.models.morphs.MinkLionPartialModel;

/**
 * Client-only layer whose type parameters tie it to ClonedPlayerEntity and PlayerModel; that
 * player model is the parent that renderFeature copies attributes from.
 */
@OnlyIn(Dist.CLIENT)
public class CloneRaceFeaturesLayer extends LayerRenderer<ClonedPlayerEntity, PlayerModel<ClonedPlayerEntity>> {

    /**
     * Model instances are built once at class load and reused for every clone drawn by any
     * instance of this layer, so their pose is rewritten on each renderFeature call.
     */
    private static final FishPointyNoseModel POINTY_NOSE_MODEL = new FishPointyNoseModel();
    /**
     * Texture in the cartaddon namespace, resolved on the client as
     * assets/cartaddon/textures/models/zoanmorph/pointy_nose.png.
     */
    private static final ResourceLocation POINTY_NOSE_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/pointy_nose.png");

    private static final FishOctoModel OCTO_MODEL = new FishOctoModel();
    private static final ResourceLocation OCTO_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/octo.png");

    private static final FishGreatWhiteSharkModel GREAT_WHITE_SHARK_MODEL = new FishGreatWhiteSharkModel();
    private static final ResourceLocation GREAT_WHITE_SHARK_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/great_white_shark.png");

    /**
     * Mink models and their textures come from the mineminenomi namespace rather than cartaddon,
     * so these image files must exist in that library's assets.
     */
    private static final MinkBunnyPartialModel MINK_BUNNY_MODEL = new MinkBunnyPartialModel();
    private static final ResourceLocation MINK_BUNNY_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/mink_bunny.png");

    private static final MinkDogPartialModel MINK_DOG_MODEL = new MinkDogPartialModel();
    private static final ResourceLocation MINK_DOG_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/mink_dog.png");

    private static final MinkLionPartialModel MINK_LION_MODEL = new MinkLionPartialModel();
    private static final ResourceLocation MINK_LION_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/mink_lion.png");

    /**
     * Used only for lunarian clones whose UUID string contains an 'a' while the floor-distance
     * test is not above 5.0.
     */
    private static final LunarianWingModel LUNARIAN_MODEL = new LunarianWingModel();
    private static final ResourceLocation LUNARIAN_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/lunarian_wings.png");

    /**
     * Used whenever the floor-distance test in renderLunarian exceeds 5.0, unless the clone has
     * the one UUID pinned to closed wings.
     */
    private static final LunarianOpenWingsModel LUNARIAN_OPEN_MODEL = new LunarianOpenWingsModel();
    private static final ResourceLocation LUNARIAN_OPEN_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/lunarian_open_wings.png");

    private static final LunarianClosedWingsModel LUNARIAN_CLOSED_MODEL = new LunarianClosedWingsModel();
    private static final ResourceLocation LUNARIAN_CLOSED_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/lunarian_closed_wings.png");

    /**
     * A second instance of the closed-wings model class, kept apart from LUNARIAN_CLOSED_MODEL,
     * and always drawn with one of the three sky textures below.
     */
    private static final LunarianClosedWingsModel SKY_WINGS_MODEL = new LunarianClosedWingsModel();
    private static final ResourceLocation SKY_WINGS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/sky_wings.png");
    private static final ResourceLocation SKY_SMALL_WINGS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/sky_small_wings.png");
    /**
     * Chosen only when the blood owner's name equals one specific name, ignoring case.
     */
    private static final ResourceLocation SKY_LOONEY_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/sky_looney_wing.png");

    /**
     * Gray horns are the fallback for any oni key that renderOni does not match.
     */
    private static final OniHornGray ONI_GRAY_MODEL = new OniHornGray();
    private static final ResourceLocation ONI_GRAY_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_gray.png");

    private static final OniHornRed ONI_RED_MODEL = new OniHornRed();
    private static final ResourceLocation ONI_RED_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_red.png");

    private static final OniHornBlack ONI_BLACK_MODEL = new OniHornBlack();
    private static final ResourceLocation ONI_BLACK_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_black.png");

    private static final OniHornGoat ONI_GOAT_MODEL = new OniHornGoat();
    private static final ResourceLocation ONI_GOAT_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_goat.png");

    private static final OniHornRainbow ONI_RAINBOW_MODEL = new OniHornRainbow();
    private static final ResourceLocation ONI_RAINBOW_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_rainbow.png");

    private static final OniHornDeer ONI_DEER_MODEL = new OniHornDeer();
    private static final ResourceLocation ONI_DEER_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_deer.png");

    private static final OniHornPinch ONI_PINCH_MODEL = new OniHornPinch();
    private static final ResourceLocation ONI_PINCH_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_pinch.png");

    private static final OniHornGold ONI_GOLD_MODEL = new OniHornGold();
    private static final ResourceLocation ONI_GOLD_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_gold.png");

    private static final ArisHornsModel ARIS_HORNS_MODEL = new ArisHornsModel();
    private static final ResourceLocation ARIS_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/aris_horns.png");

    private static final OtherGuyHornsModel OTHER_GUY_HORNS_MODEL = new OtherGuyHornsModel();
    private static final ResourceLocation OTHER_GUY_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/other_guy_horns.png");

    private static final BlitzHornsModel BLITZ_HORNS_MODEL = new BlitzHornsModel();
    private static final ResourceLocation BLITZ_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/blitz_horns.png");
    /**
     * Paired with BLITZ_HORNS_MODEL in renderOni, so this look shares the blitz geometry and
     * differs only by texture.
     */
    private static final ResourceLocation ACE_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/ace_horns.png");

    /**
     * Drawn for every modified-human clone, with no per-UUID choice.
     */
    private static final CrimszsCyborgModel TERMINATOR_MODEL = new CrimszsCyborgModel();
    private static final ResourceLocation TERMINATOR_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/terminator.png");

    /**
     * The renderer passed here supplies the parent model that renderFeature copies attributes from
     * before each draw.
     */
    public CloneRaceFeaturesLayer(IEntityRenderer<ClonedPlayerEntity, PlayerModel<ClonedPlayerEntity>> entityRenderer) {
        super(entityRenderer);
    }

    /**
     * Called by the owning renderer for each clone it draws; draws at most one feature, and
     * nothing for a race id not listed below.
     */
    @Override
    public void func_225628_a_(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                               float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // Skips all features while the clone has the invisibility effect, so horns or wings are
        // not drawn over an invisible body.
        if (player.func_70644_a(Effects.field_76441_p)) {
            return;
        }

        // Each race constant is on the left of equals, so a null race id matches no branch and
        // nothing is drawn.
        ResourceLocation race = player.getCloneRaceId();

        if (ModValues.FISHMAN.equals(race)) {
            this.renderFishman(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (ModValues.MINK.equals(race)) {
            this.renderMink(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (CartValues.LUNARIAN.equals(race)) {
            this.renderLunarian(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (CartValues.ONI.equals(race)) {
            this.renderOni(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (CartValues.SKY_FOLK.equals(race)) {
            this.renderSkyFolk(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (CartValues.MODIFIED_HUMAN.equals(race)) {
            this.renderModifiedHuman(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
    }

    /**
     * Exact UUID match gets the shark model; any other UUID string without a 'd' gets the octo
     * model, and the rest the pointy nose. For example, "00000000-0000-4000-8000-000000000002" has
     * no 'd' and gets octo.
     */
    private void renderFishman(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                               float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The same string drives every UUID-based choice, so clones sharing a blood owner UUID get
        // the same feature.
        String playerUUID = getVisualUUID(player);
        if ("00000000-0000-4000-8000-000000000001".equals(playerUUID)) {
            this.renderFeature(GREAT_WHITE_SHARK_MODEL, GREAT_WHITE_SHARK_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (playerUUID.indexOf('d') == -1) {
            this.renderFeature(OCTO_MODEL, OCTO_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else {
            this.renderFeature(POINTY_NOSE_MODEL, POINTY_NOSE_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
    }

    /**
     * Tests run in order, so any 'b' wins the bunny model even if '1' or '7' also appear:
     * "ab17..." is bunny, "17..." without a 'b' is lion, and a string made only of 0, 2 to 6, 8,
     * 9, a, c to f and hyphens is dog.
     */
    private void renderMink(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String playerUUID = getVisualUUID(player);
        if (playerUUID.indexOf('b') >= 0) {
            // The cast matches renderFeature's BipedModel parameter type.
            this.renderFeature((BipedModel) MINK_BUNNY_MODEL, MINK_BUNNY_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (playerUUID.indexOf('1') >= 0 || playerUUID.indexOf('7') >= 0) {
            this.renderFeature((BipedModel) MINK_LION_MODEL, MINK_LION_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else {
            this.renderFeature((BipedModel) MINK_DOG_MODEL, MINK_DOG_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
    }

    /**
     * Order decides the result: the fixed UUID always gets closed wings, even when the height test
     * would pass; other clones get open wings whenever the floor-distance value exceeds 5.0, and
     * only below that does the 'a' test choose between the plain and closed wing models.
     */
    private void renderLunarian(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String playerUUID = getVisualUUID(player);
        if ("00000000-0000-4000-8000-000000000001".equals(playerUUID)) {
            this.renderFeature(LUNARIAN_CLOSED_MODEL, LUNARIAN_CLOSED_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (DevilFruitHelper.getDifferenceToFloor(player) > 5.0) {
            this.renderFeature(LUNARIAN_OPEN_MODEL, LUNARIAN_OPEN_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if (playerUUID.indexOf('a') > -1) {
            this.renderFeature(LUNARIAN_MODEL, LUNARIAN_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else {
            this.renderFeature(LUNARIAN_CLOSED_MODEL, LUNARIAN_CLOSED_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
    }

    /**
     * Maps the key from getOniVisualKey to a model and texture pair; "oni_horn_gray" and any key
     * with no branch here both reach the gray horns in the final else.
     */
    private void renderOni(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                           float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String playerUUID = getVisualUUID(player);
        // The key is recomputed from the UUID string on every frame; nothing is cached between
        // calls.
        String oniVisualKey = getOniVisualKey(playerUUID);
        if ("oni_horn_black".equals(oniVisualKey)) {
            this.renderFeature(ONI_BLACK_MODEL, ONI_BLACK_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("oni_horn_red".equals(oniVisualKey)) {
            this.renderFeature(ONI_RED_MODEL, ONI_RED_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("oni_horn_goat".equals(oniVisualKey)) {
            this.renderFeature(ONI_GOAT_MODEL, ONI_GOAT_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("oni_horn_rainbow".equals(oniVisualKey)) {
            this.renderFeature(ONI_RAINBOW_MODEL, ONI_RAINBOW_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("oni_horn_deer".equals(oniVisualKey)) {
            this.renderFeature(ONI_DEER_MODEL, ONI_DEER_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("oni_horn_pinch".equals(oniVisualKey)) {
            this.renderFeature(ONI_PINCH_MODEL, ONI_PINCH_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("oni_horn_gold".equals(oniVisualKey)) {
            this.renderFeature(ONI_GOLD_MODEL, ONI_GOLD_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("aris_horns".equals(oniVisualKey)) {
            this.renderFeature(ARIS_HORNS_MODEL, ARIS_HORNS_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("other_guy_horns".equals(oniVisualKey)) {
            this.renderFeature(OTHER_GUY_HORNS_MODEL, OTHER_GUY_HORNS_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("blitz_horns".equals(oniVisualKey)) {
            this.renderFeature(BLITZ_HORNS_MODEL, BLITZ_HORNS_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else if ("ace_horns".equals(oniVisualKey)) {
            // Reuses BLITZ_HORNS_MODEL with a different texture, so changing that model's geometry
            // changes both looks.
            this.renderFeature(BLITZ_HORNS_MODEL, ACE_HORNS_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        } else {
            this.renderFeature(ONI_GRAY_MODEL, ONI_GRAY_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
    }

    /**
     * Always draws SKY_WINGS_MODEL; only the texture varies, chosen by blood owner name first and
     * UUID second.
     */
    private void renderSkyFolk(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                               float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ResourceLocation texture;
        // The name may be null, so it is checked before the case-insensitive compare; a null name
        // falls through to the UUID test.
        String playerName = player.getBloodOwnerName();
        String playerUUID = getVisualUUID(player);
        if (playerName != null && playerName.equalsIgnoreCase("skywingplayer")) {
            texture = SKY_LOONEY_TEXTURE;
        } else if (playerUUID.indexOf("f") == 1) {
            texture = SKY_WINGS_TEXTURE;
        } else {
            texture = SKY_SMALL_WINGS_TEXTURE;
        }
        this.renderFeature(SKY_WINGS_MODEL, texture, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }

    /**
     * Every modified-human clone gets the same cyborg model and texture, with no UUID or name
     * test.
     */
    private void renderModifiedHuman(MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                                     float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        this.renderFeature(TERMINATOR_MODEL, TERMINATOR_TEXTURE, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }

    /**
     * Exact matches against fixed UUID strings come first, and several strings share one key;
     * since each test is an exact equals, their order among themselves does not change the result.
     * Only an unmatched UUID reaches the character tests at the end.
     */
    private String getOniVisualKey(String playerUUID) {
        if ("00000000-0000-4000-8000-000000000002".equals(playerUUID)) {
            return "oni_horn_black";
        }
        if ("00000000-0000-4000-8000-000000000003".equals(playerUUID)) {
            return "oni_horn_gold";
        }
        if ("00000000-0000-4000-8000-000000000004".equals(playerUUID)) {
            return "blitz_horns";
        }
        if ("00000000-0000-4000-8000-000000000005".equals(playerUUID)) {
            return "blitz_horns";
        }
        if ("00000000-0000-4000-8000-000000000006".equals(playerUUID)) {
            return "other_guy_horns";
        }
        if ("00000000-0000-4000-8000-000000000007".equals(playerUUID)) {
            return "oni_horn_black";
        }
        if ("00000000-0000-4000-8000-000000000008".equals(playerUUID)) {
            return "oni_horn_deer";
        }
        if ("00000000-0000-4000-8000-000000000009".equals(playerUUID)) {
            return "oni_horn_rainbow";
        }
        if ("00000000-0000-4000-8000-000000000010".equals(playerUUID)) {
            return "aris_horns";
        }
        if ("00000000-0000-4000-8000-000000000001".equals(playerUUID)) {
            return "oni_horn_gold";
        }
        if ("00000000-0000-4000-8000-000000000011".equals(playerUUID)) {
            return "oni_horn_red";
        }
        if ("00000000-0000-4000-8000-000000000012".equals(playerUUID)) {
            return "oni_horn_black";
        }
        if ("00000000-0000-4000-8000-000000000013".equals(playerUUID)) {
            return "oni_horn_black";
        }
        if ("00000000-0000-4000-8000-000000000014".equals(playerUUID)) {
            return "oni_horn_black";
        }
        if ("00000000-0000-4000-8000-000000000015".equals(playerUUID)) {
            return "oni_horn_red";
        }
        if ("00000000-0000-4000-8000-000000000016".equals(playerUUID)) {
            return "oni_horn_gray";
        }
        if ("00000000-0000-4000-8000-000000000017".equals(playerUUID)) {
            return "oni_horn_gray";
        }
        if ("00000000-0000-4000-8000-000000000018".equals(playerUUID)) {
            return "oni_horn_red";
        }
        // Any unmatched UUID string without an 'a' gets red horns before the 'b' and 'c' tests
        // run.
        if (playerUUID.indexOf('a') == -1) {
            return "oni_horn_red";
        }
        // indexOf('b') >= 1 means a 'b' exists and the first one is past index 0; a 'b' in first
        // place returns 0 and falls through. For example "a0b..." gives goat, while "ba..." goes
        // on to the 'c' test.
        if (playerUUID.indexOf('b') >= 1) {
            return "oni_horn_goat";
        }
        // Holds only when the first 'c' sits exactly at index 2, as in "a0c..."; reaching here
        // also means the string has an 'a' and any 'b' is at index 0 or absent.
        if (playerUUID.indexOf('c') == 2) {
            return "oni_horn_pinch";
        }
        // Remaining strings, which contain an 'a' and fail both tests above, get gray horns.
        return "oni_horn_gray";
    }

    /**
     * Prefers the blood owner's UUID, so the clone's features follow that UUID; without one it
     * falls back to the clone entity's own UUID string. Both come from UUID.toString, a lowercase
     * hyphenated form, which is what the lowercase character tests in the race methods compare
     * against.
     */
    private String getVisualUUID(ClonedPlayerEntity player) {
        if (player.getBloodOwnerUUID() != null) {
            return player.getBloodOwnerUUID().toString();
        }
        return player.func_189512_bd();
    }

    /**
     * Draws one feature model in step with the parent player model. Because each model is a shared
     * static, the steps must run in this order: copy the parent's attributes, run the animation
     * setup, set the head and limb angles, and only then emit vertices; skipping one would leave
     * the pose from whichever clone was drawn last.
     */
    private void renderFeature(BipedModel featureModel, ResourceLocation featureTexture, MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, ClonedPlayerEntity player,
                               float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Returns without drawing when either argument is null.
        if (featureModel == null || featureTexture == null) {
            return;
        }
        // Copies the parent PlayerModel's attributes into the feature model so it takes on the
        // same stance as the body it is drawn over.
        this.func_215332_c().func_217148_a(featureModel);
        // Per-entity animation setup using partialTicks, run before the angle pass below.
        featureModel.func_212843_a_(player, limbSwing, limbSwingAmount, partialTicks);
        // Sets head and limb rotations from this frame's swing, age, yaw and pitch so horns, wings
        // or ears follow the clone's head and body.
        featureModel.func_225597_a_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The render type is built on each call from the chosen texture, so the same model can be
        // drawn with different textures.
        IVertexBuilder vertexConsumer = bufferSource.getBuffer(RenderType.func_228644_e_(featureTexture));
        // The overlay is computed from the clone with 0.0F, and the four 1.0F values are the red,
        // green, blue and alpha factors, so the texture is drawn untinted at full alpha.
        featureModel.func_225598_a_(poseStack, vertexConsumer, packedLight, LivingRenderer.func_229117_c_(player, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
