// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.ability;

public class UnlockAbilityEvent {
}
