// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.AmaNoMurakumoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

public class AmaNoMurakumoAbility {
}
