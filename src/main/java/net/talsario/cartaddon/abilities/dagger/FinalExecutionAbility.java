/*
 * Defines a charged dagger dash that strikes every target along the player's line of sight and
 * then moves the user to the end of the dash. The use event starts a 20-tick charge and sets or
 * clears the Shadow Stalk damage bonus. The charge's start, tick and end events then run in order:
 * the start event plays the slash animation, the tick event pins the user in place, and the end
 * event does the work. At the end, the dash length is cut short at the first projectile found
 * along the path. Each target hit in that line takes damage that grows with its missing health,
 * and the cooldown is set from the damage dealt or to a flat value when nothing is hit.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FinalExecutionAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "final_execution", new Pair[] {
            ImmutablePair.of("charge at your target and stab them. damage scales based on missing health", null)});

    /**
     * Used only in the tooltip, as the upper end of a 600 to 1200 cooldown range; the cooldowns
     * actually started are computed in endChargeEvent.
     */
    private static final float COOLDOWN = 1200F;
    private static final int CHARGE_TIME = 60;
    /**
     * Flat part of the per-target damage, to which a missing-health term of 5 to 105 is added.
     */
    private static final float DAMAGE = 25;
    /**
     * Half-width of the line used to find targets, scaled by the user's race width.
     */
    private static final float RANGE = 2.5f;
    /**
     * Furthest the block ray trace reaches, and the dash length used when no projectile lies on
     * the path.
     */
    private static final float MAX_TELEPORT_DISTANCE = 50;

    /**
     * The tooltip values mirror the constants: CHARGE_TIME/3 is 20 ticks, which matches the charge
     * started in onUseEvent and the animation length.
     */
    public static final AbilityCore<FinalExecutionAbility> INSTANCE = new AbilityCore.Builder<FinalExecutionAbility>("Final Execution", AbilityCategory.STYLE, FinalExecutionAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(600, COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME/3),
                    RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE),
                    DealDamageComponent.getTooltip(DAMAGE, 100))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(FinalExecutionAbility::canUnlock)
            .build();

    /**
     * The three charge callbacks run in order on the same instance: startChargeEvent when charging
     * begins, duringChargeEvent on each charge tick and endChargeEvent when the charge completes.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Cleared at each charge start so every entity can be struck once per dash, even if it shows
     * up in the target list more than once.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    public FinalExecutionAbility(AbilityCore<FinalExecutionAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(
                poolComponent,
                chargeComponent,
                dealDamageComponent,
                rangeComponent,
                animationComponent,
                hitTrackerComponent
        );

        // All three checks must pass before the use event runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addCanUseCheck(AbilityLimits::requiresDagger);

        this.addUseEvent(this::onUseEvent);
    }


    /**
     * Starts the charge only if one is not already running. The dagger bonus is removed before it
     * may be added again, so repeated uses never stack it, and it is dropped once Shadow Stalk is
     * no longer continuous.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if(!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, 20F);
        }
        ShadowStalkAbility shadowStalk = AbilityDataCapability.get(entity).getEquippedAbility(ShadowStalkAbility.INSTANCE);
        boolean hasShadowStalk = shadowStalk != null && shadowStalk.isContinuous();
        this.dealDamageComponent.getBonusManager().removeBonus(DaggerHelper.DAGGER_DMG_BONUS);
        if (hasShadowStalk) {
            this.dealDamageComponent.getBonusManager().addBonus(DaggerHelper.DAGGER_DMG_BONUS, "Dagger Damage Bonus", BonusOperation.MUL, 2.0F);
        }
    }
    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.hitTrackerComponent.clearHits();

        this.animationComponent.start(entity, ModAnimations.UPPER_SLASH, CHARGE_TIME/3);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // Repeated each charge tick to hold the user still in the air: fall is slowed, velocity is
        // zeroed and a 5-tick MOVEMENT_BLOCKED instance is refreshed.
        AbilityHelper.slowEntityFall(entity);
        AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // Only players lose durability: 1 point from the main-hand stack, with the callback run on
        // the main-hand slot if the item breaks.
        if(entity instanceof PlayerEntity) {
            ItemStack stack = entity.func_184614_ca();
            stack.func_222118_a(1, entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.MAINHAND);
            });
        }

        // First trace uses the full 50-block reach so the projectile scan below covers the whole
        // possible dash.
        BlockPos blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);

        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
        Vector3d startPos = entity.func_213303_ch();
        float actualTeleportDistance = MAX_TELEPORT_DISTANCE;
        // Shorten the dash to the first projectile found along the path
        for(double f = 0; f < 1; f+=0.13) {
            double x = MathHelper.func_219803_d(f, startPos.func_82615_a(), blockpos.func_177958_n());
            double y = MathHelper.func_219803_d(f, startPos.func_82617_b(), blockpos.func_177956_o());
            double z = MathHelper.func_219803_d(f, startPos.func_82616_c(), blockpos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);

            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), null, ProjectileEntity.class);
            if(!projectiles.isEmpty()) {
                projectiles.sort(TargetHelper.closestComparator(startPos));
                // The distance from the start to the closest projectile found becomes the new dash
                // length. The loop stops at the first sample that finds any projectile.
                actualTeleportDistance = MathHelper.func_76133_a(projectiles.get(0).func_195048_a(startPos));
                break;
            }
        }
        // Traced again with the possibly shortened length, so the final position stops short of
        // the projectile.
        blockpos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);

        // Targets are gathered while the user is still at the start position, before the move
        // further down.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, (RANGE * AbilityLimits.raceScaleWidth(entity)));
        boolean hitAny = false;
        for(LivingEntity target : targets) {
            if(this.hitTrackerComponent.canHit(target)) {
                float maxHP = target.func_110138_aP();
                float currentHP = target.func_110143_aJ();
                float missingHP = maxHP - currentHP;
                float baseDamage = DAMAGE;
                // Example: a target with 20 max health at 5 current health is missing 15, so the
                // term is 5 + 15*100/20 = 80 and the damage is 25 + 80 = 105. A target at full
                // health takes 25 + 5 = 30.
                float damageMultiplier = 5.0F + missingHP*100/maxHP;
                float dmg = baseDamage + damageMultiplier;
                // The bleeding effect is applied before the damage call, so it lands even when
                // hurtTarget reports no hit.
                if(target.func_70089_S()) {
                    target.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 200, 0, false, false));
                }
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, dmg, source);
                if(hurt) {
                    if (!entity.field_70170_p.field_72995_K)
                WyHelper.spawnParticleEffect(CartParticleEffects.FINAL_EXECUTION.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
                }
                // Scales with the damage of the hit: 30 damage gives 300 + 300 = 600, and 105
                // damage gives 1350. With several targets, a cooldown is started for each one in
                // turn.
                float hitCooldown = 300.0F + dmg * 10.0F;
                this.cooldownComponent.startCooldown(entity, hitCooldown);
                hitAny = true;
            }
        }
        // Runs after all damage is dealt, so the move never changes which targets were found.
        entity.func_184210_p();
        entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());

        // The hand-swing packet is sent only from the server, where the world can be cast to
        // ServerWorld.
        if(!entity.field_70170_p.field_72995_K) {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2F, 1F);

        this.animationComponent.stop(entity);

        // When no target was hit, a fixed 600 is used instead of the damage-based cooldown.
        if(!hitAny) {
            this.cooldownComponent.startCooldown(entity, 600F);
        }
    }

    /**
     * Unlocks only for a player whose fighting style is CartValues.DAGGER and who has finished
     * DAGGER_TRIAL_08. Any other entity returns false.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;

        } else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.DAGGER) ? questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_08) : false;
        }
    }
}
