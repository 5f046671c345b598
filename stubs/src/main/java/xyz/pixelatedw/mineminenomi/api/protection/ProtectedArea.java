// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.ProtectedArea (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection;

public class ProtectedArea {
}
