// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.PikaTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

public class PikaTravelAbility {
}
