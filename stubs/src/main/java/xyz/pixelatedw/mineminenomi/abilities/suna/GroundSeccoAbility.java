// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.GroundSeccoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GroundSeccoAbility extends Ability
{
    public static final AbilityCore<GroundSeccoAbility> INSTANCE = new AbilityCore.Builder<GroundSeccoAbility>("Ground Secco", AbilityCategory.DEVIL_FRUITS, GroundSeccoAbility::new).build();

    private float sizeModifier = 1.0F;

    public GroundSeccoAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public void setSizeModifier(float sizeModifier)
    {
        this.sizeModifier = sizeModifier;
    }

    public float getSizeModifier()
    {
        return this.sizeModifier;
    }
}
