// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.jiki.JikiProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.jiki;

public class JikiProjectiles {
}
