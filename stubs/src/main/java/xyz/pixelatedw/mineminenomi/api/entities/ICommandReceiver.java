// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

public interface ICommandReceiver {
}
