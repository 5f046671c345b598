// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

public class TrainerEntity {
}
