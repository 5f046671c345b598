/*
 * Draws flickering lightning around a player's hands while that player owns a live Kote gauntlet
 * projectile on the matching side. At client setup, a layer instance is added to each player skin
 * renderer. On each layer render, the world is searched for the player's gauntlets, and a
 * per-player countdown in the shared ARM_DATA map is refreshed or decremented. Each hand whose
 * countdown is still running then gets a bundle of seeded bolts. Each bolt is a random walk of
 * square tube segments, built from four quads per colour shell and written straight to one vertex
 * buffer.
 */
package net.talsario.cartaddon.renderers.abilities.kote;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletSide;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Adds electrical arcs around Kote users' arms while gauntlets are active.
 *
 * Core idea:
 * - Render as a separate player layer rather than into the wearable item layer.
 * - Attach to every PlayerRenderer, including slim-arm/Alex models.
 * - Keep the effect alive for a few frames so it does not visibly snap on/off
 *   when gauntlet projectiles move or briefly become invalid.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KoteArmElectricityLayer<T extends LivingEntity, M extends EntityModel<T> & IHasArm> extends LayerRenderer<T, M> {

	/**
	 * Number of render passes a hand keeps glowing after its gauntlet stops being found. It resets
	 * on each pass that finds a gauntlet and drops by one on each pass that does not, so it counts
	 * layer render calls rather than game ticks.
	 */
	private static final int MEMORY_TICKS = 10;

	/**
	 * Number of main bolts fanned out around each hand.
	 */
	private static final int BRANCHES = 10;
	/**
	 * Shrinks bolts whose segments are 2.8 to 4.8 units tall down to hand size; Y is stretched by
	 * an extra 5 percent.
	 */
	private static final float EFFECT_SCALE = 0.015F;

	/**
	 * Applied after the hand transform; X is negated for the right hand, so the two hands shift as
	 * mirror images.
	 */
	private static final double HAND_X_OFFSET = 0.05D;
	private static final double HAND_Y_OFFSET = 0.50D;
	private static final double HAND_Z_OFFSET = 0.00D;

	/**
	 * Shell colours from innermost to outermost, with alpha falling from 255 to 110 so the outer
	 * shells are fainter.
	 */
	private static final Color CORE_COLOR = new Color(168, 255, 205, 255);
	private static final Color INNER_COLOR = new Color(132, 255, 193, 220);
	private static final Color MID_COLOR = new Color(95, 235, 170, 170);
	private static final Color OUTER_COLOR = new Color(64, 205, 145, 110);

	/**
	 * Per-player countdowns shared by every layer instance. Keys are weak, so an entry can be
	 * dropped once its entity object is no longer strongly referenced.
	 */
	private static final WeakHashMap<LivingEntity, ArmData> ARM_DATA = new WeakHashMap<>();

	public KoteArmElectricityLayer(IEntityRenderer<T, M> renderer) {
		super(renderer);
	}

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// enqueueWork defers the loop to the main client thread, where the render manager can be
		// used. Each skin renderer gets its own layer, so both default and slim player models draw
		// arcs.
		event.enqueueWork(() -> {
			for (PlayerRenderer renderer : Minecraft.func_71410_x().func_175598_ae().getSkinMap().values()) {
				renderer.func_177094_a(new KoteArmElectricityLayer<>(renderer));
			}
		});
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		if (!(entity instanceof PlayerEntity)) {
			return;
		}
		if (!(this.func_215332_c() instanceof IHasArm)) {
			return;
		}

		// Both sides are queried on every call, whatever their timers. For example, if the left
		// gauntlet vanishes, leftTicks goes 10, 9, ... and the left arcs stop after ten passes
		// without a find.
		ArmData data = getArmData(entity);
		boolean leftActive = hasActiveGauntlet(entity, KoteGauntletSide.LEFT);
		boolean rightActive = hasActiveGauntlet(entity, KoteGauntletSide.RIGHT);

		if (leftActive) {
			data.leftTicks = MEMORY_TICKS;
		} else if (data.leftTicks > 0) {
			data.leftTicks--;
		}

		if (rightActive) {
			data.rightTicks = MEMORY_TICKS;
		} else if (data.rightTicks > 0) {
			data.rightTicks--;
		}

		// When both countdowns have run out, nothing is drawn and no matrix is pushed.
		if (data.leftTicks <= 0 && data.rightTicks <= 0) {
			return;
		}

		IHasArm armModel = (IHasArm) this.func_215332_c();

		if (data.leftTicks > 0) {
			// Each hand is drawn inside its own push/pop, so its hand transform, offset and scale
			// do not leak into the other hand or into later layers.
			matrixStack.func_227860_a_();
			renderKoteHand(matrixStack, buffer, packedLight, entity, armModel, HandSide.LEFT);
			matrixStack.func_227865_b_();
		}

		if (data.rightTicks > 0) {
			matrixStack.func_227860_a_();
			renderKoteHand(matrixStack, buffer, packedLight, entity, armModel, HandSide.RIGHT);
			matrixStack.func_227865_b_();
		}
	}

	private static void renderKoteHand(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, LivingEntity entity, IHasArm model, HandSide side) {
		// The seed mixes the player's UUID, the entity's tick age and a per-side constant. The
		// pattern therefore stays fixed within one tick, changes each tick, and differs between
		// players and between hands.
		long baseSeed = entity.func_110124_au().getLeastSignificantBits()
				^ (entity.field_70173_aa * 341873128712L)
				^ (side == HandSide.LEFT ? 81L : 162L);
		Random rand = new Random(baseSeed);

		// Attach directly to the arm model's hand transform.
		model.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(
			side == HandSide.LEFT ? HAND_X_OFFSET : -HAND_X_OFFSET,
			HAND_Y_OFFSET,
			HAND_Z_OFFSET
		);
		// The scale comes after the translation, so the hand offsets stay in model units while
		// only the bolts drawn afterwards are shrunk.
		matrixStack.func_227862_a_(EFFECT_SCALE, EFFECT_SCALE * 1.05F, EFFECT_SCALE);

		// Main arcs: seeded by the player + side + tick, so every player has their
		// own repeatable pattern.
		for (int i = 0; i < BRANCHES; i++) {
			matrixStack.func_227860_a_();

			// Each bolt gets a random orientation: yaw and roll anywhere in a full turn, pitch
			// between -55 and 55 degrees. Below, length picks the segment height and size (4 to 6)
			// only widens the tube shells.
			float yaw = rand.nextFloat() * 360.0F;
			float pitch = -55.0F + rand.nextFloat() * 110.0F;
			float roll = rand.nextFloat() * 360.0F;
			matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, yaw, true));
			matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, pitch, true));
			matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, roll, true));

			float length = 2.80F + rand.nextFloat() * 2.00F;
			int size = 4 + rand.nextInt(3);
			int layers = 5;

			// Each bolt is reseeded from baseSeed plus 97 per index, so its shape does not depend
			// on how many values rand drew for the rotations.
			drawKoteLightning(baseSeed + i * 97L, matrixStack, buffer, packedLight, length, size, 95, layers);
			matrixStack.func_227865_b_();
		}

		// Small hand/palm arc layer. This makes it look tied to the gauntlet/hand instead of only floating outside it.
		for (int i = 0; i < 3; i++) {
			matrixStack.func_227860_a_();
			// Three short arcs, spaced 120 degrees apart around Y and tipped 90 degrees about Z,
			// wrap the hand itself.
			matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, i * 120.0F, true));
			matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, 90.0F, true));
			drawKoteLightning(baseSeed + 9000L + i, matrixStack, buffer, packedLight, 1.90F, 6, 60, 5);
			matrixStack.func_227865_b_();
		}

		// Compact bright core so the ring does not look hollow from every angle.
		matrixStack.func_227860_a_();
		// This inner bolt is shrunk slightly further and drawn last, on top of the same origin.
		matrixStack.func_227862_a_(0.90F, 0.90F, 0.90F);
		drawKoteLightning(baseSeed + 13337L, matrixStack, buffer, packedLight, 1.60F, 7, 45, 5);
		matrixStack.func_227865_b_();
	}

	/**
	 * Draws one bolt as three branches over a precomputed random walk. offset is the number of
	 * walk steps (capped at 255 to fit the arrays), length is the height of each segment, size
	 * widens each shell, and layers is the number of nested shells.
	 */
	private static void drawKoteLightning(long seed, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float length, int size, int offset, int layers) {
		float[] xOffsets = new float[256];
		float[] zOffsets = new float[256];

		float x = 0.0F;
		float z = 0.0F;
		IVertexBuilder builder = buffer.getBuffer(ModRenderTypes.ENERGY);
		Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();

		// Both generators start from the same seed: randPrev builds the base path and rand
		// perturbs the drawn branches, so rand's draws repeat randPrev's first draws.
		Random randPrev = new Random(seed);
		Random rand = new Random(seed);

		offset = Math.min(offset, 255);

		// Walks from index offset down to 0, moving x and z by an integer from -3 to 3 each step.
		// Afterwards x and z hold the final point, which is subtracted below so that it becomes
		// the origin. Only indices 0 to 7 are read, and any index above offset stays 0.
		for (int i = offset; i >= 0; i--) {
			xOffsets[i] = x;
			zOffsets[i] = z;

			x += randPrev.nextInt(7) - 3;
			z += randPrev.nextInt(7) - 3;
		}

		// Branch 0 runs from segment 7 down to 0. Branch 1 covers 6 to 4 and branch 2 covers 5 to
		// 3, giving two short forks that start partway along the path.
		for (int branch = 0; branch < 3; branch++) {
			int start = 7;
			int end = 0;

			if (branch > 0) {
				start = 7 - branch;
				end = start - 2;
			}

			float x1 = xOffsets[start] - x;
			float z1 = zOffsets[start] - z;

			for (int y = start; y >= end; y--) {
				// The previous point becomes the top of the segment at height y+1, so consecutive
				// segments share endpoints and the bolt stays continuous.
				float lastX = x1;
				float lastZ = z1;

				x1 += rand.nextInt(7) - 3;
				z1 += rand.nextInt(7) - 3;

				for (int layer = 1; layer <= layers; layer++) {
					// Shells thicken outward. With size 4 and 5 layers, the half-width runs from
					// 0.152 at layer 1 to 0.36 at layer 5.
					float thickness = 0.10F + (size * 0.013F * layer);
					Color color = getLayerColor(layer, layers);

					// The four calls draw the -Z, +X, +Z and -X faces of a square tube around the
					// segment, each pairing two corner sign combinations of thickness.
					drawLightningQuad(matrix, builder, x1, z1, y, length, lastX, lastZ, thickness, false, false, true, false, packedLight, color);
					drawLightningQuad(matrix, builder, x1, z1, y, length, lastX, lastZ, thickness, true, false, true, true, packedLight, color);
					drawLightningQuad(matrix, builder, x1, z1, y, length, lastX, lastZ, thickness, true, true, false, true, packedLight, color);
					drawLightningQuad(matrix, builder, x1, z1, y, length, lastX, lastZ, thickness, false, true, false, false, packedLight, color);
				}
			}
		}
	}

	/**
	 * With layers = 5, layer 1 maps to core, 2 to inner, 3 and 4 to mid, and 5 to outer. With
	 * layers = 2, the last layer gets inner because that test comes first.
	 */
	private static Color getLayerColor(int layer, int layers) {
		if (layer <= 1) {
			return CORE_COLOR;
		}
		if (layer <= 2) {
			return INNER_COLOR;
		}
		if (layer < layers) {
			return MID_COLOR;
		}
		return OUTER_COLOR;
	}

	/**
	 * Emits one quad as four vertices. The bottom edge sits at y*length around (x1, z1) and the
	 * top edge at (y+1)*length around (x2, z2), each offset by plus or minus thickness per the
	 * flags. Colour channels are scaled from 0–255 to 0–1.
	 */
	private static void drawLightningQuad(Matrix4f matrix, IVertexBuilder builder, float x1, float z1, int y, float length, float x2, float z2, float thickness, boolean firstEdgePlusX, boolean firstEdgePlusZ, boolean secondEdgePlusX, boolean secondEdgePlusZ, int packedLight, Color color) {
		float r = color.getRed() / 255.0F;
		float g = color.getGreen() / 255.0F;
		float b = color.getBlue() / 255.0F;
		float a = color.getAlpha() / 255.0F;

		builder.func_227888_a_(matrix, x1 + (firstEdgePlusX ? thickness : -thickness), y * length, z1 + (firstEdgePlusZ ? thickness : -thickness)).func_227885_a_(r, g, b, a).func_227886_a_(packedLight).func_181675_d();
		builder.func_227888_a_(matrix, x2 + (firstEdgePlusX ? thickness : -thickness), (y + 1) * length, z2 + (firstEdgePlusZ ? thickness : -thickness)).func_227885_a_(r, g, b, a).func_227886_a_(packedLight).func_181675_d();
		builder.func_227888_a_(matrix, x2 + (secondEdgePlusX ? thickness : -thickness), (y + 1) * length, z2 + (secondEdgePlusZ ? thickness : -thickness)).func_227885_a_(r, g, b, a).func_227886_a_(packedLight).func_181675_d();
		builder.func_227888_a_(matrix, x1 + (secondEdgePlusX ? thickness : -thickness), y * length, z1 + (secondEdgePlusZ ? thickness : -thickness)).func_227885_a_(r, g, b, a).func_227886_a_(packedLight).func_181675_d();
	}

	private static ArmData getArmData(LivingEntity entity) {
		ArmData data = ARM_DATA.get(entity);
		// A zeroed entry is created and stored the first time a player is seen, so the caller
		// never gets null.
		if (data == null) {
			data = new ArmData();
			ARM_DATA.put(entity, data);
		}
		return data;
	}

	private static boolean hasActiveGauntlet(LivingEntity owner, KoteGauntletSide side) {
		if (owner == null || owner.field_70170_p == null) {
			return false;
		}

		// The search box is the player's bounding box grown by 96 blocks on each side; a gauntlet
		// farther away does not count as active.
		AxisAlignedBB searchBox = owner.func_174813_aQ().func_186662_g(96.0D);
		List<KoteGauntletProjectile> gauntlets = owner.field_70170_p.func_175647_a(
			KoteGauntletProjectile.class,
			searchBox,
			projectile -> {
				if (projectile == null || !projectile.func_70089_S()) {
					return false;
				}
				if (projectile.getGauntletSide() != side) {
					return false;
				}

				LivingEntity thrower = projectile.getThrower();
				if (thrower == null) {
					return false;
				}

				// Ownership is matched by UUID rather than by object identity.
				return owner.func_110124_au().equals(thrower.func_110124_au());
			}
		);

		return !gauntlets.isEmpty();
	}

	private static class ArmData {
		private int leftTicks;
		private int rightTicks;
	}

}
