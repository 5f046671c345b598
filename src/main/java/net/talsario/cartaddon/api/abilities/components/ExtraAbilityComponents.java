/*
 * Declares a single typed ability component key whose generic type ties it to MultiBoxComponent,
 * so lookups through this key are typed to that component.
 */
package net.talsario.cartaddon.api.abilities.components;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public class ExtraAbilityComponents {
    /**
     * One shared static key with the id cartaddon:multi_box.
     */
    public static final AbilityComponentKey<MultiBoxComponent> MULTI_BOX = AbilityComponentKey.key(new ResourceLocation("cartaddon", "multi_box"));
}
