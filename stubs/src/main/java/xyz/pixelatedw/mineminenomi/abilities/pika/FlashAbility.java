// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.FlashAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

public class FlashAbility {
}
