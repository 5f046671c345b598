/*
 * Runs a held Santoryu style buff that, while active, switches six other Santoryu techniques into
 * their stronger alternate modes. A use first ends any running hold, then checks Haki infusion,
 * Haki overuse outside challenge dimensions and a three-sword loadout before starting the
 * continuity. The start event sets each equipped technique's alt-mode component to its enhanced
 * mode. The tick event ends the hold once overuse is reached or infusion drops. The end event
 * starts a cooldown and sets each of those techniques back to STANDARD. Unlocking needs the
 * Santoryu fighting style and a finished trial quest.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KingOfHellAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "king_of_hell", 
    		Pair.of("", null));
    /**
     * Hold length passed both to the tooltip and to triggerContinuity in onUseEvent.
     */
    private static final float HOLD_TIME = 600;
    /**
     * MIN_COOLDOWN and MAX_COOLDOWN are only read by the tooltip here; the cooldown actually
     * started comes from the continuity in onContinuityEndEvent.
     */
    private static final float MIN_COOLDOWN = 80;
    private static final float MAX_COOLDOWN = 680;
    
    public static final AbilityCore<KingOfHellAbility> INSTANCE = new AbilityCore.Builder<>("King Of Hell", AbilityCategory.STYLE, KingOfHellAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), 
    				ContinuousComponent.getTooltip(HOLD_TIME), 
    				ChangeStatsComponent.getTooltip())
    		.setUnlockCheck(KingOfHellAbility::canUnlock)    	
    		.setSourceElement(SourceElement.FIRE)    		   		
    		.build();
    private final ContinuousComponent continuousComponent;
    /**
     * Static and mutable, so one value is shared by every instance. Humans get 70% of it,
     * truncated by the int cast: the default 10 becomes (int)(10 * 0.7) = 7.
     */
    public static int overuse = 10;
    
    public KingOfHellAbility(AbilityCore<KingOfHellAbility> core) {
        super(core);
        this.isNew = true;

        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(100, this::onContinuityStartEvent).addTickEvent(100, this::onContinuityTickEvent).addEndEvent(100, this::onContinuityEndEvent);
        
        Predicate<LivingEntity> isContinuityActive = (entity) -> this.continuousComponent.isContinuous();

        // Only the continuity component is added here; the cooldownComponent used in
        // onContinuityEndEvent is inherited from Ability.
        this.addComponents(this.continuousComponent);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability) 
    {
    	// Pressing while active ends the hold first. The method does not return here, so the
    	// checks below still run and can start a new hold.
    	if (this.continuousComponent.isContinuous()) 
    	{
            this.continuousComponent.stopContinuity(entity);
        }
    	
    	// Only players are messaged and blocked here. Other entities skip this check on use, but
    	// the tick check still stops any entity whose infusion is off.
    	if (!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) 
    	{
    		entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());

    		return;
    	}
    	
    	// Overuse is checked on use only outside challenge dimensions, so inside one a hold can
    	// start at any overuse level. The tick check has no such exemption.
    	if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) 
    	{
	    	IEntityStats props = EntityStatsCapability.get(entity);
			boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int) (overuse * 0.7) : overuse);
	    	
	    	if (isOnMaxOveruse)
	    	{
				continuousComponent.stopContinuity(entity);
				return;
	    	}
    	}
    	
    	// Players must pass canUseSantoryu, and every entity must pass canUseSwordsmanAbilities.
    	// Failing either sends the three-swords message to the entity, whatever its type.
    	if (((entity instanceof PlayerEntity) && (!AbilityLimits.canUseSantoryu((PlayerEntity)entity))) || !AbilityHelper.canUseSwordsmanAbilities(entity)) 
    	{
    		entity.func_145747_a(new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
    		
    		return;
    	}
    	
    	// Every gate has passed, so the hold starts for HOLD_TIME.
    	this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    
    /**
     * Equipped techniques are switched to their enhanced modes. An unequipped one comes back null
     * and is skipped, and one without an ALT_MODE component is left alone through the empty
     * Optional.
     */
    private void onContinuityStartEvent(LivingEntity entity, IAbility ability) 
    {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
    	
    	// Each block repeats the same lookup-and-setMode pattern. A technique added here needs a
    	// matching block in onContinuityEndEvent, or it stays in its enhanced mode after the hold.
    	KokujoOTatsumakiAbility kokujoOTatsumakiAbility = abilityProps.getEquippedAbility(KokujoOTatsumakiAbility.INSTANCE);
    	
    	if (kokujoOTatsumakiAbility != null) 
    	{
    		kokujoOTatsumakiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, KokujoOTatsumakiAbility.Mode.KOKUJO_O_TATSUMAKI);
    		});
    	}
    	
    	OniGiriAbility oniGiriAbility = abilityProps.getEquippedAbility(OniGiriAbility.INSTANCE);
    	
    	if (oniGiriAbility != null) 
    	{
    		oniGiriAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, OniGiriAbility.Mode.RENGOKU_ONI_GIRI);
    		});
    	}
    	
    	SantoryuOgiSanzenSekaiAbility santoryuOgiSanzenSekaiAbility = abilityProps.getEquippedAbility(SantoryuOgiSanzenSekaiAbility.INSTANCE);
    	
    	if (santoryuOgiSanzenSekaiAbility != null) 
    	{
    		santoryuOgiSanzenSekaiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, SantoryuOgiSanzenSekaiAbility.Mode.DAISEN_SEKAI);
    		});
    	}
    	
    	HyakuhachiPoundHoAbility hyakuhachiPoundHoAbility = abilityProps.getEquippedAbility(HyakuhachiPoundHoAbility.INSTANCE);
    	
    	if (hyakuhachiPoundHoAbility != null) 
    	{
    		hyakuhachiPoundHoAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, HyakuhachiPoundHoAbility.Mode.SENHACHIJU_POUND_HO);
    		});
    	}
    	
    	KarasumaGariAbility karasumaGariAbility = abilityProps.getEquippedAbility(KarasumaGariAbility.INSTANCE);
    	
    	if (karasumaGariAbility != null) 
    	{
    		karasumaGariAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, KarasumaGariAbility.Mode.KOKOBA_MADARA_GARI);
    		});
    	}
    	
    	ToraGariAbility toraGariAbility = abilityProps.getEquippedAbility(ToraGariAbility.INSTANCE);
    	
    	if (toraGariAbility != null) 
    	{
    		toraGariAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, ToraGariAbility.Mode.Ul_TORA_GARI);
    		});
    	}
    }
    
    private void onContinuityTickEvent(LivingEntity entity, IAbility ability) 
    {
    	IEntityStats props = EntityStatsCapability.get(entity);
		// Same limit as onUseEvent (7 for humans with the default 10), but applied in every
		// dimension.
		boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int) (overuse * 0.7) : overuse);
		
    	// This check runs on every tick of the hold, so reaching overuse or losing infusion
    	// mid-hold cancels it.
    	if (isOnMaxOveruse || !HakiHelper.hasInfusionActive(entity))
        	this.continuousComponent.stopContinuity(entity);
    }

    private void onContinuityEndEvent(LivingEntity entity, IAbility ability) 
    {
    	// The cooldown length is read from continuousComponent.getContinueTime() rather than from
    	// a constant.
    	this.cooldownComponent.startCooldown(entity, this.continuousComponent.getContinueTime());
    	
    	IAbilityData abilityProps = AbilityDataCapability.get(entity);
    	
    	// Mirrors the start event: each equipped technique goes back to STANDARD, so none keeps
    	// its enhanced mode after the hold.
    	KokujoOTatsumakiAbility kokujoOTatsumakiAbility = abilityProps.getEquippedAbility(KokujoOTatsumakiAbility.INSTANCE);
    	
    	if (kokujoOTatsumakiAbility != null) 
    	{
    		kokujoOTatsumakiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, KokujoOTatsumakiAbility.Mode.STANDARD);
    		});
    	}
    	
    	OniGiriAbility oniGiriAbility = abilityProps.getEquippedAbility(OniGiriAbility.INSTANCE);
    	
    	if (oniGiriAbility != null) 
    	{
    		oniGiriAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, OniGiriAbility.Mode.STANDARD);
    		});
    	}
    	
    	SantoryuOgiSanzenSekaiAbility santoryuOgiSanzenSekaiAbility = abilityProps.getEquippedAbility(SantoryuOgiSanzenSekaiAbility.INSTANCE);
    	
    	if (santoryuOgiSanzenSekaiAbility != null) 
    	{
    		santoryuOgiSanzenSekaiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, SantoryuOgiSanzenSekaiAbility.Mode.STANDARD);
    		});
    	}
    	
    	HyakuhachiPoundHoAbility hyakuhachiPoundHoAbility = abilityProps.getEquippedAbility(HyakuhachiPoundHoAbility.INSTANCE);
    	
    	if (hyakuhachiPoundHoAbility != null) 
    	{
    		hyakuhachiPoundHoAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, HyakuhachiPoundHoAbility.Mode.STANDARD);
    		});
    	}
    	
    	KarasumaGariAbility karasumaGariAbility = abilityProps.getEquippedAbility(KarasumaGariAbility.INSTANCE);
    	
    	if (karasumaGariAbility != null) 
    	{
    		karasumaGariAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, KarasumaGariAbility.Mode.STANDARD);
    		});
    	}
    	
    	ToraGariAbility toraGariAbility = abilityProps.getEquippedAbility(ToraGariAbility.INSTANCE);
    	
    	if (toraGariAbility != null) 
    	{
    		toraGariAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent(component ->
    		{
    			component.setMode(entity, ToraGariAbility.Mode.STANDARD);
    		});
    	}
    }
    
    private static boolean canUnlock(LivingEntity entity) 
	{
		if (!(entity instanceof PlayerEntity)) 
		{
			return false;
		}

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get((LivingEntity) player);
		IQuestData questProps = QuestDataCapability.get((LivingEntity) player);
		
		// Only players unlock this, and they need both the SANTORYU fighting style and a finished
		// SANTORYU_TRIAL_07.
		return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_07);
	}
}
