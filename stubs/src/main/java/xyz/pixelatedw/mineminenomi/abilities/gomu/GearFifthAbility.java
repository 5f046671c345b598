// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gomu.GearFifthAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gomu;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GearFifthAbility extends Ability
{
    public static final AbilityCore<GearFifthAbility> INSTANCE = new AbilityCore.Builder<GearFifthAbility>("Gear Fifth", AbilityCategory.DEVIL_FRUITS, GearFifthAbility::new).setUnlockCheck(GearFifthAbility::canUnlock).build();

    public GearFifthAbility(AbilityCore<?> core)
    {
        super(core);
    }

    /**
     * Always false in this stub, so the unlock check never passes, unlike the host mod's check,
     * which can pass.
     */
    public static boolean canUnlock(LivingEntity entity)
    {
        return false;
    }
}
