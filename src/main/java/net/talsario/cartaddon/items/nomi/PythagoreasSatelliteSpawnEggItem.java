package net.talsario.cartaddon.items.nomi;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.PythagoreasEntity;

public class PythagoreasSatelliteSpawnEggItem extends AbstractNomiSatelliteSpawnEggItem {

    @Override
    protected NomiSatelliteBaseEntity createSatellite(World world, PlayerEntity owner) {
        return new PythagoreasEntity(world, owner);
    }

    @Override
    protected String getSatelliteKey() {
        // Slot suffix. Renaming it leaves UUIDs saved under the old key unread, so an existing
        // Pythagoreas would no longer block a new one.
        return "pythagoreas";
    }

    @Override
    protected String getSatelliteDisplayName() {
        return "Pythagoreas";
    }
}
