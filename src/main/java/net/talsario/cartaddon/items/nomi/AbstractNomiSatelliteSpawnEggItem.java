package net.talsario.cartaddon.items.nomi;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.nomi.StellaSplitAbility;
import net.talsario.cartaddon.api.abilities.BrainBrainCraftingRules;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;

/**
 * Common spawn egg logic for the Nomi Satellites. Each Satellite
 * still has its own spawn egg item, but the rules are identical:
 * <ul>
 *   <li>Stella Split must be active on the player.</li>
 *   <li>Only one living Satellite of the same type per player. The egg
 *       checks the live UUID stored in the player's persistent NBT before
 *       summoning anything.</li>
 * </ul>
 */
public abstract class AbstractNomiSatelliteSpawnEggItem extends Item {

    /**
     * Joined with getSatelliteKey(), for example "CartAddonActiveNomiSatellite_atlas", so each
     * Satellite type gets its own slot in the player's persistent NBT.
     */
    private static final String ACTIVE_SATELLITE_PREFIX = "CartAddonActiveNomiSatellite_";

    public AbstractNomiSatelliteSpawnEggItem() {
        // Eggs stack to one.
        super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1));
    }

    protected abstract NomiSatelliteBaseEntity createSatellite(World world, PlayerEntity owner);

    protected abstract String getSatelliteKey();

    protected abstract String getSatelliteDisplayName();

    @Override
    public void func_77622_d(ItemStack stack, World world, PlayerEntity player) {
        super.func_77622_d(stack, world, player);

        // Crafting rules run on the server only.
        if (!world.field_72995_K) {
            BrainBrainCraftingRules.handleCraftedStack(player, stack);
        }
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();

        // The client only reports success so the hand animates; every check and the spawn happen
        // on the server.
        if (world.field_72995_K)
            return ActionResultType.SUCCESS;

        if (player == null)
            return ActionResultType.FAIL;

        // Gate #1: Stella Split must be active.
        if (!StellaSplitAbility.hasSplit(player)) {
            player.func_146105_b(new StringTextComponent("You must cut off your head before creating Satellites."), true);
            return ActionResultType.FAIL;
        }

        // Gate #2: only one of each Satellite type per player.
        if (hasActiveSatellite(player, world)) {
            player.func_146105_b(new StringTextComponent(getSatelliteDisplayName() + " already exists."), true);
            return ActionResultType.FAIL;
        }

        NomiSatelliteBaseEntity satellite = createSatellite(world, player);

        if (satellite == null)
            return ActionResultType.FAIL;

        satellite.setupFromSpawnEgg(player);

        // The Satellite spawns one block off the clicked face, centred on X and Z. Clicking the
        // top of (10, 64, -3) gives (10.5, 65, -2.5).
        BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
        satellite.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, player.field_70177_z, player.field_70125_A);

        // The UUID is recorded only after the entity joins the world, and every earlier FAIL
        // leaves the slot untouched.
        world.func_217376_c(satellite);
        saveActiveSatellite(player, satellite.func_110124_au());

        world.func_184133_a(null, pos, SoundEvents.field_191248_br, SoundCategory.PLAYERS, 0.8F, 1.1F);

        // Creative players keep the egg.
        if (!player.field_71075_bZ.field_75098_d)
            stack.func_190918_g(1);

        return ActionResultType.SUCCESS;
    }

    private String getActiveTag() {
        return ACTIVE_SATELLITE_PREFIX + getSatelliteKey();
    }

    /**
     * Only a loaded, living NomiSatelliteBaseEntity with the stored UUID counts. A missing, dead
     * or differently typed entity clears the key as a side effect.
     */
    private boolean hasActiveSatellite(PlayerEntity player, World world) {
        CompoundNBT tag = player.getPersistentData();
        String key = getActiveTag();
        if (!tag.func_186855_b(key))
            return false;

        UUID uuid = tag.func_186857_a(key);
        if (world instanceof ServerWorld) {
            Entity entity = ((ServerWorld) world).func_217461_a(uuid);
            if (entity instanceof NomiSatelliteBaseEntity && entity.func_70089_S())
                return true;
        }

        // Stored UUID no longer points at a living Satellite – clear it so the
        // player can summon a fresh one.
        tag.func_82580_o(key);
        return false;
    }

    private void saveActiveSatellite(PlayerEntity player, UUID uuid) {
        player.getPersistentData().func_186854_a(getActiveTag(), uuid);
    }
}
