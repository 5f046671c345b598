// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class CooldownComponent extends AbilityComponent<IAbility>
{
    private final BonusManager bonusManager = new BonusManager();
    private float cooldown;
    private float startCooldown;

    public CooldownComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.COOLDOWN);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float cooldown)
    {
        return (entity, ability) -> new StringTextComponent("Cooldown: " + (cooldown / 20.0F) + " seconds");
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float minCooldown, float maxCooldown)
    {
        return (entity, ability) -> new StringTextComponent("Cooldown: " + (minCooldown / 20.0F) + " - " + (maxCooldown / 20.0F) + " seconds");
    }

    /** Starts the cooldown for the given ticks, changed by the bonuses. */
    public void startCooldown(LivingEntity entity, float ticks)
    {
        float total = Math.max(0.0F, this.bonusManager.applyBonus(ticks));
        this.startCooldown = total;
        this.cooldown = total;
    }

    public void stopCooldown(LivingEntity entity)
    {
        this.cooldown = 0.0F;
    }

    public boolean isOnCooldown()
    {
        return this.cooldown > 0.0F;
    }

    /** The ticks left. */
    public float getCooldown()
    {
        return this.cooldown;
    }

    public float getStartCooldown()
    {
        return this.startCooldown;
    }

    public BonusManager getBonusManager()
    {
        return this.bonusManager;
    }

    @Override
    public void tick(LivingEntity entity)
    {
        if (this.cooldown > 0.0F)
            this.cooldown = Math.max(0.0F, this.cooldown - 1.0F);
    }

}
