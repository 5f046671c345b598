// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetExtolInPouchFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

public class SetExtolInPouchFunction {
}
