/*
 * Implements a short weapon lunge that needs a Jitte in the main hand to use and anywhere in the
 * inventory to unlock. A use starts a 6-tick continuity. Each tick moves the user forward along
 * their horizontal look direction, damages and stuns each entity in range that the hit tracker
 * allows, and blocks devil-fruit abilities of players who are hit. Every tracked hit is then
 * pinned just ahead of the user. The hit tracker is cleared when the lunge starts, and the
 * cooldown starts both when the lunge ends and when the ability is equipped.
 */
package net.talsario.cartaddon.abilities.jitte;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class JitteJabAbility extends Ability {

	/**
	 * Math.round turns 19.999998F into 20, so the format argument is built around the integer 20.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jitte_jab", 
	ImmutablePair.of("The user thrusts their Jitte into an opponent, stunning them and disabling devil fruit abilities briefly.", 
	new Object[] {"\u00a7a" + Math.round(19.999998F) + "%\u00a7r"}
	));
	
	/**
	 * Continuity length in ticks; the user is moved on each of these ticks.
	 */
	private static final int HOLD_TIME = 6;
	/**
	 * 18 × 20 = 360 ticks, which is 18 seconds.
	 */
	private static final int COOLDOWN = 18 * 20;
	/**
	 * Base hit radius before race width scaling; the tooltip shows half of it, 1 block.
	 */
	private static final float RANGE = 2F;
	private static final float DAMAGE = 30F;
	
    public static final AbilityCore<JitteJabAbility> INSTANCE = new AbilityCore.Builder<JitteJabAbility>("Jitte Jab", AbilityCategory.EQUIPMENT, JitteJabAbility::new)
            .addDescriptionLine(DESCRIPTION)
			 .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
				AbilityDescriptionLine.NEW_LINE,
				DealDamageComponent.getTooltip(DAMAGE),
				CooldownComponent.getTooltip(COOLDOWN),
				RangeComponent.getTooltip(RANGE/2, RangeComponent.RangeType.AOE)
            })
            .setSourceType(SourceType.BLUNT)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
			.setUnlockCheck(JitteJabAbility::canUnlock)
            .build();
			
			private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
			private final RangeComponent rangeComponent = new RangeComponent(this);
			private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
			private final AnimationComponent animationComponent = new AnimationComponent(this);
			private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
			
			public JitteJabAbility(AbilityCore<JitteJabAbility> core) 
			{
				super(core);
				this.isNew = true;
				this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent,
				this.hitTrackerComponent);
				
				this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
				this.addUseEvent(this::useEvent);
				
				// Equipping the ability starts the full cooldown, so it cannot be used right after
				// being slotted.
				super.addEquipEvent(this::equipEvent);
			}
			
			private void useEvent(LivingEntity entity, IAbility ability) 
			{
				// Checks only the main-hand item, so an off-hand Jitte fails. The early return
				// starts neither the lunge nor the cooldown.
				if(!entity.func_184614_ca().func_77973_b().equals(ModWeapons.JITTE.get()))
				{
					entity.func_145747_a(new StringTextComponent("You must be holding a Jitte to use this move!"), entity.func_110124_au());
					return;
				}
				
				this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
			}
			
			public void equipEvent(LivingEntity entity, Ability ability)
			{
				this.cooldownComponent.startCooldown(entity, COOLDOWN);
			}
			
			private void startContinuityEvent(LivingEntity entity, IAbility ability) 
			{
				// Resetting hits here lets the same entities be struck again on the next use.
				this.hitTrackerComponent.clearHits();
				this.animationComponent.start(entity, ModAnimations.POINT_WEAPON);
			}
			
			private void duringContinuityEvent(LivingEntity entity, IAbility ability) 
			{
				// A dead user skips both movement and hits for that tick.
				if(entity.func_70089_S())
				{
					Vector3d look = entity.func_70040_Z();
					// Zeroes vertical motion and scales the horizontal look by 1.6. For example,
					// look (0.6, -0.2, 0.8) moves the user by (0.96, 0, 1.28) per tick.
					Vector3d speed = look.func_216372_d(1.6, 0, 1.6);
					entity.func_213315_a(MoverType.SELF, speed);
					
					// Radius scales with the user's race width; for example, a width factor of 1.5
					// gives 2 × 1.5 = 3.
					List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
					for (LivingEntity target : targets) {
					if (this.hitTrackerComponent.canHit(target)) 
					{
						// Anti-knockback is added before the damage call, so it is already active
						// when the hit lands and keeps the target from being pushed out of reach.
						target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20, 0, false, false));
						this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
						target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
						// Only players lose devil-fruit abilities, for 30; other entities only
						// take the damage and the effects.
						if(target instanceof PlayerEntity)
							AbilityHelper.disableAbilities(target, 30, (abl) -> abl.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
					}
				}
				
				// Drag every hit target along in front of the user
				for (Entity target : this.hitTrackerComponent.getHits())
					target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
                }
            
			}
			
			private void endContinuityEvent(LivingEntity entity, IAbility ability) 
			{
				// Stops the pointing animation begun in startContinuityEvent and starts the
				// cooldown after each lunge.
				this.animationComponent.stop(entity);
				this.cooldownComponent.startCooldown(entity, COOLDOWN);
			}
			
			private static boolean canUnlock(LivingEntity player) 
			{
				return hasItem(player);
			}
			
			private static boolean hasItem(LivingEntity player) 
			{
				// Scans every stack returned by ItemsHelper and returns true on the first Jitte;
				// an empty inventory returns false.
				List<ItemStack> items = ItemsHelper.getAllInventoryItems(player);
				for(ItemStack itemStack : items) 
				{
					if(itemStack.func_77973_b().equals(ModWeapons.JITTE.get())) 
					{
						return true;
            		}
        		}
				return false;
			}

}
