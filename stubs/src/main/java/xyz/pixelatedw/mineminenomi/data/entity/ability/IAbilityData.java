// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public interface IAbilityData
{
    // Unlocked cores

    /** Unlocks the core; a PASSIVE core also gets its ability made and running. */
    boolean addUnlockedAbility(AbilityCore<?> core, AbilityUnlock unlock);

    boolean removeUnlockedAbility(AbilityCore<?> core);

    boolean hasUnlockedAbility(AbilityCore<?> core);

    List<AbilityCore<?>> getUnlockedAbilities();

    void clearUnlockedAbilities(Predicate<AbilityCore<?>> check);

    // Equipped abilities (the combat bar)

    /** Equips the ability in the first free slot (its equip events fire); false when it is already there. */
    boolean addEquippedAbility(IAbility ability);

    boolean removeEquippedAbility(IAbility ability);

    @Nullable
    <T extends IAbility> T getEquippedAbility(AbilityCore<T> core);

    /** The equipped ability of the same core as the given one. */
    @Nullable
    <T extends IAbility> T getEquippedAbility(T ability);

    boolean hasEquippedAbility(AbilityCore<?> core);

    List<IAbility> getEquippedAbilities();

    List<IAbility> getEquippedAbilitiesWith(AbilityComponentKey<?>... keys);

    void clearEquippedAbilities(Predicate<IAbility> check);

    // Passive abilities

    @Nullable
    <T extends IAbility> T getPassiveAbility(AbilityCore<T> core);

    boolean hasPassiveAbility(AbilityCore<?> core);

    List<IAbility> getPassiveAbilities(Predicate<IAbility> check);

    void clearPassiveAbilities(Predicate<IAbility> check);

    @Nullable
    <T extends IAbility> T getEquippedOrPassiveAbility(AbilityCore<T> core);

    /** Ticks every equipped and passive ability of the entity once (done on each living update of the entity). */
    void tick();
}
