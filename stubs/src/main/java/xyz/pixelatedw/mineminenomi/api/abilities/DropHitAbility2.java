// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

/** The same leap as DropHitAbility. */
public class DropHitAbility2 extends DropHitAbility
{
    public DropHitAbility2(AbilityCore<?> core)
    {
        super(core);
    }
}
