package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHikenAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

class ReworkedFruitsEventsTest
{
    @Test
    void theHostsFruitsGetTheReworkedAbilities()
    {
        TestServer.start();
        List<AbilityCore<?>> mera = Arrays.asList(ModAbilities.MERA_MERA_NO_MI.getAbilities());

        assertTrue(mera.contains(ReworkedHikenAbility.INSTANCE));
        assertFalse(mera.contains(xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility.INSTANCE));
    }
}
