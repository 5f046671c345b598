/*
 * Spawns a satellite from a Forge spawn egg whose entity type is supplied lazily, but only for
 * players with Stella Split active. On crafting, the server hands the stack to the shared crafting
 * rules. Use on a block creates an entity of the supplied type, rejects it unless it is a
 * satellite, sets its owner, positions it beside the clicked face, adds it to the world, plays a
 * sound and consumes the egg outside creative mode. Use in the air only tells the player to aim at
 * a block.
 */
package net.talsario.cartaddon.items.nomi;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.talsario.cartaddon.abilities.nomi.StellaSplitAbility;
import net.talsario.cartaddon.api.abilities.BrainBrainCraftingRules;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;

public class NomiSatelliteSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Read with get() on every use, so the entity type is resolved at use time rather than when
     * the egg is constructed.
     */
    private final Supplier<? extends EntityType<? extends MobEntity>> entityTypeSupplier;

    public NomiSatelliteSpawnEggItem(Supplier<? extends EntityType<? extends MobEntity>> entityTypeSupplier, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(entityTypeSupplier, primaryColor, secondaryColor, properties);
        this.entityTypeSupplier = entityTypeSupplier;
    }

    @Override
    public void func_77622_d(ItemStack stack, World world, PlayerEntity player) {
        super.func_77622_d(stack, world, player);
        if (!world.field_72995_K) {
            // Runs only server-side, so the crafting rules see each crafted stack once, on the
            // authoritative side.
            BrainBrainCraftingRules.handleCraftedStack(player, stack);
        }
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();

        // The client only reports success; entity creation, placement and stack changes all happen
        // on the server.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        // Without a player there is no owner to check for Stella Split or assign to the satellite.
        if (player == null) {
            return ActionResultType.FAIL;
        }

        // Stella Split is the only gate here; the refusal appears on the action bar and the egg is
        // kept.
        if (!StellaSplitAbility.hasSplit(player)) {
            player.func_146105_b(new StringTextComponent("You must cut off your head before creating Satellites."), true);
            return ActionResultType.FAIL;
        }

        EntityType<? extends MobEntity> entityType = entityTypeSupplier.get();
        Entity entity = entityType.func_200721_a(world);
        // Also fails if the supplied type produces something other than a satellite, or nothing at
        // all, without consuming the egg.
        if (!(entity instanceof NomiSatelliteBaseEntity)) {
            return ActionResultType.FAIL;
        }

        NomiSatelliteBaseEntity satellite = (NomiSatelliteBaseEntity) entity;
        // Ownership is set before positioning and adding the entity, so it enters the world
        // already tied to the player.
        satellite.setupFromSpawnEgg(player);

        // The block beside the clicked face, e.g. clicking the top of (10,64,-3) gives (10,65,-3),
        // and the satellite stands at (10.5,65,-2.5) facing the player's yaw and pitch.
        BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
        satellite.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, player.field_70177_z, player.field_70125_A);

        world.func_217376_c(satellite);
        world.func_184133_a(null, pos, SoundEvents.field_191248_br, SoundCategory.PLAYERS, 0.8F, 1.1F);
        // Creative players keep the egg; everyone else loses one.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!world.field_72995_K) {
            player.func_146105_b(new StringTextComponent("Use this spawn egg on a block."), true);
        }
        return ActionResult.func_226250_c_(stack);
    }
}
