package net.talsario.cartaddon.api.poi;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An NPC the addon keeps track of while it is not loaded (an infamous target): its id and its
 * entity type, enough to spawn it again where its event takes place.
 */
public class CartTrackedNPC {
	private final long id;
	private final EntityType<?> entityType;

	public CartTrackedNPC(long id, EntityType<?> entityType) {
		this.id = id;
		this.entityType = entityType;
	}

	public long getId() {
		return this.id;
	}

	/**
	 * Spawns a new mob of the tracked type at the given position. Nothing is spawned if the type
	 * can not make an entity in that world.
	 */
	public void spawnTrackedMob(ServerWorld world, Vector3d pos) {
		Entity entity = this.entityType.func_200721_a(world);
		if (entity == null)
			return;
		entity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		world.func_217376_c(entity);
	}

	public CompoundNBT save() {
		CompoundNBT tag = new CompoundNBT();
		tag.func_74772_a("id", this.id);
		tag.func_74778_a("type", ForgeRegistries.ENTITIES.getKey(this.entityType).toString());
		return tag;
	}

	/**
	 * Returns null when the saved entity type is no longer registered.
	 */
	public static CartTrackedNPC load(CompoundNBT tag) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(tag.func_74779_i("type")));
		if (type == null)
			return null;
		return new CartTrackedNPC(tag.func_74763_f("id"), type);
	}
}
