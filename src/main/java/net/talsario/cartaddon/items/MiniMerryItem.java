/*
 * Places a MiniMerryEntity on the block or fluid surface the player is looking at. The use handler
 * ray-traces from the player's view and gives up on a miss. It also gives up when the player's
 * eyes are inside a nearby pickable entity. Otherwise it spawns the entity at the hit point, but
 * only if the entity's slightly shrunken box collides with nothing. The entity is added and the
 * stack shrunk only on the server. The stat award and the sided result run on both sides.
 */
package net.talsario.cartaddon.items;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.MiniMerryEntity;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class MiniMerryItem extends Item {

    public MiniMerryItem() {
        // Stacks to one, rare rarity, listed in the base mod's misc tab.
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_208103_a(Rarity.RARE).func_200917_a(1));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World level, PlayerEntity player, Hand hand) {
        ItemStack heldItem = player.func_184586_b(hand);

        // FluidMode.ANY lets the trace stop at fluid surfaces as well as solid blocks, so a
        // block-type hit can land on water.
        RayTraceResult hitResult = func_219968_a(level, player, RayTraceContext.FluidMode.ANY);
        
        if (hitResult.func_216346_c() == RayTraceResult.Type.MISS) {
            return ActionResult.func_226250_c_(heldItem);
        } else {
            Vector3d viewVec = player.func_70676_i(1.0F);
            double scale = 5.0;
            // The search box is the player's bounding box stretched 5 blocks along the view
            // direction, then grown by 1 on every side. ENTITY_PREDICATE keeps only non-spectator,
            // pickable entities.
            List<Entity> list = level.func_175674_a(player, player.func_174813_aQ().func_216361_a(viewVec.func_186678_a(scale)).func_186662_g(1.0D), ENTITY_PREDICATE);
            
            // Don't place while the player's eyes are inside a nearby entity's hitbox
            if (!list.isEmpty()) {
                Vector3d eyeVec = player.func_174824_e(1.0F);
                for (Entity entity : list) {
                    // Each box is grown by that entity's pick radius before the eye-position test.
                    AxisAlignedBB box = entity.func_174813_aQ().func_186662_g((double) entity.func_70111_Y());
                    if (box.func_72318_a(eyeVec)) {
                        return ActionResult.func_226250_c_(heldItem);
                    }
                }
            }
            
            // A hit of entity type skips this block and reaches the pass at the end of the method.
            if (hitResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                MiniMerryEntity merry = new MiniMerryEntity(level);
                merry.func_70107_b(hitResult.func_216347_e().field_72450_a, hitResult.func_216347_e().field_72448_b, hitResult.func_216347_e().field_72449_c);
                merry.field_70177_z = player.field_70177_z;
                
                // The box is shrunk by 0.1 per side, so merely touching the surface it was placed
                // on does not count as a collision.
                if (!level.func_226665_a__(merry, merry.func_174813_aQ().func_186662_g(-0.1))) {
                    return ActionResult.func_226251_d_(heldItem);
                } else {
                    // Only the server spawns the entity and consumes the item, and creative
                    // players keep the stack.
                    if (!level.field_72995_K) {
                        level.func_217376_c(merry);

                        if (!player.field_71075_bZ.field_75098_d) {
                            heldItem.func_190918_g(1);
                        }
                    }
                    player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    // Returns success on the client and consume on the server for the same stack.
                    return ActionResult.func_233538_a_(heldItem, level.func_201670_d());
                }
            }
            
        }

        return ActionResult.func_226250_c_(heldItem);

    }

    private static final Predicate<Entity> ENTITY_PREDICATE = EntityPredicates.field_180132_d.and(Entity::func_70067_L);
}
