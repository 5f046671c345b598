// Stand-in for net.minecraft.entity.ai.goal.HurtByTargetGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends TargetGoal
{
    private final Class<?>[] excludedReinforcementTypes;
    private int revengeTimerOld;

    public HurtByTargetGoal(CreatureEntity creature, Class<?>... excludeReinforcementTypes)
    {
        super(creature, true);
        this.excludedReinforcementTypes = excludeReinforcementTypes;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a()
    {
        LivingEntity attacker = this.field_75299_d.func_70643_av();
        // Only the attacker's presence, life and the revenge timer are checked; Minecraft's goal
        // also tests whether the attacker is a suitable target.
        return attacker != null && attacker.func_70089_S() && this.field_75299_d.func_142015_aE() != this.revengeTimerOld;
    }

    @Override
    public void func_75249_e()
    {
        this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
        this.field_188509_g = this.field_75299_d.func_70638_az();
        this.revengeTimerOld = this.field_75299_d.func_142015_aE();
        super.func_75249_e();
    }
}
