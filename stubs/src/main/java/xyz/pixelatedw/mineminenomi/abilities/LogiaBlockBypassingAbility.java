// Stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class LogiaBlockBypassingAbility extends Ability
{
    public static final AbilityCore<LogiaBlockBypassingAbility> INSTANCE = new AbilityCore.Builder<LogiaBlockBypassingAbility>("Logia Block Bypassing", AbilityCategory.DEVIL_FRUITS, LogiaBlockBypassingAbility::new).build();

    public LogiaBlockBypassingAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public void spawnParticles(LivingEntity entity)
    {
    }

    public boolean canGoThrough(BlockState blockState)
    {
        return false;
    }
}
