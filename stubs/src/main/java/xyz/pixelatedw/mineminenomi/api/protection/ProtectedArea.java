// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.ProtectedArea (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;


public class ProtectedArea
{
    private final int centerX;
    private final int centerY;
    private final int centerZ;
    private final int size;
    private boolean destroyBlocks;
    private boolean restoreBlocks;
    private boolean hurtEntities;
    private boolean abilities;

    public ProtectedArea(int centerX, int centerY, int centerZ, int size)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        this.size = size;
    }

    public boolean isInside(int x, int y, int z)
    {
        return Math.abs(x - this.centerX) <= this.size && Math.abs(y - this.centerY) <= this.size && Math.abs(z - this.centerZ) <= this.size;
    }

    public boolean canDestroyBlocks()
    {
        return this.destroyBlocks;
    }

    public void setDestroyBlocks(boolean destroyBlocks)
    {
        this.destroyBlocks = destroyBlocks;
    }

    public boolean canRestoreBlocks()
    {
        return this.restoreBlocks;
    }

    public void setRestoreBlocks(boolean restoreBlocks)
    {
        this.restoreBlocks = restoreBlocks;
    }

    /**
     * This stub ignores the core argument: one flag answers for every ability.
     */
    public boolean canUseAbility(AbilityCore<?> core)
    {
        return this.abilities;
    }

    public void setUseAbilities(boolean abilities)
    {
        this.abilities = abilities;
    }

    public boolean canHurtEntities()
    {
        return this.hurtEntities;
    }

    public void setHurtEntities(boolean hurtEntities)
    {
        this.hurtEntities = hurtEntities;
    }
}
