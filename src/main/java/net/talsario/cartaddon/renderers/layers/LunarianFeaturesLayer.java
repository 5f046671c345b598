/*
 * Draws wing overlays on living entities whose stats capability gives the Lunarian race or who
 * carry the seraphim upgrade item, unless the effect stored as isInvisible is active. Three wing
 * models and their textures are built once as static fields and registered by key in MAP. Each
 * render call picks one pair from the player's UUID string and, for most players, from
 * DevilFruitHelper.getDifferenceToFloor, then runs the chosen model through three calls in a fixed
 * order before drawing it. Non-player entities never get a model, so nothing is drawn for them.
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
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.models.morphs.LunarianClosedWingsModel;
import net.talsario.cartaddon.models.morphs.LunarianOpenWingsModel;
import net.talsario.cartaddon.models.morphs.LunarianWingModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LunarianFeaturesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {

    /**
     * Static, so one model instance is shared by every entity this layer draws; the render method
     * sets it up again for each entity before drawing it.
     */
    private static final LunarianWingModel LUNARIAN_MODEL = new LunarianWingModel<>();
    private static final ResourceLocation LUNARIAN_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/lunarian_wings.png");

    private static final LunarianOpenWingsModel LUNARIAN_OPEN_WINGS_MODEL = new LunarianOpenWingsModel<>();
    private static final ResourceLocation LUNARIAN_OPEN_WINGS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/lunarian_open_wings.png");

    private static final LunarianClosedWingsModel LUNARIAN_CLOSED_WINGS_MODEL = new LunarianClosedWingsModel<>();
    private static final ResourceLocation LUNARIAN_CLOSED_WINGS_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/lunarian_closed_wings.png");

    /**
     * Public lookup from a string key to a model and texture pair; the render method reads it only
     * through the three keys put below.
     */
    public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

    static {
        // Filled once in a plain HashMap, then wrapped so later put calls on MAP throw
        // UnsupportedOperationException. Each key read in the render method must match one put
        // here, or MAP.get returns null and getLeft throws.
        Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<String, Pair<BipedModel, ResourceLocation>>();
        map.put("lunarian_normal", Pair.of(LUNARIAN_MODEL, LUNARIAN_TEXTURE));
        map.put("lunarian_open", Pair.of(LUNARIAN_OPEN_WINGS_MODEL, LUNARIAN_OPEN_WINGS_TEXTURE));
        map.put("lunarian_closed", Pair.of(LUNARIAN_CLOSED_WINGS_MODEL, LUNARIAN_CLOSED_WINGS_TEXTURE));
        MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Holds the parent renderer through the superclass; func_215332_c is called on it later when a
     * model is chosen.
     */
    public LunarianFeaturesLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    /**
     * Runs once per entity draw. It exits without drawing when the entity fails the race, item or
     * effect checks, or when no model is chosen.
     */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        IEntityStats entityProps = EntityStatsCapability.get(entity);
        boolean isLunarian = entityProps.getRace().equals(CartValues.LUNARIAN);
        // CartItems.SERAPHIM_UPGRADE.get() resolves the item on every call, so the item must be
        // registered before this layer first renders.
        boolean hasSeraphimUpgrade = CartItemsHelper.hasItemInSlot(entity, CartItems.SERAPHIM_UPGRADE.get());
        boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);

        // Either the race or the item is enough to draw wings, but the effect check always wins.
        // For example, a Lunarian with the effect active draws nothing.
        if((isLunarian || hasSeraphimUpgrade) && !isInvisible) {
            // Left null for non-players, which makes the guard below return early.
            BipedModel model = null;
            ResourceLocation res = null;

            if(entity instanceof PlayerEntity) {                
                String uuid = entity.func_189512_bd();
                // Fixed UUIDs are compared first and in order, so a listed UUID never falls
                // through to the character tests further down.
                if(uuid.equals("7d0f81e8-a787-4cb5-ab74-485316ce741c")) {
                    model = MAP.get("lunarian_closed").getLeft();
                    res = MAP.get("lunarian_closed").getRight();
                } else if(uuid.equals("3396f6e6-4b21-4dde-936d-1246f5900c0d")) {
                    // The same altitude rule repeats in each branch below. A getDifferenceToFloor
                    // result of 6 selects open wings, while exactly 5 or anything lower keeps the
                    // normal wings.
                    if(DevilFruitHelper.getDifferenceToFloor(entity) > 5) {
                        model = MAP.get("lunarian_open").getLeft();
                        res = MAP.get("lunarian_open").getRight();
                    } else {
                        model = MAP.get("lunarian_normal").getLeft();
                        res = MAP.get("lunarian_normal").getRight();
                    }
                } else if(uuid.equals("48c7b758-ef8c-464f-a77d-05246e8097f2")) {
                     if(DevilFruitHelper.getDifferenceToFloor(entity) > 5) {
                        model = MAP.get("lunarian_open").getLeft();
                        res = MAP.get("lunarian_open").getRight();
                    } else {
                        model = MAP.get("lunarian_normal").getLeft();
                        res = MAP.get("lunarian_normal").getRight();
                    }
                } else if(uuid.equals("9191fa66-58cd-4c65-a87c-5bb7ca116461")) {
                     if(DevilFruitHelper.getDifferenceToFloor(entity) > 5) {
                        model = MAP.get("lunarian_open").getLeft();
                        res = MAP.get("lunarian_open").getRight();
                    } else {
                        model = MAP.get("lunarian_normal").getLeft();
                        res = MAP.get("lunarian_normal").getRight();
                    }
                } else if(uuid.indexOf('a') > -1) {
                    // Generic Wings
                     if(DevilFruitHelper.getDifferenceToFloor(entity) > 5) {
                        // Reached for an unlisted UUID whose string contains an 'a' anywhere;
                        // those players get the altitude-switched wings.
                        model = MAP.get("lunarian_open").getLeft();
                        res = MAP.get("lunarian_open").getRight();
                    } else {
                        model = MAP.get("lunarian_normal").getLeft();
                        res = MAP.get("lunarian_normal").getRight();
                    }
                } else {
                    // Closed Wings
                    model = MAP.get("lunarian_closed").getLeft();
                    // Unlisted UUIDs with no 'a' always get closed wings, whatever their height.
                    res = MAP.get("lunarian_closed").getRight();
                }
            }

            // Only true for non-players here, since every player branch assigns both values.
            if(model == null || res == null) {
                return;
            }
            ((BipedModel)this.func_215332_c()).func_217148_a(model);
            // These three calls must run in this order on the shared model: prepare, pose, then
            // draw. Skipping the first two would draw the model in whatever state the previously
            // rendered entity left it.
            model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The texture is used to select the vertex buffer, so each wing texture gets its own
            // buffer. The packed light and the LivingRenderer.func_229117_c_ value from this
            // entity are passed through.
            model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(res)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
