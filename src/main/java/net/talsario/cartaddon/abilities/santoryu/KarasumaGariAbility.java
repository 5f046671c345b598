/*
 * Implements a three-sword style ability with two modes, switched through an alt-mode component
 * that also swaps the display name and icon. Using it starts a 60-tick continuous state (HOLD_TIME
 * - 40) with a stance animation. In standard mode, each attacker's hit spends one of three stacks
 * and hits above 10 damage are cut to 30%. In the alternate mode, every attributed hit during
 * continuity is cancelled and starts a 20-unit charge whose end dashes the user and strikes
 * everything along the path. Continuity stops once the stacks run out or O Tatsumaki is running;
 * ending it restores the stacks and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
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

public class KarasumaGariAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "karasuma_gari",
            ImmutablePair.of("The user reduces 70% damage from the next three high damaging hits.", null));
    /**
     * Continuity actually runs for HOLD_TIME - 40 = 60 ticks, both in the tooltip and in
     * onUseEvent, so a change here shifts both together.
     */
    private static final float HOLD_TIME = 100;
    private static final float COOLDOWN = 400;

    /**
     * The unlock check is static and runs on the entity alone, separate from the per-use checks
     * added in the constructor.
     */
    public static final AbilityCore<KarasumaGariAbility> INSTANCE = (new AbilityCore.Builder<KarasumaGariAbility>("Karasuma Gari", AbilityCategory.STYLE, KarasumaGariAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME - 40),
                    CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(KarasumaGariAbility::canUnlock))
            .build();

    /**
     * All three continuity callbacks are registered at priority 100.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(100, this::onStartContinuityEvent).addTickEvent(100, this::onTickContinuityEvent).addEndEvent(100, this::onEndContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final PoolComponent poolComponent;
    private final DamageTakenComponent damageTakenComponent;
    /**
     * Three stacks is the default that revertStacksToDefault restores when continuity ends, so
     * every activation starts with three absorbed hits.
     */
    private final StackComponent stackComponent = new StackComponent(this, 3);
    /**
     * Mutable and public, unlike the other components; the constructor assigns it after
     * registering the mode-change callback.
     */
    public AltModeComponent<Mode> altModeComponent;

    private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addEndEvent(this::onChargeEnd);
    /**
     * Hits are cleared only when continuity starts, so a target struck by one dash cannot be
     * struck by a later dash within the same activation.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/karasuma_gari.png");
    private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/kokoba_madara_gari.png");
    private static final TranslationTextComponent DEFAULT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.karasuma_gari", "Karasuma Gari"));
    private static final TranslationTextComponent ALT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kokoba_madara_gari", "Kokoba Madara Gari"));

    /**
     * Every component must be passed to addComponents or its events are not driven; the ability
     * also requires santoryu through a can-use check before onUseEvent ever runs.
     */
    public KarasumaGariAbility(AbilityCore<KarasumaGariAbility> core) {
        super(core);
        this.poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER, ModAbilityPools.GRAB_ABILITY);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
        this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.STANDARD, true).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode)mode));
        this.isNew = true;
        this.addComponents(this.altModeComponent, this.stackComponent, this.continuousComponent, this.animationComponent, this.poolComponent,
                this.damageTakenComponent, this.chargeComponent, this.hitTrackerComponent, this.dealDamageComponent, this.rangeComponent);
        this.addCanUseCheck(AbilityLimits::requiresSantoryu);
        this.addUseEvent(this::onUseEvent);
    }

    @ SuppressWarnings("resource")
	private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The operators group as (player and not santoryu) or not swordsman, so non-player
        // entities are checked only for swordsman ability use.
        if (entity instanceof PlayerEntity && !AbilityLimits.canUseSantoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
            entity.func_145747_a(new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
            return;
        }
        // Passing HOLD_TIME - 40 makes the activation last 60 ticks rather than the full
        // HOLD_TIME.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME - 40);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        this.hitTrackerComponent.clearHits();
        // Only RIGHT and LEFT start an animation; any other hand side leaves the stance
        // unanimated.
        if (entity.func_184591_cq() == HandSide.RIGHT) {
            this.animationComponent.start(entity, CartAnimations.STEEL_RESOLVE_RIGHT);
        } else if (entity.func_184591_cq() == HandSide.LEFT) {
            this.animationComponent.start(entity, CartAnimations.STEEL_RESOLVE_LEFT);
        }
    }

    private void onTickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Stopping here does not return early, so the O Tatsumaki check and the effect below still
        // run on this tick.
        if (this.stackComponent.getStacks() <= 0) this.continuousComponent.stopContinuity(entity);
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        OTatsumakiAbility oTatsumakiAbility = abilityProps.getEquippedAbility(OTatsumakiAbility.INSTANCE);
        // A running O Tatsumaki ends this stance, so the two cannot stay continuous together.
        boolean active = oTatsumakiAbility != null && oTatsumakiAbility.isContinuous();
        if (active) {
            this.continuousComponent.stopContinuity(entity);
        }
        // The effect lasts 5 ticks at amplifier 2 with no ambient flag and no particles, and it is
        // reapplied every tick, so it ends about 5 ticks after continuity stops.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 2, false, false));
    }

    private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
        // Restoring stacks here, before the cooldown, is what gives the next activation three
        // fresh blocks regardless of how many were spent.
        this.stackComponent.revertStacksToDefault(entity, this);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Returns the damage the entity should actually take; the checks run in priority order, so the
     * alternate mode overrides dodging and the stack logic entirely.
     */
    private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // In alternate mode no stacks are spent: every hit during continuity is nulled, and each
        // hit restarts the charge, so the dash fires only after the latest hit.
        if (this.altModeComponent.isMode(Mode.KOKOBA_MADARA_GARI) && this.continuousComponent.isContinuous()) {
            Entity sourceEntity = source.func_76346_g();
            if (sourceEntity instanceof LivingEntity) {
                ((LivingEntity)sourceEntity).func_195064_c(new EffectInstance(ModEffects.IN_EVENT.get(), 25, 0, false, false));
            }
            this.chargeComponent.startCharging(entity, 20);
            return 0.0F;
        } else if (AbilityHelper.isDodging(entity)) {
            // A dodging user takes the full amount and keeps all stacks.
            return damage;
        } else if (!this.continuousComponent.isContinuous()) {
            return damage;
        } else {
            Entity sourceEntity = source.func_76346_g();
            // Damage with no attributing entity passes through untouched and spends no stack.
            if (sourceEntity == null) {
                return damage;
            } else {
                if (this.stackComponent.getStacks() > 0) {
                    // The stack is spent before the size check, so even a small hit uses up one of
                    // the three blocks.
                    this.stackComponent.addStacks(entity, this, -1);
                    if (damage > 10) {
                        // Strong hits play the guard sound at pitch 2.0 to about 2.33 and deal
                        // 30%; for example, 20 damage becomes 6.0.
                        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GUARD.get(), SoundCategory.PLAYERS, 3.0F, 2.0F + entity.func_70681_au().nextFloat() / 3.0F); 
                        return damage * 0.3F;
                    } else {
                        // Hits of 10 or less play a lower guard sound and pass through in full;
                        // for example, 8 damage stays 8 but still costs the stack.
                        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GUARD.get(), SoundCategory.PLAYERS, 3.0F, 0.75F);
                        return damage;
                    }
                } else {
                    return damage;
                }
            }
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // Horizontal look components are scaled by 1.75, and vertical is zeroed when looking level
        // or up, otherwise scaled by 0.6. For example, a look of (0, -0.5, 1) becomes (0, -0.3,
        // 1.75).
        Vector3d look = entity.func_70040_Z().func_216372_d(1.75, entity.func_70040_Z().field_72448_b >= 0.0D ? 0.0D : 0.6D, 1.75);
        // Negating x and z turns that into a backward push while keeping the downward part, so (0,
        // -0.3, 1.75) becomes (0, -0.3, -1.75).
        look = look.func_216372_d(-1.0D, 1.0D, -1.0D);
        AbilityHelper.setDeltaMovement(entity, look);
    }

    /**
     * Runs when the charge started by a nullified hit completes: it wears the held items, finds
     * the dash end, damages targets along the line, moves the user and sets a shorter cooldown.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Only players lose durability, 1 point on each hand's item.
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            ItemStack stack = player.func_184614_ca();
            stack.func_222118_a(1, entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.MAINHAND);
            });
            stack = player.func_184592_cb();
            stack.func_222118_a(1, entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.OFFHAND);
            });
        }
        // The first ray trace sets the full 15-block path that is scanned for projectiles; the
        // position is mutable so it can be replaced below.
        BlockPos.Mutable blockPos = WyHelper.rayTraceBlockSafe(entity, 15).func_239590_i_();
        AbilityDamageSource source = (AbilityDamageSource)((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash();
        Vector3d startPos = entity.func_213303_ch();
        float actualTeleportDistance = 15.0F;
        // Shorten the dash to the closest projectile found along the path
        for (double t = 0; t < 1.0; t += 0.13) {
            double x = MathHelper.func_219803_d(t, startPos.func_82615_a(), (double)blockPos.func_177958_n());
            double y = MathHelper.func_219803_d(t, startPos.func_82617_b(), (double)blockPos.func_177956_o());
            double z = MathHelper.func_219803_d(t, startPos.func_82616_c(), (double)blockPos.func_177952_p());
            Vector3d pos = new Vector3d(x, y, z);
            List<ProjectileEntity> projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(),
                    entity.func_213311_cf(), (Predicate)null, ProjectileEntity.class);
            if (!projectiles.isEmpty()) {
                projectiles.sort(TargetHelper.closestComparator(startPos));
                // The distance from the start to the closest projectile becomes the dash length,
                // so a projectile 6 blocks away turns a 15-block dash into about 6.
                actualTeleportDistance = MathHelper.func_76133_a(((ProjectileEntity)projectiles.get(0)).func_195048_a(startPos));
                break;
            }
        }
        // Re-tracing with the shortened distance makes the landing point stop at that distance
        // along the look direction.
        blockPos.func_189533_g(WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance));
        double floorDifference = DevilFruitHelper.getDifferenceToFloor(entity);
        // When the user is more than one block above the floor, the landing height is capped at
        // the user's current y, so an airborne dash cannot end higher than it started.
        if (floorDifference > 1.0D && (double)blockPos.func_177956_o() > entity.func_226278_cu_()) {
            blockPos.func_185336_p((int)entity.func_226278_cu_());
        }
        // Targets are taken in a line of width 2.5 out to the final dash length, and this happens
        // before the user moves.
        for(LivingEntity target : this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, 2.5F)) {
            if (this.hitTrackerComponent.canHit(target)) {
                // Each eligible target takes 50 slash damage; particles appear at eye height only
                // on the server and only if the hit landed.
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, 50, source);
                if (hurt && !entity.field_70170_p.field_72995_K) {
                    WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, 
                            target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
                }
            }
        }
        entity.func_184210_p();
        // The user is moved to the block position's integer coordinates, ending up at the block
        // corner rather than its centre.
        entity.func_223102_j((double)blockPos.func_177958_n(), (double)blockPos.func_177956_o(), (double)blockPos.func_177952_p());
        if (!entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
        }
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        this.animationComponent.stop(entity);
        // A dash ends in a 300-tick cooldown (COOLDOWN - 100) instead of the 400 used when
        // continuity ends normally.
        this.cooldownComponent.startCooldown(entity, COOLDOWN - 100);
    }

    /**
     * Each mode sets its own name and icon pair, so the display always matches the selected mode.
     */
    private void onAltModeChange(LivingEntity user, IAbility ability, Mode mode) {
        if (mode == Mode.STANDARD) {
            super.setDisplayName(DEFAULT);
            super.setDisplayIcon(DEFAULT_ICON);
        } else if (mode == Mode.KOKOBA_MADARA_GARI) {
            super.setDisplayName(ALT);
            super.setDisplayIcon(ALT_ICON);
        }
        
    }

    /**
     * Non-player entities can never unlock the ability; players need the santoryu fighting style
     * and the finished sixth santoryu trial quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity)entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_06);
    }
    
    /**
     * STANDARD is the mode the alt-mode component starts in.
     */
    public enum Mode {
        STANDARD, KOKOBA_MADARA_GARI
    }
}
