// Stand-in for net.minecraft.item.Items (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items
{
    /**
     * Every item here gets bare properties, apart from the bucket's stack limit of 16, where the
     * game also gives foods their food values and sets creative tabs and stack limits.
     */
    public static final Item field_151007_F = register("string", new Item(new Item.Properties()));
    /**
     * The game makes mushroom stew a soup item that stacks to one.
     */
    public static final Item field_151009_A = register("mushroom_stew", new Item(new Item.Properties()));
    /**
     * The three swords here are plain items; in the game they are sword items on the gold, iron
     * and stone tiers.
     */
    public static final Item field_151010_B = register("golden_sword", new Item(new Item.Properties()));
    /**
     * Seeds, carrot, potato, nether wart, redstone, string, cocoa beans and sweet berries are
     * plain items here, while in the game each one places its block.
     */
    public static final Item field_151014_N = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item field_151015_O = register("wheat", new Item(new Item.Properties()));
    public static final Item field_151016_H = register("gunpowder", new Item(new Item.Properties()));
    public static final Item field_151025_P = register("bread", new Item(new Item.Properties()));
    /**
     * A plain item here; the game's bow is a bow item that fires arrows.
     */
    public static final Item field_151031_f = register("bow", new Item(new Item.Properties()));
    public static final ArrowItem field_151032_g = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_151034_e = register("apple", new Item(new Item.Properties()));
    public static final Item field_151040_l = register("iron_sword", new Item(new Item.Properties()));
    public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
    public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
    public static final Item field_151052_q = register("stone_sword", new Item(new Item.Properties()));
    public static final Item field_151055_y = register("stick", new Item(new Item.Properties()));
    public static final Item field_151062_by = register("experience_bottle", new Item(new Item.Properties()));
    public static final Item field_151065_br = register("blaze_powder", new Item(new Item.Properties()));
    /**
     * The three potions are plain items here; the game gives each its own potion item class.
     */
    public static final Item field_151068_bn = register("potion", new Item(new Item.Properties()));
    public static final Item field_151069_bo = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item field_151070_bp = register("spider_eye", new Item(new Item.Properties()));
    public static final Item field_151074_bl = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item field_151075_bm = register("nether_wart", new Item(new Item.Properties()));
    public static final Item field_151076_bf = register("chicken", new Item(new Item.Properties()));
    public static final Item field_151077_bg = register("cooked_chicken", new Item(new Item.Properties()));
    public static final Item field_151078_bh = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item field_151080_bb = register("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item field_151081_bc = register("melon_seeds", new Item(new Item.Properties()));
    public static final Item field_151082_bd = register("beef", new Item(new Item.Properties()));
    public static final Item field_151083_be = register("cooked_beef", new Item(new Item.Properties()));
    public static final Item field_151103_aS = register("bone", new Item(new Item.Properties()));
    public static final Item field_151106_aX = register("cookie", new Item(new Item.Properties()));
    public static final Item field_151116_aA = register("leather", new Item(new Item.Properties()));
    public static final Item field_151121_aF = register("paper", new Item(new Item.Properties()));
    public static final Item field_151127_ba = register("melon_slice", new Item(new Item.Properties()));
    public static final Item field_151128_bU = register("quartz", new Item(new Item.Properties()));
    public static final BucketItem field_151133_ar = register("bucket", new BucketItem(Fluids.field_204541_a, new Item.Properties().func_200917_a(16)));
    /**
     * A plain item here, unlike the game's enchanted book item.
     */
    public static final Item field_151134_bR = register("enchanted_book", new Item(new Item.Properties()));
    public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
    /**
     * The game's saddle is a saddle item that stacks to one.
     */
    public static final Item field_151141_av = register("saddle", new Item(new Item.Properties()));
    public static final Item field_151145_ak = register("flint", new Item(new Item.Properties()));
    public static final Item field_151147_al = register("porkchop", new Item(new Item.Properties()));
    public static final Item field_151150_bK = register("golden_carrot", new Item(new Item.Properties()));
    public static final Item field_151153_ao = register("golden_apple", new Item(new Item.Properties()));
    public static final Item field_151156_bN = register("nether_star", new Item(new Item.Properties()));
    public static final Item field_151157_am = register("cooked_porkchop", new Item(new Item.Properties()));
    public static final Item field_151158_bO = register("pumpkin_pie", new Item(new Item.Properties()));
    public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
    public static final Item field_151168_bH = register("baked_potato", new Item(new Item.Properties()));
    public static final Item field_151172_bF = register("carrot", new Item(new Item.Properties()));
    public static final Item field_151174_bG = register("potato", new Item(new Item.Properties()));
    public static final Item field_179555_bs = register("rabbit_hide", new Item(new Item.Properties()));
    public static final Item field_179556_br = register("rabbit_foot", new Item(new Item.Properties()));
    public static final Item field_179557_bn = register("cooked_mutton", new Item(new Item.Properties()));
    public static final Item field_179558_bo = register("rabbit", new Item(new Item.Properties()));
    public static final Item field_179559_bp = register("cooked_rabbit", new Item(new Item.Properties()));
    public static final Item field_179560_bq = register("rabbit_stew", new Item(new Item.Properties()));
    public static final Item field_179561_bm = register("mutton", new Item(new Item.Properties()));
    public static final Item field_185155_bH = register("splash_potion", new Item(new Item.Properties()));
    public static final Item field_185156_bI = register("lingering_potion", new Item(new Item.Properties()));
    /**
     * The game's shield is a shield item with durability.
     */
    public static final Item field_185159_cQ = register("shield", new Item(new Item.Properties()));
    public static final Item field_185161_cS = register("chorus_fruit", new Item(new Item.Properties()));
    public static final Item field_185163_cU = register("beetroot_seeds", new Item(new Item.Properties()));
    public static final Item field_185164_cV = register("beetroot", new Item(new Item.Properties()));
    public static final Item field_185165_cW = register("beetroot_soup", new Item(new Item.Properties()));
    /**
     * The game's air item is tied to the air block.
     */
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    public static final Item field_196086_aW = register("cod", new Item(new Item.Properties()));
    public static final Item field_196087_aX = register("salmon", new Item(new Item.Properties()));
    public static final Item field_196088_aY = register("tropical_fish", new Item(new Item.Properties()));
    public static final Item field_196102_ba = register("cooked_cod", new Item(new Item.Properties()));
    public static final Item field_196104_bb = register("cooked_salmon", new Item(new Item.Properties()));
    public static final Item field_196128_bn = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item field_196130_bo = register("cocoa_beans", new Item(new Item.Properties()));
    public static final Item field_196136_br = register("ink_sac", new Item(new Item.Properties()));
    /**
     * Every disc here is a plain item; the game's discs are music disc items that stack to one.
     */
    public static final Item field_196156_dS = register("music_disc_13", new Item(new Item.Properties()));
    public static final Item field_196158_dT = register("music_disc_cat", new Item(new Item.Properties()));
    public static final Item field_196160_dU = register("music_disc_blocks", new Item(new Item.Properties()));
    public static final Item field_196162_dV = register("music_disc_chirp", new Item(new Item.Properties()));
    public static final Item field_196164_dW = register("music_disc_far", new Item(new Item.Properties()));
    public static final Item field_196166_dX = register("music_disc_mall", new Item(new Item.Properties()));
    public static final Item field_196168_dY = register("music_disc_mellohi", new Item(new Item.Properties()));
    public static final Item field_196170_dZ = register("music_disc_stal", new Item(new Item.Properties()));
    public static final Item field_196187_ea = register("music_disc_strad", new Item(new Item.Properties()));
    public static final Item field_196188_eb = register("music_disc_ward", new Item(new Item.Properties()));
    public static final Item field_196189_ec = register("music_disc_11", new Item(new Item.Properties()));
    public static final Item field_196190_ed = register("music_disc_wait", new Item(new Item.Properties()));
    public static final Item field_203180_bP = register("dried_kelp", new Item(new Item.Properties()));
    public static final Item field_205157_eZ = register("nautilus_shell", new Item(new Item.Properties()));
    public static final Item field_205158_fa = register("heart_of_the_sea", new Item(new Item.Properties()));
    public static final Item field_221585_m = register("cobblestone", new BlockItem(Blocks.field_150347_e, new Item.Properties()));
    public static final Item field_221592_t = register("oak_sapling", new BlockItem(Blocks.field_196674_t, new Item.Properties()));
    public static final Item field_221593_u = register("spruce_sapling", new BlockItem(Blocks.field_196675_u, new Item.Properties()));
    public static final Item field_221594_v = register("birch_sapling", new BlockItem(Blocks.field_196676_v, new Item.Properties()));
    public static final Item field_221595_w = register("jungle_sapling", new BlockItem(Blocks.field_196678_w, new Item.Properties()));
    public static final Item field_221596_x = register("acacia_sapling", new BlockItem(Blocks.field_196679_x, new Item.Properties()));
    public static final Item field_221597_y = register("dark_oak_sapling", new BlockItem(Blocks.field_196680_y, new Item.Properties()));
    public static final Item field_221649_bM = register("tnt", new BlockItem(Blocks.field_150335_W, new Item.Properties()));
    /**
     * Glass, gold block, cactus, enchanting table, sugar cane, bamboo and cake are plain items
     * here but block items in the game.
     */
    public static final Item field_221650_am = register("glass", new Item(new Item.Properties()));
    public static final Item field_221692_bh = register("brown_mushroom", new BlockItem(Blocks.field_150338_P, new Item.Properties()));
    public static final Item field_221694_bi = register("red_mushroom", new BlockItem(Blocks.field_150337_Q, new Item.Properties()));
    public static final Item field_221696_bj = register("gold_block", new Item(new Item.Properties()));
    public static final Item field_221698_bk = register("iron_block", new BlockItem(Blocks.field_150339_S, new Item.Properties()));
    public static final Item field_221774_cw = register("cactus", new Item(new Item.Properties()));
    public static final Item field_221824_dv = register("enchanting_table", new Item(new Item.Properties()));
    public static final Item field_222065_kN = register("sugar_cane", new Item(new Item.Properties()));
    public static final Item field_222066_kO = register("kelp", new BlockItem(Blocks.field_203214_jx, new Item.Properties()));
    public static final Item field_222068_kQ = register("bamboo", new Item(new Item.Properties()));
    public static final Item field_222070_lD = register("cake", new Item(new Item.Properties()));
    public static final Item field_222112_pR = register("sweet_berries", new Item(new Item.Properties()));
    /**
     * Both fungi are plain items here but block items in the game.
     */
    public static final Item field_234722_bw_ = register("crimson_fungus", new Item(new Item.Properties()));
    public static final Item field_234723_bx_ = register("warped_fungus", new Item(new Item.Properties()));
    public static final Item field_234759_km_ = register("netherite_ingot", new Item(new Item.Properties()));
    public static final Item field_234760_kn_ = register("netherite_scrap", new Item(new Item.Properties()));
    public static final Item field_234775_qK_ = register("music_disc_pigstep", new Item(new Item.Properties()));

    // The game's block items of the stand-in's other blocks, each under its block's id (the blocks without an item of
    // their own, such as air, fluids, fire, portals and redstone wire, are not among them).
    static
    {
        for (Block block : new Block[] {
            Blocks.field_150341_Y, Blocks.field_150342_X, Blocks.field_150346_d, Blocks.field_150348_b,
            Blocks.field_150349_c, Blocks.field_150351_n, Blocks.field_150354_m, Blocks.field_150357_h,
            Blocks.field_150360_v, Blocks.field_150365_q, Blocks.field_150369_x, Blocks.field_150378_br,
            Blocks.field_150395_bd, Blocks.field_150402_ci, Blocks.field_150403_cj, Blocks.field_150407_cf,
            Blocks.field_150411_aY, Blocks.field_150412_bA, Blocks.field_150423_aK, Blocks.field_150432_aD,
            Blocks.field_150431_aC, Blocks.field_150433_aE, Blocks.field_150440_ba, Blocks.field_150450_ax, Blocks.field_150451_bX,
            Blocks.field_150458_ak, Blocks.field_150462_ai, Blocks.field_150482_ag, Blocks.field_150483_bI,
            Blocks.field_180401_cv, Blocks.field_185776_dc, Blocks.field_185777_dd, Blocks.field_185779_df,
            Blocks.field_196554_aH, Blocks.field_196556_aL, Blocks.field_196572_aa, Blocks.field_196574_ab,
            Blocks.field_196605_bc, Blocks.field_196606_bd, Blocks.field_196607_be, Blocks.field_196609_bf,
            Blocks.field_196610_bg, Blocks.field_196612_bh, Blocks.field_196613_bi, Blocks.field_196614_bj,
            Blocks.field_196615_bk, Blocks.field_196616_bl, Blocks.field_196626_Q, Blocks.field_196642_W,
            Blocks.field_196645_X, Blocks.field_196647_Y, Blocks.field_196648_Z, Blocks.field_196656_g,
            Blocks.field_196658_i, Blocks.field_196660_k, Blocks.field_196696_di, Blocks.field_196698_dj,
            Blocks.field_196700_dk, Blocks.field_196702_dl, Blocks.field_196705_eO, Blocks.field_196723_eg,
            Blocks.field_196766_fg, Blocks.field_196800_gd, Blocks.field_196801_ge, Blocks.field_196802_gf,
            Blocks.field_196803_gg, Blocks.field_196804_gh, Blocks.field_196814_hQ, Blocks.field_196805_gi,
            Blocks.field_203198_aQ, Blocks.field_205164_gk, Blocks.field_205165_jY, Blocks.field_222383_bA,
            Blocks.field_222387_by, Blocks.field_222409_kX, Blocks.field_222411_kZ, Blocks.field_222433_lV,
            Blocks.field_222448_ll, Blocks.field_222450_ln, Blocks.field_222462_lz, Blocks.field_235334_I_,
            Blocks.field_235398_nh_})
            register(block.getRegistryName().func_110623_a(), new BlockItem(block, new Item.Properties()));
    }

    // Each under its game id in the item registry, as the game's bootstrap puts it before any mod's.
    private static <T extends Item> T register(String name, T item)
    {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
