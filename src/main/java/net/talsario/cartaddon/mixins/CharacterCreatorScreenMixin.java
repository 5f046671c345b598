/*
 * Extends CharacterCreatorScreen's static STYLES and RACES arrays whenever a screen is built. It
 * appends bludgeon, nitoryu and ryusoken, then lunarian, oni and modified_human, in the same order
 * used for CFinishCCPacket. Old entries are copied first, so their positions do not change.
 */
package net.talsario.cartaddon.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen;

@Mixin(CharacterCreatorScreen.class)
public abstract class CharacterCreatorScreenMixin {
    @Shadow private static String[] STYLES;
    @Shadow private static String[] RACES;


    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(CallbackInfo info) {
        String[] cartaddonStyles = new String[STYLES.length + 3];
        System.arraycopy(STYLES, 0, cartaddonStyles, 0, STYLES.length);
        cartaddonStyles[STYLES.length] = "bludgeon";
        cartaddonStyles[STYLES.length + 1] = "nitoryu";
        cartaddonStyles[STYLES.length + 2] = "ryusoken";
        // The swap happens only while STYLES has 9 or fewer entries. A 9-entry array grows to 12,
        // so building the screen again adds nothing more; RACES works the same way with 6 growing
        // to 9.
        if(STYLES.length <= 9) {
            STYLES = cartaddonStyles;
        }
        String[] cartaddonRaces = new String[RACES.length + 3];
        System.arraycopy(RACES, 0, cartaddonRaces, 0, RACES.length);
        cartaddonRaces[RACES.length] = "lunarian";
        cartaddonRaces[RACES.length + 1] = "oni";
        cartaddonRaces[RACES.length + 2] = "modified_human";

        if(RACES.length <= 6) {
            RACES = cartaddonRaces;
        }

    }
}
