// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.IRevengeCheck (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

import net.minecraft.entity.MobEntity;

/**
 * A source of revenge for a RevengeMeter: each tick it returns how much revenge to add.
 */
public interface IRevengeCheck
{
    int check(MobEntity entity);
}
