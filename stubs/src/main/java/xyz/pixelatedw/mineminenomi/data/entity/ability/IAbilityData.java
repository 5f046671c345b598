// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

public interface IAbilityData {
}
