package net.talsario.cartaddon.items.nomi;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.ShakaEntity;

public class ShakaSatelliteSpawnEggItem extends AbstractNomiSatelliteSpawnEggItem {

    @Override
    protected NomiSatelliteBaseEntity createSatellite(World world, PlayerEntity owner) {
        return new ShakaEntity(world, owner);
    }

    @Override
    protected String getSatelliteKey() {
        // Slot suffix. Renaming it leaves UUIDs saved under the old key unread, so an existing
        // Shaka would no longer block a new one.
        return "shaka";
    }

    @Override
    protected String getSatelliteDisplayName() {
        return "Shaka";
    }
}
