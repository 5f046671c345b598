/*
 * A zero-damage projectile whose entity hits act in a fixed order. First it ignores the shooter
 * itself. Next it tries to tame the target if the shooter is a player. If no tame happens, it
 * buffs a target in the shooter's faction and debuffs any other. Taming covers untamed tameable
 * animals, untamed horses, ocelots through a reflective call, and dugongs and yagara bulls with no
 * owner. A successful tame sends particles to the player and skips the faction effects, while
 * block hits do nothing.
 */
package net.talsario.cartaddon.entities.projectiles.kibi;

import java.io.Serializable;
import java.lang.reflect.Method;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.animals.KungFuDugongEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.animals.YagaraBullEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KibiDanBoshiProjectile extends AbilityProjectileEntity
{
	public KibiDanBoshiProjectile(EntityType type, World worldIn)
	{
		super(type, worldIn);
	}
	
	/**
	 * Damage is 0, so every effect of a hit comes from the entity impact handler.
	 */
	public KibiDanBoshiProjectile(World world, LivingEntity entity, Ability ability)
	{
		super(KibiProjectiles.KIBI_DAN_BOSHI.get(), world, entity, ability);
		this.setDamage(0);
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpact;
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpact;
	}
	
	/**
	 * Block impacts run no logic of their own.
	 */
	private void onBlockImpact(BlockPos pos)
	{
	}
	
	private void onEntityImpact(LivingEntity hit)
	{
		// Handling stops at once when field_72995_K of field_70170_p is set, so none of the taming
		// or effects below run then.
		if (this.field_70170_p.field_72995_K) return;
		// A shooter that is absent or not a living entity ends handling, so nothing tames or buffs
		// in that case.
		LivingEntity shooter = this.func_234616_v_() instanceof LivingEntity ? (LivingEntity)this.func_234616_v_() : null;
		if (shooter == null) return;
		// Don't affect the shooter
		if (hit.func_110124_au().equals(shooter.func_110124_au())) return;
		
		// A tamed target returns here, so it gets no buff or debuff from the same hit.
		if (this.tryTame(hit, shooter)) return;
		
		// A target with missing stats or missing faction counts as not friendly and so receives
		// the enemy effects.
		if (KibiDanBoshiProjectile.isFriendly(shooter, hit))
		{
			// Friendly target: absorption, speed, saturation
			hit.func_195064_c(new EffectInstance(Effects.field_76444_x, 100, 0, false, true));
			// These buffs each last 100 ticks (5 seconds) at amplifier 0, with particles shown.
			hit.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 0, false, true));
			hit.func_195064_c(new EffectInstance(Effects.field_76443_y, 100, 0, false, true));
		}
		else
		{
			// Enemy target: dizzy, hunger
			hit.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
			// Dizzy lasts 60 ticks and hides its particles, while the second effect lasts 80 ticks
			// and shows them.
			hit.func_195064_c(new EffectInstance(Effects.field_76438_s, 80, 0, false, true));
		}
	}
	
	/**
	 * Only players can tame, and the first branch whose type and condition both match wins. An
	 * animal that already has a tamer or owner falls through every branch and returns false, so it
	 * gets the faction effects instead.
	 */
	private boolean tryTame(LivingEntity hit, LivingEntity shooter)
	{
		if (!(shooter instanceof PlayerEntity)) return false;
		
		PlayerEntity player = (PlayerEntity) shooter;
		boolean tamed = false;
		
		if (hit instanceof TameableEntity && !((TameableEntity)hit).func_70909_n())
		{
			((TameableEntity)hit).func_193101_c(player); // tamedBy
			tamed = true;
		}
		else if (hit instanceof AbstractHorseEntity && !((AbstractHorseEntity)hit).func_110248_bS())
		{
			((AbstractHorseEntity)hit).func_110263_g(player); // setTamedBy
			hit.func_184185_a(SoundEvents.field_187711_cp, 1.0F, 1.0F);
			tamed = true;
		}
		else if (hit instanceof OcelotEntity)
		{
			// Find method at runtime: func_213528_r(boolean) : setTrusting
			Method method = ObfuscationReflectionHelper.findMethod(OcelotEntity.class, "func_213528_r", new Class[] {boolean.class});
			// The ocelot branch checks no prior state, so every hit on an ocelot counts as a tame
			// unless the call throws. Any exception from setAccessible or invoke is printed and
			// leaves tamed false.
			try
			{
				method.setAccessible(true);
				method.invoke(hit, true);
				tamed = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (hit instanceof KungFuDugongEntity && ((KungFuDugongEntity)hit).func_184753_b() == null) // getOwnerId
		{
			((KungFuDugongEntity)hit).func_184754_b(player.func_110124_au()); // setOwnerUUID
			// The owner is only set when the animal has none yet.
			tamed = true;
		}
		else if (hit instanceof YagaraBullEntity && ((YagaraBullEntity)hit).func_184753_b() == null) // getOwnerId
		{
			((YagaraBullEntity)hit).func_184754_b(player.func_110124_au()); // setOwnerUUID
			// As with the dugong, the owner UUID is set only when none is stored yet.
			tamed = true;
		}
		
		// Particles are sent only when some branch succeeded, and the result goes back to stop the
		// faction effects.
		if (tamed)
		{
			KibiDanBoshiProjectile.spawnTameParticles(player, hit);
		}
		return tamed;
	}
	
	/**
	 * Friendliness needs both stats, both factions non-null, and the two factions equal. Two
	 * entities that both lack a faction therefore give false.
	 */
	private static boolean isFriendly(LivingEntity shooter, LivingEntity target)
	{
		IEntityStats shooterStats = EntityStatsCapability.get(shooter);
		IEntityStats targetStats = EntityStatsCapability.get(target);
		
		if (shooterStats == null || targetStats == null) return false;
		
		ResourceLocation shooterFaction = shooterStats.getFaction();
		ResourceLocation targetFaction = targetStats.getFaction();
		if (shooterFaction == null || targetFaction == null) return false;
		
		return shooterFaction.equals(targetFaction);
	}
	
	private static void spawnTameParticles(PlayerEntity player, LivingEntity target)
	{
		// The target's world is cast to ServerWorld only inside this server player check. The call
		// sends 7 particles to that one player.
		if (player instanceof ServerPlayerEntity)
		{
			((ServerWorld)target.field_70170_p).func_195600_a((ServerPlayerEntity) player, ParticleTypes.field_197633_z, true, 
					target.func_226277_ct_(), target.func_226278_cu_() + 0.75D, target.func_226281_cx_(),
					7, 0.5D, 0.2D, 0.5D, 0.0D);
		}
	}
}
