/*
 * Links sword items to sheath model names so the sheath registry can find a model for each blade.
 * It runs once behind a static flag and covers two groups: the first group names items from
 * ModWeapons with the "mineminenomi" namespace, and the second names this mod's own CartWeapons
 * with the "cartaddon" namespace. Each weapon is paired with a single model name.
 */
package net.talsario.cartaddon.init;

import net.talsario.cartaddon.renderers.sheath.SheathModelRegistry;

import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public final class CartSheathModels {

    /**
     * Stays true after the first call, so a repeated register call adds no duplicate entries.
     */
    private static boolean registered = false;

    private CartSheathModels() {
    }

    /**
     * Each line resolves the weapon item through get() and passes it with a namespace and model
     * name. That means these item holders have to resolve by the time this method is called.
     */
    public static void register() {
        if (registered) return;
        registered = true;

        // Items from ModWeapons use the "mineminenomi" namespace, so their models are looked up
        // under that mod's resources.
        SheathModelRegistry.register(ModWeapons.WADO_ICHIMONJI.get(), "mineminenomi", "wado_ichimonji");
        SheathModelRegistry.register(ModWeapons.SHUSUI.get(), "mineminenomi", "shusui");
        SheathModelRegistry.register(ModWeapons.SANDAI_KITETSU.get(), "mineminenomi", "sandai_kitetsu");
        SheathModelRegistry.register(ModWeapons.NIDAI_KITETSU.get(), "mineminenomi", "nidai_kitetsu");
        SheathModelRegistry.register(ModWeapons.ENMA.get(), "mineminenomi", "enma");
        SheathModelRegistry.register(ModWeapons.AME_NO_HABAKIRI.get(), "mineminenomi", "ame_no_habakiri");
        SheathModelRegistry.register(ModWeapons.ACE.get(), "mineminenomi", "ace");

        // This mod's own weapons use the "cartaddon" namespace.
        SheathModelRegistry.register(CartWeapons.YUBASHIRI.get(), "cartaddon", "yubashiri");
        SheathModelRegistry.register(CartWeapons.RAIU.get(), "cartaddon", "raiu");
        SheathModelRegistry.register(CartWeapons.ECLIPSE.get(), "cartaddon", "eclipse");
        SheathModelRegistry.register(CartWeapons.KAKUSAN.get(), "cartaddon", "kakusan");
        SheathModelRegistry.register(CartWeapons.SUKESAN.get(), "cartaddon", "sukesan");
        SheathModelRegistry.register(CartWeapons.SHIGURE.get(), "cartaddon", "shigure");
        SheathModelRegistry.register(CartWeapons.SHODAI_KITETSU.get(), "cartaddon", "shodai_kitetsu");
        SheathModelRegistry.register(CartWeapons.SOTO_MUSO.get(), "cartaddon", "soto_muso");
        SheathModelRegistry.register(CartWeapons.ROGERS_ACE.get(), "cartaddon", "rogers_ace");
        // The item constant SHINKO_KITETSI is paired with the model name "shinko_kitetsu". The
        // model is found by the string passed here, not by the constant's name.
        SheathModelRegistry.register(CartWeapons.SHINKO_KITETSI.get(), "cartaddon", "shinko_kitetsu");
        SheathModelRegistry.register(CartWeapons.YAKUZA_KASEN.get(), "cartaddon", "yakuza_kasen");
        SheathModelRegistry.register(CartWeapons.CERBERUS.get(), "cartaddon", "cerberus");
    }
}
