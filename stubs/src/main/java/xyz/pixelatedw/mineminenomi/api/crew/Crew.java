// Stand-in for xyz.pixelatedw.mineminenomi.api.crew.Crew (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.crew;

public class Crew {
}
