/*
 * Turns every LivingEntity into a multipart entity whose parts are built anew on each getParts
 * call. That call posts a fresh LivingMultisizeEvent on the Forge bus. Listeners fill in the
 * parts, and the collected list is stored in the entities field and returned.
 */
package net.talsario.cartaddon.mixins;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.entity.PartEntity;
import net.talsario.cartaddon.entities.LivingPartEntity;
import net.talsario.cartaddon.events.warcar.LivingMultisizeEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = LivingEntity.class, priority = 100)
public abstract class LivingSizeMixin extends Entity implements IForgeEntity {

	/**
	 * Starts empty and is replaced on each getParts call; nothing else in this class writes it.
	 */
	private LivingPartEntity[] entities = new LivingPartEntity[0];

	protected LivingSizeMixin(EntityType<? extends LivingEntity> entityType, World level) {
		super((EntityType<?>) entityType, level);
	}

	@Override
	@Shadow public abstract boolean func_70089_S();

	@Override
	public boolean isMultipartEntity() {
		// Returns true for all living entities, not only those that have parts, so getParts may
		// return an empty array.
		return true;
	}

	@Nullable
	@Override
	public PartEntity<?>[] getParts() {
		LivingEntity entity = (LivingEntity) (Object) this;

		LivingMultisizeEvent event = new LivingMultisizeEvent(entity);
		// Listeners must add their parts before post returns. Because the event is new each call,
		// parts never accumulate from earlier calls.
		MinecraftForge.EVENT_BUS.post(event);

		// An empty part list becomes an empty array.
		this.entities = event.getParts().toArray(new LivingPartEntity[0]);

		return entities;
	}


}
