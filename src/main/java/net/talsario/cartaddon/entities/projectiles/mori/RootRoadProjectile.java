/*
 * Defines a physical projectile that lives 30 ticks, has no ability attached and passes through
 * blocks and entities. On every tick it asks AbilityHelper to fill one block below its path,
 * filtered by GRIEF_RULE.
 */
package net.talsario.cartaddon.entities.projectiles.mori;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class RootRoadProjectile extends AbilityProjectileEntity
{

  public RootRoadProjectile(EntityType type, World world)
  {
    super(type, world);
  }

  public RootRoadProjectile(World world, LivingEntity player)
  {
    // Uses the three-argument super constructor, while the other Mori projectiles also pass an
    // ability.
    super((EntityType) MoriProjectiles.ROOT_ROAD.get(), world, player);
    this.setPhysical();
    this.setMaxLife(30);
    this.setPassThroughBlocks();
    this.setPassThroughEntities();
    this.onTickEvent = this::onTickEvent;
  }
  
  private void onTickEvent()
  {
    // Lays a block two below the projectile's path, only where there is air
    AbilityHelper.createFilledCube(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() - 2D, this.func_226281_cx_(), 1, 1, 1, Blocks.field_196626_Q, GRIEF_RULE);
  }

  /**
   * Because this field is static, it is built when the class loads and is ready before any
   * constructor or tick uses it, even though it is declared last. The builder starts from
   * AirBlockProtectionRule.INSTANCE alone.
   */
  private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE).build();

}
