// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;

public interface IEntityStats
{
    ResourceLocation getRace();

    void setRace(ResourceLocation race);

    String getSubRace();

    void setSubRace(String subRace);

    ResourceLocation getFaction();

    void setFaction(ResourceLocation faction);

    ResourceLocation getFightingStyle();

    void setFightingStyle(ResourceLocation style);

    double getDoriki();

    void setDoriki(double doriki);

    boolean alterDoriki(double value, StatChangeSource source);

    long getBelly();

    void setBelly(long belly);

    boolean alterBelly(long value);

    long getBounty();

    void setBounty(long bounty);

    double getLoyalty();

    void setLoyalty(double loyalty);

    int getCola();

    void setCola(int cola);

    void setForcedCola(int cola);

    void alterCola(int value);

    int getMaxCola();

    void setMaxCola(int maxCola);

    boolean hasShadow();

    void setShadow(boolean shadow);

    boolean hasHeart();

    void setHeart(boolean heart);

    boolean isInCombatMode();

    void setCombatMode(boolean combatMode);

    LivingEntity getCarry();

    void setCarry(LivingEntity carry);

    boolean isCarrying();

    boolean hasMarineRank(FactionHelper.MarineRank rank);

    boolean hasRevolutionaryRank(FactionHelper.RevolutionaryRank rank);

    boolean isHuman();

    boolean isFishman();

    boolean isCyborg();

    boolean isMink();

    boolean isPirate();

    boolean isMarine();

    boolean isBountyHunter();

    boolean isRevolutionary();

    boolean isBandit();

    boolean isRogue();

    boolean isSwordsman();

    boolean isSniper();

    boolean isDoctor();

    boolean isWeatherWizard();

    boolean isBrawler();

    boolean isBlackLeg();
}
