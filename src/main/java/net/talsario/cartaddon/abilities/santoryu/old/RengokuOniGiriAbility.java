/*
 * Implements a three-sword ability that charges and then dashes forward, cutting through enemies
 * and firing three slash projectiles. Using it checks for Hao infusion, for haki overuse outside
 * challenge dimensions and for a three-sword setup, then starts a 40-tick charge. While charging,
 * the user's fall is slowed and movement is blocked. When the charge ends, the swords wear down
 * and the dash target is found by ray trace, stopping early at the first projectile on the path.
 * Entities along the line are hit, the user is teleported there, and three projectiles fire in a
 * narrow fan.
 */
package net.talsario.cartaddon.abilities.santoryu.old;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.santoryu.RengokuProjectile;
import net.talsario.cartaddon.entities.projectiles.santoryu.RengokuTwoProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RengokuOniGiriAbility extends Ability {
	
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rengoku_oni_giri", ImmutablePair.of("\"Imbuing a massive amount of conquerors haki, the user dashes quickly in front causing three powerful air slashes to be fired. (Fruitless)", null));
    /**
     * Passed to startCooldown at the very end of endChargeEvent, so a use that fails its checks in
     * onUseEvent starts no cooldown.
     */
    private static final float COOLDOWN = 500F;
    private static final int CHARGE_TIME = 40;
    private static final float DAMAGE = 60.0F;
    private static final float RANGE = 2.5F;
    /**
     * Caps both the dash ray trace and the line used for damage; the tooltip's line range of 15
     * matches this value.
     */
    private static final float MAX_TELEPORT_DISTANCE = 15F;
    /**
     * Threshold passed to HakiHelper.checkForHakiOveruse on each use outside a challenge
     * dimension; reaching it cancels the use.
     */
    public static int overuse = 800;
    /**
     * Registered as a style ability whose damage source is imbuing haki, slash type and fire
     * element; canUnlock decides when it becomes available.
     */
    public static final AbilityCore<RengokuOniGiriAbility> INSTANCE = new AbilityCore.Builder<>("Rengoku Oni Giri", AbilityCategory.STYLE, RengokuOniGiriAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(20), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(15.0F, RangeComponent.RangeType.LINE)})
            .addDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(RengokuOniGiriAbility::canUnlock)
            .build();
    private final ChargeComponent chargeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final ProjectileComponent projectileComponent;

    /**
     * All checks added by addCanUseCheck must pass before onUseEvent runs; onUseEvent then adds
     * its own checks that only return early.
     */
    public RengokuOniGiriAbility(AbilityCore<RengokuOniGiriAbility> core) {
        super(core);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        // Gives the projectile component a factory, while endChargeEvent builds and fires its
        // three projectiles directly.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        isNew = true;
        this.addComponents(new AbilityComponent[]{this.projectileComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent});
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityLimits::requiresSantoryu);
        this.addCanUseCheck(ModifiedHumanHelper::checkModifiedHuamn);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
     		// Only players are stopped here for lacking infusion; other living entities pass this
     		// check.
     		if(!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) {
     			entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
     			return;
     		}
     		// Inside a challenge dimension the overuse check is skipped entirely, so overuse never
     		// blocks the move there.
     		if(!WyHelper.isInChallengeDimension(entity.field_70170_p)){
     			boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, overuse);
     			if(isOnMaxOveruse) {
     				return;
     			}
     		}
        	// Non-players skip the three-sword check and only need to pass the swordsman check.
        	if ((entity instanceof PlayerEntity && !AbilityLimits.canUseSantoryu((PlayerEntity)entity)) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
        		entity.func_145747_a(new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
        		return;
        	}
            // Nothing happens after this call; the ChargeComponent calls the start, tick and end
            // events wired in the constructor.
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // Clears hits from the last use so every target can be hit once again in this dash.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, CartAnimations.ONIGIRI_CHARGE);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        AbilityHelper.slowEntityFall(entity);
        // A 5-tick effect renewed every charge tick, so movement stays blocked until the charge
        // ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
    	
    	if(entity instanceof PlayerEntity) {
	    	PlayerEntity player = (PlayerEntity)entity;
	    	ItemStack stack = player.func_184614_ca();
			// Wears the main-hand stack by one point; the callback is given the slot to report if
			// the item breaks.
			stack.func_222118_a(1, entity, (user) -> {
            user.func_213361_c(EquipmentSlotType.MAINHAND);
	         });
			stack = player.func_184592_cb();
			stack.func_222118_a(1, entity, (user) -> {
	            user.func_213361_c(EquipmentSlotType.OFFHAND);
			});
			// The third sword is taken from the first inventory slot, and its break is reported
			// against the main hand.
			stack = ((PlayerEntity)entity).field_71071_by.func_70301_a(0);
			stack.func_222118_a(1, entity, (user) -> {
	            user.func_213361_c(EquipmentSlotType.MAINHAND);
		         });
        }
    	// A mutable copy of the furthest reachable block is used for sampling and is later
    	// overwritten with the final destination.
    	BlockPos.Mutable blockPos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE).func_239590_i_();
        // Every hit in this dash shares one slash source with 0.75 piercing.
        AbilityDamageSource source = (AbilityDamageSource)((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash().setPiercing(0.75F);	
        Vector3d startPos = entity.func_213303_ch();
        float actualTeleportDistance = MAX_TELEPORT_DISTANCE;
        // Shorten the dash to the first projectile found along the path
        for (double t = 0.0; t < 1.0; t += 0.13){
        
            // Interpolates from the user's position to the ray-trace block. The loop runs for t =
            // 0, 0.13, …, 0.91, eight samples in all; at t = 0.52 on a 15-block path the sample
            // lies about 7.8 blocks out.
            double x = MathHelper.func_219803_d(t, startPos.func_82615_a(), (double)blockPos.func_177958_n());
            double y = MathHelper.func_219803_d(t, startPos.func_82617_b(), (double)blockPos.func_177956_o());
            double z = MathHelper.func_219803_d(t, startPos.func_82616_c(), (double)blockPos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);
 
            // Searches a box the size of the user's width and height around each sample point for
            // any projectile.
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), (Predicate)null, new Class[]{ProjectileEntity.class});
            if (!projectiles.isEmpty()) {
                projectiles.sort(TargetHelper.closestComparator(startPos));
                // Sorts by distance from the start so the closest projectile in that box sets the
                // dash length. For example, a squared distance of 36 gives a dash of 6 blocks; the
                // loop then stops.
                actualTeleportDistance = (float)MathHelper.func_76133_a(((ProjectileEntity)projectiles.get(0)).func_195048_a(startPos));
                break;
            }
        }
        // Traces again with the possibly shortened distance so the destination stops short of the
        // projectile.
        blockPos.func_189533_g(WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance));
        double floorDifference = DevilFruitHelper.getDifferenceToFloor(entity);
        // When the user is more than a block above the floor, the destination Y is clamped to the
        // current feet height so the dash never climbs upward in the air.
        if (floorDifference > 1.0 && (double)blockPos.func_177956_o() > entity.func_226278_cu_()) {
            blockPos.func_185336_p((int)entity.func_226278_cu_());
        }
        // Targets along the line are damaged before the teleport.
        for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE)) {
        	// The hit tracker keeps a target in the line from being damaged twice in one dash.
        	if (this.hitTrackerComponent.canHit(target)) {
	            boolean hit = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
	            // Particles are spawned only when the hit landed and only on the server, where the
	            // world can be cast to ServerWorld.
	            if (hit && !entity.field_70170_p.field_72995_K) {
	                WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
	            }
	        }
        }

        // Dismounts the user first so the teleport moves the entity itself rather than leaving it
        // on its mount.
        entity.func_184210_p();
        // Moves to the block's integer coordinates, which is the block corner, not its center.
        entity.func_223102_j((double)blockPos.func_177958_n(), (double)blockPos.func_177956_o(), (double)blockPos.func_177952_p());
    	if(!entity.field_70170_p.field_72995_K) {
	    	this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
	    	}
    	// Plays the sound at the new position, since it runs after the teleport.
    	entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		// Sends the swing animation to players tracking the user so others see the attack.
		if (!entity.field_70170_p.field_72995_K) {
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
		// Each projectile is added to the world and then aimed with speed 2.0 and inaccuracy 0.75;
		// the three yaw offsets of -3, +3 and 0 degrees make a narrow fan.
		RengokuTwoProjectile proj = new RengokuTwoProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj);
		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z - 3.0F, 0.0F, 2.00F, 0.75F);
		
		RengokuTwoProjectile proj2 = new RengokuTwoProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj2);
		proj2.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z + 3.0F, 0.0F, 2.00F, 0.75F);
		
		// The center projectile uses a different class from the two side projectiles.
		RengokuProjectile proj3 = new RengokuProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj3);
		proj3.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z + 0.0F, 0.0F, 2.00F, 0.75F);

    	// Ends the charge animation started earlier; on the server, this happens right after the
    	// attack animation was started.
    	this.animationComponent.stop(entity);
    	// The cooldown component comes from the Ability base class, so it is not created in the
    	// constructor.
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private RengokuTwoProjectile createProjectile(LivingEntity entity) {
        return new RengokuTwoProjectile(entity.field_70170_p, entity);
    }
    
    /**
     * Unlocking needs a player whose fighting style is santoryu and who has finished the seventh
     * santoryu trial quest; all other entities return false.
     */
    private static boolean canUnlock(LivingEntity entity) {
    	if(!(entity instanceof PlayerEntity)) {
    		return false;
    	}
    	PlayerEntity player = (PlayerEntity)entity;
 		IEntityStats props = EntityStatsCapability.get(player);
 		IQuestData questProps = QuestDataCapability.get(player);

 		return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_07);
    }
    
}
