/*
 * Lifts the net-capture effect from a target when a hit comes from another living attacker or a
 * projectile. onLivingHurt skips client-side worlds and targets without the effect, then asks
 * shouldDamageBreakNet, which screens out listed damage ids before checking the attacking and
 * direct sources.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetHelper;
import net.talsario.cartaddon.init.CartEffects;

/**
 * Removes AmiNet when the trapped entity takes combat damage from another living attacker or a projectile.
 */
@Mod.EventBusSubscriber(modid = "cartaddon")
public class AmiNetBreakEvents
{
	private AmiNetBreakEvents() {}

	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event)
	{
		LivingEntity target = event.getEntityLiving();
		// Removal happens on the server only; a client-side world returns early.
		if (target == null || target.field_70170_p.field_72995_K)
			return;
		if (!target.func_70644_a(CartEffects.AMI_CAUGHT_IN_NET.get()))
			return;

		DamageSource source = event.getSource();
		if (!shouldDamageBreakNet(target, source))
			return;

		AmiNetHelper.removeAmiNetEffects(target);
	}

	private static boolean shouldDamageBreakNet(LivingEntity trappedTarget, DamageSource source)
	{
		if (source == null)
			return false;

		String id = source.func_76355_l();
		// Damage of any listed id never breaks the net, whatever entity the source carries.
		if ("inFire".equals(id) || "onFire".equals(id) || "lava".equals(id) || "hotFloor".equals(id)
				|| "magic".equals(id) || "wither".equals(id) || "cactus".equals(id)
				|| "drown".equals(id) || "starve".equals(id) || "fall".equals(id)
				|| "outOfWorld".equals(id))
			return false;

		Entity trueSource = source.func_76346_g();
		Entity directSource = source.func_76364_f();

		// Self-inflicted damage fails this check, but a target hit by its own arrow still breaks
		// the net through the projectile check below.
		if (trueSource instanceof LivingEntity && trueSource != trappedTarget)
			return true;
		if (directSource instanceof ProjectileEntity)
			return true;

		return false;
	}
}
