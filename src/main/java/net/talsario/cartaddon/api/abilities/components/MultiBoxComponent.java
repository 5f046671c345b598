/*
 * An ability component with no state or behaviour of its own. Its constructor only binds the given
 * ability to the ExtraAbilityComponents.MULTI_BOX key.
 */
package net.talsario.cartaddon.api.abilities.components;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;

/**
 * Ability component registered under ExtraAbilityComponents.MULTI_BOX (cartaddon:multi_box).
 */
public class MultiBoxComponent extends AbilityComponent<IAbility> {
    public MultiBoxComponent(IAbility ability) {
        super(ability, ExtraAbilityComponents.MULTI_BOX);
    }
}
