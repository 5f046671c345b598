/*
 * Runs a Weather Egg ability in two modes, chosen by which Clima-Tact is held. For an ordinary
 * Clima-Tact, onUse stores a cooldown for the tier, locks ball firing and starts cloudCharge. When
 * that charge ends, onCloudChargeEnd turns the stored heat, cool and lightning ball stacks into
 * one WeatherCloudReworkEntity above the player, and starts the cooldown only if a cloud spawned.
 * For the Zeus Clima-Tact, onUse acts as a toggle: it either removes a live Zeus cloud or starts
 * zeusContinuous, whose tick event channels, pays 3/3/3 stacks and spawns a
 * SpecialHomieCloudEntity, and whose end event sets a cooldown as long as the cloud lived. The
 * fields zeusCloud, zeusChargeTicks and zeusCharged, together with the persistent keys
 * aow_lock_ball_fire, aow_lock_ball_fire_until and the two NBT constants, carry state between
 * these callbacks.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkHelper;
import net.talsario.cartaddon.abilities.aowrework.entities.AOWReworkEntities;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WeatherEggReworkAbility extends Ability {

    /**
     * Seven description lines, one for each cloud form plus Zeus, registered under the cartaddon
     * namespace with the key weather_egg_rework.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "weather_egg_rework",
            ImmutablePair.of("Basic Cloud.", null),
            ImmutablePair.of("Rain Cloud.", null),
            ImmutablePair.of("Wind Cloud.", null),
            ImmutablePair.of("Heat Cloud.", null),
            ImmutablePair.of("Thunder Cloud.", null),
            ImmutablePair.of("Fog Cloud.", null),
            ImmutablePair.of("Zeus Cloud.", null)
    );

    /**
     * Charge length for tiers other than SORCERY and PERFECT, and for a null tier; it is also the
     * figure shown in the tooltip. 100 ticks is five seconds at the standard 20 ticks per second.
     */
    private static final int MAX_CHARGE_TICKS    = 100;
    private static final int MAX_COOLDOWN_TICKS  = 400;
    /**
     * Blocks added to the player's Y position when a weather cloud is placed.
     */
    private static final int CLOUD_HEIGHT_OFFSET = 10;
    /**
     * Carries the cooldown chosen in onUse over to onCloudChargeEnd, so swapping to another tier
     * during the charge does not change the cooldown already picked.
     */
    private static final String NBT_WEATHER_EGG_CD = "aow_weather_egg_cd_ticks";

    private static final ResourceLocation ZEUS_ID =
            new ResourceLocation("cartaddon", "zeus_clima_tact");

    /**
     * Length passed to triggerContinuity for the Zeus channel and hold; 12000 ticks is ten minutes
     * at 20 ticks per second, and the continuity ends there unless it is stopped earlier.
     */
    private static final int ZEUS_HOLD_TIME  = 12000;
    /**
     * Ticks of channeling before the Zeus cloud spawns; the ball-fire lock set in onUse lasts 10
     * ticks longer than this.
     */
    private static final int ZEUS_CHARGE_TIME = 40;
    private static final int ZEUS_COST_HEAT   = 3;
    private static final int ZEUS_COST_COOL   = 3;
    private static final int ZEUS_COST_LIGHTNING = 3;
    /**
     * World time at which the Zeus cloud spawned; 0 means it never spawned, and zeusEndAbility
     * then skips the cooldown.
     */
    private static final String NBT_ZEUS_SPAWN_TICK = "aow_weather_egg_zeus_spawn_tick";

    /**
     * Unlocking is gated by canUnlock; the advanced tooltip has one block for the charged cloud
     * and one for the continuous Zeus mode.
     */
    public static final AbilityCore<WeatherEggReworkAbility> INSTANCE =
            new AbilityCore.Builder<>("Weather Egg", AbilityCategory.STYLE, WeatherEggReworkAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            ChargeComponent.getTooltip(MAX_CHARGE_TICKS),
                            CooldownComponent.getTooltip(MAX_COOLDOWN_TICKS),
                            AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(),
                            CooldownComponent.getTooltip(0, ZEUS_HOLD_TIME))
                    .setUnlockCheck(WeatherEggReworkAbility::canUnlock)
                    .build();

    private final ChargeComponent    cloudCharge;
    private final ContinuousComponent zeusContinuous = new ContinuousComponent(this, true)
            .addStartEvent(100, this::zeusStartCharge)
            .addTickEvent(100, this::zeusTickChargeOrHold)
            .addEndEvent(100, this::zeusEndAbility);

    /**
     * Null whenever no Zeus cloud is owned by this ability instance.
     */
    private SpecialHomieCloudEntity zeusCloud = null;
    private int  zeusChargeTicks = 0;
    private boolean zeusCharged   = false;

    /**
     * Attaches the charge end handler and both components before the use check and the use event
     * are registered.
     */
    public WeatherEggReworkAbility(AbilityCore<WeatherEggReworkAbility> core) {
        super(core);
        this.isNew = true;
        this.cloudCharge = (ChargeComponent) new ChargeComponent(this).addEndEvent(this::onCloudChargeEnd);
        this.addComponents(cloudCharge, zeusContinuous);
        this.addCanUseCheck(this::needsAnyClimaTact);
        this.addUseEvent(this::onUse);
    }
    /**
     * Runs before onUse; it fails with a message unless the stack in the main hand counts as any
     * Clima-Tact.
     */
    private AbilityUseResult needsAnyClimaTact(LivingEntity entity, IAbility ability) {
        ItemStack main = entity.func_184614_ca();
        return AOWReworkHelper.isAnyClimaTact(main)
                ? AbilityUseResult.success()
                : AbilityUseResult.fail(new StringTextComponent("Need a Clima-Tact"));
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity p = (PlayerEntity) entity;
        // One shared cooldown covers both modes, so a Zeus cooldown also blocks cloud charging and
        // the other way round.
        if (this.cooldownComponent.isOnCooldown()) return;

        ItemStack main = p.func_184614_ca();
        if (!AOWReworkHelper.isAnyClimaTact(main)) return;

        // The Zeus branch always returns, so the cloud-charge code below only runs for other
        // Clima-Tacts.
        if (isZeusClimaTact(main)) {
            // Cancel existing Zeus and return
            if (zeusCloud != null && zeusCloud.func_70089_S()) {
                zeusCloud.func_70106_y();
                zeusCloud = null;

                if (zeusContinuous.isContinuous())
                    zeusContinuous.stopContinuity(p);

                p.func_145747_a(new StringTextComponent("Your Cloud Homie returns to your climatact."), p.func_110124_au());
                return;
            }

            // Avoid double triggering Zeus channel
            if (zeusContinuous.isContinuous()) return;

            // Only checks the counts here; nothing is spent until the channel finishes in
            // zeusTickChargeOrHold.
            if (!hasZeusCosts(p)) {
                p.func_145747_a(new StringTextComponent("Need 3/3/3 balls to summon Zeus."), p.func_110124_au());
                return;
            }

            // Locks ball firing until the channel should be over; for example, now = 1000 gives an
            // unlock time of 1000 + 40 + 10 = 1050.
            long now = p.field_70170_p.func_82737_E();
            p.getPersistentData().func_74757_a("aow_lock_ball_fire", true);
            p.getPersistentData().func_74772_a("aow_lock_ball_fire_until", now + ZEUS_CHARGE_TIME + 10L);

            zeusChargeTicks = 0;
            zeusCharged = false;
            // Clears any old spawn tick, so an end before the spawn does not start a cooldown.
            p.getPersistentData().func_74772_a(NBT_ZEUS_SPAWN_TICK, 0L);
            zeusContinuous.triggerContinuity(p, ZEUS_HOLD_TIME);
            return;
        }
        // Pressing again while the cloud charge is running is ignored rather than restarting it.
        if (cloudCharge.isCharging()) return;

        // Avoid conflicts while Zeus is channeling
        if (zeusContinuous.isContinuous()) return;

        // A stack whose tier cannot be read is treated as BASIC, which gets the 100-tick charge
        // and the 400-tick cooldown.
        AOWReworkHelper.ClimaTier tier = AOWReworkHelper.getClimaTier(main);
        if (tier == null) tier = AOWReworkHelper.ClimaTier.BASIC;

        final int chargeTicks   = getChargeTicks(tier);
        final int cooldownTicks = getCooldownTicks(tier);

        // The tier's cooldown is saved now and read back when the charge ends.
        p.getPersistentData().func_74768_a(NBT_WEATHER_EGG_CD, cooldownTicks);

        long now = p.field_70170_p.func_82737_E();
        p.getPersistentData().func_74757_a("aow_lock_ball_fire", true);
        // For example, a SORCERY tier gives 20 charge ticks, so now = 500 locks ball firing until
        // 530.
        p.getPersistentData().func_74772_a("aow_lock_ball_fire_until", now + chargeTicks + 10L);

        cloudCharge.startCharging(p, chargeTicks);
    }
    /**
     * Repeats the resets done in onUse, so a channel started by any other path also begins clean.
     */
    private void zeusStartCharge(LivingEntity entity, IAbility ability) {
        zeusChargeTicks = 0;
        zeusCharged = false;
        if (entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).getPersistentData().func_74772_a(NBT_ZEUS_SPAWN_TICK, 0L);
        }
    }

    /**
     * Has two phases: channeling until zeusCharged is set, then holding while the Zeus cloud
     * lives.
     */
    private void zeusTickChargeOrHold(LivingEntity entity, IAbility ability) {
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity p = (PlayerEntity) entity;

        if (!zeusCharged) {
            // Checks the costs again on every channel tick, so balls spent elsewhere during the
            // channel cancel the summon.
            if (!hasZeusCosts(p)) {
                p.func_145747_a(new StringTextComponent("You no longer have 3/3/3 balls. Zeus summon cancelled."), p.func_110124_au());
                zeusContinuous.stopContinuity(p);
                return;
            }

            // A 10-tick movement block is renewed every tick, which keeps the player rooted for
            // the whole channel.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));

            WyHelper.spawnParticleEffect(CartParticleEffects.HOMIE_CLOUD_PUFF.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            WyHelper.spawnParticleEffect(ModParticleEffects.KARI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            zeusChargeTicks++;

            // On the 40th tick the costs are consumed; if consumeStacks fails at that point, the
            // channel stops and no cloud spawns.
            if (zeusChargeTicks >= ZEUS_CHARGE_TIME) {
                if (!AOWReworkEvents.consumeStacks(p, ZEUS_COST_HEAT, ZEUS_COST_COOL, ZEUS_COST_LIGHTNING)) {
                    p.func_145747_a(new StringTextComponent("Need 3/3/3 balls to summon Zeus."), p.func_110124_au());
                    zeusContinuous.stopContinuity(p);
                    return;
                }

                // Spawns the cloud at the player's position and rotation and marks the player as
                // its owner.
                zeusCloud = new SpecialHomieCloudEntity(entity.field_70170_p, entity);
                zeusCloud.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
                SoulHelper.markHomieOwner(zeusCloud, entity);
                entity.field_70170_p.func_217376_c(zeusCloud);

                // Records the spawn time for the cooldown worked out in zeusEndAbility.
                p.getPersistentData().func_74772_a(NBT_ZEUS_SPAWN_TICK, p.field_70170_p.func_82737_E());
                zeusCharged = true;

                p.func_145747_a(new StringTextComponent("Zeus Comes Out Of Your Climatact!"), p.func_110124_au());
            }
        } else {
            // In the hold phase, once the cloud is gone the continuity is stopped, which runs
            // zeusEndAbility.
            if (zeusCloud == null || !zeusCloud.func_70089_S())
                zeusContinuous.stopContinuity(entity);
        }
    }
    /**
     * Clears the ball-fire lock and sets the cooldown to the number of ticks the cloud was alive;
     * for example, spawn at 2000 and end at 2600 give a 600-tick cooldown. When the cloud never
     * spawned, no cooldown is started.
     */
    private void zeusEndAbility(LivingEntity entity, IAbility ability) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity p = (PlayerEntity) entity;
            p.getPersistentData().func_74757_a("aow_lock_ball_fire", false);
            p.getPersistentData().func_74772_a("aow_lock_ball_fire_until", 0L);
            long spawnTick = p.getPersistentData().func_74763_f(NBT_ZEUS_SPAWN_TICK);
            p.getPersistentData().func_82580_o(NBT_ZEUS_SPAWN_TICK);

            if (spawnTick > 0) {
                long now = p.field_70170_p.func_82737_E();
                long aliveTicks = Math.max(0L, now - spawnTick);
                if (aliveTicks > 0) {
                    this.cooldownComponent.startCooldown(p, aliveTicks);
                }
            }
        }
        zeusChargeTicks = 0;
        zeusCharged = false;
        // Removing the cloud here means the continuity running out after ZEUS_HOLD_TIME, or any
        // other stop, also takes the cloud away.
        if (zeusCloud != null && zeusCloud.func_70089_S()) {
            zeusCloud.func_70106_y();
        }
        zeusCloud = null;
    }
    /**
     * A null player fails; all three ball counts must be at least 3.
     */
    private boolean hasZeusCosts(PlayerEntity player) {
        if (player == null) return false;
        return AOWReworkEvents.getHeat(player) >= ZEUS_COST_HEAT
                && AOWReworkEvents.getCool(player) >= ZEUS_COST_COOL
                && AOWReworkEvents.getLightning(player) >= ZEUS_COST_LIGHTNING;
    }

    /**
     * An empty or null stack is never Zeus; otherwise the item's registry key is compared with
     * ZEUS_ID.
     */
    private static boolean isZeusClimaTact(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return false;
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.func_77973_b());
        return rl != null && ZEUS_ID.equals(rl);
    }

    /**
     * Runs once the cloud charge completes; it unlocks ball firing first, so the unlock happens
     * even when no cloud can be made.
     */
    private void onCloudChargeEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity p = (PlayerEntity) entity;
        p.getPersistentData().func_74757_a("aow_lock_ball_fire", false);
        p.getPersistentData().func_74772_a("aow_lock_ball_fire_until", 0L);

        ItemStack main = p.func_184614_ca();
        AOWReworkHelper.ClimaTier tier = AOWReworkHelper.getClimaTier(main);
        if (tier == null) tier = AOWReworkHelper.ClimaTier.BASIC;
        int cooldownTicks = p.getPersistentData().func_74762_e(NBT_WEATHER_EGG_CD);
        // A stored value that is not positive falls back to the cooldown of the tier held now.
        if (cooldownTicks <= 0) cooldownTicks = getCooldownTicks(tier);

        // Removes the key before spawning, so a later use never reads a stale cooldown.
        p.getPersistentData().func_82580_o(NBT_WEATHER_EGG_CD);
        boolean spawned = spawnCloudFromStoredBalls(p, tier);
        // With no matching ball combination, no cooldown is started and the player can try again
        // at once.
        if (spawned) {
            this.cooldownComponent.startCooldown(p, cooldownTicks);
        }
    }
    /**
     * Charge ticks: SORCERY 20, PERFECT 60, everything else 100.
     */
    private static int getChargeTicks(AOWReworkHelper.ClimaTier tier) {
        if (tier == null) return MAX_CHARGE_TICKS;
        switch (tier) {
            case SORCERY: return 20;
            case PERFECT: return 60;
            default:      return MAX_CHARGE_TICKS;
        }
    }

    /**
     * Cooldown ticks: SORCERY 200, PERFECT 300, everything else 400.
     */
    private static int getCooldownTicks(AOWReworkHelper.ClimaTier tier) {
        if (tier == null) return MAX_COOLDOWN_TICKS;
        switch (tier) {
            case SORCERY: return 200;
            case PERFECT: return 300;
            default:      return MAX_COOLDOWN_TICKS;
        }
    }

    /**
     * Tests the combinations from top to bottom and takes the first match, draining only that
     * match's cost. For example, heat 3, cool 2 and lightning 1 fail both lightning checks and
     * match heat >= 3, giving HEATED and leaving cool 2 and lightning 1 untouched. FOGGY is
     * reached only when heat is exactly 2 and cool is at least 2.
     */
    private boolean spawnCloudFromStoredBalls(PlayerEntity player, AOWReworkHelper.ClimaTier tier) {
        final int heat      = AOWReworkEvents.getStacksSafe(player, HeatBallReworkAbility.INSTANCE);
        final int cool      = AOWReworkEvents.getStacksSafe(player, CoolBallReworkAbility.INSTANCE);
        final int lightning = AOWReworkEvents.getStacksSafe(player, LightningBallReworkAbility.INSTANCE);

        WeatherCloudReworkEntity.CloudForm formToSpawn = null;

        if (lightning >= 3) {
            formToSpawn = WeatherCloudReworkEntity.CloudForm.THUNDER_STORM;
            AOWReworkEvents.drainStacksSafe(player, LightningBallReworkAbility.INSTANCE, 3);
        } else if (lightning >= 2 && heat >= 1 && cool >= 1) {
            formToSpawn = WeatherCloudReworkEntity.CloudForm.WINDY;
            AOWReworkEvents.drainStacksSafe(player, LightningBallReworkAbility.INSTANCE, 2);
            AOWReworkEvents.drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, 1);
            AOWReworkEvents.drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, 1);
        } else if (heat >= 3) {
            formToSpawn = WeatherCloudReworkEntity.CloudForm.HEATED;
            AOWReworkEvents.drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, 3);
        } else if (heat >= 2 && cool >= 2) {
            formToSpawn = WeatherCloudReworkEntity.CloudForm.FOGGY;
            AOWReworkEvents.drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, 2);
            AOWReworkEvents.drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, 2);
        } else if (heat >= 1 && cool >= 2) {
            formToSpawn = WeatherCloudReworkEntity.CloudForm.RAIN;
            AOWReworkEvents.drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, 1);
            AOWReworkEvents.drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, 2);
        } else if (heat >= 1 && cool >= 1 && lightning >= 1) {
            formToSpawn = WeatherCloudReworkEntity.CloudForm.BASIC;
            AOWReworkEvents.drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, 1);
            AOWReworkEvents.drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, 1);
            AOWReworkEvents.drainStacksSafe(player, LightningBallReworkAbility.INSTANCE, 1);
        }

        // No combination matched; a message is sent, nothing is spawned and false is returned.
        if (formToSpawn == null) {
            player.func_145747_a(new StringTextComponent("Need stored balls to create a cloud."), player.func_110124_au());
            return false;
        }

        // Owner and tier are applied before the form, so the radius tripled below starts from the
        // value set by the tier.
        WeatherCloudReworkEntity e = new WeatherCloudReworkEntity(AOWReworkEntities.WEATHER_CLOUD_REWORK.get(), player.field_70170_p);
        e.setOwner(player);
        e.initFromTier(tier);

        // BASIC lasts 20 * 60 = 1200 ticks; every other form lasts 150 * 20 = 3000 ticks with
        // three times the tier's radius.
        if (formToSpawn == WeatherCloudReworkEntity.CloudForm.BASIC) {
            e.setForm(WeatherCloudReworkEntity.CloudForm.BASIC, true);
            e.setLife(20 * 60);
        } else {
            e.setForm(formToSpawn, false);
            e.setLife(150 * 20);
            e.setRadius(e.getRadius() * 3.0F);
        }

        // Places the cloud CLOUD_HEIGHT_OFFSET blocks above the player with zero velocity.
        e.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_() + CLOUD_HEIGHT_OFFSET, player.func_226281_cx_());
        e.func_213293_j(0.0, 0.0, 0.0);
        player.field_70170_p.func_217376_c(e);
        return true;
    }

    /**
     * Only players can unlock it, and only when their stats mark them as a weather wizard and they
     * have finished AOW_TRIAL_03.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isWeatherWizard()
                && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_03);
    }
}
