/*
 * Forge LivingHurtEvent handlers that apply weapon enchantment effects when a player hurts a
 * living entity. Each handler checks on its own that the attacker is a player and reads the
 * enchantment level from the main-hand item, stopping at level 0. Frostbite, bleed and kairoseki
 * then roll a random chance, while poisonous tip needs a hit from behind. Targets that already
 * carry the effect get stacks added through helpers; otherwise they get a fresh effect at
 * amplifier level + 1 with ambient and particles off.
 */
package net.talsario.cartaddon.events;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartEnchantments;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;

@Mod.EventBusSubscriber
public class CartEnchantmentEvent {
	
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void onFrostAspect(LivingHurtEvent event) {
		if (!(event.getSource().func_76346_g() instanceof PlayerEntity))
			return;
		
		PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
		LivingEntity target = (LivingEntity) event.getEntityLiving();
		
		ItemStack weapon = attacker.func_184614_ca();

		int level = EnchantmentHelper.func_77506_a(CartEnchantments.FROSTBITE_ASPECT.get(), weapon);
		if (level <= 0)
			return;

		// nextInt(100) yields 0 to 99, so the chance is level percent against players and 10 ×
		// level percent against others; at level 2 that is 2% and 20%.
		if(attacker.field_70170_p.field_73012_v.nextInt(100) < ((target instanceof PlayerEntity ? level : 10 * level))) {
			if(target.func_70644_a(ModEffects.FROSTBITE.get())) {
				AbilityHelper.addFrostbiteStacks(target, attacker, level);
			} else {
				//Adds frostbite if the target doesn't have it yet.
				target.func_195064_c(new EffectInstance(ModEffects.FROSTBITE.get(), 30, level + 1, false, false));				
			}
		}
	}
	
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void onBleedOut(LivingHurtEvent event) {
		if (!(event.getSource().func_76346_g() instanceof PlayerEntity))
			return;
		
		PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
		LivingEntity target = (LivingEntity) event.getEntityLiving();
		
		ItemStack weapon = attacker.func_184614_ca();

		int level = EnchantmentHelper.func_77506_a(CartEnchantments.BLEED_OUT.get(), weapon);
		if (level <= 0)
			return;

		// The chance is 15% per level, so level 3 gives 45%, and level 7 or higher always
		// succeeds.
		if(attacker.field_70170_p.field_73012_v.nextInt(100) < (15 * level)) {
			if(target.func_70644_a(ModEffects.BLEEDING.get())) {
				AbilityLimits.addBleedOutStacks(target, attacker, level);
			} else {
				//Adds bleed if the target doesn't have it yet.
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 80, level + 1, false, false));				
			}
		}
	}
	
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void onPoisonousTip(LivingHurtEvent event) {
		if (!(event.getSource().func_76346_g() instanceof PlayerEntity))
			return;
		
		PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
		LivingEntity target = (LivingEntity) event.getEntityLiving();
		
		ItemStack weapon = attacker.func_184614_ca();

		int level = EnchantmentHelper.func_77506_a(CartEnchantments.POISONOUS_TIP.get(), weapon);
		if (level <= 0)
			return;

		// Poison has no random roll; it depends only on direction, and a null location gives no
		// poison.
		if(canBackStab(target, event.getSource().func_188404_v())) {
			if(target.func_70644_a(Effects.field_76436_u)) {
				AbilityLimits.addPoisonousTipStacks(target, attacker, level);
			} else {
				//Adds poison if the target doesn't have it yet.
				target.func_195064_c(new EffectInstance(Effects.field_76436_u, 80, level + 1, false, false));				
			}
		}
	}
	
	// True when the hit comes from behind the target
	public static boolean canBackStab(LivingEntity target, Vector3d location) {
		// A null location counts as not from behind.
		if(location != null) {
			Vector3d look = target.func_70676_i(1.0F);
			// The direction runs from the target toward the location; its vertical part is then
			// zeroed, so height mostly stops mattering.
			Vector3d attackAngleVector = (location.func_178788_d(target.func_213303_ch())).func_72432_b();
			attackAngleVector = new Vector3d(attackAngleVector.field_72450_a, 0.0D, attackAngleVector.field_72449_c);
			// A dot product below -0.5 means the hit comes from well behind the target's look. A
			// target looking (0,0,-1) hit from (0,0,1) gives -1, which counts.
			return attackAngleVector.func_72430_b(look) < -0.5D;
		}
		return false;
	}
	
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void onKairosekiHit(LivingHurtEvent event) {
		if (!(event.getSource().func_76346_g() instanceof PlayerEntity))
			return;
		
		PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
		LivingEntity target = (LivingEntity) event.getEntityLiving();
		
		ItemStack weapon = attacker.func_184614_ca();

		int level = EnchantmentHelper.func_77506_a(ModEnchantments.KAIROSEKI.get(), weapon);
		if (level <= 0)
			return;

		// The chance is 5% per level, so level 1 triggers on about one hit in twenty.
		if(attacker.field_70170_p.field_73012_v.nextInt(100) < (5 * level)) {
			// Only abilities whose core category is DEVIL_FRUITS are disabled, with 10 as the time
			// argument.
			AbilityHelper.disableAbilities(target, 10, (abl) -> abl.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
		}
	}

}
