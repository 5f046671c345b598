// Stand-in for xyz.pixelatedw.mineminenomi.world.spawners.TrainerSpawner (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.world.spawners;

public class TrainerSpawner {
}
