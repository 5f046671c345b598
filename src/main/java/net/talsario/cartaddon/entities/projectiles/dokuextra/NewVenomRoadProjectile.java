package net.talsario.cartaddon.entities.projectiles.dokuextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The venom stream of NewVenomRoadAbility. It poisons whoever it hits, and where it lands (on a
 * block or an entity) its thrower is carried to the end of the road.
 */
public class NewVenomRoadProjectile extends AbilityProjectileEntity
{

	public NewVenomRoadProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public NewVenomRoadProjectile(World world, LivingEntity player, Ability ability)
	{
		super(NewDokuProjectiles.NEW_VENOM_ROAD.get(), world, player, ability);

		this.setDamage(10);
		this.setMaxLife(40);
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}

	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		// 200 ticks (ten seconds) of doku poison at the first level.
		hitEntity.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 200, 0));
		this.moveThrower(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
	}

	private void onBlockImpactEvent(BlockPos pos)
	{
		// One block above the hit block, so the thrower lands on top of it.
		this.moveThrower(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D);
	}

	private void moveThrower(double x, double y, double z)
	{
		LivingEntity thrower = this.getThrower();
		if (thrower == null || this.field_70170_p.field_72995_K)
			return;
		thrower.func_70634_a(x, y, z);
		thrower.field_70143_R = 0;
	}

}
