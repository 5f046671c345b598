package net.talsario.cartaddon.events.items;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartCombatItemEvents
{
	/**
	 * Static state shared by every call; it carries the last zoomed FOV and the refresh count
	 * between FOV updates.
	 */
	private static float previousFov;
	private static int fovCounter;
	
	/**
	 * Handles the effects of updating the player's FOV when using ranged weapons.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void updateZoom(FOVUpdateEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		PlayerEntity player = mc.field_71439_g;
		boolean updateFov = false;
		
		// While a gun is being used, the weapon's zoom takes effect; snipers zoom further but slower.
		if (player.func_184587_cr() && player.func_184607_cu().func_77973_b() instanceof ModGunItem)
		{
			boolean isSniper = player.func_184607_cu().func_77973_b() == CartWeapons.REINFORCED_SENRIKU.get() || player.func_184607_cu().func_77973_b() == ModWeapons.SENRIKU.get();
			float zoomDist = isSniper ? 0.75f : 0.15f;
			float zoomSpeed = isSniper ? 5.0f : 20.0f;
			float fov = 1.0f;
			
			int useTicks = player.func_184612_cw();
			// Progress is squared so the zoom starts slowly, then clamped to 1. For a sniper at 3
			// use ticks, (3/5)^2 = 0.36 and fov = 1 - 0.36*0.75 = 0.73; from 5 ticks on it stays
			// at 0.25.
			float zoomProgress = useTicks / zoomSpeed;
			zoomProgress = zoomProgress * zoomProgress;
			zoomProgress = MathHelper.func_76131_a(zoomProgress, 0.0f, 1.0f);
			fov *= 1.0f - zoomProgress * zoomDist;
			event.setNewfov(fov);
			updateFov = true;
			
			// Remembered so the settling step below can tell when the event's FOV no longer
			// matches the zoomed value.
			previousFov = event.getNewfov();
		}

		// After zooming stops, keep refreshing the renderer for a few updates until the FOV settles.
		if (!updateFov && previousFov != event.getNewfov() && fovCounter < 10)
		{
			Minecraft.func_71410_x().field_71438_f.func_174979_m();
			fovCounter++;
		}

		// After 10 refreshes the counter resets and previousFov takes the event's original FOV,
		// which ends the refresh loop.
		if (fovCounter >= 10)
		{
			fovCounter = 0;
			previousFov = event.getFov();
		}
	}
}
