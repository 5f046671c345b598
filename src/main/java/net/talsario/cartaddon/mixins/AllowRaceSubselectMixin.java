/*
 * Makes the character creator screen treat any race with sub-races as having a sub-selection, as
 * the mink page does. It also resets the mink texture index whenever the page changes. The
 * screen's private page and minkTextureId fields are read and written through shadows.
 */
package net.talsario.cartaddon.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorEntry;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.ICharacterCreatorEntry;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen;

@Mixin(value = CharacterCreatorScreen.class)
public class AllowRaceSubselectMixin
{

	@Shadow
	private int page;
	@Shadow
	private int minkTextureId;

	@Inject(method = "isOnMinkPage()Z", at = @At("HEAD"), cancellable = true, remap = false)
	public void hasSubSelects(CallbackInfoReturnable<Boolean> cir)
	{
		CharacterCreatorScreen self = (CharacterCreatorScreen) (Object) this;
		// page indexes CharacterCreatorEntry.values(). A selected id of 0 stands for the random
		// entry, so real entries are looked up at id minus one: id 3 reads entry 2.
		CharacterCreatorEntry value = CharacterCreatorEntry.values()[page];
		ICharacterCreatorEntry entry = self.getSelectedId() == 0 ? ICharacterCreatorEntry.RANDOM : value.getInfo(self.getSelectedId() - 1);
		CharacterCreatorSelectionMap.SelectionInfo info = entry.getInfo();
		// When this check fails, the original isOnMinkPage runs unchanged.
		if (info != null && entry instanceof RaceId && !((RaceId) entry).getSubRaces().isEmpty()) {
			cir.setReturnValue(true);
			cir.cancel();
		}
	}
	/**
	 * Resetting before the page moves stops a sub-selection index on one page from carrying over
	 * to the next.
	 */
	@Inject(method = "increaseSelectedPage()V", at = @At("HEAD"), remap = false)
	public void resetMinkTextureIncrease(CallbackInfo ci)
	{
		minkTextureId = 0;
	}
	@Inject(method = "decreaseSelectedPage()V", at = @At("HEAD"), remap = false)
	public void resetMinkTextureDecrease(CallbackInfo ci)
	{
		minkTextureId = 0;
	}
}
