/*
 * A sword item that deals a second damage instance on each hit, sized by the attacker's soul bonus
 * from SoulHelper, and wears the stack by one point per hit.
 */
package net.talsario.cartaddon.items.weapons;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.talsario.cartaddon.abilities.soru.SoulHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;

public class SpecialHomieSwordItem extends AbilitySwordItem
{

	public SpecialHomieSwordItem(AbilityCore<?> ability, int damage, float speed)
	{
		super(ability, damage, speed);
	}

	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		// The total is the sword's base damage plus the bonus: for example, 7 base and 3 bonus
		// deal 10.
		float baseDamage = func_200894_d();
		float bonusDamage = SoulHelper.getHomieSwordDamageBonus(attacker);
		float totalDamage = baseDamage + bonusDamage;

		// A player attacker is credited as the source so the hit counts as a player attack; any
		// other attacker uses a fixed constant source that carries no entity.
		if (attacker instanceof PlayerEntity)
		{
			target.func_70097_a(DamageSource.func_76365_a((PlayerEntity)attacker), totalDamage);
		}
		else
		{
			target.func_70097_a(DamageSource.field_76376_m, totalDamage);
		}
		
		// The callback runs when the stack breaks and plays the break event for the hand the
		// attacker is using.
		stack.func_222118_a(1, attacker, player -> {
			player.func_213334_d(attacker.func_184600_cs());
		});

		return true;
	}
}
