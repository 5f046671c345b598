// Stand-in for xyz.pixelatedw.mineminenomi.api.events.onefruit.InventoryDevilFruitEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.onefruit;

public class InventoryDevilFruitEvent {
}
