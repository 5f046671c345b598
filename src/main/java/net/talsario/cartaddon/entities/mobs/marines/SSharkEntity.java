package net.talsario.cartaddon.entities.mobs.marines;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedKachiageHaisokuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.sshark.SSharkSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSharkWorldBossEntity;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * Challenge version of the S-Shark boss (SSharkChallenge, SeraphimsChallenge): the world boss's
 * fight, as a marine without the world boss's tamed-animal targets, with its own phase switcher.
 * Standard difficulty gets lower stats and none of the hard cooldown bonuses.
 */
public class SSharkEntity extends SSharkWorldBossEntity {

    public SSharkEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Used when the boss is spawned for a challenge; the entity type always comes from
     * CartEntities.SSHARK.
     */
    public SSharkEntity(InProgressChallenge challenge) {
        super((EntityType) CartEntities.SSHARK.get(), challenge);
    }

    @Override
    protected void addTargetsAndFaction() {
        this.entityStats.setFaction(ModValues.MARINE);
    }

    @Override
    protected Goal createPhaseSwitcherGoal() {
        return new SSharkSwitcherGoal(this);
    }

    /**
     * Standard difficulty keeps the base health and armor from createAttributes and gets no
     * cooldown bonuses; any other difficulty gets the world boss's stats.
     */
    @Override
    protected void setBossStats(ReworkedKachiageHaisokuWrapperGoal kachiageHaisokuWrapperGoal, FlamesOnWrapperGoal flamesOnWrapperGoal) {
        if (this.getChallengeInfo().isDifficultyStandard()) {
            this.entityStats.setDoriki(19000D);
            this.hakiCapability.setBusoshokuHakiExp(200F);
            this.hakiCapability.setKenbunshokuHakiExp(200F);
            func_110148_a(ModAttributes.GCD.get()).func_111128_a(40);
            func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(4.0D);
            func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(9.0D);
            func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4);
        } else {
            super.setBossStats(kachiageHaisokuWrapperGoal, flamesOnWrapperGoal);
        }
    }
}
