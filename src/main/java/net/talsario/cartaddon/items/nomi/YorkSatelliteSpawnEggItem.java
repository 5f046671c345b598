package net.talsario.cartaddon.items.nomi;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.YorkEntity;

public class YorkSatelliteSpawnEggItem extends AbstractNomiSatelliteSpawnEggItem {

    @Override
    protected NomiSatelliteBaseEntity createSatellite(World world, PlayerEntity owner) {
        return new YorkEntity(world, owner);
    }

    @Override
    protected String getSatelliteKey() {
        // Slot suffix. Renaming it leaves UUIDs saved under the old key unread, so an existing
        // York would no longer block a new one.
        return "york";
    }

    @Override
    protected String getSatelliteDisplayName() {
        return "York";
    }
}
