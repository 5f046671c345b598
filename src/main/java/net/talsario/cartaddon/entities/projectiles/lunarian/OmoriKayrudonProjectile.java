/*
 * Defines a projectile that, when it hits a block, sets off a size-5 explosion there which breaks
 * blocks and leaves fire but harms neither entities nor its thrower, and then sets its own life to
 * 10. Entities are hurt only by direct contact: 21 damage with armour piercing 1, while the
 * projectile passes through them.
 */
package net.talsario.cartaddon.entities.projectiles.lunarian;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class OmoriKayrudonProjectile extends AbilityProjectileEntity {

    public OmoriKayrudonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public OmoriKayrudonProjectile(World world, LivingEntity player, Ability ability) {
        // Uses the type registered as OMORI_KARYUDON in LunarianProjectiles.
        super(LunarianProjectiles.OMORI_KARYUDON.get(), world, player, ability);

        this.setDamage(21F);
        this.setArmorPiercing(1F);
        this.setMaxLife(50);
        this.setPassThroughEntities();
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 5.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.doExplosion();
        // Nothing guards this, so every block impact sets the life back to 10 again, unlike a
        // one-shot latch.
        this.setLife(10);
    }
}
