// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.PikaLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

public class PikaLogiaAbility {
}
