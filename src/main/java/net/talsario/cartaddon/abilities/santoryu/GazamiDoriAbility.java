/*
 * A three-sword style ability that picks the first living entity in a line ahead of the user and
 * teleports the user about two blocks behind it, facing it. It then starts a charge. When the
 * charge ends on the server, a target that is still alive and within 5 blocks triggers a crossed
 * attack: it wears the player's three swords and damages everything around the target. The target
 * is kept in a field between the use event and the charge-end event. A miss starts a short
 * cooldown, and every charge end clears the target and starts the full cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GazamiDoriAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gazami_dori", 
    		  new Pair[] 
              { 
                  ImmutablePair.of("", null),
              });

    /**
     * Also used as the movement-blocked duration, so the user stays frozen for the whole charge.
     */
    private static final int CHARGE_TIME = 15;
    private static final int COOLDOWN = 240;
    /**
     * Base length of the target line, scaled by race in useEvent.
     */
    private static final int RANGE = 12;
    /**
     * Damage dealt to each entity near the target, not split between them.
     */
    private static final int DAMAGE = 30;

    /**
     * The tooltips are built from the same constants the logic uses, so editing a constant updates
     * its tooltip as well.
     */
    public static final AbilityCore<GazamiDoriAbility> INSTANCE = new AbilityCore.Builder<GazamiDoriAbility>("Gazami Dori", AbilityCategory.STYLE, GazamiDoriAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] 
              { 
            		  AbilityDescriptionLine.NEW_LINE, 
            		  CooldownComponent.getTooltip(COOLDOWN),
            		  ChargeComponent.getTooltip(CHARGE_TIME),
                      RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                      DealDamageComponent.getTooltip(DAMAGE),
              })
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(GazamiDoriAbility::canUnlock)
            .build();

    /**
     * The charge component calls endChargeEvent when the charge finishes, which is where the
     * strike happens.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addEndEvent(this::endChargeEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Set in useEvent and read in endChargeEvent; it is null between uses because endChargeEvent
     * always resets it.
     */
    private LivingEntity target;

    public GazamiDoriAbility(AbilityCore<GazamiDoriAbility> core)
    {
        super(core);
        super.isNew = true;

        this.addComponents(this.rangeComponent, this.chargeComponent, this.dealDamageComponent, this.animationComponent);

        this.addUseEvent(this::useEvent);
        
        // This framework check is repeated inside useEvent so that a failing case can send the
        // user a message.
        this.addCanUseCheck(AbilityLimits::requiresSantoryu);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // && binds tighter than ||, so non-players fail only on the swordsman check; players also
        // need canUseSantoryu. Failing returns before any cooldown starts.
        if (entity instanceof PlayerEntity && !(AbilityLimits.canUseSantoryu((PlayerEntity)entity)) || !(AbilityHelper.canUseSwordsmanAbilities(entity)))
        {
            entity.sendMessage(new StringTextComponent("You must be using three swords to use this ability!"), entity.getUniqueID());
            return;
        }
        
        // Only searches while idle, so using the ability again mid-charge does nothing.
        if (!this.chargeComponent.isCharging())
        {
            // With race scales of 1, the line is 12 blocks long and 2 wide.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), 2 * AbilityLimits.raceScaleWidth(entity));
            if (targets.size() > 0)
            {
            	// Only the first entity found becomes the target. An empty list leaves the field
            	// null, as endChargeEvent left it.
            	target = targets.get(0);
            }
            if (target != null)
            {
            	// Teleport behind the target and face it while charging
            	Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(target.rotationPitch, target.renderYawOffset).mul(-2.0D, 0.0D, -2.0D);
            	// For a level target at (0,64,0) facing +z, the scaled vector is (0,0,-2), so
            	// newPos is (0,64,-2), directly behind it at the same height.
            	Vector3d newPos = target.getPositionVec().add(targetLook);
		            	
            	// Vanish lasts 10 ticks with its particles and icon hidden, covering the jump.
            	entity.addPotionEffect(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
            	entity.addPotionEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME, 0, false, false));
            	// The particles are spawned before setPositionAndUpdate so they appear at the spot
            	// the user leaves.
            	WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.getPosX(), entity.getPosY() + 0.5D, entity.getPosZ());
            	entity.setPositionAndUpdate(newPos.x, newPos.y, newPos.z);
            	entity.lookAt(EntityAnchorArgument.Type.EYES, target.getPositionVec().add(0.0D, target.getEyeHeight(), 0.0D));
            	chargeComponent.startCharging(entity, CHARGE_TIME);
            }
            else
            {
            	// A miss costs only 100 ticks instead of COOLDOWN, and no charge starts.
            	this.cooldownComponent.startCooldown(entity, 100);
            }
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Damage runs only on the server, which also makes the ServerWorld cast below valid. The
        // reset and cooldown after this block run on both sides.
        if (!entity.world.isRemote && this.target != null)
        {
            // The target may have moved or died during the 15-tick charge, so the strike needs it
            // alive and under 5 blocks away.
            if (this.target.isAlive() && Math.abs(this.target.getDistance(entity)) < 5)
            {
            	this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK, 20);
            	
		        if (entity instanceof PlayerEntity)
		        {
		        	PlayerEntity player = (PlayerEntity) entity;	        	
		        	ItemStack stack = player.getHeldItemMainhand();
		            // Each of the three swords loses 1 durability: main hand, off hand, and hotbar
		            // slot 0. A break in slot 0 is reported as a main-hand break.
		            stack.damageItem(1, entity, (user) -> {user.sendBreakAnimation(EquipmentSlotType.MAINHAND);});
		            
		            stack = player.getHeldItemOffhand();
		            stack.damageItem(1, entity, (user) -> {user.sendBreakAnimation(EquipmentSlotType.OFFHAND);});
		            
		            stack = ((PlayerEntity) entity).inventory.getStackInSlot(0);
		            stack.damageItem(1, entity, (user) -> {user.sendBreakAnimation(EquipmentSlotType.MAINHAND);});
		        }
		        
                // The loop variable shadows the field. The field gives the centre, radius 2 around
                // its block position, and each entity in range is hurt.
                for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, this.target.getPosition(), 2))
                {
                	this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                	WyHelper.spawnParticles(ParticleTypes.SWEEP_ATTACK, (ServerWorld) entity.world, target.getPosX(), target.getPosY() + target.getEyeHeight(), target.getPosZ());
                }
            }
        }
        
        // Runs even when the strike missed or ran client-side, so the ability never stays stuck
        // holding a target.
        this.target = null;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Unlocks only for players whose fighting style is Santoryu and who have finished trial 06.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_06);
    }
}
