/*
 * Implements a stacking Ryusoken punch whose damage is chosen from the number of stacks left in a
 * StackComponent that holds at most MAX_STACKS. While the continuous component runs, each landing
 * hit applies FRAGILE, rolls a 2-in-10 chance to disable TEKKAI_LIKE abilities, spends one stack
 * and spawns a TALON_STRIKE particle. The tick event ends continuity once stacks reach 0, and the
 * end event resets the stacks. Because getPunchDamage reads the same counter that onHitEffect
 * lowers, each spent stack changes the damage of the next strike.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PreciseTalonStrikesAbility extends PunchAbility2 {

    /**
     * The description is registered under the "cartaddon" namespace with the
     * "precise_talon_strikes" key.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "precise_talon_strikes", ImmutablePair.of("Each consecutive hit increases the damage of the next talon strike.", null));
    private static final int MAX_STACKS = 4;
    private static final int COOLDOWN = 200;
    public static final AbilityCore<PreciseTalonStrikesAbility> INSTANCE = new AbilityCore.Builder<PreciseTalonStrikesAbility>("Precise Talon Strikes", AbilityCategory.STYLE, PreciseTalonStrikesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(10, 25), CooldownComponent.getTooltip(COOLDOWN), StackComponent.getTooltip(MAX_STACKS))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
            .setUnlockCheck(PreciseTalonStrikesAbility::canUnlock)
            .build();

    /**
     * The cap MAX_STACKS (4) is passed here. The tooltip uses the same constant, so changing it
     * keeps both in step.
     */
    private final StackComponent stackComponent = new StackComponent(this, MAX_STACKS);

    public PreciseTalonStrikesAbility(AbilityCore<PreciseTalonStrikesAbility> core) {
        super(core);
        this.addComponents(this.stackComponent);
        // These handlers hook the continuous component inherited from PunchAbility2 rather than a
        // new one, so they follow the same continuity that canActivate checks.
        this.continuousComponent.addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // The stop only happens when entity.field_70170_p.field_72995_K is false. When the last
        // stack is spent, continuity then ends on the next tick instead of at the hit.
        if (!entity.field_70170_p.field_72995_K && this.stackComponent.getStacks() == 0) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Whenever continuity ends, including the stop above, the stacks return to the
        // StackComponent's default, so the next activation starts from a fresh count.
        this.stackComponent.revertStacksToDefault(entity, this);
    }

    @Override
    public float getPunchDamage() {
        // The mapping is 3→15, 2→20, 1→25, and every other count, 0 and 4 included, gives 10. For
        // example, with 3 stacks the read gives 15; once a hit lowers the count to 2, the next
        // read gives 20.
        if (this.stackComponent.getStacks() == 3) {
            return 15;
        } else if (this.stackComponent.getStacks() == 2) {
            return 20;
        } else if (this.stackComponent.getStacks() == 1) {
            return 25;
        }
        return 10;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // Outside continuity the method does nothing and still returns true.
        if (this.continuousComponent.isContinuous()) {
            target.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 40, 0, false, false));
            if (RyusokenHelper.hasMera(entity)) {
                target.func_70015_d(5);
            }
            // nextInt(10) yields 0 to 9, so only 0 and 1 pass, a 20% chance per hit.
            if (entity.func_70681_au().nextInt(10) < 2) {
                AbilityHelper.disableAbilities(target, 100,
                    abl -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get()
                        .containsPool(ModAbilityPools.TEKKAI_LIKE));
            }
            // The guard keeps the counter from going below 0 when a hit lands with no stacks left.
            if (this.stackComponent.getStacks() > 0) {
                this.stackComponent.addStacks(entity, this, -1);
            }
            // The particle is spawned with three values read from the target, so it appears at the
            // struck entity rather than at the user.
            WyHelper.spawnParticleEffect(CartParticleEffects.TALON_STRIKE.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
        }
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public int getUseLimit() {
        return -1;
    }

    @Override
    public float getPunchCooldown() {
        // This returns 200, the same COOLDOWN the tooltip shows.
        return COOLDOWN;
    }

    @Override
    public boolean isParallel() {
        return true;
    }
    
    /**
     * The unlock check is the same as the other Ryusoken abilities, but the required quest here is
     * RYUSOKEN_TRIAL_01.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.RYUSOKEN) && questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_01);
        }
    }
}
