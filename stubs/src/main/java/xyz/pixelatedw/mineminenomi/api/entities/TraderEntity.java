// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.TraderEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

public class TraderEntity {
}
