/*
 * Widens CFinishCCPacket's static STYLES and RACES name arrays each time a packet is constructed.
 * The old entries are copied first, then three styles and three races are appended at the end, so
 * existing indexes still point at the same names.
 */
package net.talsario.cartaddon.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.packets.client.CFinishCCPacket;

@Mixin(CFinishCCPacket.class)
public class CFinishCCPacketMixin {
    @Shadow private static String[] STYLES;
    @Shadow private static String[] RACES;


    /**
     * The descriptor limits the hook to the no-argument constructor, and RETURN places it after
     * the constructor body.
     */
    @Inject(method = "<init>()V", at = @At("RETURN"))
    private void onInit(CallbackInfo info) {
        String[] cartaddonStyles = new String[STYLES.length + 3];
        System.arraycopy(STYLES, 0, cartaddonStyles, 0, STYLES.length);
        cartaddonStyles[STYLES.length] = "bludgeon";
        cartaddonStyles[STYLES.length + 1] = "nitoryu";
        cartaddonStyles[STYLES.length + 2] = "ryusoken";
        // The arrays are static and this hook runs on every construction. With starting lengths of
        // 9 and 6, the grown arrays hold 12 and 9 entries, fail these guards on later
        // constructions, and gain no duplicates.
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
