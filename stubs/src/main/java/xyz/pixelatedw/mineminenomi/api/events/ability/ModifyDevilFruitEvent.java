// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ability.ModifyDevilFruitEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.ability;

public class ModifyDevilFruitEvent {
}
