/*
 * Swaps the user's held item for scissors while the ability's continuity runs, and gives the item
 * back when it ends. previousStack is the only state shared between the start and end events, so a
 * start must come before each end. A scissors hit puts two 40-tick effects on the target.
 * Continuity stops with no effect when the target is a Wara Wara user carrying a straw doll, or
 * when the target blocks and the bypass test fails. Activation needs continuity already running
 * and scissors in hand.
 */
package net.talsario.cartaddon.abilities.geckomoria;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.items.ItemHandlerHelper;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GeckoMoriaKageGiriAbility extends PunchAbility2
{
    /**
     * Registers the one tooltip line under the "kage_giri" key; INSTANCE attaches it to the
     * ability core.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "kage_giri", 
    		 new Pair[] { ImmutablePair.of("Allows the user to cut an enemy's shadow using a pair of Scissors", null) });
	
    private static final float COOLDOWN = 10.0F;

    /**
     * Filled by startContinuity and cleared by endContinuity, so a second end with no new start
     * finds an empty stack and hands nothing back.
     */
    private ItemStack previousStack = ItemStack.field_190927_a;

    public GeckoMoriaKageGiriAbility(AbilityCore<GeckoMoriaKageGiriAbility> core) 
    {
        super(core);
        // The tick event is empty; only start and end change the entity.
        this.continuousComponent.addStartEvent(this::startContinuity).addTickEvent(this::onContinuityTick).addEndEvent(this::endContinuity);
    }
    
    private void startContinuity(LivingEntity entity, IAbility ability)
    {
    	// Keeps whatever is in the main hand so endContinuity can put it back in that slot.
    	this.previousStack = entity.func_184614_ca();
    	// Overwrites the main hand with a new scissors stack, which is why the old item had to be
    	// saved first.
    	entity.func_184201_a(EquipmentSlotType.MAINHAND, ((ModSwordItem) ModWeapons.SCISSORS.get()).func_190903_i());
    }
    
    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {

    }
    
    private void endContinuity(LivingEntity entity, IAbility ability) 
    {
    	// The kept item replaces the scissors; when the hand no longer holds them (another slot was
    	// picked) it goes back to the inventory instead of overwriting what is held now.
    	if (entity.func_184614_ca().func_77973_b() == ModWeapons.SCISSORS.get())
    		entity.func_184201_a(EquipmentSlotType.MAINHAND, this.previousStack);
    	else if (entity instanceof PlayerEntity && !this.previousStack.func_190926_b())
    		ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, this.previousStack);
    	// Cleared after both branches, including the case where a non-player lost the scissors and
    	// the kept stack is simply dropped.
    	this.previousStack = ItemStack.field_190927_a;
    }
    
    @Override
    public float getPunchCooldown()
    {
        // Matches the value passed to CooldownComponent.getTooltip in INSTANCE, so change both
        // together.
        return 300.0F;
    }
    
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) 
    {
    	// Fetched for every target, but only read when the target is a player.
    	IDevilFruit props = DevilFruitCapability.get(target);
    	
    	// Wara Wara users carrying a straw doll are not affected
    	if(target instanceof PlayerEntity && props.hasDevilFruit(ModAbilities.WARA_WARA_NO_MI))
    	{
    		// Checks each slot of the target's inventory list; one straw doll anywhere is enough
    		// to end continuity with no effect.
    		for(int i = 0; i < ((PlayerEntity)target).field_71071_by.field_70462_a.size(); i++)
    		{
    			if(((PlayerEntity)target).field_71071_by.field_70462_a.get(i).func_77973_b() == ModItems.STRAW_DOLL.get())
    			{
    				continuousComponent.stopContinuity(entity);
    				return true;
    			}
    		}
    	}

        if(AbilityHelper.isTargetBlocking(entity, target) || AbilityHelper.isHakiBlocking(entity, target))
        {
            // A block is ignored only when the user has more health than the target and the
            // target's health is below WyHelper.percentage(1.0, its max health).
            boolean bypassHakiBlock = entity.func_110143_aJ() > target.func_110143_aJ() && target.func_110143_aJ() < WyHelper.percentage(1.0, target.func_110138_aP());
            if(!bypassHakiBlock)
            {
            	continuousComponent.stopContinuity(entity);
            	return true;
            }
        }
        
        // Both effects last 40 ticks at amplifier 0 and are applied together, so the target cannot
        // act or move for that time.
        target.func_195064_c(new EffectInstance(CartEffects.DISABLED_ABILITIES.get(), 40, 0));
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0));
        
        // Every path returns true, whether or not the effects were applied.
        return true;
    }
    
    @Override
    public Predicate<LivingEntity> canActivate() {
        // Checking continuity here means the punch is only usable between startContinuity and
        // endContinuity, while the scissors it equipped are still held.
        return entity -> continuousComponent.isContinuous() && entity.func_184614_ca().func_77973_b().equals(ModWeapons.SCISSORS.get());
    }  
    
    @Override
    public int getUseLimit() {
    	return 1;
    }
    
    /**
     * Marks hits from this ability as slash damage with imbuing haki nature.
     */
    public static final AbilityCore<GeckoMoriaKageGiriAbility> INSTANCE = new AbilityCore.Builder("Gecko Moria Kage Giri", AbilityCategory.DEVIL_FRUITS, GeckoMoriaKageGiriAbility::new)
      	    .addDescriptionLine(DESCRIPTION)
      	    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(300.0F) })
      	    .setSourceHakiNature(SourceHakiNature.IMBUING)
      	    .setSourceType(SourceType.SLASH)
      	    .build();
}
