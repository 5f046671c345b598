/*
 * Hooks the end of CharacterCreatorSelectionMap.createSelectionMap and defines ten perk ability
 * cores for styles and races. The hook takes the map the original method built and hands it back
 * as the return value, so callers get that same map object. Each core is a passive, STYLE-category
 * DummyAbility made through AbilityCore.Builder from a display name, a phantom key, an icon and
 * one description line. The cores are static finals, built once during static initialization.
 */
package net.talsario.cartaddon.mixins;

import java.util.HashMap;

import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartResources;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;

@Mixin(CharacterCreatorSelectionMap.class)
public abstract class CharacterCreatorSelectionMapMixin {

    /**
     * The null return is never used. As a shadow, this declaration stands for the target's own
     * createSelectionMap, so a call to it here reaches the real method.
     */
    @Shadow
    public static HashMap<String, CharacterCreatorSelectionMap.SelectionInfo> createSelectionMap() {
        return null;
    }

    /**
     * The handler is static because the target method is static. Cancellable is what permits
     * setReturnValue below, and remap=false matches the method name as written rather than through
     * game name mappings.
     */
    @Inject(method = "createSelectionMap", at = @At("RETURN"), cancellable = true, remap = false)
    private static void addIntoBook(CallbackInfoReturnable<HashMap<String, CharacterCreatorSelectionMap.SelectionInfo>> cir) {
        // This is the map produced by the original method. Changes made to it before the next
        // line, such as added SelectionInfo entries, are what callers receive.
        HashMap<String, CharacterCreatorSelectionMap.SelectionInfo> map = cir.getReturnValue();

        cir.setReturnValue(map);
    }

    /**
     * Phantom keys are namespace:path resource locations. The bludgeon and nitoryu perks use the
     * cartaddon namespace together with CartI18n description text and the shared ModResources perk
     * icon.
     */
    private static final AbilityCore<DummyAbility> BLUDGEON_DAMAGE_PERK = new AbilityCore.Builder<DummyAbility>("Bludgeon Damage",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("cartaddon","bludgeon_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_BLUDGEON_DAMAGE_BONUS).build();

    private static final AbilityCore<DummyAbility> NITORYU_ATTACK_SPEED_PERK = new AbilityCore.Builder<DummyAbility>("Nitoryu Attack Speed",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("cartaddon","nitoryu_attack_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_NITORYU_ATTACK_SPEED_BONUS).build();

    /**
     * Both mink perks take a cartaddon key but reuse description text from ModI18n.
     */
    private static final AbilityCore<DummyAbility> MINK_SPEED_PERK = new AbilityCore.Builder<DummyAbility>("Mink Speed",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("cartaddon","mink_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_MINK_SPEED_BONUS).build();

    private static final AbilityCore<DummyAbility> MINK_JUMP_PERK = new AbilityCore.Builder<DummyAbility>("Mink Jump",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("cartaddon","mink_jump")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_MINK_JUMP_BONUS).build();

    /**
     * The swordsman, brawler, cyborg and both black leg perks use the mineminenomi namespace with
     * ModI18n descriptions, unlike the cartaddon keys above.
     */
    private static final AbilityCore<DummyAbility> SWORDSMAN_DAMAGE_PERK = new AbilityCore.Builder<DummyAbility>("Swordsman Damage",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("mineminenomi","swordsman_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_SWORDSMAN_DAMAGE_BONUS).build();

    private static final AbilityCore<DummyAbility> BRAWLER_DAMAGE_PERK = new AbilityCore.Builder<DummyAbility>("Brawler Damage",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("mineminenomi","brawler_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_BRAWLER_DAMAGE_BONUS).build();

    /**
     * This is the only core here with its own icon, CartResources.BLACK_MARKET, in place of
     * ModResources.PERK_ICON. Its description comes from CartI18n.
     */
    private static final AbilityCore<DummyAbility> BLACK_MARKET_PERK = new AbilityCore.Builder<DummyAbility>("Black Market",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("cartaddon","black_market")).setIcon(CartResources.BLACK_MARKET).addDescriptionLine(CartI18n.PERK_BLACK_MARKET).build();

    private static final AbilityCore<DummyAbility> CYBORG_ARMOR_PERK = new AbilityCore.Builder<DummyAbility>("Cyborg Armor",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("mineminenomi","cyborg_armor")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_CYBORG_ARMOR_BONUS).build();

    private static final AbilityCore<DummyAbility> BLACK_LEG_DAMAGE_PERK = new AbilityCore.Builder<DummyAbility>("Black Leg Damage",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("mineminenomi","black_leg_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_BLACK_LEG_DAMAGE_BONUS).build();

    private static final AbilityCore<DummyAbility> BLACK_LEG_SPEED_PERK = new AbilityCore.Builder<DummyAbility>("Black Leg Attack Speed",
            AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
            .setPhantomKey(new ResourceLocation("mineminenomi","black_leg_attack_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_BLACK_LEG_ATTACK_SPEED_BONUS).build();
}
