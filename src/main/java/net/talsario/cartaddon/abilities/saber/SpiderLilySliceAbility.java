/*
 * Runs a sword-style slash that charges for CHARGE_TIME and then damages every living entity in a
 * line in front of the user. Using the ability only starts the charge component. The charge start
 * event blocks the user's movement and acts on the main-hand item. The charge end event gathers
 * the line targets, sends a hand-swing packet on the server, damages each target, stops the
 * animation and starts the cooldown. The static core registers the tooltips, the slash source and
 * an unlock check needing the saber fighting style and a finished quest.
 */
package net.talsario.cartaddon.abilities.saber;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SpiderLilySliceAbility extends Ability {
    /**
     * Charge length passed to both startCharging and the movement-blocking effect, so the block
     * lasts as long as the charge.
     */
    private static final int CHARGE_TIME = 5;
    private static final int COOLDOWN = 160;
    /**
     * Flat damage applied to each target in the line; only the range and width are scaled per
     * entity.
     */
    private static final float DAMAGE = 45;
    private static final float RANGE = 5;
    /**
     * Base width of the line; it is wider than RANGE is long, so the slash sweeps sideways more
     * than it reaches forward.
     */
    private static final float WIDTH = 7.5F;
    /**
     * Registered text has one line with one format argument, Math.round(19.999998F), which rounds
     * to 20.
     */
    private static final ITextComponent [] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spider_lily_slice", 
	        new Pair[] {
	                ImmutablePair.of("The user slashes the air horizontally, dealing damage.", 
	                new Object[] {
	                        "\u00a7a" + Math.round(19.999998F) + "%\u00a7r"
	                })
	                 });
    /**
     * Tooltip values are the unscaled constants, so a race with range or width scaling reaches
     * further than the tooltip shows.
     */
    public static final AbilityCore<SpiderLilySliceAbility> INSTANCE = new AbilityCore.Builder<SpiderLilySliceAbility>("Spider Lily Slice", AbilityCategory.STYLE, SpiderLilySliceAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                                        CooldownComponent.getTooltip(COOLDOWN),
                                        ChargeComponent.getTooltip(CHARGE_TIME),
                                        RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                                        DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(SpiderLilySliceAbility::canUnlock)
            .build();
    /**
     * The charge start and end events carry all the ability's effects.
     */
    private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    
    public SpiderLilySliceAbility(AbilityCore<SpiderLilySliceAbility> core) {
        super(core);
        this.isNew = true;
        // The cooldown component used in stopChargeEvent is not declared here; it is inherited
        // from Ability.
        this.addComponents(this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
        // Use is refused unless AbilityHelper.canUseSwordsmanAbilities accepts the entity.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
    }
    
    /**
     * Using the ability starts the charge and does nothing else; damage waits until the charge
     * ends.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME, 0));
    	ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, (user) -> 
        {
            user.func_213361_c(EquipmentSlotType.MAINHAND);
         });
        
    }
    
    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
    
    	List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
	    // The world is cast to ServerWorld only after the client-side flag is ruled out, so the
	    // swing packet is sent on the server only.
	    if (!entity.field_70170_p.field_72995_K) {
	 	   ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	    }
 	    // Every target found gets DAMAGE; the result of hurtTarget changes nothing here.
 	    for(LivingEntity target : targets) {   	    
  	    	if(this.damageComponent.hurtTarget(entity, target, DAMAGE)) {
  	    		
  	    	}
  	    }
 	   this.animationComponent.stop(entity);
 	   // Cooldown begins when the charge ends, not when the ability is used, so the charge time is
 	   // added on top of COOLDOWN.
 	   this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * Only players can unlock; any other LivingEntity returns false before the capabilities are
     * read.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if(!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Both conditions are required: the SABER fighting style and the finished SABER_TRIAL_01
        // quest.
        return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_01);
    }
    
}
