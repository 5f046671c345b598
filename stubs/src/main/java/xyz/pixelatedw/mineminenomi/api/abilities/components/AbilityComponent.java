// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class AbilityComponent<T> {
}
