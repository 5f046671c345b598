// Stand-in for net.minecraft.util.SoundEvents (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

// The game's sounds, named here by their field (no sound list is read).
public class SoundEvents
{
    /**
     * Each sound here is a plain object whose location is its own field name under the minecraft
     * namespace, not the sound id the game uses, so its toString and name differ from the game's
     * sound. None of them is put in any registry, unlike the game's SoundEvents, whose fields are
     * registered sound events.
     */
    public static final SoundEvent field_187514_aD = new SoundEvent(new ResourceLocation("minecraft", "field_187514_aD"));
    public static final SoundEvent field_187525_aO = new SoundEvent(new ResourceLocation("minecraft", "field_187525_aO"));
    public static final SoundEvent field_187537_bA = new SoundEvent(new ResourceLocation("minecraft", "field_187537_bA"));
    public static final SoundEvent field_187557_bK = new SoundEvent(new ResourceLocation("minecraft", "field_187557_bK"));
    public static final SoundEvent field_187571_bR = new SoundEvent(new ResourceLocation("minecraft", "field_187571_bR"));
    public static final SoundEvent field_187604_bf = new SoundEvent(new ResourceLocation("minecraft", "field_187604_bf"));
    public static final SoundEvent field_187615_H = new SoundEvent(new ResourceLocation("minecraft", "field_187615_H"));
    public static final SoundEvent field_187635_cQ = new SoundEvent(new ResourceLocation("minecraft", "field_187635_cQ"));
    public static final SoundEvent field_187638_cR = new SoundEvent(new ResourceLocation("minecraft", "field_187638_cR"));
    public static final SoundEvent field_187649_bu = new SoundEvent(new ResourceLocation("minecraft", "field_187649_bu"));
    public static final SoundEvent field_187652_bv = new SoundEvent(new ResourceLocation("minecraft", "field_187652_bv"));
    public static final SoundEvent field_187676_dE = new SoundEvent(new ResourceLocation("minecraft", "field_187676_dE"));
    public static final SoundEvent field_187680_c = new SoundEvent(new ResourceLocation("minecraft", "field_187680_c"));
    public static final SoundEvent field_187682_dG = new SoundEvent(new ResourceLocation("minecraft", "field_187682_dG"));
    public static final SoundEvent field_187711_cp = new SoundEvent(new ResourceLocation("minecraft", "field_187711_cp"));
    public static final SoundEvent field_187715_dR = new SoundEvent(new ResourceLocation("minecraft", "field_187715_dR"));
    public static final SoundEvent field_187718_dS = new SoundEvent(new ResourceLocation("minecraft", "field_187718_dS"));
    public static final SoundEvent field_187736_dY = new SoundEvent(new ResourceLocation("minecraft", "field_187736_dY"));
    public static final SoundEvent field_187737_v = new SoundEvent(new ResourceLocation("minecraft", "field_187737_v"));
    public static final SoundEvent field_187739_dZ = new SoundEvent(new ResourceLocation("minecraft", "field_187739_dZ"));
    public static final SoundEvent field_187740_w = new SoundEvent(new ResourceLocation("minecraft", "field_187740_w"));
    public static final SoundEvent field_187752_dd = new SoundEvent(new ResourceLocation("minecraft", "field_187752_dd"));
    public static final SoundEvent field_187754_de = new SoundEvent(new ResourceLocation("minecraft", "field_187754_de"));
    public static final SoundEvent field_187800_eb = new SoundEvent(new ResourceLocation("minecraft", "field_187800_eb"));
    public static final SoundEvent field_187802_ec = new SoundEvent(new ResourceLocation("minecraft", "field_187802_ec"));
    public static final SoundEvent field_187835_fT = new SoundEvent(new ResourceLocation("minecraft", "field_187835_fT"));
    public static final SoundEvent field_187845_fY = new SoundEvent(new ResourceLocation("minecraft", "field_187845_fY"));
    public static final SoundEvent field_187904_gd = new SoundEvent(new ResourceLocation("minecraft", "field_187904_gd"));
    public static final SoundEvent field_187915_go = new SoundEvent(new ResourceLocation("minecraft", "field_187915_go"));
    public static final SoundEvent field_190021_aL = new SoundEvent(new ResourceLocation("minecraft", "field_190021_aL"));
    public static final SoundEvent field_191248_br = new SoundEvent(new ResourceLocation("minecraft", "field_191248_br"));
    public static final SoundEvent field_193808_ex = new SoundEvent(new ResourceLocation("minecraft", "field_193808_ex"));
    public static final SoundEvent field_193810_ez = new SoundEvent(new ResourceLocation("minecraft", "field_193810_ez"));
    public static final SoundEvent field_206938_K = new SoundEvent(new ResourceLocation("minecraft", "field_206938_K"));
    public static final SoundEvent field_206940_M = new SoundEvent(new ResourceLocation("minecraft", "field_206940_M"));
    public static final SoundEvent field_219663_hb = new SoundEvent(new ResourceLocation("minecraft", "field_219663_hb"));
    public static final SoundEvent field_219690_jn = new SoundEvent(new ResourceLocation("minecraft", "field_219690_jn"));
    public static final SoundEvent field_219719_ml = new SoundEvent(new ResourceLocation("minecraft", "field_219719_ml"));
}
