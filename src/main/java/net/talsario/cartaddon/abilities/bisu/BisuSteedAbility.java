/*
 * Summons a biscuit steed entity as a continuous devil-fruit ability. A use first passes
 * canUseCheck, which needs more than five BISU items, and then onUseEvent triggers continuity. The
 * start event spends five of them, creates the steed at the user's position and rotation and adds
 * it to the user's world. Each tick stops continuity once the steed field is null or func_70089_S
 * reports false. The end event calls func_70106_y on the steed and then starts a cooldown scaled
 * by how long continuity lasted, with the steed field as the state these three events share.
 */
package net.talsario.cartaddon.abilities.bisu;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.ability.BisuSteedEntity;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;

public class BisuSteedAbility extends Ability
{
	private static final int HOLD_TIME = 20 * 60 * 10;
	private static final int MIN_COOLDOWN = 40;
	private static final int MAX_COOLDOWN = 600;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bisu_steed", 
			Pair.of("The user creates horse made of biscuits.", null));
    /**
     * The tooltip advertises the same MIN_COOLDOWN and MAX_COOLDOWN pair that stopContinuityEvent
     * uses to bound its computed cooldown.
     */
    public static final AbilityCore<BisuSteedAbility> INSTANCE = new AbilityCore.Builder<BisuSteedAbility>("Bisu Steed", 
    		AbilityCategory.DEVIL_FRUITS, BisuSteedAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
        			ContinuousComponent.getTooltip(), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
			.build();
    
    private final ContinuousComponent continuousComponent;
    private final StackComponent stackComponent;
    
    /**
     * Set only by startContinuityEvent and null before the first start; the tick and end events
     * and getsteed read it.
     */
    private BisuSteedEntity steed;
    
	
	public BisuSteedAbility(AbilityCore<BisuSteedAbility> core)
	{
		super(core);

		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this, true);
		// Start, tick and end all run through this one component, which onUseEvent drives.
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
				.addTickEvent(100, this::onTickEvent)
				.addEndEvent(100, this::stopContinuityEvent);
		this.stackComponent = new StackComponent(this);
		this.steed = null;

        this.addComponents(this.continuousComponent, this.stackComponent);
        this.addCanUseCheck(this::canUseCheck);
        this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{	
		this.continuousComponent.triggerContinuity(entity);
	}
	
	private AbilityUseResult canUseCheck(LivingEntity entity, IAbility ability)
	{
		// The check is strictly greater than five, so six or more BISU are needed to pass, while
		// startContinuityEvent removes five.
		if (ItemsHelper.countItemInInventory(entity, CartItems.BISU.get()) <= 5)
		{
			return AbilityUseResult.fail(BisuHelper.NOT_ENOUGH_NORMAL_BISU_WARN);
		}
		return AbilityUseResult.success();
	}
	
	
//  Controls
//-----------------------------------------------------------------------------------------------------------------------
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		BisuHelper.removeNormalBisu(entity, 5);
		
		// The steed is built from the user's world and the user, placed at the user's coordinates
		// with the two rotation fields, and then handed to func_217376_c on that world.
		this.steed = new BisuSteedEntity(entity.field_70170_p, entity);
		this.steed.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		entity.field_70170_p.func_217376_c(this.steed);
	}
	
	private void onTickEvent(LivingEntity entity, IAbility ability)
	{
		// Covers both a steed that was never created and one for which func_70089_S is false, so
		// the ability ends itself once the steed is gone.
		if (this.steed == null || !this.steed.func_70089_S())
		{
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	private void stopContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The null check covers an end reached before any steed was created.
		if (this.steed != null) this.steed.func_70106_y();
		
		// The continue time divided by four is bounded by MIN_COOLDOWN and MAX_COOLDOWN: 800 ticks
		// gives 200, 100 ticks gives 25 raised to 40, and 4000 ticks gives 1000 lowered to 600.
		float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime() / 4f, MIN_COOLDOWN, MAX_COOLDOWN);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}


//Getters
//-----------------------------------------------------------------------------------------------------------------------
	@Nullable
	public BisuSteedEntity getsteed()
	{
		return this.steed;
	}
	

//Save/Load
//-----------------------------------------------------------------------------------------------------------------------
	@Override
	public CompoundNBT save(CompoundNBT nbt)
	{
		// Only the base ability state is written; the steed reference is not stored here.
		nbt = super.save(nbt);
		
		return nbt;
	}
	
	@Override
	public void load(CompoundNBT nbt)
	{
		super.load(nbt);
	}
}
