// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

public class AbilityProjectileEntity {
	public interface IOnBlockImpact {
	}
	public interface IOnEntityImpact {
	}
	public interface IOnTick {
	}
	public interface IWithEffects {
	}
}
