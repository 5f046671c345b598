/*
 * Draws horn overlays on living entities whose stats capability gives the Oni race, unless the
 * effect stored as isInvisible is active. Horn models and textures are static singletons shared by
 * every instance of the layer and registered under string keys in the unmodifiable MAP. Each
 * render call picks a key in priority order: the player's profile name, then a list of fixed
 * UUIDs, then a config-gated haoshoku check, then characters in the UUID string.
 * CartCommanderEntity always gets gray horns, and any other non-player gets nothing. The chosen
 * pair then goes through the same prepare, pose and draw sequence as the wing layer.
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
import net.talsario.cartaddon.entities.mobs.CartCommanderEntity;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.models.morphs.ArisHornsModel;
import net.talsario.cartaddon.models.morphs.BlitzHornsModel;
import net.talsario.cartaddon.models.morphs.CrimszsHornsModel;
import net.talsario.cartaddon.models.morphs.OniHornBlack;
import net.talsario.cartaddon.models.morphs.OniHornDeer;
import net.talsario.cartaddon.models.morphs.OniHornGoat;
import net.talsario.cartaddon.models.morphs.OniHornGold;
import net.talsario.cartaddon.models.morphs.OniHornGray;
import net.talsario.cartaddon.models.morphs.OniHornPinch;
import net.talsario.cartaddon.models.morphs.OniHornRainbow;
import net.talsario.cartaddon.models.morphs.OniHornRed;
import net.talsario.cartaddon.models.morphs.OtherGuyHornsModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.config.AbilitiesConfig;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class OniFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {

    /**
     * Like every model field here, this is one instance shared across all entities drawn by this
     * layer, so its pose is reset on each render call.
     */
    private static final OniHornGray GRAY_HORNS = new OniHornGray<>();
    private static final ResourceLocation GRAY_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_gray.png");

    private static final OniHornRed RED_HORNS = new OniHornRed<>();
    private static final ResourceLocation RED_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_red.png");

    private static final OniHornBlack BLACK_HORNS = new OniHornBlack<>();
    private static final ResourceLocation BLACK_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_black.png");

    private static final OniHornGoat GOAT_HORNS = new OniHornGoat<>();
    private static final ResourceLocation GOAT_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_goat.png");

    private static final OniHornRainbow RAINBOW_HORNS = new OniHornRainbow<>();
    private static final ResourceLocation RAINBOW_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_rainbow.png");

    private static final OniHornDeer DEER_HORNS = new OniHornDeer<>();
    private static final ResourceLocation DEER_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_deer.png");

    private static final OniHornPinch PINCH_HORNS = new OniHornPinch<>();
    private static final ResourceLocation PINCH_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_pinch.png");

    private static final OniHornGold GOLD_HORNS = new OniHornGold<>();
    private static final ResourceLocation GOLD_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_gold.png");

    private static final ArisHornsModel ARIS_HORNS = new ArisHornsModel<>();
    private static final ResourceLocation ARIS_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/aris_horns.png");
    
    private static final OtherGuyHornsModel OTHER_GUY_HORNS = new OtherGuyHornsModel<>();
    private static final ResourceLocation OTHER_GUY_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/other_guy_horns.png");

    private static final BlitzHornsModel BLITZ_HORNS = new BlitzHornsModel<>();
    private static final ResourceLocation BLITZ_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/blitz_horns.png");

    /**
     * Has no model of its own. Its MAP entry pairs it with BLITZ_HORNS, so two keys share one
     * model and differ only in texture.
     */
    private static final ResourceLocation ACE_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/ace_horns.png");

    private static final CrimszsHornsModel CRIMSZS_HORNS = new CrimszsHornsModel<>();
    private static final ResourceLocation CRIMSZS_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/quillfern_horns.png");


    /**
     * Public, read-only map from key to model and texture. The render method reads ten of the
     * thirteen keys. Nothing shown reads the gold, aris and ace entries except through the UUID
     * branches that name them, and ace is never read here.
     */
    public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

    static {
        // Wrapped as unmodifiable once filled. Any key read in the render method must be put here,
        // or MAP.get returns null and the following getLeft throws NullPointerException.
        Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<String, Pair<BipedModel, ResourceLocation>>();
        map.put("oni_horn_gray", Pair.of(GRAY_HORNS, GRAY_HORNS_TEXTURE));
        map.put("oni_horn_red", Pair.of(RED_HORNS, RED_HORNS_TEXTURE));
        map.put("oni_horn_black", Pair.of(BLACK_HORNS, BLACK_HORNS_TEXTURE));
        map.put("oni_horn_goat", Pair.of(GOAT_HORNS, GOAT_HORNS_TEXTURE));
        map.put("oni_horn_rainbow", Pair.of(RAINBOW_HORNS, RAINBOW_HORNS_TEXTURE));
        map.put("oni_horn_deer", Pair.of(DEER_HORNS, DEER_HORNS_TEXTURE));
        map.put("oni_horn_pinch", Pair.of(PINCH_HORNS, PINCH_HORNS_TEXTURE));
        map.put("oni_horn_gold", Pair.of(GOLD_HORNS, GOLD_HORNS_TEXTURE));
        map.put("aris_horns", Pair.of(ARIS_HORNS, ARIS_HORNS_TEXTURE));
        map.put("other_guy_horns", Pair.of(OTHER_GUY_HORNS, OTHER_GUY_TEXTURE));
        map.put("blitz_horns", Pair.of(BLITZ_HORNS, BLITZ_HORNS_TEXTURE));
        // The shared BLITZ_HORNS model gets ACE_HORNS_TEXTURE, so changing that model's shape
        // changes both entries.
        map.put("ace_horns", Pair.of(BLITZ_HORNS, ACE_HORNS_TEXTURE));
        map.put("quillfern_horns", Pair.of(CRIMSZS_HORNS, CRIMSZS_HORNS_TEXTURE));
        MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Keeps the parent renderer in the superclass; its model is reached through func_215332_c when
     * horns are drawn.
     */
    public OniFeaturesLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    /**
     * Runs per entity draw and returns without drawing unless the race is Oni, the effect is off,
     * and a model and texture were chosen.
     */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Unlike the wing layer there is no item check, so only the race can enable horns.
        IEntityStats entityProps = EntityStatsCapability.get(entity);
        boolean isOni = entityProps.getRace().equals(CartValues.ONI);
        boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);

        // The effect check overrides race. An Oni with the effect active gets no horns.
        if(isOni && !isInvisible) {
            BipedModel model = null;
            ResourceLocation res = null;
            // Assigned only in the player branch and unused elsewhere.
            String uuid = null;

            // Players take this branch before the CartCommanderEntity test, so a player never
            // reaches the commander's gray horns through that branch.
            if(entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)entity;
                uuid = entity.func_189512_bd();
                
                // The profile-name check comes first, so a matching name, compared ignoring case,
                // wins over every UUID entry below.
                if(player.func_146103_bH().getName().equalsIgnoreCase("Quillfern")) {
                    model = MAP.get("quillfern_horns").getLeft();
                    res = MAP.get("quillfern_horns").getRight();
                } else if(uuid.equals("a18e6af6-101a-43b7-b901-66d97de84b00")) {
                    model = MAP.get("oni_horn_black").getLeft();
                    res = MAP.get("oni_horn_black").getRight(); 
                } else if(uuid.equals("e4f16260-dbd5-4718-94dd-809b8d0a03dc")) {
                    model = MAP.get("oni_horn_gold").getLeft();
                    res = MAP.get("oni_horn_gold").getRight(); 
                } else if(uuid.equals("f7ac8145-febe-490c-8277-da35c1df99e8")) {
                    model = MAP.get("blitz_horns").getLeft();
                    res = MAP.get("blitz_horns").getRight();  
                } else if(uuid.equals("774eaac4-7f49-4aa4-b7cd-0773bed6288a")) {
                    model = MAP.get("blitz_horns").getLeft();
                    res = MAP.get("blitz_horns").getRight();  
                } else if(uuid.equals("c946daae-c45a-4d8a-984a-5a122c8cfdad")) {
                    model = MAP.get("other_guy_horns").getLeft();
                    res = MAP.get("other_guy_horns").getRight();  
                } else if(uuid.equals("ea509837-ba46-452a-a5ef-dbca76db6b41")) {
                    model = MAP.get("oni_horn_black").getLeft();
                    res = MAP.get("oni_horn_black").getRight(); 
                } else if(uuid.equals("8e2b718c-69b3-4cb6-9947-712f1f591cc5")) {
                    model = MAP.get("oni_horn_deer").getLeft();
                    res = MAP.get("oni_horn_deer").getRight();
                } else if(uuid.equals("ad126f20-f05c-4972-9dde-5ae2f877678b")) {
                    model = MAP.get("oni_horn_rainbow").getLeft();
                    res = MAP.get("oni_horn_rainbow").getRight();  
                } else if(uuid.equals("3396f6e6-4b21-4dde-936d-1246f5900c0d")) {
                    model = MAP.get("aris_horns").getLeft();
                    res = MAP.get("aris_horns").getRight();  
                } else if(uuid.equals("7d0f81e8-a787-4cb5-ab74-485316ce741c")) {
                    model = MAP.get("oni_horn_gold").getLeft();
                    res = MAP.get("oni_horn_gold").getRight(); 
                } else if(uuid.equals("6dfa0881-1a72-42da-a178-e4310514998c")) {
                    model = MAP.get("oni_horn_red").getLeft();
                    res = MAP.get("oni_horn_red").getRight();  
                } else if(uuid.equals("1214c509-452a-4b88-b180-bcb6d013913c")) {
                    model = MAP.get("oni_horn_black").getLeft();
                    res = MAP.get("oni_horn_black").getRight();  
                } else if(uuid.equals("8fc1e8b8-7a39-45b2-a27a-19a7f82b5cec")) {
                    model = MAP.get("oni_horn_black").getLeft();
                    res = MAP.get("oni_horn_black").getRight();  
                } else if(uuid.equals("6b530a58-837d-476b-8e29-d9711176f401")) {
                    model = MAP.get("oni_horn_black").getLeft();
                    res = MAP.get("oni_horn_black").getRight();  
                } else if(uuid.equals("c2ac5919-0e56-46e4-b91a-07bc17f74618")) {
                    model = MAP.get("oni_horn_red").getLeft();
                    res = MAP.get("oni_horn_red").getRight();
                } else if(uuid.equals("48c7b758-ef8c-464f-a77d-05246e8097f2")) {
                    model = MAP.get("oni_horn_gray").getLeft();
                    res = MAP.get("oni_horn_gray").getRight(); 
                } else if(uuid.equals("efce4a3c-1a0f-407a-9d6a-fa0012efc3ec")) {
                    model = MAP.get("oni_horn_gray").getLeft();
                    res = MAP.get("oni_horn_gray").getRight(); 
                } else if(uuid.equals("152541d7-3ab2-48f8-afbe-6ece15af0ee4")) {
                	// This is the last fixed UUID; anything unmatched falls to the config and
                	// haoshoku test.
                	model = MAP.get("oni_horn_red").getLeft();
                	res = MAP.get("oni_horn_red").getRight();
                } else if(AbilitiesConfig.HAOSHOKU_HAKI_UNLOCK_LOGIC.get() != CommonConfig.HaoshokuUnlockLogic.TRUE_RANDOM && HakiHelper.isHaoshokuBorn(player)) {
                    // General Background Blacks
                    model = MAP.get("oni_horn_black").getLeft();
                    // Only reached when the haoshoku unlock logic config is not TRUE_RANDOM and
                    // HakiHelper.isHaoshokuBorn is true for the player. Listed UUIDs above keep
                    // their own horns even when this would be true.
                    res = MAP.get("oni_horn_black").getRight(); 
                } else {
                    // Anon Horns
                    if(uuid.indexOf('a') == -1) {
                        // Anon Reds
                        model = MAP.get("oni_horn_red").getLeft();
                        // The remaining tests run in order on the UUID string. A UUID with no 'a'
                        // at all is always red, whatever its other characters.
                        res = MAP.get("oni_horn_red").getRight();
                    } else if (uuid.indexOf('b') >= 1) {
                        // Anon Goats
                        model = MAP.get("oni_horn_goat").getLeft();
                        // indexOf returns the first 'b', so a UUID whose only 'b' sits at index 0
                        // fails this test and moves on. For example, a UUID starting "b0c" that
                        // contains an 'a' later and no other 'b' skips goat and goes on to the
                        // pinch test.
                        res = MAP.get("oni_horn_goat").getRight();
                    } else if(uuid.indexOf('c') == 2) {
                        // Anon Pinches
                        model = MAP.get("oni_horn_pinch").getLeft();
                        // Requires the first 'c' to be at index 2. Continuing the example, "b0c"
                        // has its first 'c' at index 2, so it gets pinch horns; a first 'c' at
                        // index 3 would fall through to gray.
                        res = MAP.get("oni_horn_pinch").getRight();
                    } else {
                        // Generic Anon grays
                        model = MAP.get("oni_horn_gray").getLeft();
                        // Catch-all for UUIDs that contain an 'a', have no 'b' past index 0, and
                        // have no first 'c' at index 2.
                        res = MAP.get("oni_horn_gray").getRight();
                    }
                }
            } else if(entity instanceof CartCommanderEntity) {
                // Every CartCommanderEntity with the Oni race gets the same gray horns; no
                // per-entity choice is made.
                model = MAP.get("oni_horn_gray").getLeft();
                res = MAP.get("oni_horn_gray").getRight();    
            }

            // Only true for non-player entities that are not CartCommanderEntity, since every
            // other branch assigns both values.
            if(model == null || res == null) {
                return;
            }
            ((BipedModel)this.func_215332_c()).func_217148_a(model);
            // Prepare and pose must both run on the shared model before drawing. Otherwise the
            // draw would use the state left by the previous entity.
            model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The texture picks the vertex buffer, so two keys with different textures, such as
            // the blitz and ace entries, draw into separate buffers even when they share one
            // model.
            model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(res)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
