/*
 * Implements a charged close-range shot with twin barrels that deals heavy damage and briefly
 * roots whatever it hits. Using the ability starts a 12.5-tick charge. The charge start plays the
 * pointing animation, and each charge tick reapplies a 4-tick movement block so the user stays
 * rooted while charging. The charge end does all the work: it plays a sound, damages entities in a
 * short line, roots those it hurt for 20 ticks, spawns five particle bursts, calls func_222118_a
 * on both held stacks, then stops the animation and starts a 300-tick cooldown. Use needs twin
 * barrels and no fruit, and unlocking needs the seventh twin-barrel trial quest.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PointBlankAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "point_blank",
			Pair.of("The user fires a heavy point blank shot, doing massive damage and stunning their target. "
					+ "(Fruitless)", null));
	private static final int CHARGE_TIME = 15;
	private static final int COOLDOWN = 300;
	/**
	 * Damage dealt to each target in the line. It is also shown in the tooltip.
	 */
	private static final float DAMAGE = 50.0F;
	/**
	 * The real line length is RANGE + 0.25, which is 3.25. This field is shadowed by a local of
	 * the same name inside the particle loop.
	 */
	private static final int RANGE = 3;
	
    public static final AbilityCore<PointBlankAbility> INSTANCE = new AbilityCore.Builder<PointBlankAbility>("Point Blank", 
    		AbilityCategory.STYLE, PointBlankAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(12.5F), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE + 0.25F, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BULLET)
            .setUnlockCheck(PointBlankAbility::canUnlock)
            .build();
    
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final DealDamageComponent damageComponent;
    private final RangeComponent rangeComponent;
    private final PoolComponent poolComponent;
    
    public PointBlankAbility(AbilityCore<PointBlankAbility> core)
    {
        super(core);
        this.isNew = true;
        
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent)
	        .addTickEvent(this::duringChargeEvent)
	        .addEndEvent(this::stopChargeEvent);
	    this.animationComponent = new AnimationComponent(this);
	    this.damageComponent = new DealDamageComponent(this);
	    this.rangeComponent = new RangeComponent(this);
	    // Ties this ability to the GRAB_ABILITY pool through the added PoolComponent.
	    this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	
	    // Every component listed here must be added so the ability can drive it.
	    this.addComponents(this.poolComponent, this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);

        this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
        this.addCanUseCheck(AbilityLimits::fruitless);
	    this.addUseEvent(this::onUseEvent);
    }
    
    /**
     * Using the ability only starts the charge. Damage comes later, when the charge ends.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) { this.chargeComponent.startCharging(entity, 12.5F); }

	private void startChargeEvent(LivingEntity entity, IAbility ability) { this.animationComponent.start(entity, ModAnimations.POINT_ARMS); }

	/**
	 * Each tick reapplies a 4-tick movement block. Because it is refreshed before it runs out, the
	 * user stays rooted for the whole charge.
	 */
	private void duringChargeEvent(LivingEntity entity, IAbility ability) { entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 4, 0, false, false)); }

	private void stopChargeEvent(LivingEntity entity, IAbility ability) { 
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 2.0F, 1.5F + (entity.func_70681_au().nextFloat() / 3));
	
    	for(LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE + 0.25F, 2.5F)) {
    		// The 20-tick root is applied only when hurtTarget reports a hit, so targets that took
    		// no damage are not rooted.
    		if (this.damageComponent.hurtTarget(entity, target, DAMAGE))
    			target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
    	}

    	// Five bursts in total, each at its own ray-trace hit point.
    	for (int i = 0; i < 5; i++)
		{
        	if(!entity.field_70170_p.field_72995_K) {
	            // Math.random() * 2 + 1 lies in [1, 3), and the int cast makes it 1 or 2. Each
	            // burst therefore traces 1 or 2 blocks.
	            final int RANGE =(int) ((Math.random() * ((2 - 1) + 1)) + 1);
	            RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
	            
			    final double x = mop.func_216347_e().field_72450_a;
			    final double z = mop.func_216347_e().field_72449_c;
			    final double y = mop.func_216347_e().field_72448_b;
	    		// ran runs from 1 to 100. The check ran < 50 holds for 1 to 49, so about 49% of
	    		// bursts use the first particle type and 51% use the second.
	    		int ran = (int)((Math.random() * ((100 - 1) + 1)) + 1);

	    		if(ran < 50)
	        		WyHelper.spawnParticles(ParticleTypes.field_197601_L, (ServerWorld)entity.field_70170_p, x, y, z);
	    		else
	        		WyHelper.spawnParticles(ParticleTypes.field_197598_I, (ServerWorld)entity.field_70170_p, x, y, z);
        	}
		}

		// Only players get this step. func_222118_a is called with 1 on the main-hand stack and
		// then on the off-hand stack, and each callback names its own slot.
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
			
			ItemStack stack = player.func_184614_ca();
		    stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
			stack = player.func_184592_cb();
		    stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.OFFHAND));
		}

	    // The animation ends and the cooldown starts only after the shot resolves, so the cooldown
	    // runs from the moment of firing.
	    this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// Non-players can never unlock it, because the stats and quest capabilities are read from
		// a PlayerEntity.
		if(!(entity instanceof PlayerEntity))
			return false;
			
		PlayerEntity player = (PlayerEntity)entity;
		
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.TWIN_BARREL) &&
				questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_07);
	}  
}
