// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.IAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public interface IAbility
{
    AbilityCore<?> getCore();

    ITextComponent getDisplayName();

    <C> Optional<C> getComponent(AbilityComponentKey<C> key);

    boolean hasComponent(AbilityComponentKey<?> key);

    AbilityUseResult canUse(LivingEntity entity);

    void use(LivingEntity entity);

    void tick(LivingEntity entity);

    boolean isContinuous();

    void addCanUseCheck(Ability.ICanUseEvent<LivingEntity, IAbility> check);

    CompoundNBT save(CompoundNBT nbt);

    void load(CompoundNBT nbt);
}
