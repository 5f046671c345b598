// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetFruitClueFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

public class SetFruitClueFunction {
}
