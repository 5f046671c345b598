// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.item.AxeItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TieredItem;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSpearItem;

/**
 * Kill checks shared by the trial quests.
 */
public class SharedKillChecks
{
    public static final KillEntityObjective.ICheckKill HAS_SWORD = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof SwordItem;
    public static final KillEntityObjective.ICheckKill HAS_BOW = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof BowItem;
    public static final KillEntityObjective.ICheckKill HAS_SNIPER = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof ModGunItem;
    public static final KillEntityObjective.ICheckKill HAS_AXE = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof AxeItem;
    public static final KillEntityObjective.ICheckKill HAS_BLUNT = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof TieredItem && !(player.func_184614_ca().func_77973_b() instanceof SwordItem);
    public static final KillEntityObjective.ICheckKill HAS_DAGGER = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof SwordItem;
    public static final KillEntityObjective.ICheckKill HAS_SPEAR = (player, target, source) -> player.func_184614_ca().func_77973_b() instanceof ModSpearItem;
    public static final KillEntityObjective.ICheckKill HAS_SHIELD = (player, target, source) -> !player.func_184592_cb().func_190926_b();
    public static final KillEntityObjective.ICheckKill HAS_EMPTY_HAND = (player, target, source) -> player.func_184614_ca().func_190926_b();
    public static final KillEntityObjective.ICheckKill HAS_BRALWER_HAND_CHECK = (player, target, source) -> player.func_184614_ca().func_190926_b();
    public static final KillEntityObjective.ICheckKill IS_KICKING = (player, target, source) -> player.func_184614_ca().func_190926_b();
    public static final KillEntityObjective.ICheckKill CRITICAL_KILL_CHECK = (player, target, source) -> player.field_70143_R > 0.0F && !player.func_233570_aj_();
    public static final KillEntityObjective.ICheckKill AIRBORNE_ENEMY_CHECK = (player, target, source) -> !target.func_233570_aj_();
    public static final KillEntityObjective.ICheckKill INTERNAL_DESTRUCTION_CHECK = (player, target, source) -> source instanceof AbilityDamageSource && BusoshokuHakiInternalDestructionAbility.INSTANCE.equals(((AbilityDamageSource) source).getAbilitySource());

    /**
     * Passes kills whose damage came from the given ability.
     */
    public static KillEntityObjective.ICheckKill checkAbilitySource(AbilityCore<?> core)
    {
        return (player, target, source) -> source instanceof AbilityDamageSource && core.equals(((AbilityDamageSource) source).getAbilitySource());
    }
}
