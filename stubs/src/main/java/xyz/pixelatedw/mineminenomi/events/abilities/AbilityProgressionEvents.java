// Stand-in for xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events.abilities;

public class AbilityProgressionEvents {
}
