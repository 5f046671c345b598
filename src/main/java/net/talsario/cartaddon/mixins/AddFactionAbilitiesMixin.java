/*
 * Hooks faction registration in WyRegistry to add extra abilities to certain factions. The
 * two-argument registerFaction hook works out the resource name, may wrap the supplier, and then
 * calls the three-argument overload, which the second hook intercepts. That hook writes the
 * language entry and registers the possibly wrapped supplier with FACTIONS itself. Wrappers run
 * only when the registry resolves the supplier, so the abilities are added when the faction is
 * first built.
 */
package net.talsario.cartaddon.mixins;

import java.util.function.Supplier;

import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.talsario.cartaddon.abilities.marineloyalty.PacifistaReinforcementsAbility;
import net.talsario.cartaddon.abilities.revloyalty.RallyingFlagAbility;
import net.talsario.cartaddon.init.CartFactions;
import net.talsario.cartaddon.init.CartResources;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mixin(value = WyRegistry.class)
public abstract class AddFactionAbilitiesMixin
{
  @Shadow
  @Final
  public static DeferredRegister<FactionId> FACTIONS;
  
  @Inject(method = "registerFaction", at = @At("HEAD"), remap = false, cancellable = true)
  private static <I extends FactionId> void registerEditedFaction(String localizedName, Supplier<I> faction, CallbackInfoReturnable<RegistryObject<I>> cir)
  {
	  String resourceName = WyHelper.getResourceName(localizedName);
	  Supplier<I> modifiedFaction = faction;

	  // Marine keeps its own FactionId, and PacifistaReinforcementsAbility is added to the top
	  // ability list of its existing selection info.
	  if (resourceName.equalsIgnoreCase("marine"))
	  {
		  modifiedFaction = () ->
		  {
			  FactionId id = faction.get();
			  CharacterCreatorSelectionMap.SelectionInfo info = id.getInfo();
			  info.addTopAbilities(PacifistaReinforcementsAbility.INSTANCE);
			  return (I)id;
		  };
	  }
	  if (resourceName.equalsIgnoreCase("bounty_hunter"))
	  {
		 modifiedFaction = () ->
		 {
			FactionId id = faction.get();
			CharacterCreatorSelectionMap.SelectionInfo info = id.getInfo();
			info.addBottomAbilities(CartFactions.BLACK_MARKET_PERK);
			return (I)id;
		 };
	  }
	  // Bandit's supplier is still called, but its result is replaced by a new FactionId built
	  // from a fresh CartResources.BANDIT selection info with the black market perk added.
	  if (resourceName.equalsIgnoreCase("bandit"))
	  {
		 modifiedFaction = () ->
		 {
			FactionId id = faction.get();
			CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(CartResources.BANDIT);
			info.addBottomAbilities(CartFactions.BLACK_MARKET_PERK);
			return (I)(new FactionId(info, true, 5));
		 };
	  }

	  // Calling the three-argument overload routes through registerEditedFaction2 below, so the
	  // language entry and the registration both happen there.
	  cir.setReturnValue(WyRegistry.registerFaction(resourceName, localizedName, modifiedFaction));
  }
  @Inject(method = "registerFaction(Ljava/lang/String;Ljava/lang/String;Ljava/util/function/Supplier;)Lnet/minecraftforge/fml/RegistryObject;", at = @At("HEAD"), remap = false, cancellable = true)
  private static <I extends FactionId> void registerEditedFaction2(String id, String localizedName, Supplier<I> faction, CallbackInfoReturnable<RegistryObject<I>> cir)
  {
	  // The language key is faction.mineminenomi. followed by the id: for example, id marine gives
	  // faction.mineminenomi.marine.
	  WyRegistry.getLangMap().put("faction.mineminenomi." + id, localizedName);
	  Supplier<I> modifiedFaction = faction;

	  // Only revolutionary is matched here. Marine, bounty hunter and bandit are wrapped only when
	  // they arrive through the two-argument hook.
	  if (id.equalsIgnoreCase("revolutionary"))
	  {
		 modifiedFaction = () ->
		 {
			FactionId factionId = faction.get();
			CharacterCreatorSelectionMap.SelectionInfo info = factionId.getInfo();
			info.addTopAbilities(RallyingFlagAbility.INSTANCE);
			info.addBottomAbilities(CartFactions.BLACK_MARKET_PERK);
			return (I)factionId;
		 };
	  }
	  
	  // The hook registers with FACTIONS directly and sets the return value, which cancels the
	  // original method so it does not register a second time.
	  RegistryObject<I> reg = FACTIONS.register(id, modifiedFaction);
	  cir.setReturnValue(reg);
  }
}
