/*
 * Runs a Santoryu slash technique that holds the user in place inside a tornado entity for a short
 * continuity. At the end it either removes the tornado or, in the alternate mode, sends it
 * forward. Use starts the continuity. The start event spawns the tornado, wears the held blades
 * and starts a spin animation. The tick event pins the user and drags the tornado along. The end
 * event removes or launches the tornado, drops the reference and starts a fixed cooldown. The
 * alt-mode component, which KingOfHellAbility switches, picks the end behaviour and the displayed
 * name and icon.
 */
package net.talsario.cartaddon.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.TornadoEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class KokujoOTatsumakiAbility extends Ability 
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kokujo_o_tatsumaki",
			Pair.of("The user creates a small tornado, which slashes and launches nearby opponents.", null));
	private static final float COOLDOWN = 280F;
	private static final float DAMAGE = 20F;
	private static final float RANGE = 5.5F;
	
	public static final AbilityCore<KokujoOTatsumakiAbility> INSTANCE = new AbilityCore.Builder<>("Kokujo O Tatsumaki", AbilityCategory.STYLE,
			KokujoOTatsumakiAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH)
			.setUnlockCheck(KokujoOTatsumakiAbility::canUnlock).build();
	
	/**
	 * Holds the tornado for the current hold. The end event sets it back to null so the next start
	 * spawns a fresh one; onEndContinuousEvent dereferences it, so it must be set when a hold
	 * ends.
	 */
	private TornadoEntity proj = null;
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	private final ContinuousComponent continuousComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private static final TranslationTextComponent TATSUMAKI = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kokujo_o_tatsumaki", "kokujo_o_tatsumaki"));
	private static final TranslationTextComponent KOKUJO_O_TATSUMAKI = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.black_rope_dragon_twister", "black_rope_dragon_twister"));
	private static final ResourceLocation TATSUMAKI_ICON = new ResourceLocation("cartaddon", "textures/abilities/kokujo_o_tatsumaki.png");
	private static final ResourceLocation KOKUJO_O_TATSUMAKI_ICON = new ResourceLocation("cartaddon", "textures/abilities/black_rope_dragon_twister.png");
	/**
	 * Static, so each newly constructed instance overwrites it. It refers to the most recently
	 * built instance's mode component, not to a particular entity's.
	 */
	public static AltModeComponent<Mode> altModeComponent;
	private final AltModeComponent<Mode> modeComponent;
	private Interval damageInterval = new Interval(20);
	
	public KokujoOTatsumakiAbility(AbilityCore<KokujoOTatsumakiAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.continuousComponent = new ContinuousComponent(this)
				.addStartEvent(100, this::onStartContinuousEvent)
	    		.addTickEvent(100, this::onTickContinuousEvent)
	    		.addEndEvent(100, this::onEndContinuousEvent);
		// Defaults to STANDARD. Every mode change, whether made here or by KingOfHellAbility, runs
		// onAltModeChange to swap the name and icon.
		this.modeComponent = new AltModeComponent<>(this, Mode.class, Mode.STANDARD, true).addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, (Mode) mode));
		altModeComponent = this.modeComponent;
		
		this.addComponents(this.hitTrackerComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.continuousComponent, this.modeComponent);
		this.addCanUseCheck(AbilityLimits::requiresSantoryu);
		this.addUseEvent(this::onUseEvent);
	}
	
	/**
	 * STANDARD removes the tornado when the hold ends; KOKUJO_O_TATSUMAKI launches it instead.
	 */
	public enum Mode 
	{
		STANDARD, KOKUJO_O_TATSUMAKI;
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) 
	{
		// The hold length of 60 is fixed here and is separate from the tornado's own life of 300.
		this.continuousComponent.triggerContinuity(entity, 60.0F);
		// The pitch is 0.75 plus nextFloat()/4, so it falls in [0.75, 1.0). The start event plays
		// the same sound again.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + (entity.func_70681_au().nextFloat() / 4F));
	}
	
	private void onStartContinuousEvent(LivingEntity entity, IAbility ability) 
	{
		// Resets the hit tracker at the start of each hold.
		this.hitTrackerComponent.clearHits();
		
    	// Spawns a tornado only when none is tracked, so a repeated start does not add a second
    	// one.
    	if (this.proj == null)
    	{
    		// The tornado is built from the user's world and the user, given life 300, size 30 and
    		// speed -2, placed at the user's position and added to the world.
    		this.proj = new TornadoEntity(entity.field_70170_p, entity);
            this.proj.setMaxLife(300);
            this.proj.setSize(30F);
            this.proj.setSpeed(-2F);
            this.proj.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            entity.field_70170_p.func_217376_c(this.proj);
    	}

		// Wears down the main hand, off hand and first hotbar slot items
		if (entity instanceof PlayerEntity) 
		{
			PlayerEntity player = (PlayerEntity) entity;
			// Each of the three stacks loses 1 durability. When the selected hotbar slot is 0, the
			// main-hand stack and slot 0 are the same stack, so it loses 2. The slot-0 break
			// callback reports MAINHAND.
			ItemStack stack = player.func_184614_ca();
			stack.func_222118_a(1, entity, (user) ->
			{
				user.func_213361_c(EquipmentSlotType.MAINHAND);
			});
			stack = player.func_184592_cb();
			stack.func_222118_a(1, entity, (user) ->
			{
				user.func_213361_c(EquipmentSlotType.OFFHAND);
			});
			stack = player.field_71071_by.func_70301_a(0);
			stack.func_222118_a(1, entity, (user) ->
			{
				user.func_213361_c(EquipmentSlotType.MAINHAND);
			});
		}

		this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
    	
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + (entity.func_70681_au().nextFloat() / 4F));
	}
	
	private void onEndContinuousEvent(LivingEntity entity, IAbility ability) 
	{
		// Only these two modes exist, so exactly one branch runs: STANDARD removes the tornado,
		// and KOKUJO_O_TATSUMAKI keeps it alive and redirects it.
		if (this.modeComponent.isMode(Mode.STANDARD)) this.proj.func_70106_y();
        if (this.modeComponent.isMode(Mode.KOKUJO_O_TATSUMAKI)) 
		{
			Vector3d look = entity.func_70040_Z().func_72432_b();
	        // The target is 100 blocks out along the normalized look vector from the user's
	        // position. For example, looking straight along +X from x=10 aims at x=110.
	        Vector3d target = entity.func_213303_ch().func_178787_e(look.func_186678_a(100.0D));
	        // Life is set to 200 for the launched tornado, replacing the 300 given at spawn.
	        this.proj.setMaxLife(200);
	        this.proj.setVector(target);
		}
        // Detaches the tornado in both modes so the next start spawns a new one.
        this.proj = null;
		this.animationComponent.stop(entity);
		// The cooldown is always COOLDOWN (280), whatever the mode or the length of the hold.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
    
    private void onTickContinuousEvent(LivingEntity entity, IAbility ability) 
    {
        AbilityHelper.slowEntityFall(entity);
        // Together with the slowed fall, zeroing velocity on every tick keeps the user suspended
        // and still for the whole hold.
        AbilityHelper.setDeltaMovement(entity, 0D, 0D, 0D);
    	// The tornado follows the user only while it exists and is alive.
    	if (this.proj != null && this.proj.func_70089_S()) this.proj.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }
    
    /**
     * Keeps the name and icon shown for the ability in step with the current mode.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, KokujoOTatsumakiAbility.Mode mode) 
    {
    	if (mode == KokujoOTatsumakiAbility.Mode.STANDARD) 
    	{
    		super.setDisplayName(TATSUMAKI);
			super.setDisplayIcon(TATSUMAKI_ICON);
    	}
    	else if (mode == KokujoOTatsumakiAbility.Mode.KOKUJO_O_TATSUMAKI) 
    	{
    		super.setDisplayName(KOKUJO_O_TATSUMAKI);
			super.setDisplayIcon(KOKUJO_O_TATSUMAKI_ICON);
    	}
    }
    
	private static boolean canUnlock(LivingEntity entity) 
	{
		if (!(entity instanceof PlayerEntity)) 
		{
			return false;
		}

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		
		// Only players unlock this, and they need the SANTORYU style and a finished
		// SANTORYU_TRIAL_02.
		return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_02);
	}
}
