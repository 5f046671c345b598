// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.OutOfBodyAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class OutOfBodyAbility<T> {
}
