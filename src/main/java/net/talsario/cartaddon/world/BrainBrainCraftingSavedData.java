/*
 * Keeps one record per item id, which says whether the item has been created and may hold an owner
 * UUID and an item UUID, and stores these records with the world. get returns the instance held by
 * the overworld's saved-data storage, create fills in a record, and the two NBT methods copy the
 * map to and from an "Entries" compound.
 */
package net.talsario.cartaddon.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;

public class BrainBrainCraftingSavedData extends WorldSavedData
{
    private static final String DATA_NAME = "cartaddon_brain_brain_crafting";
    /**
     * Keys are ResourceLocation.toString() values, for example "minecraft:stone", so lookups and
     * saved keys use the same string form.
     */
    private final Map<String, Entry> entries = new HashMap<>();

    public BrainBrainCraftingSavedData()
    {
        super(DATA_NAME);
    }

    public BrainBrainCraftingSavedData(String name)
    {
        super(name);
    }

    public static BrainBrainCraftingSavedData get(World world)
    {
        // Off the server, a detached, unsaved instance is returned
        if (world.field_72995_K || world.func_73046_m() == null)
        {
            return new BrainBrainCraftingSavedData();
        }
        // Resolves the overworld whatever world is passed in, so every dimension on the server
        // shares one instance of the data.
        ServerWorld overworld = world.func_73046_m().func_71218_a(World.field_234918_g_);
        if (overworld == null)
        {
            return new BrainBrainCraftingSavedData();
        }
        // The no-argument constructor supplies a new instance under DATA_NAME when none exists
        // yet.
        return overworld.func_217481_x()
                .func_215752_a(BrainBrainCraftingSavedData::new, DATA_NAME);
    }

    public boolean hasCreated(ResourceLocation itemId)
    {
        Entry entry = entries.get(itemId.toString());
        // An unknown id counts as not created, and the UUID getters below return null for it.
        return entry != null && entry.created;
    }

    public UUID getOwnerUUID(ResourceLocation itemId)
    {
        Entry entry = entries.get(itemId.toString());
        return entry != null ? entry.ownerUUID : null;
    }

    public UUID getUniqueItemUUID(ResourceLocation itemId)
    {
        Entry entry = entries.get(itemId.toString());
        return entry != null ? entry.itemUUID : null;
    }

    /**
     * Overwrites any existing record for the id, and calls func_76185_a after the put. This is the
     * only place outside loading where the map changes.
     */
    public void create(ResourceLocation itemId, UUID ownerUUID, UUID itemUUID)
    {
        Entry entry = new Entry();
        entry.created = true;
        entry.ownerUUID = ownerUUID;
        entry.itemUUID = itemUUID;
        entries.put(itemId.toString(), entry);
        this.func_76185_a();
    }

    @Override
    public void func_76184_a(CompoundNBT nbt)
    {
        // Clearing first means a reload keeps no records from before it.
        entries.clear();
        CompoundNBT entriesTag = nbt.func_74775_l("Entries");
        for (String key : entriesTag.func_150296_c())
        {
            CompoundNBT entryTag = entriesTag.func_74775_l(key);
            Entry entry = new Entry();
            entry.created = entryTag.func_74767_n("Created");
            // The UUIDs are read only when present, so a record saved with a null UUID comes back
            // with null.
            if (entryTag.func_186855_b("OwnerUUID"))
            {
                entry.ownerUUID = entryTag.func_186857_a("OwnerUUID");
            }
            if (entryTag.func_186855_b("ItemUUID"))
            {
                entry.itemUUID = entryTag.func_186857_a("ItemUUID");
            }
            entries.put(key, entry);
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt)
    {
        CompoundNBT entriesTag = new CompoundNBT();
        for (Map.Entry<String, Entry> mapEntry : entries.entrySet())
        {
            Entry entry = mapEntry.getValue();
            CompoundNBT entryTag = new CompoundNBT();
            entryTag.func_74757_a("Created", entry.created);
            // Created is always written, but the UUIDs only when they are non-null, which matches
            // the presence checks in func_76184_a.
            if (entry.ownerUUID != null)
            {
                entryTag.func_186854_a("OwnerUUID", entry.ownerUUID);
            }
            if (entry.itemUUID != null)
            {
                entryTag.func_186854_a("ItemUUID", entry.itemUUID);
            }
            entriesTag.func_218657_a(mapEntry.getKey(), entryTag);
        }
        nbt.func_218657_a("Entries", entriesTag);
        return nbt;
    }

    private static class Entry
    {
        private boolean created;
        private UUID ownerUUID;
        private UUID itemUUID;
    }
}
