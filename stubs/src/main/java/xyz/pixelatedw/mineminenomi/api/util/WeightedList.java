// Stand-in for xyz.pixelatedw.mineminenomi.api.util.WeightedList (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.util;

public class WeightedList<T> {
}
