package net.talsario.cartaddon.entities.projectiles.fuwa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * A ball of floated debris (drawn as a large dirt sphere) spun and thrown at the target. It keeps
 * going through entities, as the debris is too large to stop.
 */
public class ItemKaitenProjectile extends AbilityProjectileEntity {

    public ItemKaitenProjectile(EntityType type, World world) { super(type, world); }

    /**
     * The collision box follows the 6 by 6 size the type is registered with.
     */
    public ItemKaitenProjectile(World world, LivingEntity player) {
        super(FuwaProjectiles.ITEM_KAITEN.get(), world, player);

        this.setDamage(30);
        this.setMaxLife(60);
        this.setPassThroughEntities();
        this.setAffectedByHardening();

        this.setEntityCollisionSize(6, 6, 6);
    }

}
