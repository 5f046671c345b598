/*
 * Hooks the addon into the mod loading stages, with one static handler for each stage. Inter-mod
 * messages, slot icons and curio items go to the Curios integration only when that mod is
 * installed. Common setup starts capabilities, networking, structures, spawn rules and sheath
 * models. Data generation adds four loot table providers. Client setup registers renderers,
 * screens and item properties, then adds the addon's render layers to the existing living and
 * player renderers, all inside enqueueWork so that part runs on the main thread.
 */
package net.talsario.cartaddon.setup;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.data.DataGenerator;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.talsario.cartaddon.container.CloningMachineScreen;
import net.talsario.cartaddon.container.DnaSplicingMachineScreen;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryCapability;
import net.talsario.cartaddon.datagen.loottables.CartCrateLootTablesDataGen;
import net.talsario.cartaddon.datagen.loottables.CartEntitiesLootTablesDataGen;
import net.talsario.cartaddon.datagen.loottables.CartStructuresLootTablesDataGen;
import net.talsario.cartaddon.datagen.loottables.CartTraderLootTablesDataGen;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartCapabilities;
import net.talsario.cartaddon.init.CartContainers;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItemModelProps;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartNetwork;
import net.talsario.cartaddon.init.CartRenderers;
import net.talsario.cartaddon.init.CartSheathModels;
import net.talsario.cartaddon.init.CartStructures;
import net.talsario.cartaddon.init.CartTileEntities;
import net.talsario.cartaddon.integrations.curios.CartCuriosIntegration;
import net.talsario.cartaddon.items.SyringeItem;
import net.talsario.cartaddon.mpi.CartAddonNetwork;
import net.talsario.cartaddon.renderers.abilities.CartEleclawRenderer;
import net.talsario.cartaddon.renderers.layers.CartPotionLayer;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.TontattaFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.abilities.NikaSmokeLayer;
import net.talsario.cartaddon.renderers.layers.abilities.TaktHoverLayer;
import net.talsario.cartaddon.renderers.morphs.ClonedPlayerRenderer;
import net.talsario.cartaddon.tileentities.HeadTileEntityRenderer;

import xyz.pixelatedw.mineminenomi.ModMain;

/**
 * Subscribed on the mod bus, so these handlers receive loading-stage events and not gameplay
 * events; every handler is static, so the class is never instantiated.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CartSetup
{
   @SubscribeEvent
   public static void enqueueIMC(final InterModEnqueueEvent event)
   { 
      // Curios classes are reached only behind this installed check, so the addon loads without
      // Curios.
      if(ModMain.hasCuriosInstalled())
         CartCuriosIntegration.setup(event);
   }
   
   /**
    * Texture stitching exists only on the physical client; the Pre event lets icons be added
    * before the atlas is built.
    */
   @OnlyIn(Dist.CLIENT)
   @SubscribeEvent
   public static void onStitch(final TextureStitchEvent.Pre event)
   {
      if(ModMain.hasCuriosInstalled())
         CartCuriosIntegration.setupIcons(event);
   }

   @SubscribeEvent
   public static void commonSetup(final FMLCommonSetupEvent event)
   {
      // Common setup runs on both client and server, so capabilities, structures, spawn rules,
      // networking and the sheathable swords are set up on each side.
      CartCapabilities.init();
      CartStructures.setupStructures();
      CartEntities.setupSpawnRules();
      CartAddonNetwork.init();
      CartNetwork.init();
      DevilFruitMasteryCapability.register();
      CartSheathModels.register();
      
      // Curio item registration sits behind the same installed check as the other Curios calls.
      if(ModMain.hasCuriosInstalled())
         CartCuriosIntegration.registerCurioItems();
   }

   @SubscribeEvent
   public static void gatherData(final GatherDataEvent event)
   {
      // Fires only during a data generation run, not in normal play; each provider writes its loot
      // tables when the generator runs.
      DataGenerator gen = event.getGenerator();
      gen.func_200390_a(new CartCrateLootTablesDataGen(gen));
      gen.func_200390_a(new CartEntitiesLootTablesDataGen(gen));
      gen.func_200390_a(new CartStructuresLootTablesDataGen(gen));
      gen.func_200390_a(new CartTraderLootTablesDataGen(gen));
   }

   /**
    * Client-only handler, because it touches screens, renderers and the Minecraft instance, which
    * do not exist on a dedicated server.
    */
   @OnlyIn(Dist.CLIENT)
   @SubscribeEvent
   public static void clientSetup(final FMLClientSetupEvent event)
   {
      CartRenderers.registerRenderers();

      CartItemModelProps.register();

      // Head block entities are drawn by HeadTileEntityRenderer, built through the constructor
      // reference when the dispatcher needs it.
      ClientRegistry.bindTileEntityRenderer(CartTileEntities.HEAD.get(), HeadTileEntityRenderer::new);
      // Sets the render layer the mother flame block is drawn in; without this call the block
      // would use the default solid layer.
      RenderTypeLookup.setRenderLayer(CartBlocks.MOTHER_FLAME.get(), RenderType.func_228643_e_());

      // The queued work runs later on the main thread, one step after another, and not alongside
      // other mods' parallel setup.
      event.enqueueWork(() ->
      {
         Minecraft mc = Minecraft.func_71410_x();
         // Iterator over the render manager's map from entity type to renderer; its entries are
         // loosely typed, so each value is checked before use.
         Iterator<? extends Map.Entry<?, ?>> it = mc.func_175598_ae().field_78729_o.entrySet().iterator();
         
         ScreenManager.func_216911_a(CartContainers.DNA_SPLICING_MACHINE.get(), DnaSplicingMachineScreen::new);
         // The syringe model reads the blood property as 1.0 when filled and 0.0 when empty, so
         // item model overrides can show a filled variant.
         ItemModelsProperties.func_239418_a_(
               CartItems.SYRINGE.get(),
               new ResourceLocation("cartaddon", "blood"),
               (stack, world, entity) -> SyringeItem.isFilled(stack) ? 1.0F : 0.0F);
         ScreenManager.func_216911_a(CartContainers.CLONING_MACHINE.get(), CloningMachineScreen::new);
         
         RenderingRegistry.registerEntityRenderingHandler(CartEntities.CLONED_PLAYER.get(), ClonedPlayerRenderer::new);

         // Walks every entity renderer once, adding new layer instances that are bound to that
         // renderer.
         while(it.hasNext())
         {
            Map.Entry<?, ?> entry = it.next();
            Object o = entry.getValue();
            // Only living renderers hold feature layers, so other renderers in the map are
            // skipped.
            if(o instanceof LivingRenderer)
            {
               LivingRenderer<?, ?> livingRenderer = (LivingRenderer<?, ?>) o;
               // The potion and eleclaw layers go on every living renderer, whatever shape its
               // model has.
               livingRenderer.func_177094_a(new CartPotionLayer(livingRenderer));
               livingRenderer.func_177094_a(new CartEleclawRenderer(livingRenderer));
               
               // The race and ability layers go only on renderers whose model is a BipedModel, so
               // a zombie renderer gets them while a pig renderer gets only the two layers above.
               if (livingRenderer.func_217764_d() instanceof BipedModel)
               {
                  livingRenderer.func_177094_a(new OniFeaturesLayer(livingRenderer));
                  livingRenderer.func_177094_a(new LunarianFeaturesLayer(livingRenderer));
                  livingRenderer.func_177094_a(new SantoryuFeatureLayer(livingRenderer));
                  livingRenderer.func_177094_a(new SkyFolkFeaturesLayer(livingRenderer));
                  livingRenderer.func_177094_a(new TaktHoverLayer(livingRenderer));
                  livingRenderer.func_177094_a(new FishmanFeaturesLayer(livingRenderer));
                  livingRenderer.func_177094_a(new CyborgFeaturesLayer(livingRenderer));
                  livingRenderer.func_177094_a(new TontattaFeaturesLayer(livingRenderer));
                  livingRenderer.func_177094_a(new GiantRaceLayer(livingRenderer));
                  livingRenderer.func_177094_a(new NikaSmokeLayer(livingRenderer));
               }
            }
         }

         // Player renderers are kept in a separate skin map keyed by skin model, not in the entity
         // map above, so each one gets the full layer set here.
         it = mc.func_175598_ae().getSkinMap().entrySet().iterator();
         while(it.hasNext())
         {
            Map.Entry<?, ?> entry = it.next();
            // Each skin map value is cast to PlayerRenderer without an instanceof check.
            PlayerRenderer livingRenderer = (PlayerRenderer) entry.getValue();

            // Same layers in the same order as the biped branch; a living renderer draws its
            // layers in the order they were added.
            livingRenderer.func_177094_a(new CartPotionLayer(livingRenderer));
            livingRenderer.func_177094_a(new CartEleclawRenderer(livingRenderer));
            livingRenderer.func_177094_a(new OniFeaturesLayer(livingRenderer));
            livingRenderer.func_177094_a(new LunarianFeaturesLayer(livingRenderer));
            livingRenderer.func_177094_a(new SantoryuFeatureLayer(livingRenderer));
            livingRenderer.func_177094_a(new SkyFolkFeaturesLayer(livingRenderer));
            livingRenderer.func_177094_a(new TaktHoverLayer(livingRenderer));
            livingRenderer.func_177094_a(new FishmanFeaturesLayer(livingRenderer));
            livingRenderer.func_177094_a(new CyborgFeaturesLayer(livingRenderer));
            livingRenderer.func_177094_a(new TontattaFeaturesLayer(livingRenderer));
            livingRenderer.func_177094_a(new GiantRaceLayer(livingRenderer));
            livingRenderer.func_177094_a(new NikaSmokeLayer(livingRenderer));
         }

         // Animations are set up once the layers are attached; Curios renderers come last and only
         // when Curios is installed.
         CartAnimations.clientInit();
         
         if(ModMain.hasCuriosInstalled())
            CartCuriosIntegration.registerCurioRenderers();
      });
   }
}
