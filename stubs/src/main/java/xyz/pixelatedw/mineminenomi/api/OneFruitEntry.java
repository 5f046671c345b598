// Stand-in for xyz.pixelatedw.mineminenomi.api.OneFruitEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api;

public class OneFruitEntry {
	public enum Status {
	}
}
