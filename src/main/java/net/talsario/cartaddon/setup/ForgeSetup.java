/*
 * Handles game-bus events. As each biome loads, it adds the addon's creature spawns and world
 * features to every biome except the excluded ones. When commands are registered, it adds the
 * devil fruit mastery command to the dispatcher.
 */
package net.talsario.cartaddon.setup;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.commands.DevilFruitMasteryCommand;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartFeatures;

import xyz.pixelatedw.mineminenomi.init.ModStructures;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeSetup
{
   /**
    * HIGH priority runs this before normal-priority listeners for the same biome, so those later
    * listeners already see the added spawns and features.
    */
   @SubscribeEvent(priority = EventPriority.HIGH)
   public static void biomeModification(final BiomeLoadingEvent event)
   {
      // A biome that loads without a registry name is left unchanged.
      if(event.getName() != null)
      {
         // Nether, End and one specific vanilla biome key are excluded; every other biome receives
         // the spawns and features below.
         if(event.getCategory() != Biome.Category.NETHER 
         && event.getCategory() != Biome.Category.THEEND 
         && !event.getName().equals(Biomes.field_185440_P.func_240901_a_()))
         {
            // Visits every registered structure and calls biomeCheck with the loading biome on
            // each key that is an OPStructure.
            Iterator<? extends Map.Entry<?, ?>> it = ModStructures.REGISTERED_STRUCTURES.entrySet().iterator();
            while(it.hasNext())
            {
               Map.Entry<?, ?> entry = it.next();
   
               if(entry.getKey() instanceof OPStructure)
               {
                  OPStructure opStructure = (OPStructure) entry.getKey();
                  if (!opStructure.biomeCheck(event))
                     continue;
               }
            }
   
            CartEntities.setupCategorySpawns(event);
            CartFeatures.setupFeatures(event);
         }
      }
   }

   @SubscribeEvent
   public static void registerCommands(final RegisterCommandsEvent event)
   {
      // Runs whenever the server builds its command tree, so the command is added again for each
      // new dispatcher.
      DevilFruitMasteryCommand.register(event.getDispatcher());
   }
}
