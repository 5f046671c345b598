/*
 * Holds the texture paths of the addon's model overlays, particle sprites, character-creator
 * icons, GUI meter and lightning projectile as ResourceLocation constants. The namespace is
 * written out as "cartaddon" rather than taken from ModMain.MOD_ID, so a change of mod id would
 * not reach these paths. Each path names one PNG file, folder and .png extension included, so a
 * constant works only if a file exists at exactly that path. All constants are built in the static
 * initializer; ResourceLocation rejects a bad path by throwing, and an exception there makes the
 * whole class fail to initialise, not just one field.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;

/**
 * Each path resolves under assets/cartaddon/. ResourceLocation rejects upper-case letters and
 * spaces, so new paths stay lower-case like these.
 */
public class CartResources
{
    //Model
	public static final ResourceLocation GOLDEN_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/golden_body.png");
	
	//Particles
	public static final ResourceLocation GORU = new ResourceLocation("cartaddon", "textures/particle/goru.png");
	/**
	 * The goru sprites number from the second file on: goru.png, goru2.png, goru3.png, with no "1"
	 * on the first.
	 */
	public static final ResourceLocation GORU2 = new ResourceLocation("cartaddon", "textures/particle/goru2.png");
	public static final ResourceLocation GORU3 = new ResourceLocation("cartaddon", "textures/particle/goru3.png");
	/**
	 * Mori follows the same pattern as goru: mori.png, then mori2.png and mori3.png.
	 */
	public static final ResourceLocation MORI = new ResourceLocation("cartaddon", "textures/particle/mori.png");
	public static final ResourceLocation MORI2 = new ResourceLocation("cartaddon", "textures/particle/mori2.png");
	public static final ResourceLocation MORI3 = new ResourceLocation("cartaddon", "textures/particle/mori3.png");
	/**
	 * BATTO is a single sprite with no numbered siblings.
	 */
	public static final ResourceLocation BATTO = new ResourceLocation("cartaddon", "textures/particle/batto.png");
	
	/**
	 * HOYA is another single sprite, batto.png's neighbour in textures/particle.
	 */
	public static final ResourceLocation HOYA = new ResourceLocation("cartaddon", "textures/particle/hoya.png");
	
	
	/**
	 * KAGAMIYAMA is a model texture, not a particle sprite, even though it sits among the Bisu
	 * particle entries.
	 */
	public static final ResourceLocation KAGAMIYAMA = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kagamiyama.png");
	/**
	 * BISU points at textures/particle/bisu.png, while BISU4 below points at
	 * textures/items/bisu.png. The file name is the same, but the folders differ.
	 */
	public static final ResourceLocation BISU = new ResourceLocation("cartaddon", "textures/particle/bisu.png");
	/**
	 * BISU2 to BISU4 reuse item textures as particle sprites. Renaming or moving those item images
	 * also affects the matching particles in CartParticleTypes.
	 */
	public static final ResourceLocation BISU2 = new ResourceLocation("cartaddon", "textures/items/large_bisu.png");
	/**
	 * The mapping runs BISU2 to large_bisu.png, BISU3 to baked_large_bisu.png and BISU4 to
	 * bisu.png, so the number does not follow the size of the food.
	 */
	public static final ResourceLocation BISU3 = new ResourceLocation("cartaddon", "textures/items/baked_large_bisu.png");
	/**
	 * Paths into the item images use the folder "textures/items", so they break if those images
	 * move elsewhere.
	 */
	public static final ResourceLocation BISU4 = new ResourceLocation("cartaddon", "textures/items/bisu.png");
	
	/**
	 * A body overlay in the zoanmorph folder, like GOLDEN_BODY. The mochi particle sprites below
	 * are separate files.
	 */
	public static final ResourceLocation MOCHI_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mochi_body.png");
	
	/**
	 * Four mochi sprites, the first unnumbered: mochi.png, mochi2.png, mochi3.png and mochi4.png.
	 */
	public static final ResourceLocation MOCHI = new ResourceLocation("cartaddon", "textures/particle/mochi.png");
	public static final ResourceLocation MOCHI2 = new ResourceLocation("cartaddon", "textures/particle/mochi2.png");
	public static final ResourceLocation MOCHI3 = new ResourceLocation("cartaddon", "textures/particle/mochi3.png");
	public static final ResourceLocation MOCHI4 = new ResourceLocation("cartaddon", "textures/particle/mochi4.png");
	
	/**
	 * WOLF is the last particle in this group and resolves to textures/particle/wolf.png.
	 */
	public static final ResourceLocation WOLF = new ResourceLocation("cartaddon", "textures/particle/wolf.png");

	//Character creator icons: races, factions and the penalty marker
	public static final ResourceLocation BANDIT = new ResourceLocation("cartaddon", "textures/gui/icons/bandit.png");
	/**
	 * Shares its name with PERK_BLACK_MARKET in CartI18n; the two are separate constants and must
	 * be kept in step by hand.
	 */
	public static final ResourceLocation BLACK_MARKET = new ResourceLocation("cartaddon", "textures/gui/icons/black_market.png");
	/**
	 * PENALTY is penalty.png. The one penalty text in CartI18n is PENALTY_MODIFIED_HUMAN, and
	 * MODIFIED_HUMAN below is that race's own icon.
	 */
	public static final ResourceLocation PENALTY = new ResourceLocation("cartaddon", "textures/gui/icons/penalty.png");
	/**
	 * This is the icon under textures/gui/icons. LUNARIAN_PARTICLE further down names
	 * textures/particle/lunarian.png.
	 */
	public static final ResourceLocation LUNARIAN = new ResourceLocation("cartaddon", "textures/gui/icons/lunarian.png");
	/**
	 * As with LUNARIAN, ONI_PARTICLE below holds textures/particle/oni.png, so this field keeps
	 * the plain name.
	 */
	public static final ResourceLocation ONI = new ResourceLocation("cartaddon", "textures/gui/icons/oni.png");
	public static final ResourceLocation MODIFIED_HUMAN = new ResourceLocation("cartaddon", "textures/gui/icons/modified_human.png");
	public static final ResourceLocation SKY_FOLK = new ResourceLocation("cartaddon", "textures/gui/icons/sky_folk.png");
	public static final ResourceLocation TONTATTA = new ResourceLocation("cartaddon", "textures/gui/icons/tontatta.png");
	public static final ResourceLocation ZOMBIE = new ResourceLocation("cartaddon", "textures/gui/icons/zombie.png");
	/**
	 * GIANT_ELBAF closes the race icons; its file is giant_elbaf.png, with an underscore.
	 */
	public static final ResourceLocation GIANT_ELBAF = new ResourceLocation("cartaddon", "textures/gui/icons/giant_elbaf.png");

	//Character creator icons: fighting styles
	public static final ResourceLocation BLUDGEON = new ResourceLocation("cartaddon", "textures/gui/icons/bludgeon.png");
	/**
	 * CartI18n has both ITEM_NITORYU_BONUS and PERK_NITORYU_ATTACK_SPEED_BONUS for this style.
	 */
	public static final ResourceLocation NITORYU = new ResourceLocation("cartaddon", "textures/gui/icons/nitoryu.png");
	/**
	 * The RYUSOKEN_IMPACT particle is a different file, ryusoken_impact.png, so no suffix is
	 * needed here.
	 */
	public static final ResourceLocation RYUSOKEN = new ResourceLocation("cartaddon", "textures/gui/icons/ryusoken.png");
	public static final ResourceLocation TWIN_BARREL = new ResourceLocation("cartaddon", "textures/gui/icons/twin_barrel.png");
	public static final ResourceLocation SANTORYU = new ResourceLocation("cartaddon", "textures/gui/icons/santoryu.png");
	/**
	 * DAGGER matches two perk lines in CartI18n, damage and speed.
	 */
	public static final ResourceLocation DAGGER = new ResourceLocation("cartaddon", "textures/gui/icons/dagger.png");
	public static final ResourceLocation HASSHOKEN = new ResourceLocation("cartaddon", "textures/gui/icons/hasshoken.png");
	public static final ResourceLocation CASTLE_BREAKER = new ResourceLocation("cartaddon", "textures/gui/icons/castle_breaker.png");
	/**
	 * The icon file is double_axe.png, while the CartI18n texts for this weapon say only "Axe".
	 */
	public static final ResourceLocation DOUBLE_AXE = new ResourceLocation("cartaddon", "textures/gui/icons/double_axe.png");
	public static final ResourceLocation SABER = new ResourceLocation("cartaddon", "textures/gui/icons/saber.png");
	public static final ResourceLocation GREAT_BLADE = new ResourceLocation("cartaddon", "textures/gui/icons/great_blade.png");
	public static final ResourceLocation SPEAR = new ResourceLocation("cartaddon", "textures/gui/icons/spear.png");
	public static final ResourceLocation SWORDSMAN = new ResourceLocation("cartaddon", "textures/gui/icons/swordsman.png");
	public static final ResourceLocation SHIELD = new ResourceLocation("cartaddon", "textures/gui/icons/shield.png");
	/**
	 * Only the path string counts for lookup, so marksmen.png must exist with this exact spelling,
	 * whatever the field is called.
	 */
	public static final ResourceLocation MARKSMEN = new ResourceLocation("cartaddon", "textures/gui/icons/marksmen.png");
	public static final ResourceLocation ITTORYU = new ResourceLocation("cartaddon", "textures/gui/icons/ittoryu.png");
	/**
	 * SLINGSHOT is the last fighting-style icon.
	 */
	public static final ResourceLocation SLINGSHOT = new ResourceLocation("cartaddon", "textures/gui/icons/slingshot.png");

	//Ability overlays, drawn over the body like GOLDEN_BODY and MOCHI_BODY
	public static final ResourceLocation CANDY_ARM = new ResourceLocation("cartaddon", "textures/models/zoanmorph/candy_arm.png");
	/**
	 * Like the other overlays, this sits in textures/models/zoanmorph, next to the GOLDEN_BODY and
	 * MOCHI_BODY files.
	 */
	public static final ResourceLocation BATA_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/bata_body.png");
	public static final ResourceLocation SALAMANDER = new ResourceLocation("cartaddon", "textures/models/zoanmorph/salamander.png");
	public static final ResourceLocation TORO_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/toro_body.png");
	/**
	 * SHADOWS_ASGARD_PARTICLE below is textures/particle/shadows_asgard.png, a different file from
	 * this overlay.
	 */
	public static final ResourceLocation SHADOWS_ASGARD = new ResourceLocation("cartaddon", "textures/models/zoanmorph/shadows_asgard.png");
	public static final ResourceLocation KROOM = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kroom.png");
	public static final ResourceLocation RAKURO = new ResourceLocation("cartaddon", "textures/models/zoanmorph/rakuro.png");
	public static final ResourceLocation BLACK_HAND = new ResourceLocation("cartaddon", "textures/models/zoanmorph/black_hand.png");
	/**
	 * GLACIAL_COATING resolves to textures/models/zoanmorph/glacial_coating.png.
	 */
	public static final ResourceLocation GLACIAL_COATING = new ResourceLocation("cartaddon", "textures/models/zoanmorph/glacial_coating.png");
	public static final ResourceLocation SWAMPY_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/swampy_body.png");
	/**
	 * ATOMIC_SPURT is the last overlay in the zoanmorph folder.
	 */
	public static final ResourceLocation ATOMIC_SPURT = new ResourceLocation("cartaddon", "textures/models/zoanmorph/atomic_spurt.png");

	//Gui and projectiles
	public static final ResourceLocation MATERIAL_METER = new ResourceLocation("cartaddon", "textures/gui/material_meter.png");
	/**
	 * The projectile texture has its own folder, textures/models/projectiles, apart from the
	 * zoanmorph overlays.
	 */
	public static final ResourceLocation LIGHTNING_PROJECTILE_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/lightning.png");

	/**
	 * Particle sprites of the types in CartParticleTypes. The three whose names an icon or overlay
	 * above already holds carry a _PARTICLE suffix.
	 */
	public static final ResourceLocation ARIA_AEGIS = new ResourceLocation("cartaddon", "textures/particle/aria_aegis.png");
	/**
	 * The LEFT and RIGHT slashes are two separate files, basic_slash_left.png and
	 * basic_slash_right.png.
	 */
	public static final ResourceLocation BASIC_SLASH_LEFT = new ResourceLocation("cartaddon", "textures/particle/basic_slash_left.png");
	public static final ResourceLocation BASIC_SLASH_RIGHT = new ResourceLocation("cartaddon", "textures/particle/basic_slash_right.png");
	/**
	 * BLUE_FIRE2 adds a number only to the second file: blue_fire.png, then blue_fire2.png.
	 */
	public static final ResourceLocation BLUE_FIRE = new ResourceLocation("cartaddon", "textures/particle/blue_fire.png");
	public static final ResourceLocation BLUE_FIRE2 = new ResourceLocation("cartaddon", "textures/particle/blue_fire2.png");
	public static final ResourceLocation BLUE_GRILL = new ResourceLocation("cartaddon", "textures/particle/blue_grill.png");
	public static final ResourceLocation BLUE_HOLE = new ResourceLocation("cartaddon", "textures/particle/blue_hole.png");
	public static final ResourceLocation BOLO_BREATH = new ResourceLocation("cartaddon", "textures/particle/bolo_breath.png");
	/**
	 * BOLT is a particle sprite. The lightning projectile texture above is a separate file.
	 */
	public static final ResourceLocation BOLT = new ResourceLocation("cartaddon", "textures/particle/bolt.png");
	public static final ResourceLocation BRICK_BAT = new ResourceLocation("cartaddon", "textures/particle/brick_bat.png");
	public static final ResourceLocation BURN_BAZOOKA = new ResourceLocation("cartaddon", "textures/particle/burn_bazooka.png");
	public static final ResourceLocation COUNTER_SHIFT = new ResourceLocation("cartaddon", "textures/particle/counter_shift.png");
	public static final ResourceLocation CURTAIN = new ResourceLocation("cartaddon", "textures/particle/curtain.png");
	public static final ResourceLocation DIVINE_BLESSING = new ResourceLocation("cartaddon", "textures/particle/divine_blessing.png");
	public static final ResourceLocation FALLEN_HIT = new ResourceLocation("cartaddon", "textures/particle/fallen_hit.png");
	public static final ResourceLocation FINAL_EXECUTION = new ResourceLocation("cartaddon", "textures/particle/final_execution.png");
	public static final ResourceLocation FIST = new ResourceLocation("cartaddon", "textures/particle/fist.png");
	public static final ResourceLocation GALAXY_IMPACT = new ResourceLocation("cartaddon", "textures/particle/galaxy_impact.png");
	public static final ResourceLocation GASHA = new ResourceLocation("cartaddon", "textures/particle/gasha.png");
	public static final ResourceLocation GOLDEN_SHOCKWAVE = new ResourceLocation("cartaddon", "textures/particle/golden_shockwave.png");
	/**
	 * The green slashes mirror the basic pair, one file per side.
	 */
	public static final ResourceLocation GREEN_SLASH_LEFT = new ResourceLocation("cartaddon", "textures/particle/green_slash_left.png");
	public static final ResourceLocation GREEN_SLASH_RIGHT = new ResourceLocation("cartaddon", "textures/particle/green_slash_right.png");
	public static final ResourceLocation GROUND_CRACK = new ResourceLocation("cartaddon", "textures/particle/ground_crack.png");
	/**
	 * GURA resolves to textures/particle/gura.png.
	 */
	public static final ResourceLocation GURA = new ResourceLocation("cartaddon", "textures/particle/gura.png");
	public static final ResourceLocation HEAL = new ResourceLocation("cartaddon", "textures/particle/heal.png");
	public static final ResourceLocation IBUKI = new ResourceLocation("cartaddon", "textures/particle/ibuki.png");
	public static final ResourceLocation IKIDOMARIA = new ResourceLocation("cartaddon", "textures/particle/ikidomaria.png");
	public static final ResourceLocation INJECTION = new ResourceLocation("cartaddon", "textures/particle/injection.png");
	public static final ResourceLocation JEWEL = new ResourceLocation("cartaddon", "textures/particle/jewel.png");
	/**
	 * The suffix is only in the field name; the file is textures/particle/lunarian.png, and the
	 * icon LUNARIAN is textures/gui/icons/lunarian.png.
	 */
	public static final ResourceLocation LUNARIAN_PARTICLE = new ResourceLocation("cartaddon", "textures/particle/lunarian.png");
	/**
	 * MERA_BLUE and MERA_BLUE2 follow the unnumbered-first pattern: mera_blue.png, mera_blue2.png.
	 */
	public static final ResourceLocation MERA_BLUE = new ResourceLocation("cartaddon", "textures/particle/mera_blue.png");
	public static final ResourceLocation MERA_BLUE2 = new ResourceLocation("cartaddon", "textures/particle/mera_blue2.png");
	public static final ResourceLocation MERCIES = new ResourceLocation("cartaddon", "textures/particle/mercies.png");
	/**
	 * MERCIES_FLAME is its own file, mercies_flame.png, not a frame of mercies.png.
	 */
	public static final ResourceLocation MERCIES_FLAME = new ResourceLocation("cartaddon", "textures/particle/mercies_flame.png");
	/**
	 * The noko sprites run noko.png, noko2.png, noko3.png.
	 */
	public static final ResourceLocation NOKO = new ResourceLocation("cartaddon", "textures/particle/noko.png");
	public static final ResourceLocation NOKO2 = new ResourceLocation("cartaddon", "textures/particle/noko2.png");
	public static final ResourceLocation NOKO3 = new ResourceLocation("cartaddon", "textures/particle/noko3.png");
	public static final ResourceLocation NUMA = new ResourceLocation("cartaddon", "textures/particle/numa.png");
	/**
	 * Only the first needs the suffix: no icon is named ONI2 or ONI3, so oni2.png and oni3.png
	 * keep plain field names.
	 */
	public static final ResourceLocation ONI_PARTICLE = new ResourceLocation("cartaddon", "textures/particle/oni.png");
	public static final ResourceLocation ONI2 = new ResourceLocation("cartaddon", "textures/particle/oni2.png");
	public static final ResourceLocation ONI3 = new ResourceLocation("cartaddon", "textures/particle/oni3.png");
	public static final ResourceLocation OPE = new ResourceLocation("cartaddon", "textures/particle/ope.png");
	public static final ResourceLocation PAMU = new ResourceLocation("cartaddon", "textures/particle/pamu.png");
	public static final ResourceLocation PARADISE_TOTSUKA = new ResourceLocation("cartaddon", "textures/particle/paradise_totsuka.png");
	public static final ResourceLocation PASA = new ResourceLocation("cartaddon", "textures/particle/pasa.png");
	public static final ResourceLocation POISON_PINK = new ResourceLocation("cartaddon", "textures/particle/poison_pink.png");
	/**
	 * The radio sprites come as a LEFT and RIGHT pair of files.
	 */
	public static final ResourceLocation RADIO_LEFT = new ResourceLocation("cartaddon", "textures/particle/radio_left.png");
	public static final ResourceLocation RADIO_RIGHT = new ResourceLocation("cartaddon", "textures/particle/radio_right.png");
	public static final ResourceLocation RYUSOKEN_IMPACT = new ResourceLocation("cartaddon", "textures/particle/ryusoken_impact.png");
	/**
	 * The third _PARTICLE name: the file is textures/particle/shadows_asgard.png, apart from the
	 * zoanmorph overlay of the same file name.
	 */
	public static final ResourceLocation SHADOWS_ASGARD_PARTICLE = new ResourceLocation("cartaddon", "textures/particle/shadows_asgard.png");
	public static final ResourceLocation SKULL_BASHER = new ResourceLocation("cartaddon", "textures/particle/skull_basher.png");
	public static final ResourceLocation SPARKLING_RED_PUNCH = new ResourceLocation("cartaddon", "textures/particle/sparkling_red_punch.png");
	/**
	 * The four STRING colours are separate files: blue, green, red and yellow.
	 */
	public static final ResourceLocation STRING_BLUE = new ResourceLocation("cartaddon", "textures/particle/string_blue.png");
	public static final ResourceLocation STRING_GREEN = new ResourceLocation("cartaddon", "textures/particle/string_green.png");
	public static final ResourceLocation STRING_RED = new ResourceLocation("cartaddon", "textures/particle/string_red.png");
	public static final ResourceLocation STRING_YELLOW = new ResourceLocation("cartaddon", "textures/particle/string_yellow.png");
	/**
	 * The susu files start at 1, so this is susu1.png; there is no plain susu.png in this class.
	 */
	public static final ResourceLocation SUSU1 = new ResourceLocation("cartaddon", "textures/particle/susu1.png");
	public static final ResourceLocation SUSU2 = new ResourceLocation("cartaddon", "textures/particle/susu2.png");
	public static final ResourceLocation TALON_STRIKE = new ResourceLocation("cartaddon", "textures/particle/talon_strike.png");
	public static final ResourceLocation TATSUMAKI = new ResourceLocation("cartaddon", "textures/particle/tatsumaki.png");
	public static final ResourceLocation THOUSAND_SLICES = new ResourceLocation("cartaddon", "textures/particle/thousand_slices.png");
	/**
	 * TORO is the particle sprite toro.png. The overlay is TORO_BODY, a different name, so no
	 * suffix is needed.
	 */
	public static final ResourceLocation TORO = new ResourceLocation("cartaddon", "textures/particle/toro.png");
	/**
	 * Fifteen sprites, uta1.png through uta15.png, all numbered from 1.
	 */
	public static final ResourceLocation UTA1 = new ResourceLocation("cartaddon", "textures/particle/uta1.png");
	public static final ResourceLocation UTA2 = new ResourceLocation("cartaddon", "textures/particle/uta2.png");
	public static final ResourceLocation UTA3 = new ResourceLocation("cartaddon", "textures/particle/uta3.png");
	public static final ResourceLocation UTA4 = new ResourceLocation("cartaddon", "textures/particle/uta4.png");
	public static final ResourceLocation UTA5 = new ResourceLocation("cartaddon", "textures/particle/uta5.png");
	public static final ResourceLocation UTA6 = new ResourceLocation("cartaddon", "textures/particle/uta6.png");
	public static final ResourceLocation UTA7 = new ResourceLocation("cartaddon", "textures/particle/uta7.png");
	public static final ResourceLocation UTA8 = new ResourceLocation("cartaddon", "textures/particle/uta8.png");
	public static final ResourceLocation UTA9 = new ResourceLocation("cartaddon", "textures/particle/uta9.png");
	/**
	 * The numbers are not zero-padded: this is uta10.png, not uta010.png.
	 */
	public static final ResourceLocation UTA10 = new ResourceLocation("cartaddon", "textures/particle/uta10.png");
	public static final ResourceLocation UTA11 = new ResourceLocation("cartaddon", "textures/particle/uta11.png");
	public static final ResourceLocation UTA12 = new ResourceLocation("cartaddon", "textures/particle/uta12.png");
	public static final ResourceLocation UTA13 = new ResourceLocation("cartaddon", "textures/particle/uta13.png");
	public static final ResourceLocation UTA14 = new ResourceLocation("cartaddon", "textures/particle/uta14.png");
	public static final ResourceLocation UTA15 = new ResourceLocation("cartaddon", "textures/particle/uta15.png");
	/**
	 * VAJRA resolves to textures/particle/vajra.png.
	 */
	public static final ResourceLocation VAJRA = new ResourceLocation("cartaddon", "textures/particle/vajra.png");
	public static final ResourceLocation WARRIORS_SPIRIT = new ResourceLocation("cartaddon", "textures/particle/warriors_spirit.png");
	/**
	 * The white serpent sprites run white_serpent.png, white_serpent2.png, white_serpent3.png.
	 */
	public static final ResourceLocation WHITE_SERPENT = new ResourceLocation("cartaddon", "textures/particle/white_serpent.png");
	public static final ResourceLocation WHITE_SERPENT2 = new ResourceLocation("cartaddon", "textures/particle/white_serpent2.png");
	public static final ResourceLocation WHITE_SERPENT3 = new ResourceLocation("cartaddon", "textures/particle/white_serpent3.png");
	/**
	 * WRATH is wrath.png and the next constant is WRATH3, so the number is part of the file name
	 * rather than a running count.
	 */
	public static final ResourceLocation WRATH = new ResourceLocation("cartaddon", "textures/particle/wrath.png");
	/**
	 * The last constant points at textures/particle/wrath3.png.
	 */
	public static final ResourceLocation WRATH3 = new ResourceLocation("cartaddon", "textures/particle/wrath3.png");
}
