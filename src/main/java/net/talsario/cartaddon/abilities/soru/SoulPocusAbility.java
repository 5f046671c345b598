/*
 * Punch ability that, after being toggled on, takes a soul from the entity it hits and returns
 * after any hit. Whether the soul is taken depends on the user's combined Doriki plus Busoshoku
 * Haki experience compared with the target's. While the ability is active, crouching instead
 * trades 10 Doriki for two self-souls, and the continuous state ends on its own after 40 ticks. On
 * a successful take, the target's soul flag in SoulHelper is cleared, a player target loses
 * Doriki, and a weaker non-player target is killed.
 */
package net.talsario.cartaddon.abilities.soru;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class SoulPocusAbility extends PunchAbility2
{
    /**
     * Registers the description lines under the cartaddon namespace; the section-sign codes colour
     * the SHIFT-USE label.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "soul_pocus",
            ImmutablePair.of("Cuts and captures the target's soul, creating a physical manifestation.", null),
            ImmutablePair.of("§aSHIFT-USE§r: Sacrifice 10 Doriki to create 2 Souls.", null)
    );

    private static final int COOLDOWN = 10;
    private static final int SELF_SOUL_COST = 10;
    private static final float SELF_CREATE_COOLDOWN = 1.0F;
    private static final int POCUS_TIMEOUT_TICKS = 40;
    /**
     * Ticks elapsed since the continuous state started; it is reset in startContinuityEvent and
     * compared with POCUS_TIMEOUT_TICKS.
     */
    private int pocusTicks;

    public SoulPocusAbility(AbilityCore<SoulPocusAbility> core) 
    {
        super(core);
        // Lets the punch register on entities in the user's own group so their souls can be taken
        // too.
        this.hitTriggerComponent.setBypassSameGroupProtection();
        this.continuousComponent.addStartEvent(this::startContinuityEvent)
                                .addTickEvent(this::tickContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        this.pocusTicks = 0;
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        // Crouching while the ability is continuous takes the self-soul path on that tick. For
        // example, 25 Doriki becomes 15 and yields two souls named after the player; below 10
        // Doriki, a message is shown and continuity stops with nothing deducted.
        if(entity.func_213453_ef()) 
        {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats stats = EntityStatsCapability.get(player);
            if(stats == null) 
            {
                this.continuousComponent.stopContinuity(player);
                return;
            }

            int doriki = (int) stats.getDoriki();
            if(doriki < SELF_SOUL_COST) 
            {
                player.func_146105_b(new TranslationTextComponent("message.cartaddon.not_enough_doriki"), true);
                this.continuousComponent.stopContinuity(player);
                return;
            }

            // Deduct Doriki
            stats.setDoriki(doriki - SELF_SOUL_COST);
            
            TranslationTextComponent soulName = new TranslationTextComponent(CartI18n.ITEM_SOUL, player.func_145748_c_().getString());
            giveSoul(player, soulName); 
            giveSoul(player, soulName); 
            
            player.func_146105_b(new TranslationTextComponent("message.cartaddon.self_soul_created"), true);
            this.continuousComponent.stopContinuity(player);
        }

        // Counts every continuous tick, so an unused activation stops itself after 40 ticks.
        this.pocusTicks++;
        if(this.pocusTicks >= POCUS_TIMEOUT_TICKS) 
            this.continuousComponent.stopContinuity(entity);
    }

    /**
     * Power used for the soul contest. A missing stats or haki capability contributes 0; for
     * example, 300 Doriki plus 50 Haki experience gives 350.
     */
    private double getTotalPower(LivingEntity entity) 
    {
        IEntityStats stats = EntityStatsCapability.get(entity);
        IHakiData haki = HakiDataCapability.get(entity);
        
        double doriki = stats != null ? stats.getDoriki() : 0;
        double hakiVal = haki != null ? haki.getBusoshokuHakiExp() : 0;
        
        return doriki + hakiVal;
    }

    /**
     * Falls back to dropping the soul item into the world when the inventory cannot take it, so
     * the soul is not lost.
     */
    private void giveSoul(PlayerEntity player, TranslationTextComponent soulName) 
    {
        ItemStack soul = new ItemStack(CartItems.SOUL.get());
        soul.func_200302_a(soulName);
        if(!player.field_71071_by.func_70441_a(soul)) 
            player.func_71019_a(soul, false);
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) 
    {
        // The logic runs only on the server side, and non-player users skip it entirely; both
        // still report the hit as handled.
        if(entity.field_70170_p.field_72995_K)
        	return true;

        if(!(entity instanceof PlayerEntity))
        	return true;

        PlayerEntity player = (PlayerEntity) entity;
        source.setBypassFriendlyDamage();

        // A blocked hit or an already soulless target ends here, leaving the ability continuous
        // for another try.
        if(AbilityHelper.isTargetBlocking(player, target) || AbilityHelper.isHakiBlocking(player, target)) return true;
        if (!SoulHelper.hasSoul(target)) return true;
        
        double userPower = getTotalPower(player);
        double targetPower = getTotalPower(target);
        
        boolean canTakeSoul = false;
        boolean instantKill = false;
        
        // Against players, the ratio of user power to target power decides. For example, 130 vs
        // 100 gives 1.3 and always succeeds, 110 vs 100 gives 1.1 and gets a 5% roll, and 90 vs
        // 100 fails. Either side at 0 power means no soul can be taken.
        if (target instanceof PlayerEntity) 
        {
            if (targetPower > 0 && userPower > 0) {
                double ratio = userPower / targetPower;
                if (ratio >= 1.3) // 30% or more stronger
                    canTakeSoul = true;
                else if (ratio >= 1.0) // 5% chance if stronger or equal
                {
                	if (player.func_70681_au().nextFloat() < 0.05F)
                		canTakeSoul = true;
                }
            }
        } else 
        {
            // NPC souls can only be taken if stronger than target
            if (userPower > targetPower) 
            {
                canTakeSoul = true;
                instantKill = true;
            }
        }

        // A failed contest still ends continuity, so each activation allows only one real attempt.
        if (!canTakeSoul) 
        {
            player.func_146105_b(new TranslationTextComponent("message.cartaddon.soul_pocus_failed"), true);
            this.continuousComponent.stopContinuity(player);
            return true;
        }

        TranslationTextComponent soulName = new TranslationTextComponent(CartI18n.ITEM_SOUL, target.func_145748_c_().getString());
        ItemStack soul = new ItemStack(CartItems.SOUL.get());
        soul.func_200302_a(soulName);
        
        boolean added = player.field_71071_by.func_70441_a(soul);

        
        // 15% chance to get a duplicate
        if (entity.field_70170_p.field_73012_v.nextInt(100) < 15) 
        {
            ItemStack soul2 = new ItemStack(CartItems.SOUL.get());
            soul2.func_200302_a(soulName);
            player.field_71071_by.func_70441_a(soul2);
        }

        // The primary soul is dropped only after the bonus attempt, so a full inventory may drop
        // the first soul while the bonus goes nowhere.
        if (!added) player.func_71019_a(soul, false);

        // Mark the already taken soul so it can't be taken again
        SoulHelper.setSoul(target, false);
        
        // Player victims lose 50 Doriki, clamped at zero; for example, 30 becomes 0 instead of
        // -20.
        if (target instanceof PlayerEntity) {
            IEntityStats targetStats = EntityStatsCapability.get(target);
            if (targetStats != null) {
                int currentDoriki = (int) targetStats.getDoriki();
                
                // caps the Doriki loss at 0
                int newDoriki = currentDoriki - 50;
                if (newDoriki < 0) newDoriki = 0; 
                
                targetStats.setDoriki(newDoriki);
            }
        }

        // Damage of 100 times max health, for example 2000 against a 20-health mob, is meant to
        // guarantee the kill. The Doriki reward is rolled only when this kill branch runs.
        if (instantKill && target.func_70089_S()) {
            // Inflict massive damage to kill
            target.func_70097_a(source, target.func_110138_aP() * 100f);
            
            // 50% chance for the user to gain 1 Doriki
            if (entity.field_70170_p.field_73012_v.nextInt(100) < 50) 
            {
            	IEntityStats stats = EntityStatsCapability.get(entity);
            	int doriki = (int)stats.getDoriki();
        		stats.setDoriki(doriki + 1);
            }
        }

        this.continuousComponent.stopContinuity(player);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() 
    {
        // The punch triggers only while the ability is toggled on and the main hand is empty or
        // holds the Special Homie Sword.
        return entity -> this.continuousComponent.isContinuous() && (entity.func_184614_ca().func_190926_b()
                || entity.func_184614_ca().func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get()));
    }

    @Override
    public int getUseLimit() { return 1; }

    @Override
    public float getPunchDamage() { return 1.0f; }

    @Override
    public float getPunchCooldown() { return COOLDOWN; }

    /**
     * Registers the ability as a Devil Fruit punch with a special haki nature and a fist source
     * type, and shows the 10-unit cooldown in the advanced tooltip.
     */
    public static final AbilityCore<SoulPocusAbility> INSTANCE = new AbilityCore.Builder<>(
            "Soul Pocus",
            AbilityCategory.DEVIL_FRUITS,
            SoulPocusAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .build();
}
