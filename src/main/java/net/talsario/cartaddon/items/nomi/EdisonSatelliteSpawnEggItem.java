/*
 * Binds the shared satellite spawn-egg rules to the Edison entity, supplying its constructor,
 * tracking key and display name.
 */
package net.talsario.cartaddon.items.nomi;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.nomi.EdisonEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;

public class EdisonSatelliteSpawnEggItem extends AbstractNomiSatelliteSpawnEggItem {

    @Override
    protected NomiSatelliteBaseEntity createSatellite(World world, PlayerEntity owner) {
        return new EdisonEntity(world, owner);
    }

    @Override
    protected String getSatelliteKey() {
        // Appended to the shared prefix, giving the persistent tag
        // CartAddonActiveNomiSatellite_edison that tracks this player's one live Edison.
        return "edison";
    }

    @Override
    protected String getSatelliteDisplayName() {
        return "Edison";
    }
}
