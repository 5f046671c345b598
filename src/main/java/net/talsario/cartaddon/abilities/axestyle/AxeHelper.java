package net.talsario.cartaddon.abilities.axestyle;

import java.util.UUID;

public class AxeHelper
{
    /**
     * Fixed key so the Berserk damage bonus added under it can be found and removed again before
     * it is re-added.
     */
    public static final UUID AXE_DAMAGE_BONUS = UUID.fromString("9fa86249-02e0-4b11-bfbb-6dadf0ba11af");
}
