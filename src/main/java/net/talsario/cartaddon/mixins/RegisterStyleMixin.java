/*
 * Takes over the base mod's style registration at its start. It writes the style's lang entry and
 * swaps in a rebuilt supplier for five known styles. It then registers the result with the shared
 * STYLES deferred register and hands back the RegistryObject as the call's result, so the original
 * body is skipped. Styles whose resource name matches none of swordsman, sniper, brawler,
 * black_leg or art_of_weather keep the supplier they came with. The replacement suppliers are
 * lambdas, so the selection info and ability INSTANCE fields they use are read only when the
 * deferred register invokes them, not when registerStyle is called.
 */
package net.talsario.cartaddon.mixins;

import java.util.function.Supplier;

import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.HeatBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.LightningBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.TempoWheelAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.WeatherEggReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.zeus.GrowUpAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.zeus.LightningBlastAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.zeus.ThunderSharkTempoAbility;
import net.talsario.cartaddon.abilities.blacklegextra.BeoufBurstAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartAntiMannerKickCourseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartBienCuitGrillShotAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartConcasseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartDiableJambeAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartExtraHachisAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartSkywalkAbility;
import net.talsario.cartaddon.abilities.brawler2.BlueHoleAbility;
import net.talsario.cartaddon.abilities.brawler2.DamageConversionAbility;
import net.talsario.cartaddon.abilities.brawler2.FistsOfLoveBarrageAbility;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;
import net.talsario.cartaddon.abilities.brawler2.HeroicTackleAbility;
import net.talsario.cartaddon.abilities.brawler2.HighGuardBlockAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedGenkotsuMeteorAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedHakaiHoAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedSpinningBrawlAbility;
import net.talsario.cartaddon.abilities.brawler2.UppercutAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedHiryuKaenAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedOTatsumakiAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedSanbyakurokujuPoundHoAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedShiShishiSonsonAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedYakkodoriAbility;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiImpactWolfAbility;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiPlantusShurikenAbility;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiTakeJavreinAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHiNoToriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHissatsuAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedKemuriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedNemuriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedRenpatsuNamariBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedTetsuBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.TenryuBoshiAbility;
import net.talsario.cartaddon.init.CartResources;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/* This allows for editing of styles being passed from the original class.
 * This edits it before a RegistryObject is made from this so that the registered object through the given supplier 
 * is using something we set it to as being changed already.
 * 
 * This, in short terms, allows basically for us to use this to mutate styles here to our leisure without editing
 * the original code.
 */

@Mixin(WyRegistry.class)
public abstract class RegisterStyleMixin {

    /**
     * This is the same static register the original method writes to, so styles added here land
     * where the base mod keeps the rest of its styles.
     */
    @Shadow @Final public static DeferredRegister<StyleId> STYLES; //This finagles with accessing the static variable with the annotations from mixins internal library for editing a static variable without doing weird instance stuff.

    /**
     * Runs first in registerStyle. Because cir.setReturnValue is always reached at the end, every
     * call is cancelled here and the base method's own steps never execute.
     */
    @Inject(method = "registerStyle", at = @At("HEAD"), remap = false, cancellable = true)
    private static <I extends StyleId> void registerEditedStyle(String localizedName, Supplier<I> style, CallbackInfoReturnable<RegistryObject<I>> cir) {
        // This is just the method from the style registry class that takes the Id supplier.
        
        String resourceName = WyHelper.getResourceName(localizedName);
        	// The lang entry is written before any branching, so every style, edited or not, gets
        	// its style.mineminenomi key even though the original body is skipped.
        	WyRegistry.getLangMap().put("style.mineminenomi." + resourceName, localizedName);
        	
        	//The original registerStyle method will not allow us to put in our own style information for the ways we are wanting to edit it.
        	//So, we remake the supplier that was originally sent in through those who call register to work how we want it.
        	Supplier<I> modifiedStyle = style;
            	
        	// The comparisons use the output of getResourceName and ignore case. The checks are
        	// separate ifs rather than an else chain, but since the names differ, at most one of
        	// them replaces the supplier.
        	if(resourceName.equalsIgnoreCase("swordsman")) {
        		modifiedStyle = () -> {
                    // Swordsman is rebuilt around the add-on's ITTORYU resource, with five
                    // reworked abilities as top choices and only the damage perk below.
                    CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(CartResources.ITTORYU);

                    info.addTopAbilities(ReworkedShiShishiSonsonAbility.INSTANCE, ReworkedYakkodoriAbility.INSTANCE, ReworkedSanbyakurokujuPoundHoAbility.INSTANCE, ReworkedOTatsumakiAbility.INSTANCE, ReworkedHiryuKaenAbility.INSTANCE);
                    info.addBottomAbilities(CharacterCreatorSelectionMap.SWORDSMAN_DAMAGE_PERK);

                    return (I) new StyleId(info, true, 2);
                };
		}
        
        if(resourceName.equalsIgnoreCase("sniper")) {
			//Basically adds to the list of skills given here.
			modifiedStyle = () -> {
	            // Sniper uses the add-on's SLINGSHOT resource. Its two perks sit in the top list
	            // among twelve entries, and the bottom list is left empty.
	            CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(CartResources.SLINGSHOT);
	            info.addTopAbilities(ReworkedHiNoToriBoshiAbility.INSTANCE, ReworkedKemuriBoshiAbility.INSTANCE, ReworkedNemuriBoshiAbility.INSTANCE, ReworkedTetsuBoshiAbility.INSTANCE, ReworkedRenpatsuNamariBoshiAbility.INSTANCE, ReworkedHissatsuAbility.INSTANCE, 
	            		MidoriBoshiImpactWolfAbility.INSTANCE, MidoriBoshiPlantusShurikenAbility.INSTANCE, CharacterCreatorSelectionMap.SNIPER_ACCURACY_PERK, CharacterCreatorSelectionMap.SNIPER_GOGGLES_PERK, TenryuBoshiAbility.INSTANCE, MidoriBoshiTakeJavreinAbility.INSTANCE);
	            // This is called with no arguments, so nothing is added to the bottom list.
	            info.addBottomAbilities();
	            return (I) new StyleId(info, true, 5);
	        };
		}
        
        // Brawler keeps the base mod's BRAWLER resource, with eight abilities on top and the
        // damage perk plus two more abilities below.
        if(resourceName.equalsIgnoreCase("brawler")) {
			modifiedStyle = () -> {
	            CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(ModResources.BRAWLER);
	            info.addTopAbilities(ReworkedGenkotsuMeteorAbility.INSTANCE, ReworkedHakaiHoAbility.INSTANCE, ReworkedSpinningBrawlAbility.INSTANCE, FistsOfLoveBarrageAbility.INSTANCE, UppercutAbility.INSTANCE, HeroicTackleAbility.INSTANCE,
	            		HighGuardBlockAbility.INSTANCE, DamageConversionAbility.INSTANCE);
	            info.addBottomAbilities(CharacterCreatorSelectionMap.BRAWLER_DAMAGE_PERK, GalaxyImpactAbility.INSTANCE, BlueHoleAbility.INSTANCE);
	            
	            return (I) new StyleId(info, true, 2);
	        };
		}
        // Black leg keeps the base mod's BLACK_LEG resource, with eight add-on abilities on top
        // and the base damage and speed perks below.
        if(resourceName.equalsIgnoreCase("black_leg")) {
			modifiedStyle = () -> {
	            CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(ModResources.BLACK_LEG);
	            info.addTopAbilities(CartConcasseAbility.INSTANCE, CartAntiMannerKickCourseAbility.INSTANCE, CartPartyTableKickCourseAbility.INSTANCE, CartSkywalkAbility.INSTANCE, CartDiableJambeAbility.INSTANCE, 
	            		CartBienCuitGrillShotAbility.INSTANCE, CartExtraHachisAbility.INSTANCE, BeoufBurstAbility.INSTANCE);
	            info.addBottomAbilities(CharacterCreatorSelectionMap.BLACK_LEG_DAMAGE_PERK, CharacterCreatorSelectionMap.BLACK_LEG_SPEED_PERK);
	            
	            return (I) new StyleId(info, true, 6);
	        };
		}
        
        // Art of weather takes five reworked abilities on top and three abilities from the zeus
        // package below, with no perks in either list.
        if(resourceName.equalsIgnoreCase("art_of_weather")) {
			modifiedStyle = () -> {
	            CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(ModResources.ART_OF_WEATHER);
	            info.addTopAbilities(CoolBallReworkAbility.INSTANCE, HeatBallReworkAbility.INSTANCE, LightningBallReworkAbility.INSTANCE, TempoWheelAbility.INSTANCE, WeatherEggReworkAbility.INSTANCE);
	            info.addBottomAbilities(GrowUpAbility.INSTANCE, LightningBlastAbility.INSTANCE, ThunderSharkTempoAbility.INSTANCE);
	            
	            return (I) new StyleId(info, true, 4);
	        };
		}
        
        // When no name matched, modifiedStyle is still the caller's own supplier, so unlisted
        // styles register exactly as they were passed in.
        RegistryObject<I> reg = STYLES.register(resourceName, modifiedStyle);
        // Setting the return value both gives the caller this RegistryObject and cancels the
        // original method.
        cir.setReturnValue(reg);
    }
}
