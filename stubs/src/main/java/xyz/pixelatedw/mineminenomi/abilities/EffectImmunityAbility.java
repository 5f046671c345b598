// Stand-in for xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class EffectImmunityAbility {
	public static class ImmunityInfo {
	}
}
