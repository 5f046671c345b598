/*
 * Registers four extra Curios slot types, stitches their icons into the texture atlas, and gives
 * listed items a Curios item capability and a renderer. The setup method sends one
 * slot-registration message per builder to the mod with id "curios", and setupIcons adds the same
 * icon locations those builders use. Two static maps are filled by registerCurioItems and
 * registerCurioRenderers, then read by setupCurioCapabilities and getRenderer. A stack only gets
 * the capability if its item is already in CURIO_ITEMS when its capabilities are attached, so the
 * item map has to be filled before such stacks are made.
 */
package net.talsario.cartaddon.integrations.curios;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.type.capability.ICurio;

import xyz.pixelatedw.mineminenomi.integrations.curios.renderers.ArmorCurioRenderer;
import xyz.pixelatedw.mineminenomi.integrations.curios.renderers.ICurioRenderer;

public class CartCuriosIntegration 
{

	// Slot ID strings
    private static final String MOUTH_SLOT_ID = "mouth";
    private static final String EAR_SLOT_ID = "ear";
    private static final String ARM_SLOT_ID = "arm";
    /**
     * BOOT_SLOT_ID backs the builder field SPECIAL_BOOT_SLOT, so the identifier Curios receives
     * for that slot is "boot" whatever the field is called.
     */
    private static final String BOOT_SLOT_ID = "boot";
    
    // Resource locations of the icons representing each slot
    private static final ResourceLocation MOUTH_SLOT_ICON = new ResourceLocation("cartaddon", "curios/mouth");
    /**
     * Each icon location is used twice, once in its slot builder and once in setupIcons. The slot
     * icon only resolves if both places use the same location, which by atlas convention maps to
     * the cartaddon assets under textures/curios.
     */
    private static final ResourceLocation EAR_SLOT_ICON = new ResourceLocation("cartaddon", "curios/ear");
    private static final ResourceLocation ARM_SLOT_ICON = new ResourceLocation("cartaddon", "curios/arm");
    private static final ResourceLocation BOOT_SLOT_ICON = new ResourceLocation("cartaddon", "curios/boot");
    
    /**
     * Each call passes a bound method reference as the message supplier, so the SlotTypeMessage is
     * built from its builder only when Curios reads the inter-mod message, not here. The builders
     * are static fields declared further down, but they are set when the class loads, before this
     * method can run.
     */
    public static final void setup(final InterModEnqueueEvent event) {
        InterModComms.sendTo("curios", SlotTypeMessage.REGISTER_TYPE, MOUTH_SLOT::build);
        InterModComms.sendTo("curios", SlotTypeMessage.REGISTER_TYPE, EAR_SLOT::build);
        InterModComms.sendTo("curios", SlotTypeMessage.REGISTER_TYPE, ARM_SLOT::build);
        // The fourth message registers the slot whose identifier is BOOT_SLOT_ID, through the
        // builder named SPECIAL_BOOT_SLOT.
        InterModComms.sendTo("curios", SlotTypeMessage.REGISTER_TYPE, SPECIAL_BOOT_SLOT::build);
    }
    
   /**
	* It registers your curio slot icons up with Minecraft's TextureAtlas so they are properly
	* recognized and applied to the correct curio slot. Expected to be run with the TextureStitchEvent.Pre event
	*/
    public static final void setupIcons(TextureStitchEvent.Pre event) {
        // These four sprites match the four icon fields one to one. A new slot needs both an icon
        // on its builder and an addSprite line here, otherwise its icon is not in the atlas.
        event.addSprite(MOUTH_SLOT_ICON);
        event.addSprite(EAR_SLOT_ICON);
        event.addSprite(ARM_SLOT_ICON);
        event.addSprite(BOOT_SLOT_ICON);
    }
    
   /**
    * This is the builder that makes it so that a slot is created for our mod
    * This essentially register or mod's slot type to Curios' list of slot types
    */
    private static final SlotTypeMessage.Builder MOUTH_SLOT = new SlotTypeMessage.Builder(MOUTH_SLOT_ID)
    		.priority(45).icon(MOUTH_SLOT_ICON);
    /**
     * The priorities 45, 46, 47 and 48 are consecutive, so these slots keep a fixed order among
     * themselves: mouth, ear, arm, boot. The builders are declared after the icon fields because
     * static fields are set in textual order. If they came earlier, .icon() would receive null.
     */
    private static final SlotTypeMessage.Builder EAR_SLOT = new SlotTypeMessage.Builder(EAR_SLOT_ID)
    		.priority(46).icon(EAR_SLOT_ICON);
    private static final SlotTypeMessage.Builder ARM_SLOT = new SlotTypeMessage.Builder(ARM_SLOT_ID)
    		.priority(47).icon(ARM_SLOT_ICON);
    private static final SlotTypeMessage.Builder SPECIAL_BOOT_SLOT = new SlotTypeMessage.Builder(BOOT_SLOT_ID)
    		.priority(48).icon(BOOT_SLOT_ICON);
    
    
   /**
    * Maps of the curio items and their renderers
    */
    private static final Map<Item, Function<ItemStack, ICurio>> CURIO_ITEMS = new HashMap<>();
    /**
     * Both maps are keyed by Item instances and are filled only by the two register methods below.
     * A repeated key in either method replaces the earlier entry rather than adding a second one.
     */
    private static final Map<Item, ICurioRenderer> CURIO_RENDERERS = new HashMap<>();
    
   /**
    * Gets the curio renderer for an item through the map that holds them
    */
    public static ICurioRenderer getRenderer(Item item) {
    	// Returns null for any item without a renderer entry. For example, HEALTH_CHARM and
    	// PUNCH_CHARM are in CURIO_ITEMS but not in CURIO_RENDERERS, so callers get null for them
    	// and must handle it.
    	return CURIO_RENDERERS.get(item);
    }
    
   /**
    * This registers our custom capabilities for the provided curio item
    */
    public static void setupCurioCapabilities(final AttachCapabilitiesEvent<ItemStack> e)
    {
        // The event fires for each ItemStack whose capabilities are being set up, not only for
        // curio items. The checks below therefore have to leave every other stack untouched.
        final ItemStack stack = e.getObject();
        // The item returned by func_77973_b is the key for both the membership check and the
        // factory lookup, so a stack's identity as a curio depends only on its item and not on its
        // count or data.
        final Item item = stack.func_77973_b();
        // Stacks of unlisted items get nothing. An item added to CURIO_ITEMS after a stack was
        // created does not give that existing stack the capability, because it only applies when
        // capabilities are attached.
        if (CURIO_ITEMS.containsKey(item))
        {
            // The factory is wrapped in LazyOptional.of, so the ICurio is built from this specific
            // stack only when the capability is first resolved. Forge's LazyOptional then caches
            // it, so each stack gets one ICurio of its own. For these entries the factory is
            // CartSimpleCurioItem::new, which gives new CartSimpleCurioItem(stack).
            final LazyOptional<ICurio> curioItem = LazyOptional.of(() -> CURIO_ITEMS.get(item).apply(stack));
            // One anonymous provider is attached per matching stack under the Curios item key. Its
            // only job is to answer capability queries with the LazyOptional built above.
            e.addCapability(CuriosCapability.ID_ITEM, new ICapabilityProvider()
            {
                @Override
                public <T> LazyOptional<T> getCapability(final Capability<T> cap, final Direction side)
                {
                    // orEmpty hands back curioItem when cap is the Curios item capability and an
                    // empty optional for any other capability. The side argument is ignored, so
                    // the answer is the same from every direction.
                    return CuriosCapability.ITEM.orEmpty(cap, curioItem);
                }
            });
        }
    }

    /**
     * Every entry uses the same factory, CartSimpleCurioItem::new. The key is whatever Item each
     * .get() returns at call time, and setupCurioCapabilities compares stack items against those
     * keys, so the call has to see the same Item instances that stacks will carry.
     */
    public static void registerCurioItems()
    {
        CURIO_ITEMS.put(CartArmors.R_COLA_BACKPACK.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_MARINE_CAPTAIN_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.DRIPPY_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_DRIPPY_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.JOLLY_ROGERLESS_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_JOLLY_ROGERLESS_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ROYALTY_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_ROYALTY_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.YAMATO_DAISUKIROPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_YAMATO_DAISUKIROPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ODEN_DAISUKIROPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_ODEN_DAISUKIROPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_INVERTED_MARINE_CAPTAIN_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.SEAKING_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.GIANT_WARRIOR_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ROGER_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.SHANKS_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ZEPHYR_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KATAKURI_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KATAKURI_SCARF.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ISSAC_CAPE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.RYUMA_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.RAYLEIGH_GLASSES.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KING_HELM.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.TASHIGI_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.WHITEBEARD_STACHE.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ZEPHYR_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ISSAC_GLASSES.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ZEFF_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_ZEFF_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.LAW_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_LAW_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KOALA_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_KOALA_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.OFFICER_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_OFFICER_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ELIZABELLO_CROWN.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_ELIZABELLO_CROWN.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.BROOKS_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.R_BROOKS_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.TEACUP_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.LUCY_HELM.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.AFRO.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.IMPEL_GUARD_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.HEAD_JAILER_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.MAGELLAN_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.SABO_HATV2.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ROGER_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ENEL_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ROYAL_GUARD_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.ZORO_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KOBY_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.TS_KOBY_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.WHITEBEARD_HAT.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.SCIENTIST_GOGGLES.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.DRAKE_EYECLOTH.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KID_GOGGLES.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.BURGESS_MASK.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.CELESTIAL_BUBBLEHAT.get(), CartSimpleCurioItem::new);
        // The two entries from CartItems rather than CartArmors get the capability but have no
        // entry in registerCurioRenderers, so getRenderer returns null for them.
        CURIO_ITEMS.put(CartItems.HEALTH_CHARM.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartItems.PUNCH_CHARM.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.XEBEC_EARRINGS.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.BATTLESMASHER.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KAGERO_GAUNTLETS.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.BURGESS_GAUNTLET.get(), CartSimpleCurioItem::new);
        CURIO_ITEMS.put(CartArmors.KAGERO_BOOTS.get(), CartSimpleCurioItem::new);
        // A new equippable item needs a line here to become a curio, and a matching line in
        // registerCurioRenderers if it should also be drawn.
        CURIO_ITEMS.put(CartArmors.DOM_SHOES.get(), CartSimpleCurioItem::new);
    }

    /**
     * Each listed item gets its own new ArmorCurioRenderer instance rather than one shared
     * instance. The list follows registerCurioItems in the same order, leaving out only
     * HEALTH_CHARM and PUNCH_CHARM.
     */
    public static void registerCurioRenderers()
    {
    	CURIO_RENDERERS.put(CartArmors.R_COLA_BACKPACK.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_MARINE_CAPTAIN_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.DRIPPY_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_DRIPPY_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.JOLLY_ROGERLESS_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_JOLLY_ROGERLESS_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ROYALTY_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_ROYALTY_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.YAMATO_DAISUKIROPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_YAMATO_DAISUKIROPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ODEN_DAISUKIROPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_ODEN_DAISUKIROPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_INVERTED_MARINE_CAPTAIN_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.SEAKING_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.GIANT_WARRIOR_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ROGER_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.SHANKS_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ZEPHYR_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KATAKURI_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KATAKURI_SCARF.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ISSAC_CAPE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.RYUMA_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.RAYLEIGH_GLASSES.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KING_HELM.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.TASHIGI_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.WHITEBEARD_STACHE.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ZEPHYR_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ISSAC_GLASSES.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ZEFF_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_ZEFF_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.LAW_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_LAW_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KOALA_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_KOALA_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.OFFICER_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_OFFICER_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ELIZABELLO_CROWN.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_ELIZABELLO_CROWN.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.BROOKS_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.R_BROOKS_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.TEACUP_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.LUCY_HELM.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.AFRO.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.IMPEL_GUARD_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.HEAD_JAILER_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.MAGELLAN_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.SABO_HATV2.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ROGER_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ENEL_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ROYAL_GUARD_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.ZORO_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KOBY_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.TS_KOBY_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.WHITEBEARD_HAT.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.SCIENTIST_GOGGLES.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.DRAKE_EYECLOTH.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KID_GOGGLES.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.BURGESS_MASK.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.CELESTIAL_BUBBLEHAT.get(), new ArmorCurioRenderer());
    	// The ear, arm and boot style items close the list in the same order as their capability
    	// entries, from XEBEC_EARRINGS through DOM_SHOES, with the two charms skipped.
    	CURIO_RENDERERS.put(CartArmors.XEBEC_EARRINGS.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.BATTLESMASHER.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KAGERO_GAUNTLETS.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.BURGESS_GAUNTLET.get(), new ArmorCurioRenderer());
    	CURIO_RENDERERS.put(CartArmors.KAGERO_BOOTS.get(), new ArmorCurioRenderer());
    	// An item that appears here but not in registerCurioItems would have a renderer but never
    	// the Curios capability, because setupCurioCapabilities checks only CURIO_ITEMS.
    	CURIO_RENDERERS.put(CartArmors.DOM_SHOES.get(), new ArmorCurioRenderer());
    }
    
    
                
}
