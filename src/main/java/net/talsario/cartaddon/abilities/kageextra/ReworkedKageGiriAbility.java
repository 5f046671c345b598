/*
 * A punch ability that moves a target's shadow into the user's inventory as a shadow item while
 * the user holds Scissors. The base class's continuous component drives it: canActivate needs it
 * continuous and scissors in the main hand, onHitEffect runs on a hit, and a tick handler lets a
 * player take their own shadow. A Wara Wara no Mi player carrying a straw doll, or a block that
 * isn't bypassed, ends the punch without taking anything. Every path of onHitEffect returns true.
 */
package net.talsario.cartaddon.abilities.kageextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedKageGiriAbility extends PunchAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "kage_giri", 
			ImmutablePair.of("Allows the user to cut an enemy's shadow using a pair of Scissors", null));

	/**
	 * Returned by getPunchCooldown and shown in the tooltip.
	 */
	private static final float COOLDOWN = 10;
	public ReworkedKageGiriAbility(AbilityCore<ReworkedKageGiriAbility> core)
	{
		super(core);
		
        // Hooks onContinuityTick into the continuous component's tick events, with 100 as the
        // first argument.
        this.continuousComponent.addTickEvent(100, this::onContinuityTick);
	}
	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		// Only a player passing func_213453_ef while the ability runs cuts their own shadow; other
		// entities fall through with no effect.
		if(entity instanceof PlayerEntity && entity.func_213453_ef()) {
            IEntityStats targetProps = EntityStatsCapability.get(entity);
            if(targetProps.hasShadow()) {
                ItemStack shadow = new ItemStack(ModItems.SHADOW.get());
                ((PlayerEntity) entity).field_71071_by.func_70441_a(shadow);
                targetProps.setShadow(false);
                // Stopping continuity makes this happen at most once per activation.
                this.continuousComponent.stopContinuity(entity);
            }
		}
	}
	@Override
	public float getPunchCooldown() 
	{
		return COOLDOWN;
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) 
	{
        IDevilFruit props = DevilFruitCapability.get(target);
        // A Wara Wara no Mi player with a straw doll anywhere in field_70462_a keeps their shadow;
        // the loop stops at the first doll found.
        if(target instanceof PlayerEntity && props.hasDevilFruit(ModAbilities.WARA_WARA_NO_MI)) {
        	for(int i = 0; i < ((PlayerEntity) target).field_71071_by.field_70462_a.size(); i++) {
        		if(((PlayerEntity) target).field_71071_by.field_70462_a.get(i).func_77973_b() == ModItems.STRAW_DOLL.get()) {
                    this.continuousComponent.stopContinuity(entity);
        			return true;
        		}
        	}
        }
        if (AbilityHelper.isTargetBlocking(entity, target) || AbilityHelper.isHakiBlocking(entity, target))
        {
            // Bypass needs both conditions: the user's func_110143_aJ above the target's, and the
            // target's below 1% of its func_110138_aP. For example, a func_110138_aP of 100 gives
            // a threshold of 1.0, so only a target under 1.0 is bypassed.
            boolean bypassHakiBlock = entity.func_110143_aJ() > target.func_110143_aJ() && target.func_110143_aJ() < WyHelper.percentage(1, target.func_110138_aP());
            if (!bypassHakiBlock)
            {
                this.continuousComponent.stopContinuity(entity);
                return true;
            }
        }
        // Reached when neither escape applied; the shadow moves only if the target still has one,
        // and this path doesn't stop continuity itself.
        IEntityStats targetProps = EntityStatsCapability.get(target);
        if(targetProps.hasShadow()) {
            ItemStack shadow = new ItemStack(ModItems.SHADOW.get());
            ((PlayerEntity) entity).field_71071_by.func_70441_a(shadow);
            targetProps.setShadow(false);
        }
        return true;
	}

	@Override
	public Predicate<LivingEntity> canActivate()
	{
		// Both checks run at activation time: the component must already be continuous, and the
		// item in the stack from func_184614_ca must equal the registered scissors item.
		return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_77973_b().equals(ModWeapons.SCISSORS.get());
	}
	@Override
	public int getUseLimit()
	{
		return 1;
	}
		/**
		 * Registered with imbuing haki and slash type; the tooltip shows the same COOLDOWN that
		 * getPunchCooldown returns.
		 */
		public static final AbilityCore<ReworkedKageGiriAbility> INSTANCE = new AbilityCore.Builder<>("Kage Giri", AbilityCategory.DEVIL_FRUITS, ReworkedKageGiriAbility::new)
				.addDescriptionLine(ReworkedKageGiriAbility.DESCRIPTION)
				.addAdvancedDescriptionLine(
						AbilityDescriptionLine.NEW_LINE,
		    			CooldownComponent.getTooltip(COOLDOWN))
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.setSourceType(SourceType.SLASH)
				.build();
}
