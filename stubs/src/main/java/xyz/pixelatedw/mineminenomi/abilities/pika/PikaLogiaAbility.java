// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.PikaLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PikaLogiaAbility extends Ability
{
    public static final AbilityCore<PikaLogiaAbility> INSTANCE = new AbilityCore.Builder<PikaLogiaAbility>("Pika Logia", AbilityCategory.DEVIL_FRUITS, PikaLogiaAbility::new).build();

    public PikaLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
