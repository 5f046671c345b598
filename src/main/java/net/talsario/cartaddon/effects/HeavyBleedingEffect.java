/*
 * Deals damage every 20 ticks that grows by one on each hit and is multiplied by amplifier + 1.
 * The elapsed-tick count is kept in the entity's persistent data and cleared when the effect is
 * removed, so a new application starts again at base damage.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;

public class HeavyBleedingEffect extends DamageOverTimeEffect {
    
	public void func_76394_a(LivingEntity entity, int amplifier)
	{
	        EffectInstance effect = entity.func_70660_b(this);
    		if (effect != null && !entity.field_70170_p.field_72995_K)
		{
		CompoundNBT data = entity.getPersistentData();
    		String key = "HeavyBleedingElapsed";
    		// A missing key reads as 0, so the first hit deals 1 × (amplifier + 1); with amplifier
    		// 1 the third hit (elapsed 40) deals 3 × 2 = 6.
    		int elapsed = data.func_74762_e(key);
				
		// Scale damage
		int secondsElapsed = elapsed / 20;
		float baseDamage = 1.0F + secondsElapsed * 1.0F; // +1 dmg per second
		float scaledDamage = baseDamage * (amplifier + 1.0F);
		
		entity.func_70097_a(DamageSource.field_76376_m, scaledDamage);

		// Updating count
		data.func_74768_a(key, elapsed + 20);
		}
	}
		
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
		// Limits the tick method to once in every 20 ticks of remaining duration.
		return duration % 20 == 0;
    }
    
    @Override
	public void func_111187_a(LivingEntity entitylivingbase, AttributeModifierManager attr, int amp)
	{
		super.func_111187_a(entitylivingbase, attr, amp);
	    	entitylivingbase.getPersistentData().func_82580_o("HeavyBleedingElapsed");
	}
}
