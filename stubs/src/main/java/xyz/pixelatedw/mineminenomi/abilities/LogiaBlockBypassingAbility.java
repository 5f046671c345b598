// Stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class LogiaBlockBypassingAbility extends Ability
{
    public static final ITextComponent[] DESCRIPTION = new ITextComponent[] { new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.logia_block_bypassing.description", "Allows the user to pass through blocks")) };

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
