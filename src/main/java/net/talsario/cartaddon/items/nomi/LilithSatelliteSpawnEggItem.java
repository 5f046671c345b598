/*
 * Binds the shared satellite spawn-egg rules to the Lilith entity, supplying its constructor,
 * tracking key and display name.
 */
package net.talsario.cartaddon.items.nomi;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.nomi.LilithEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;

public class LilithSatelliteSpawnEggItem extends AbstractNomiSatelliteSpawnEggItem {

    @Override
    protected NomiSatelliteBaseEntity createSatellite(World world, PlayerEntity owner) {
        return new LilithEntity(world, owner);
    }

    @Override
    protected String getSatelliteKey() {
        // Appended to the shared prefix, giving the persistent tag
        // CartAddonActiveNomiSatellite_lilith that tracks this player's one live Lilith.
        return "lilith";
    }

    @Override
    protected String getSatelliteDisplayName() {
        return "Lilith";
    }
}
