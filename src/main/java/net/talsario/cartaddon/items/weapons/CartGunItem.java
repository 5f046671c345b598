/*
 * Gun item whose only change from ModGunItem is the firing sound. playShootSound chooses the sound
 * by reference equality of this instance against weapons registered in both mods. The pistol sound
 * covers the flintlock, walker and reinforced flintlock. The explosion sound covers the bazooka
 * and burn bazooka, and the reinforced senriku gets the sniper sound. Any other gun built from
 * this class matches no branch and plays nothing.
 */
package net.talsario.cartaddon.items.weapons;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class CartGunItem extends ModGunItem{

	public CartGunItem(int maxDamage, Predicate<ItemStack> bulletPredicate) {
		super(maxDamage, bulletPredicate);
	}

	public CartGunItem(int maxDamage) {
		super(maxDamage);
	}

	@Override
	public void playShootSound(LivingEntity entity) {
		// The branches test in order and stop at the first match. Volume is 2.0 in each. Pitch is
		// a base plus a random share of nextFloat: 0.75 to just under 1.0 for pistols and the
		// bazooka, 0.5 to just under 0.7 for the senriku, and 1.0 to just under 1.33 for the burn
		// bazooka.
		if(this == ModWeapons.FLINTLOCK.get() || this == ModWeapons.WALKER.get() || this == CartWeapons.REINFORCED_FLINTLOCK.get())
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		else if(this == ModWeapons.BAZOOKA.get())
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		else if(this == CartWeapons.REINFORCED_SENRIKU.get())
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.5F + entity.func_70681_au().nextFloat() / 5.0F);
		else if(this == CartWeapons.BURN_BAZOOKA.get())
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 2.0F, 1F + entity.func_70681_au().nextFloat() / 3.0F);
	}
}
