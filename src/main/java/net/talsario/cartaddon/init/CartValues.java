/*
 * Holds shared identifiers and fixed values: namespaced ResourceLocations under cartaddon, bare
 * string keys and three float constants. Nothing here is computed or registered; these values
 * matter only where other code compares against them or looks them up.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;

public class CartValues {

    /**
     * Built with the two-argument form, passing namespace and path separately.
     */
    public static final ResourceLocation ONI = new ResourceLocation("cartaddon", "oni");

    
    public static final ResourceLocation LUNARIAN = new ResourceLocation("cartaddon", "lunarian");
    public static final ResourceLocation MODIFIED_HUMAN = new ResourceLocation("cartaddon", "modified_human");
    public static final ResourceLocation SKY_FOLK = new ResourceLocation("cartaddon", "sky_folk");
    public static final ResourceLocation ZOMBIE = new ResourceLocation("cartaddon", "zombie");
    public static final ResourceLocation GIANT = new ResourceLocation("cartaddon", "giant");
    public static final ResourceLocation TONTATTA = new ResourceLocation("cartaddon", "tontatta");

    /**
     * The single-string form splits at the colon, giving namespace cartaddon and path bludgeon,
     * the same result the two-argument form above would give.
     */
    public static final ResourceLocation BLUDGEON = new ResourceLocation("cartaddon:bludgeon");
    public static final ResourceLocation NITORYU = new ResourceLocation("cartaddon:nitoryu");
    public static final ResourceLocation RYUSOKEN = new ResourceLocation("cartaddon:ryusoken");
    public static final ResourceLocation TWIN_BARREL = new ResourceLocation("cartaddon:twin_barrel");
    public static final ResourceLocation SANTORYU = new ResourceLocation("cartaddon:santoryu");
    public static final ResourceLocation DAGGER = new ResourceLocation("cartaddon:dagger");
    public static final ResourceLocation HASSHOKEN = new ResourceLocation("cartaddon:hasshoken");
    public static final ResourceLocation CASTLE_BREAKER = new ResourceLocation("cartaddon:castle_breaker");
    /**
     * Field name and path differ: DOUBLE_AXE resolves to cartaddon:dual_axe.
     */
    public static final ResourceLocation DOUBLE_AXE = new ResourceLocation("cartaddon:dual_axe");
    public static final ResourceLocation SABER = new ResourceLocation("cartaddon:saber");
    public static final ResourceLocation GREAT_BLADE = new ResourceLocation("cartaddon:great_blade");
    public static final ResourceLocation SPEAR = new ResourceLocation("cartaddon:spear");

    public static final ResourceLocation SHIELD = new ResourceLocation("cartaddon:shield");
    public static final ResourceLocation SWORDSMAN = new ResourceLocation("cartaddon:swordsman");
    public static final ResourceLocation MARKSMEN = new ResourceLocation("cartaddon:marksmen");
    
    // spotless:off
    public static final String BASIC_HUMAN = "basic_human";
    /**
     * These are bare strings without a namespace, unlike the ResourceLocation constants above, so
     * any match against them is by exact text.
     */
    public static final String GENETICALLY_ENHANCED_HUMAN = "genetically_enhanced_human";
    // spotless:on

    // SUIT
    public static final String NO_SUIT = "no_suit";
    /**
     * NO_SUIT is a value of its own alongside the colour names, so code checking for no suit
     * compares against that string rather than null or empty.
     */
    public static final String POISON_PINK = "poison_pink";
    public static final String SPARKLING_RED = "sparkling_red";
    public static final String ELECTRIC_SHOCK_BLUE = "electric_shock_blue";
    public static final String STEALTH_BLACK = "stealth_black";
    public static final String WINCH_GREEN = "winch_green";

    // GIANT TYPES
    public static final String ELBAF_GIANT = "elbaf_giant";
    /**
     * Lowercase, underscore-separated keys, like the other string constants here.
     */
    public static final String ANCIENT_GIANT = "ancient_giant";
    public static final String WOTAN = "wotan";

    //Chopper
    public static final float GRAB_RANGE = 5.5F;
    /**
     * Declared with the F suffix as float values, so they fit float arithmetic without casts.
     */
    public static final float GRAB_SIZE = 2.5F;
    public static final float GRAB_MISS_CD = 10F;

}
