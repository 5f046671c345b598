// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

public class SetBellyInPouchFunction {
}
