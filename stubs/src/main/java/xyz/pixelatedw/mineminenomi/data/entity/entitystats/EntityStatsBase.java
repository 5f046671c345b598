// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsBase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import xyz.pixelatedw.mineminenomi.api.events.stats.LoyaltyEvent;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class EntityStatsBase implements IEntityStats
{
    private ResourceLocation race = ModValues.HUMAN;
    private String subRace = "";
    private ResourceLocation faction = ModValues.CIVILIAN;
    private ResourceLocation fightingStyle = new ResourceLocation("mineminenomi", "empty");
    private double doriki;
    private long belly;
    private long bounty;
    private double loyalty;
    private int cola;
    private int maxCola = 100;
    private boolean shadow = true;
    private boolean heart = true;
    private boolean combatMode;
    private LivingEntity carry;
    @Nullable
    private final LivingEntity owner;

    public EntityStatsBase(@Nullable LivingEntity owner)
    {
        this.owner = owner;
    }

    // A player's race, sub-race, style or doriki gain re-runs the host's unlock checks on the server.
    private void statsChanged()
    {
        if (this.owner instanceof PlayerEntity && !this.owner.field_70170_p.field_72995_K)
            AbilityProgressionEvents.checkAllForNewUnlocks((PlayerEntity) this.owner);
    }

    @Override
    public ResourceLocation getRace()
    {
        return this.race;
    }

    @Override
    public void setRace(ResourceLocation race)
    {
        this.race = race;
        this.statsChanged();
    }

    @Override
    public String getSubRace()
    {
        return this.subRace;
    }

    @Override
    public void setSubRace(String subRace)
    {
        this.subRace = subRace;
        this.statsChanged();
    }

    @Override
    public ResourceLocation getFaction()
    {
        return this.faction;
    }

    @Override
    public void setFaction(ResourceLocation faction)
    {
        this.faction = faction;
    }

    @Override
    public ResourceLocation getFightingStyle()
    {
        return this.fightingStyle;
    }

    @Override
    public void setFightingStyle(ResourceLocation style)
    {
        this.fightingStyle = style;
        this.statsChanged();
    }

    @Override
    public double getDoriki()
    {
        return this.doriki;
    }

    @Override
    public void setDoriki(double doriki)
    {
        this.doriki = doriki;
    }

    @Override
    public boolean alterDoriki(double value, StatChangeSource source)
    {
        this.doriki = Math.max(0, this.doriki + value);
        this.statsChanged();
        return true;
    }

    @Override
    public long getBelly()
    {
        return this.belly;
    }

    @Override
    public void setBelly(long belly)
    {
        this.belly = belly;
    }

    @Override
    public boolean alterBelly(long value)
    {
        this.belly = Math.max(0, this.belly + value);
        return true;
    }

    @Override
    public long getBounty()
    {
        return this.bounty;
    }

    @Override
    public void setBounty(long bounty)
    {
        this.bounty = bounty;
    }

    @Override
    public double getLoyalty()
    {
        return this.loyalty;
    }

    @Override
    public void setLoyalty(double loyalty)
    {
        double raised = loyalty - this.loyalty;
        this.loyalty = loyalty;
        // A player's raised loyalty is told to the listeners (the rank follows the loyalty).
        if (raised > 0 && this.owner instanceof PlayerEntity)
            MinecraftForge.EVENT_BUS.post(new LoyaltyEvent((PlayerEntity) this.owner, raised));
    }

    @Override
    public int getCola()
    {
        return this.cola;
    }

    @Override
    public void setCola(int cola)
    {
        this.cola = Math.max(0, Math.min(this.maxCola, cola));
    }

    @Override
    public void setForcedCola(int cola)
    {
        this.cola = cola;
    }

    @Override
    public void alterCola(int value)
    {
        this.setCola(this.cola + value);
    }

    @Override
    public int getMaxCola()
    {
        return this.maxCola;
    }

    @Override
    public void setMaxCola(int maxCola)
    {
        this.maxCola = maxCola;
    }

    @Override
    public boolean hasShadow()
    {
        return this.shadow;
    }

    @Override
    public void setShadow(boolean shadow)
    {
        this.shadow = shadow;
    }

    @Override
    public boolean hasHeart()
    {
        return this.heart;
    }

    @Override
    public void setHeart(boolean heart)
    {
        this.heart = heart;
    }

    @Override
    public boolean isInCombatMode()
    {
        return this.combatMode;
    }

    @Override
    public void setCombatMode(boolean combatMode)
    {
        this.combatMode = combatMode;
    }

    @Override
    public LivingEntity getCarry()
    {
        return this.carry;
    }

    @Override
    public void setCarry(LivingEntity carry)
    {
        this.carry = carry;
    }

    @Override
    public boolean isCarrying()
    {
        return this.carry != null;
    }

    @Override
    public boolean hasMarineRank(FactionHelper.MarineRank rank)
    {
        return this.isMarine() && this.loyalty >= FactionHelper.getRankLoyalty(rank.ordinal());
    }

    @Override
    public boolean hasRevolutionaryRank(FactionHelper.RevolutionaryRank rank)
    {
        return this.isRevolutionary() && this.loyalty >= FactionHelper.getRankLoyalty(rank.ordinal());
    }

    @Override
    public boolean isHuman()
    {
        return ModValues.HUMAN.equals(this.race);
    }

    @Override
    public boolean isFishman()
    {
        return ModValues.FISHMAN.equals(this.race);
    }

    @Override
    public boolean isCyborg()
    {
        return ModValues.CYBORG.equals(this.race);
    }

    @Override
    public boolean isMink()
    {
        return ModValues.MINK.equals(this.race);
    }

    @Override
    public boolean isPirate()
    {
        return ModValues.PIRATE.equals(this.faction);
    }

    @Override
    public boolean isMarine()
    {
        return ModValues.MARINE.equals(this.faction);
    }

    @Override
    public boolean isBountyHunter()
    {
        return ModValues.BOUNTY_HUNTER.equals(this.faction);
    }

    @Override
    public boolean isRevolutionary()
    {
        return ModValues.REVOLUTIONARY.equals(this.faction);
    }

    @Override
    public boolean isBandit()
    {
        return ModValues.BANDIT.equals(this.faction);
    }

    @Override
    public boolean isRogue()
    {
        return this.isPirate() || this.isBandit();
    }

    @Override
    public boolean isSwordsman()
    {
        return ModValues.SWORDSMAN.equals(this.fightingStyle);
    }

    @Override
    public boolean isSniper()
    {
        return ModValues.SNIPER.equals(this.fightingStyle);
    }

    @Override
    public boolean isDoctor()
    {
        return ModValues.DOCTOR.equals(this.fightingStyle);
    }

    @Override
    public boolean isWeatherWizard()
    {
        return ModValues.ART_OF_WEATHER.equals(this.fightingStyle);
    }

    @Override
    public boolean isBrawler()
    {
        return ModValues.BRAWLER.equals(this.fightingStyle);
    }

    @Override
    public boolean isBlackLeg()
    {
        return ModValues.BLACK_LEG.equals(this.fightingStyle);
    }
}
