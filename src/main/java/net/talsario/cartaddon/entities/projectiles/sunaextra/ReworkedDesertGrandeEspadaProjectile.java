/*
 * A short-lived sand pillar projectile. It lives 8 ticks, passes through blocks and entities, and
 * deals 60 damage to anything inside its tall 3 by 22 by 3 collision box.
 */
package net.talsario.cartaddon.entities.projectiles.sunaextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedDesertGrandeEspadaAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ReworkedDesertGrandeEspadaProjectile extends AbilityProjectileEntity {
    /**
     * Constructor used by the entity type factory registered in SunaExtraProjectiles; it sets none
     * of the stats.
     */
    public ReworkedDesertGrandeEspadaProjectile(EntityType type, World world) {
        super(type, world);
    }

    public ReworkedDesertGrandeEspadaProjectile(World world, LivingEntity player) {
        super(SunaExtraProjectiles.DESERT_GRANDE_ESPADA.get(), world, player, ReworkedDesertGrandeEspadaAbility.INSTANCE);
        this.setDamage(60F);
        this.setMaxLife(8);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        this.setEntityCollisionSize(3.0, 22.0, 3.0);
    }
}
