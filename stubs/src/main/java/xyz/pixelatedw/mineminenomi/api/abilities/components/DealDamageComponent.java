// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class DealDamageComponent extends AbilityComponent<IAbility>
{
    private final BonusManager bonusManager = new BonusManager();

    public DealDamageComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.DEAL_DAMAGE);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float damage)
    {
        return (entity, ability) -> new StringTextComponent("Damage: " + damage);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float minDamage, float maxDamage)
    {
        return (entity, ability) -> new StringTextComponent("Damage: " + minDamage + " - " + maxDamage);
    }

    /** A damage source made from the ability's core: its element, haki nature and source types. */
    public AbilityDamageSource getDamageSource(LivingEntity entity)
    {
        return new AbilityDamageSource(entity, this.getAbility().getCore());
    }

    /** Hurts the target with the ability's damage source; true when the target took the hit. */
    public boolean hurtTarget(LivingEntity entity, Entity target, float damage)
    {
        return this.hurtTarget(entity, target, damage, this.getDamageSource(entity));
    }

    public boolean hurtTarget(LivingEntity entity, Entity target, float damage, DamageSource source)
    {
        if (target == null || source == null)
            return false;
        float total = this.bonusManager.applyBonus(damage);
        return target.func_70097_a(source, total);
    }

    public BonusManager getBonusManager()
    {
        return this.bonusManager;
    }
}
