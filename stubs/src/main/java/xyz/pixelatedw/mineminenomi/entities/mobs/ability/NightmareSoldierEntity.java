// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.NightmareSoldierEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

public class NightmareSoldierEntity {
}
