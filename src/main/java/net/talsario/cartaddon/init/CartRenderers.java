/*
 * Sets up client-side drawing in one static call: it gives a fixed set of armour and weapon items
 * a dye tint handler, binds each mod entity type to a renderer factory, and sets one block's
 * render layer. Every item and entity type is fetched through .get() on its registry holder, so
 * the call only works once those holders, from CartArmors, CartWeapons, CartEntities, CartBlocks
 * and SusuProjectiles, have been filled. Most humanoid mobs share the base mod's
 * HumanoidRenderer.Factory and differ only in the model instance, a float and an optional name
 * string. Creatures, world bosses and ability effects use their own renderer classes instead.
 */
package net.talsario.cartaddon.init;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.talsario.cartaddon.entities.projectiles.susu.SusuProjectiles;
import net.talsario.cartaddon.models.entities.mobs.humanoids.BlackMarketTraderModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.BoaModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.CartHumanoidModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.EnelModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.FemaleHumanoidModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.GabanModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.GarpModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.IzouModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.MihawkModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.OdenModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.PeronaModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.RogerModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.RyumaModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SaboModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.TashigiModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.YamatoModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.ZeffModel;
import net.talsario.cartaddon.models.entities.mobs.humanoids.ZoroModel;
import net.talsario.cartaddon.renderers.BirdcageRenderer;
import net.talsario.cartaddon.renderers.abilities.NewTornadoRenderer;
import net.talsario.cartaddon.renderers.abilities.NightmareHoleRenderer;
import net.talsario.cartaddon.renderers.entities.BigBananawaniRenderer;
import net.talsario.cartaddon.renderers.entities.CaponeBegeWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.CartThrowingWeaponRenderer;
import net.talsario.cartaddon.renderers.entities.DaggerTrainerRenderer;
import net.talsario.cartaddon.renderers.entities.DragonThirteenRenderer;
import net.talsario.cartaddon.renderers.entities.GeckoMoriaWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.HasshokenTrainerRenderer;
import net.talsario.cartaddon.renderers.entities.IslandArmRenderer;
import net.talsario.cartaddon.renderers.entities.MiniMerryRenderer;
import net.talsario.cartaddon.renderers.entities.PacifistaMarkTwoRenderer;
import net.talsario.cartaddon.renderers.entities.PacifistaWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.SBearRenderer;
import net.talsario.cartaddon.renderers.entities.SBearWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.SHawkRenderer;
import net.talsario.cartaddon.renderers.entities.SHawkWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.SSharkRenderer;
import net.talsario.cartaddon.renderers.entities.SSharkWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.SSnakeRenderer;
import net.talsario.cartaddon.renderers.entities.SSnakeWorldBossRenderer;
import net.talsario.cartaddon.renderers.entities.SeaKingRenderer;
import net.talsario.cartaddon.renderers.entities.SootCloudRenderer;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.DojoSenseiModel;
import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.DonKriegModel;
import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel;
import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.Mr0Model;
import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

/**
 * Holds no fields or instances, and its one static method is the only thing callers use.
 */
public class CartRenderers {
	/**
	 * The tint lambda returns -1 for every layer above 0; -1 has all bits set, so it multiplies
	 * the texture by white and leaves it unchanged. For layer 0 it casts the stack's item to
	 * IDyeableArmorItem and returns that item's stored colour. The cast is unchecked, so every
	 * item in the list must implement that interface, including DOUBLE_AXE and TANTO from
	 * CartWeapons, or colouring layer 0 throws ClassCastException. The annotation covers the whole
	 * body, so any deprecated call added later is also silenced.
	 */
	@SuppressWarnings("deprecation")
	public static void registerRenderers() {
		// Base layer takes the item's dye colour, overlay layers stay untinted
		Minecraft.func_71410_x().getItemColors().func_199877_a((stack, layer) -> layer > 0 ? -1 : ((IDyeableArmorItem)stack.func_77973_b()).func_200886_f(stack),
				CartArmors.MIHAWK_OUTFIT_HAT.get(),
				CartArmors.CELESTIAL_BUBBLEHAT.get(),
				CartArmors.CELESTIAL_COAT.get(),
				CartArmors.CELESTIAL_PANTS.get(),
				CartArmors.CELESTIAL_SHOES.get(),
				CartArmors.DOM_SHOES.get(),
				CartArmors.SCIENTIST_COAT.get(),
				CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get(),
				CartArmors.MARINE_FIT_HAT.get(),
				CartArmors.MARINE_FIT_CHESTPLATE.get(),
				CartArmors.KATAKURI_CAPE.get(),
				CartArmors.SHANKS_CAPE.get(),
				CartArmors.TS_KOBY_CHEST.get(),
				CartArmors.TS_KOBY_HAT.get(),
				CartArmors.TS_KOBY_LEGS.get(),
				CartWeapons.DOUBLE_AXE.get(),
				CartArmors.CP0_CHEST.get(),
				CartArmors.HOLY_KNIGHT_CHEST.get(),
				CartArmors.DRIPPY_CAPE.get(),
				CartArmors.R_DRIPPY_CAPE.get(),
				CartArmors.JOLLY_ROGERLESS_CAPE.get(),
				CartArmors.R_JOLLY_ROGERLESS_CAPE.get(),
				CartArmors.KOALA_HAT.get(),
				CartArmors.ROYALTY_CAPE.get(),
				CartArmors.R_KOALA_HAT.get(),
				CartArmors.R_ROYALTY_CAPE.get(),
				CartArmors.AFRO.get(),
				CartArmors.BROOKS_HAT.get(),
				CartArmors.R_BROOKS_HAT.get(),
				CartArmors.BROOKS_SCARF.get(),
				CartArmors.R_BROOKS_SCARF.get(),
				CartArmors.BROOKS_PANTS.get(),
				CartArmors.R_BROOKS_PANTS.get(),
				CartArmors.BROOKS_SHOES.get(),
				CartArmors.R_BROOKS_SHOES.get(),
				CartArmors.FUJITORA_CHEST.get(),
				CartArmors.FUJITORA_LEGS.get(),
				CartArmors.R_MARINE_CAPTAIN_CAPE.get(),
				CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get(),
				CartArmors.R_INVERTED_MARINE_CAPTAIN_CAPE.get(),
				CartArmors.ZORO_LEGS.get(),
				CartArmors.ZORO_HAT.get(),
				CartArmors.ZORO_CHEST.get(),
				CartArmors.SEAKING_CAPE.get(),
				CartWeapons.TANTO.get());
		// Trainer mobs pass a new model object, a float and, for some, a name string. Entries
		// without the string, like this one, use the factory's shorter constructor.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.BLUDGEON_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new YamatoModel(), 1.25F));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.NITORYU_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new OdenModel(), 1.0F));
        // NITORYU_TRAINER and RYUSOKEN_TRAINER differ only in model. SaboModel comes back for SABO
        // and SABO_WORLD_BOSS, where it carries the "sabo" string.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.RYUSOKEN_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new SaboModel(), 1.0F));
        // A_BRAWLER_TRAINER uses the same GarpModel as GARP but at 1.0F with no string, so the two
        // do not render the same.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.A_BRAWLER_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new GarpModel(), 1.0F));
        // A_SWORDSMAN_TRAINER repeats the exact arguments of RYUMA_WORLD_BOSS (RyumaModel, 1.3F,
        // "ryuma"). Changing one without the other makes the pair render differently.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.A_SWORDSMAN_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new RyumaModel(), 1.3F, "ryuma"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.A_BLACKLEG_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new ZeffModel(), 1.0F));
        // DojoSenseiModel comes from the base mod's model package, not this addon's.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.REWORKED_SWORDSMAN_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new DojoSenseiModel(), 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.BLACK_MARKET_TRADER.get(),
                new HumanoidRenderer.Factory<>(new BlackMarketTraderModel(), 1.0F));
        // Among the three revolutionary ranks, grunts and commanders share CartHumanoidModel and
        // differ only in the float, 1.0F against 1.25F. Officers switch to FemaleHumanoidModel at
        // 0.85F.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_GRUNTS.get(),
                new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_OFFICERS.get(),
                new HumanoidRenderer.Factory<>(new FemaleHumanoidModel(), 0.85F));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_COMMANDERS.get(),
                new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.25F));
        // The addon's own PacifistaMarkTwoRenderer factory is paired with the base mod's
        // PacifistaModel. PACIFISTA_WORLD_BOSS further down uses a different renderer class, 1.75F
        // instead of 1.8F, and "pacifista" instead of "pacifista_mark_two".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.PACIFISTA_TWO.get(),
                new PacifistaMarkTwoRenderer.Factory<>(new PacifistaModel(), 1.8F, "pacifista_mark_two"));
        // The soot cloud is the only entity type taken from SusuProjectiles rather than
        // CartEntities.
        RenderingRegistry.registerEntityRenderingHandler(SusuProjectiles.SOOT_CLOUD.get(),
                new SootCloudRenderer.Factory());
        // SMOKER_WORLD_BOSS repeats these arguments exactly: CartHumanoidModel, 1.1F and "smoker".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SMOKER.get(),
                new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.1F, "smoker"));
        // TWIN_BARREL_TRAINER and MARKSMEN_TRAINER both use IzouModel at 1.0F with no string.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.TWIN_BARREL_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new IzouModel(), 1.0F));
        // SSNAKE, SHAWK, SBEAR and SSHARK take factories with no arguments, so no model, float or
        // string is chosen here; any such setting is fixed inside each renderer class. Each one
        // has a separate world-boss renderer class further down.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SSNAKE.get(),
                new SSnakeRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SHAWK.get(),
                new SHawkRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SABO.get(),
                new HumanoidRenderer.Factory<>(new SaboModel(), 1.0F, "sabo"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SBEAR.get(),
                new SBearRenderer.Factory());
        // TASHIGI_WORLD_BOSS repeats TashigiModel, 0.95F and "tashigi".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.TASHIGI.get(),
                new HumanoidRenderer.Factory<>(new TashigiModel(), 0.95F, "tashigi"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.CROCODILE.get(),
                new HumanoidRenderer.Factory<>(new Mr0Model(), 1.1F, "mr0"));
        // GARP_WORLD_BOSS repeats this entry's GarpModel, 1.2F and "garp".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.GARP.get(),
                new HumanoidRenderer.Factory<>(new GarpModel(), 1.2F, "garp"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SSHARK.get(),
                new SSharkRenderer.Factory());
        // ENEL_WORLD_BOSS repeats EnelModel, 1.3F and "enel". SPEAR_TRAINER reuses EnelModel at
        // 1.0F with no string.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.ENEL.get(),
                new HumanoidRenderer.Factory<>(new EnelModel(), 1.3F, "enel"));
        // SANTORYU_TRAINER uses ZoroModel, the same class as the Zoro armour pieces tinted above,
        // at 1.0F with no string.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SANTORYU_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new ZoroModel(), 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.DAGGER_TRAINER.get(),
                new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F, "buggy"));
        // This is the only block step in the method. It assigns BUBBLE_BLOCK a RenderType from
        // RenderTypeLookup, which sets the pass its faces are drawn in. It touches no entity
        // mapping, so its place among the entity calls has no effect on them.
        RenderTypeLookup.setRenderLayer(CartBlocks.BUBBLE_BLOCK.get(), RenderType.func_228645_f_());
        // MIHAWK_WORLD_BOSS repeats MihawkModel, 1.18F and "mihawk". GREAT_BLADE_TRAINER keeps the
        // model and string but uses 1.0F.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.MIHAWK.get(),
                new HumanoidRenderer.Factory<>(new MihawkModel(), 1.18F, "mihawk"));
        // These creatures get no-argument factories, so whatever model or sizing they use is set
        // inside their renderer classes rather than here.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.BIG_BANANAWANI.get(),
                new BigBananawaniRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.DRAGON_THIRTEEN.get(),
                new DragonThirteenRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SEA_KING.get(),
                new SeaKingRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.THROWING_WEAPON.get(),
                new CartThrowingWeaponRenderer.Factory());
        // HASSHOKEN_TRAINER uses its own renderer class rather than HumanoidRenderer.Factory,
        // unlike most other trainers here.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.HASSHOKEN_TRAINER.get(),
                new HasshokenTrainerRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.DAGGER_TRAINER.get(),
                new DaggerTrainerRenderer.Factory());
        // PERONA_WORLD_BOSS repeats PeronaModel, 0.95F and "perona".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.PERONA.get(),
                new HumanoidRenderer.Factory<>(new PeronaModel(), 0.95F, "perona"));
        // The nightmare hole renderer comes from the abilities package, so this effect is drawn as
        // an entity with its own renderer.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.NIGHTMARE_HOLE.get(),
                new NightmareHoleRenderer.Factory());
		// In the rank mobs from here to COMMANDER's neighbours, revolutionary types use
		// CartHumanoidModel and the others mostly use plain HumanoidModel. Only EMPEROR 1.4F,
		// COMMANDER 1.2F, ADMIRAL 1.35F and the two riflemen at 0.95F depart from 1.0F.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_SNIPER.get(),
				new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.PIRATE_SNIPER.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.MIXOLOGIST.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.UNDERWORLD_BROKER.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.EMPEROR.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.4F));
		// Both riflemen and ADMIRAL use FemaleHumanoidModel. The riflemen share 0.95F; ADMIRAL
		// alone takes 1.35F.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.MARINE_RIFLEMAN.get(),
				new HumanoidRenderer.Factory<>(new FemaleHumanoidModel(), 0.95F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.PIRATE_RIFLEMAN.get(),
				new HumanoidRenderer.Factory<>(new FemaleHumanoidModel(), 0.95F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.COMMANDER.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.2F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.ADMIRAL.get(),
				new HumanoidRenderer.Factory<>(new FemaleHumanoidModel(), 1.35F));
		// SABER_TRAINER (RogerModel) and AXE_TRAINER (GabanModel) both pass 1.0F with no string.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.SABER_TRAINER.get(),
				new HumanoidRenderer.Factory<>(new RogerModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.AXE_TRAINER.get(),
				new HumanoidRenderer.Factory<>(new GabanModel(), 1.0F));
		// At 3.0F, WHITEBEARD has the largest float in this method, about double the next largest,
		// PACIFISTA_TWO's 1.8F. It pairs CartHumanoidModel with "whitebeard".
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.WHITEBEARD.get(),
				new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 3.0F, "whitebeard"));
		// The humanoid world bosses from here on rebuild a new model object with the same float
		// and string as their ordinary counterpart, so each registration holds its own model
		// instance.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.ENEL_WORLD_BOSS.get(),
				new HumanoidRenderer.Factory<>(new EnelModel(), 1.3F, "enel"));
        // The four creature world bosses each use a dedicated WorldBoss renderer class, separate
        // from the ordinary SBEAR, SHAWK, SSNAKE and SSHARK renderers above.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SBEAR_WORLD_BOSS.get(),
                new SBearWorldBossRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SHAWK_WORLD_BOSS.get(),
                new SHawkWorldBossRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SSNAKE_WORLD_BOSS.get(),
                new SSnakeWorldBossRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SSHARK_WORLD_BOSS.get(),
                new SSharkWorldBossRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.GARP_WORLD_BOSS.get(),
				new HumanoidRenderer.Factory<>(new GarpModel(), 1.2F, "garp"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.MIHAWK_WORLD_BOSS.get(),
        		new HumanoidRenderer.Factory<>(new MihawkModel(), 1.18F, "mihawk"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SABO_WORLD_BOSS.get(),
                new HumanoidRenderer.Factory<>(new SaboModel(), 1.0F, "sabo"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.SMOKER_WORLD_BOSS.get(),
                new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.1F, "smoker"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.TASHIGI_WORLD_BOSS.get(),
                new HumanoidRenderer.Factory<>(new TashigiModel(), 0.95F, "tashigi"));
        // RYUMA_WORLD_BOSS takes its arguments from A_SWORDSMAN_TRAINER; no ordinary RYUMA entity
        // is registered in this method.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.RYUMA_WORLD_BOSS.get(),
                new HumanoidRenderer.Factory<>(new RyumaModel(), 1.3F, "ryuma"));
        // CROCODILE_WORLD_BOSS pairs with CROCODILE: the base mod's Mr0Model, 1.1F and "mr0".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.CROCODILE_WORLD_BOSS.get(),
                new HumanoidRenderer.Factory<>(new Mr0Model(), 1.1F, "mr0"));
        // GECKO_MORIA_WORLD_BOSS has no ordinary counterpart in this method and gets a no-argument
        // factory of its own class.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.GECKO_MORIA_WORLD_BOSS.get(),
                new GeckoMoriaWorldBossRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.PERONA_WORLD_BOSS.get(),
                new HumanoidRenderer.Factory<>(new PeronaModel(), 0.95F, "perona"));
        // Unlike the mark-two factory above, this one is created without the diamond operator. It
        // still takes a model, a float and a string, here 1.75F and "pacifista".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.PACIFISTA_WORLD_BOSS.get(),
                new PacifistaWorldBossRenderer.Factory(new PacifistaModel(), 1.75F, "pacifista"));
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.CAPONE_BEGE_WORLD_BOSS.get(),
                new CaponeBegeWorldBossRenderer.Factory());
        // BOA appears only as a world boss, with BoaModel, 1.2F and "boa".
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.BOA_WORLD_BOSS.get(),
        		new HumanoidRenderer.Factory<>(new BoaModel(), 1.2F, "boa"));
        // GREAT_BLADE_TRAINER borrows MIHAWK's model and string but passes 1.0F rather than 1.18F.
        RenderingRegistry.registerEntityRenderingHandler(CartEntities.GREAT_BLADE_TRAINER.get(),
				new HumanoidRenderer.Factory<>(new MihawkModel(), 1.0F, "mihawk"));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.MINI_MERRY.get(),
				new MiniMerryRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.RECRUITER.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.SPEAR_TRAINER.get(),
				new HumanoidRenderer.Factory<>(new EnelModel(), 1.0F));
		// NEW_TORNADO and BIRDCAGE pass a constructor reference instead of a Factory object.
		// Forge's IRenderFactory has a single method that receives the renderer manager, so each
		// renderer's constructor must take exactly that one argument.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.NEW_TORNADO.get(),
				NewTornadoRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.BIRDCAGE.get(),
				BirdcageRenderer::new);
		// In this run of rank mobs, every entry passes 1.0F with no string. REV_INTEL_CONTROLLER,
		// REV_CAPTAIN and REV_SCOUT use CartHumanoidModel; the rest use plain HumanoidModel.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.CHIEF_PETTY_OFFICER.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.BANDIT_RUFFIAN.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.PIRATE_INTEL_OFFICER.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_INTEL_CONTROLLER.get(),
				new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_CAPTAIN.get(),
				new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.MARINE_LIEUTENANT.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.BANDIT_SCOUT.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.PIRATE_ROOKIE.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.REV_SCOUT.get(),
				new HumanoidRenderer.Factory<>(new CartHumanoidModel(), 1.0F));
		// SHIELD_TRAINER uses the base mod's DonKriegModel at 1.4F with "don_krieg", the only
		// trainer here to pass a string.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.SHIELD_TRAINER.get(),
				new HumanoidRenderer.Factory<>(new DonKriegModel(), 1.4F,"don_krieg"));
		// The other gun trainer's look, and the plain mobs' humanoid for the plant, which has no model.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.MARKSMEN_TRAINER.get(),
				new HumanoidRenderer.Factory<>(new IzouModel(), 1.0F));
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.CARNIVOROUS_PLANT.get(),
				new HumanoidRenderer.Factory<>(new HumanoidModel(), 1.0F));
		// Like the tornado and birdcage, IslandArmRenderer is built straight from the renderer
		// manager, with no model, float or string supplied by this method.
		RenderingRegistry.registerEntityRenderingHandler(CartEntities.ISLAND_ARM.get(),
				IslandArmRenderer::new);
	}
}
