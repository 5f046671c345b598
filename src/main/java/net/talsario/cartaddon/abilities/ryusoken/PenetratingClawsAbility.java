/*
 * Defines a Ryusoken-style punch ability whose landing hit carries full piercing and bypasses
 * logia. The hit also applies FRAGILE to the target and disables the target's abilities that
 * belong to the TEKKAI_LIKE pool. The static AbilityCore ties together construction, tooltips and
 * the canUnlock gate. The constructor registers a DealDamageComponent and the brawler use check.
 * PunchAbility2 then reads the overrides for activation, damage, cooldown and use count, and calls
 * onHitEffect when a punch connects.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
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

public class PenetratingClawsAbility extends PunchAbility2 {

    /**
     * The description is registered under the "cartaddon" namespace with the "penetrating_claws"
     * key, and the second half of the pair is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "penetrating_claws", ImmutablePair.of("The user's next attack pierces armor and breaks guards.", null));

    private static final float COOLDOWN = 260;
    private static final int DAMAGE = 45;
    /**
     * The advanced tooltip shows DAMAGE and a cooldown of 360, the same value getPunchCooldown
     * returns. Unlocking goes through canUnlock.
     */
    public static final AbilityCore<PenetratingClawsAbility> INSTANCE = new AbilityCore.Builder<PenetratingClawsAbility>("Penetrating Claws", AbilityCategory.STYLE, PenetratingClawsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(360))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
            .setUnlockCheck(PenetratingClawsAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public PenetratingClawsAbility(AbilityCore<PenetratingClawsAbility> core) {
        super(core);
        this.addComponents(dealDamageComponent);
        // This is added after super(core), so it sits alongside any use checks the parent
        // registers.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // Chained setters change the damage source passed in, so this hit bypasses logia, counts
        // as fist damage and carries a piercing value of 1.0F.
        source.bypassLogia().setFistDamage().setPiercing(1.0F);
        // The EffectInstance arguments are duration 40, amplifier 0, and false for both ambient
        // and particle visibility.
        target.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 40, 0, false, false));
        // This extra step runs only when RyusokenHelper.hasMera accepts the user, and it passes 5.
        if (RyusokenHelper.hasMera(entity)) {
            target.func_70015_d(5);
        }
        // The predicate picks only abilities that have a POOL component whose pools include
        // TEKKAI_LIKE. Any other ability of the target is left alone, and 100 is the length handed
        // to disableAbilities.
        AbilityHelper.disableAbilities(target, 100,
                abl -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get()
                        .containsPool(ModAbilityPools.TEKKAI_LIKE));
        // The null first argument and the user's position are passed along with the PLAYERS
        // category, volume 4 and pitch 2.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187715_dR, SoundCategory.PLAYERS, 4, 2);
        return true;
    }

    @Override
    public boolean isParallel() {
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Activation needs the continuous component to be running and the user's func_184614_ca()
        // result to pass func_190926_b().
        return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public float getPunchCooldown() {
        return 360;
    }

    @Override
    public float getPunchDamage() {
        return DAMAGE;
    }

    @Override
    public int getUseLimit() {
        // A limit of 1 ties each activation to one punch, where the talon strikes return -1.
        return 1;
    }
    
    /**
     * Non-players always fail. A player needs the RYUSOKEN fighting style and the
     * RYUSOKEN_TRIAL_04 quest finished.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.RYUSOKEN) && questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_04);
        }
    }
}
