// Stand-in for xyz.pixelatedw.mineminenomi.models.morphs.MinkLionPartialModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.morphs;

public class MinkLionPartialModel {
}
