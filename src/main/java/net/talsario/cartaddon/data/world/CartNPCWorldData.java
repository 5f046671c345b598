package net.talsario.cartaddon.data.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.talsario.cartaddon.api.poi.CartTrackedNPC;

/**
 * The addon's tracked NPCs, keyed by their id. Saved once, with the overworld.
 */
public class CartNPCWorldData extends WorldSavedData
{
    private static final String NAME = "cartaddon-npcs";

    private final Map<Long, CartTrackedNPC> trackedMobs = new HashMap<>();

    public CartNPCWorldData()
    {
        super(NAME);
    }

    /**
     * The data of the running server, read from (or created in) the overworld's storage.
     */
    public static CartNPCWorldData get()
    {
        ServerWorld overworld = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
        return overworld.func_217481_x().func_215752_a(CartNPCWorldData::new, NAME);
    }

    public Optional<CartTrackedNPC> getTrackedMob(long id)
    {
        return Optional.ofNullable(this.trackedMobs.get(id));
    }

    /**
     * Forgets the NPC, e.g. once it has been killed; an NPC that is not tracked changes nothing.
     */
    public void removeTrackedMob(ServerWorld world, CartTrackedNPC tracked)
    {
        if (tracked != null && this.trackedMobs.remove(tracked.getId()) != null)
            this.func_76185_a();
    }

    @Override
    public void func_76184_a(CompoundNBT nbt)
    {
        this.trackedMobs.clear();
        // 10 = compound tag type
        ListNBT list = nbt.func_150295_c("TrackedMobs", 10);
        for (int i = 0; i < list.size(); i++)
        {
            CartTrackedNPC tracked = CartTrackedNPC.load(list.func_150305_b(i));
            if (tracked != null)
                this.trackedMobs.put(tracked.getId(), tracked);
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt)
    {
        ListNBT list = new ListNBT();
        for (CartTrackedNPC tracked : this.trackedMobs.values())
            list.add(tracked.save());
        nbt.func_218657_a("TrackedMobs", list);
        return nbt;
    }
}
