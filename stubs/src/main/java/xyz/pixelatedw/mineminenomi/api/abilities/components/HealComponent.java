// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class HealComponent extends AbilityComponent<IAbility>
{
    private final BonusManager bonusManager = new BonusManager();

    public HealComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.HEAL);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float amount)
    {
        return (entity, ability) -> new StringTextComponent("Heal: " + amount);
    }

    /** Heals the target by the amount; true when it was alive to be healed. */
    public boolean healTarget(LivingEntity entity, LivingEntity target, float amount)
    {
        if (target == null || !target.func_70089_S())
            return false;
        target.func_70691_i(this.bonusManager.applyBonus(amount));
        return true;
    }

    public BonusManager getBonusManager()
    {
        return this.bonusManager;
    }
}
