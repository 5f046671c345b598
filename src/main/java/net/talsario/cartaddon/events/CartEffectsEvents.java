/*
 * Reacts whenever a potion effect expires on a living entity. When absinthe, brandy or cognac
 * expires, it adds a follow-up debuff, but only if the entity lacks that debuff already. After
 * every expiry, cart drink or not, linked effect types are removed from riding passengers and from
 * the carried entity. On the server, the player's client is also told to drop the effect's screen
 * shader. The client-side nested class registers no handlers.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.effects.ILinkedEffect;
import xyz.pixelatedw.mineminenomi.api.effects.IScreenShaderEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.packets.server.SRemoveScreenShaderPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class CartEffectsEvents 
{
	@Mod.EventBusSubscriber(modid = "cartaddon")
	public static class Common 
	{
		@SubscribeEvent
		public static void onPotionExpires(PotionEvent.PotionExpiryEvent event)
		{
			LivingEntity entity = event.getEntityLiving();
			EffectInstance effect = event.getPotionEffect();
			
			// The expiry event can carry no effect instance, and in that case every step below is
			// skipped.
			if(effect != null)
			{
				if(effect.func_188419_a() == CartEffects.ABSINTHE.get())
				{
					// Checking first leaves an existing unconscious effect as it is instead of
					// replacing it; 30 ticks is one and a half seconds at 20 ticks per second.
					if(!entity.func_70644_a(ModEffects.UNCONSCIOUS.get()))
					{
						entity.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 30, 0));
					}
					// Poison lasts 100 ticks, five seconds, at amplifier 0, the lowest level.
					if(!entity.func_70644_a(ModEffects.DOKU_POISON.get()))
					{
						entity.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 100, 0));
					}
				}
				if(effect.func_188419_a() == CartEffects.BRANDY.get())
				{
					if(!entity.func_70644_a(ModEffects.DIZZY.get()))
					{
						entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0));
					}
				}
				// Cognac gives the same dizziness as brandy, but for 100 ticks instead of 30.
				if(effect.func_188419_a() == CartEffects.COGNAC.get())
				{
					if(!entity.func_70644_a(ModEffects.DIZZY.get()))
					{
						entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0));
					}
				}
				// Runs on every expiry and works from the effects still active on the entity, not
				// only from the one expiring.
				CartEffectsEvents.Common.tryUnlinkEffectsWithPassangers(entity);
				removeScreenShader(entity, effect);
			}
		}
		
		/**
		 * For each active effect whose type implements ILinkedEffect, removes that whole effect
		 * type from every alive living passenger and from the carried entity, whatever instance of
		 * it they hold.
		 */
		private static void tryUnlinkEffectsWithPassangers(LivingEntity entity)
		{
	        for(EffectInstance effect : entity.func_70651_bq())
	        {
	        	if(effect.func_188419_a() instanceof ILinkedEffect)
	        	{
	        		for(Entity passanger : entity.func_184188_bt())
	        		{
	        			if(passanger != null && passanger.func_70089_S() && passanger instanceof LivingEntity)
	        			{
	        				LivingEntity livingPassanger = (LivingEntity)passanger;
	        				livingPassanger.func_195063_d(effect.func_188419_a());
	        			}
	        		}
	        		
	        		// Carrying support
	        		IEntityStats props = EntityStatsCapability.get(entity);
	        		if(props.isCarrying())
	        		{
	        			props.getCarry().func_195063_d(effect.func_188419_a());
	        		}
	        	}
	        }
		}
		
		/**
		 * Counterpart of the unlink step: effects that are transmissible by touch or linked are
		 * copied to alive living passengers and to the carried entity, keeping duration,
		 * amplifier, ambient flag, particle and icon visibility. One copy is built per effect and
		 * given to every receiver.
		 */
		private static void tryLinkEffectsWithPassangers(LivingEntity entity)
		{
			 for(EffectInstance effect : entity.func_70651_bq())
			 {
				 boolean isTransmisibleByTouch = effect.func_188419_a() instanceof ITransmisibleByTouchEffect && ((ITransmisibleByTouchEffect)effect.func_188419_a()).isTransmisibleByTouch();
				 boolean isLinked = effect.func_188419_a() instanceof ILinkedEffect;
				 
				 if(isTransmisibleByTouch || isLinked)
				 {
					 // Copy of the effect with its current duration, applied to the passangers
					 EffectInstance newEffect = new EffectInstance(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e(), effect.func_205348_f());
					 
					 for(Entity passanger : entity.func_184188_bt())
					 {
						if(passanger != null && passanger.func_70089_S() && passanger instanceof LivingEntity)
						{
							LivingEntity livingPassanger = (LivingEntity)passanger;
							livingPassanger.func_195064_c(newEffect);
						}
					 }
					 // Carrying support
					 IEntityStats props = EntityStatsCapability.get(entity);
	        		 if(props.isCarrying())
	        		 {
	        			 	 props.getCarry().func_195064_c(newEffect);
	        		 } 
				 }
			 }
		 }
		
		public static void removeScreenShader(LivingEntity entity, EffectInstance effect)
		{
			// Only the logical server sends packets; in a client world this does nothing.
			if (!entity.field_70170_p.field_72995_K)
	        {
	            if (entity instanceof ServerPlayerEntity && effect.func_188419_a() instanceof IScreenShaderEffect)
	            {
	            	WyNetwork.sendTo(new SRemoveScreenShaderPacket(((IScreenShaderEffect)effect.func_188419_a()).getScreenShader()), (ServerPlayerEntity)entity);
	            }
	        }
		}
	}
	
	@Mod.EventBusSubscriber(modid = "cartaddon", value = Dist.CLIENT)
	public static class Client 
	{
		
	}
}
