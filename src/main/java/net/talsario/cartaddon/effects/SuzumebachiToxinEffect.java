/*
 * Builds a poison damage-over-time effect that spreads by touch, on the library's
 * DamageOverTimeEffect with the poison damage source, 5F and 20.
 */
package net.talsario.cartaddon.effects;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class SuzumebachiToxinEffect extends DamageOverTimeEffect implements ITransmisibleByTouchEffect {

    public SuzumebachiToxinEffect() {
        super(ModDamageSource.POISON, 5F, 20);
        // Damage grows by one per amplifier level: amplifier 0 deals the base damage, and
        // amplifier 3 deals base + 3.
        setDamageFunction(amp -> getBaseDamage() + amp);
    }

    public boolean isTransmisibleByTouch() {
        return true;
    }
}
