/*
 * Draws an extra head model, either horns or a fish-like face, over player entities whose stats
 * name the giant race with sub-race "ancient_giant" or "wotan". On each render call the layer
 * reads the entity's stats and picks a style key. The key comes from the player's UUID string, the
 * haoshoku unlock config and the haoshoku-born check, and is looked up in MAP to get a model and
 * texture together. Nothing is drawn for other races, for non-player entities, or while the entity
 * has the effect tested in the render method. All morph models are static, so every layer instance
 * shares them and sets them up again right before each draw.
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
import net.talsario.cartaddon.models.morphs.ArisHornsModel;
import net.talsario.cartaddon.models.morphs.BlitzHornsModel;
import net.talsario.cartaddon.models.morphs.FishGreatWhiteSharkModel;
import net.talsario.cartaddon.models.morphs.FishOctoModel;
import net.talsario.cartaddon.models.morphs.FishPointyNoseModel;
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

/**
 * The parent model is read back at render time and cast to BipedModel, so the morph is posed
 * against a biped.
 */
public class GiantRaceLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {
	
	/**
	 * Each morph model below is built once when the class loads and paired with its texture in
	 * MAP; the same instance serves every entity this layer draws.
	 */
	private static final OniHornGray GRAY_HORNS = new OniHornGray();
	private static final ResourceLocation GRAY_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_gray.png");
    
	private static final OniHornRed RED_HORNS = new OniHornRed();
	private static final ResourceLocation RED_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_red.png");
    
	private static final OniHornBlack BLACK_HORNS = new OniHornBlack();
	private static final ResourceLocation BLACK_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_black.png");
    
	private static final OniHornGoat GOAT_HORNS = new OniHornGoat();
	private static final ResourceLocation GOAT_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_goat.png");
    
	private static final OniHornRainbow RAINBOW_HORNS = new OniHornRainbow();
	private static final ResourceLocation RAINBOW_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_rainbow.png");
    
	private static final OniHornDeer DEER_HORNS = new OniHornDeer();
	private static final ResourceLocation DEER_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_deer.png");
    
	private static final OniHornPinch PINCH_HORNS = new OniHornPinch();
	private static final ResourceLocation PINCH_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_pinch.png");
    
	private static final OniHornGold GOLD_HORNS = new OniHornGold();
	private static final ResourceLocation GOLD_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/oni_horn_gold.png");
    
	private static final ArisHornsModel ARIS_HORNS = new ArisHornsModel();
	private static final ResourceLocation ARIS_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/aris_horns.png");
    
	private static final OtherGuyHornsModel OTHER_GUY_HORNS = new OtherGuyHornsModel();
	private static final ResourceLocation OTHER_GUY_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/other_guy_horns.png");
    
	private static final BlitzHornsModel BLITZ_HORNS = new BlitzHornsModel();
	private static final ResourceLocation BLITZ_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/blitz_horns.png");
	private static final ResourceLocation ACE_HORNS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/ace_horns.png");
    
    private static final FishPointyNoseModel POINTY_NOSE_MODEL = new FishPointyNoseModel();
    private static final ResourceLocation POINTY_NOSE_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/pointy_nose.png");
    
    private static final FishOctoModel OCTO_MODEL = new FishOctoModel();
    private static final ResourceLocation OCTO_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/octo.png");
    
    private static final FishGreatWhiteSharkModel GREAT_WHITE_SHARK_MODEL = new FishGreatWhiteSharkModel();
    private static final ResourceLocation GREAT_WHITE_SHARK_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/great_white_shark.png");
	
	/**
	 * Read-only table from style key to model and texture. The render method calls getLeft and
	 * getRight on MAP.get results with no null check, so every key it asks for must be registered
	 * here.
	 */
	public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

	static 
	{
		// Filled in a local HashMap and then wrapped, so MAP is only published once complete and
		// cannot be changed afterwards.
		final Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<String, Pair<BipedModel, ResourceLocation>>();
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
		// "ace_horns" reuses the BLITZ_HORNS model with its own texture, which is why
		// ACE_HORNS_TEXTURE has no model field of its own.
		map.put("ace_horns", Pair.of(BLITZ_HORNS, ACE_HORNS_TEXTURE));
		
		map.put("pointy_nose", Pair.of(POINTY_NOSE_MODEL, POINTY_NOSE_TEXTURE));
		map.put("octo", Pair.of(OCTO_MODEL, OCTO_TEXTURE));
		map.put("great_white_shark", Pair.of(GREAT_WHITE_SHARK_MODEL, GREAT_WHITE_SHARK_TEXTURE));
		
        MAP = Collections.unmodifiableMap(map);
	}
	
	/**
	 * The renderer is handed straight to LayerRenderer; the parent model is fetched from it later,
	 * during rendering.
	 */
	public GiantRaceLayer(IEntityRenderer renderer) 
	{ 
		super(renderer); 
	}

	/**
	 * Runs for each entity this layer is attached to. It chooses at most one morph and draws it
	 * using the given light, limb values and head angles.
	 */
	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		// Both flags need race CartValues.GIANT. The sub-race is compared with two different
		// strings, so at most one flag is true, and the ancient giant branch is tried first.
		IEntityStats entityProps = EntityStatsCapability.get(entity);
		boolean isAncientGiant = entityProps.getRace().equals(CartValues.GIANT) && entityProps.getSubRace().equals("ancient_giant");
		boolean isWotan = entityProps.getRace().equals(CartValues.GIANT) && entityProps.getSubRace().equals("wotan");
		// Everything below is skipped while this effect is present, so no morph is drawn for that
		// entity.
		boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);
		if(!isInvisible)
		{
			// model, res and uuid start null and are only set in the player branches, so a null
			// model at the end means there is nothing to draw.
			BipedModel model = null;
			ResourceLocation res = null;
			String uuid = null;
			if(isAncientGiant)
			{
				// Non-player entities of this sub-race fall through with model still null.
				if (entity instanceof PlayerEntity)
				{
					uuid = entity.func_189512_bd();
					// The chain stops at the first match. Listed UUID strings get fixed styles,
					// several sharing one. Next, black horns go to haoshoku-born players when the
					// unlock logic is anything but TRUE_RANDOM. Otherwise lowercase characters of
					// uuid decide: no 'a' gives red; else a 'b' at index 1 or later gives goat;
					// else a first 'c' exactly at index 2 gives pinch; else gray. For "b2c4a..."
					// the 'a' exists and 'b' is at index 0, so goat fails; 'c' is at index 2, so
					// pinch.
					if (uuid.equals("00000000-0000-4000-8000-000000000001")) { model = MAP.get("oni_horn_black").getLeft(); res = MAP.get("oni_horn_black").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000002")) { model = MAP.get("oni_horn_gold").getLeft(); res = MAP.get("oni_horn_gold").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000003")) { model = MAP.get("blitz_horns").getLeft(); res = MAP.get("blitz_horns").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000004")) { model = MAP.get("blitz_horns").getLeft(); res = MAP.get("blitz_horns").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000005")) { model = MAP.get("other_guy_horns").getLeft(); res = MAP.get("other_guy_horns").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000006")) { model = MAP.get("oni_horn_black").getLeft(); res = MAP.get("oni_horn_black").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000007")) { model = MAP.get("oni_horn_deer").getLeft(); res = MAP.get("oni_horn_deer").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000008")) { model = MAP.get("oni_horn_rainbow").getLeft(); res = MAP.get("oni_horn_rainbow").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000009")) { model = MAP.get("aris_horns").getLeft(); res = MAP.get("aris_horns").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000010")) { model = MAP.get("oni_horn_gold").getLeft(); res = MAP.get("oni_horn_gold").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000011")) { model = MAP.get("oni_horn_red").getLeft(); res = MAP.get("oni_horn_red").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000012")) { model = MAP.get("oni_horn_black").getLeft(); res = MAP.get("oni_horn_black").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000013")) { model = MAP.get("oni_horn_black").getLeft(); res = MAP.get("oni_horn_black").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000014")) { model = MAP.get("oni_horn_black").getLeft(); res = MAP.get("oni_horn_black").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000015")) { model = MAP.get("oni_horn_red").getLeft(); res = MAP.get("oni_horn_red").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000016")) { model = MAP.get("oni_horn_gray").getLeft(); res = MAP.get("oni_horn_gray").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000017")) { model = MAP.get("oni_horn_gray").getLeft(); res = MAP.get("oni_horn_gray").getRight(); } 
					else if (uuid.equals("00000000-0000-4000-8000-000000000018")) { model = MAP.get("oni_horn_red").getLeft(); res = MAP.get("oni_horn_red").getRight(); } 
					else if (AbilitiesConfig.HAOSHOKU_HAKI_UNLOCK_LOGIC.get() != CommonConfig.HaoshokuUnlockLogic.TRUE_RANDOM && HakiHelper.isHaoshokuBorn((PlayerEntity) entity)) { model = MAP.get("oni_horn_black").getLeft(); res = MAP.get("oni_horn_black").getRight(); } 
					// Otherwise the horns are picked from the characters of the player's UUID
					else if (uuid.indexOf('a') == -1) { model = MAP.get("oni_horn_red").getLeft(); res = MAP.get("oni_horn_red").getRight(); } 
					else if (uuid.indexOf('b') >= 1) { model = MAP.get("oni_horn_goat").getLeft(); res = MAP.get("oni_horn_goat").getRight(); } 
					else if (uuid.indexOf('c') == 2) { model = MAP.get("oni_horn_pinch").getLeft(); res = MAP.get("oni_horn_pinch").getRight(); } 
					else { model = MAP.get("oni_horn_gray").getLeft(); res = MAP.get("oni_horn_gray").getRight(); } 
				}
			}
			else if(isWotan)
			{
				// As in the ancient giant branch, non-players keep a null model.
				if (entity instanceof PlayerEntity)
				{
					uuid = entity.func_189512_bd();
					// One listed UUID, and haoshoku-born players outside TRUE_RANDOM, get the
					// great white shark. After that, a uuid with no lowercase 'd' gets octo and
					// any other gets pointy nose, so "1a2b3c..." with no 'd' gives octo.
					if (uuid.equals("00000000-0000-4000-8000-000000000010")) { model = MAP.get("great_white_shark").getLeft(); res = MAP.get("great_white_shark").getRight(); } 
					else if (AbilitiesConfig.HAOSHOKU_HAKI_UNLOCK_LOGIC.get() != CommonConfig.HaoshokuUnlockLogic.TRUE_RANDOM && HakiHelper.isHaoshokuBorn((PlayerEntity) entity)) { model = MAP.get("great_white_shark").getLeft(); res = MAP.get("great_white_shark").getRight(); } 
					else if (uuid.indexOf('d') == -1) { model = MAP.get("octo").getLeft(); res = MAP.get("octo").getRight(); } 
					else { model = MAP.get("pointy_nose").getLeft(); res = MAP.get("pointy_nose").getRight(); } 
				}
			}
			// res is always set together with model, so this only fails when no branch picked a
			// style. The parent model is first passed to func_217148_a with the morph as argument.
			// The two setup calls then feed this entity's values into the shared static morph
			// right before it is drawn, so they must stay in this order within one render call.
			if (model != null && res != null) 
			{
				((BipedModel) func_215332_c()).func_217148_a(model);
				// Receives partialTicks as its last argument, whereas the next call takes
				// ageInTicks and the head angles.
				model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
				model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				// The vertex buffer comes from a render type built on the chosen texture. The
				// overlay value comes from LivingRenderer for this entity with 0.0f, and the four
				// trailing 1.0f values leave red, green, blue and alpha unscaled.
				model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(res)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
	}
}
