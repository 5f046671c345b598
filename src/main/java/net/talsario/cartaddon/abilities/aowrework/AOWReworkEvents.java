/*
 * Handles Forge events for the Clima-Tact ball rework: firing stored balls when the player swings,
 * applying ball hits, and building the weather and stack conditions that abilities check. On each
 * player tick, onPlayerTick detects the first tick of a main-hand swing and calls
 * tryFireStoredBall. That method picks the next kind with pickNextBall, drains one stack, and
 * calls spawnBall, which writes kind, power and damage into the projectile's persistent NBT.
 * onProjectileImpact reads those tags back to damage a living target or feed a cloud. Swing state,
 * last shot tick and the fire lock all live in the player's persistent NBT, so they carry over
 * between ticks.
 */
package net.talsario.cartaddon.abilities.aowrework;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkHelper.BallKind;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.HeatBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.LightningBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.CoolBallReworkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.HeatBallReworkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.LightningBallReworkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AOWReworkEvents {

    /**
     * Keys spawnBall writes on the projectile and onProjectileImpact reads back. The kind is
     * stored as a BallKind ordinal, so reordering that enum changes how tagged balls are read.
     */
    private static final String NBT_KIND = "aow_kind";
    private static final String NBT_POWER = "aow_power";
    private static final String NBT_DAMAGE = "aow_damage";

    /**
     * Player-side keys: the swing flag from the previous tick, used for edge detection, and the
     * world time of the last shot, used to block a second shot in the same tick.
     */
    private static final String NBT_WAS_SWINGING = "aow_was_swinging";
    private static final String NBT_LAST_SHOT_TICK = "aow_last_shot_tick";

    /**
     * Fire-lock keys. While the flag is set and the until time is still ahead, onPlayerTick never
     * fires; once that time is reached, it clears both keys.
     */
    public static final String NBT_LOCK_BALL_FIRE = "aow_lock_ball_fire";
    public static final String NBT_LOCK_BALL_FIRE_UNTIL = "aow_lock_ball_fire_until";

    // ---------------------------------------------------------
    // Weather requirement (cloud geometry filter)
    // ---------------------------------------------------------
    private static final double CLOUD_SCAN_RADIUS = 80.0;          // scan range
    /**
     * Added to a cloud's own radius for the lenient check only; a cloud of radius 10 counts within
     * 16 blocks horizontally.
     */
    private static final double CLOUD_NEAR_EXTRA = 6.0;            // how far beyond radius still counts as "near"
    /**
     * Upper limit on the vertical offset from entity to cloud, shared by the lenient and strict
     * checks.
     */
    private static final double CLOUD_MAX_VERTICAL = 40.0;         // max height above player to count

    /**
     * Builds a use condition tied to one cloud form. It checks in order: fail when there is no
     * entity or world, pass when a Zeus Clima-Tact is held in either hand, then pass when the
     * lenient cloud geometry matches.
     */
    public static Ability.ICanUseEvent requiresWeather(WeatherCloudReworkEntity.CloudForm form) {
        return (entity, ability) -> {
            if (entity == null || entity.field_70170_p == null) return AbilityUseResult.fail(new StringTextComponent("No world"));

            // Zeus override => ignore weather requirement
            if (isHoldingZeus(entity)) return AbilityUseResult.success();

            if (hasCloudInfluence(entity, form)) return AbilityUseResult.success();

            // The fail text comes from the enum name; THUNDER_STORM becomes "thunder storm".
            String nice = form.name().toLowerCase().replace("_", " ");
            return AbilityUseResult.fail(new StringTextComponent("Requires " + nice + " weather cloud"));
        };
    }

    /**
     * Builds a use condition that only compares stack counts against the thresholds and drains
     * nothing; consumeStacks does the draining.
     */
    public static Ability.ICanUseEvent requiresStacks(int heat, int cool, int lightning) {
        return (entity, ability) -> {
            if (entity == null) return AbilityUseResult.fail(new StringTextComponent("No entity"));

            int h = getHeat(entity);
            int c = getCool(entity);
            int l = getLightning(entity);

            // Every threshold must be met; needing H:2 C:0 L:1 with counts 3/0/0 fails on
            // lightning.
            if (h >= heat && c >= cool && l >= lightning) {
                return AbilityUseResult.success();
            }

            return AbilityUseResult.fail(new StringTextComponent(
                    "Not enough Clima-Tact stacks (Need H:" + heat + " C:" + cool + " L:" + lightning + ")"
            ));
        };
    }

    // ---------------------------------------------------------
    // Stack getters
    // ---------------------------------------------------------
    public static int getHeat(LivingEntity entity) {
        // Returns 0 when the entity lacks the ability or its stack component, through
        // getStacksSafe.
        return getStacksSafe(entity, HeatBallReworkAbility.INSTANCE);
    }

    public static int getCool(LivingEntity entity) {
        return getStacksSafe(entity, CoolBallReworkAbility.INSTANCE);
    }

    public static int getLightning(LivingEntity entity) {
        return getStacksSafe(entity, LightningBallReworkAbility.INSTANCE);
    }

    /**
     * Looks up rework clouds in a cube of half-side CLOUD_SCAN_RADIUS around the entity. It then
     * keeps clouds that pass func_70089_S and have the required form, and returns true on the
     * first one that passes the lenient geometry.
     */
    private static boolean hasCloudInfluence(LivingEntity entity, WeatherCloudReworkEntity.CloudForm requiredForm) {

        AxisAlignedBB box = new AxisAlignedBB(
                entity.func_226277_ct_() - CLOUD_SCAN_RADIUS, entity.func_226278_cu_() - CLOUD_SCAN_RADIUS, entity.func_226281_cx_() - CLOUD_SCAN_RADIUS,
                entity.func_226277_ct_() + CLOUD_SCAN_RADIUS, entity.func_226278_cu_() + CLOUD_SCAN_RADIUS, entity.func_226281_cx_() + CLOUD_SCAN_RADIUS
        );

        List<WeatherCloudReworkEntity> clouds = entity.field_70170_p.func_217357_a(WeatherCloudReworkEntity.class, box);
        for (WeatherCloudReworkEntity cloud : clouds) {
            if (cloud == null || !cloud.func_70089_S()) continue;
            if (cloud.getForm() != requiredForm) continue;

            if (isUnderOrNearCloud(entity, cloud)) return true;
        }
        return false;
    }

    /**
     * Lenient geometry. The vertical offset dy (cloud minus entity) may run from -2 up to
     * CLOUD_MAX_VERTICAL. Horizontally, the squared distance is compared with the squared widened
     * radius, which avoids a square root. Example: radius 10 gives r = 16, and dx 12, dz 9 gives
     * 225 <= 256, so it passes.
     */
    private static boolean isUnderOrNearCloud(LivingEntity e, WeatherCloudReworkEntity cloud) {
        // height check (under or slightly below)
        double dy = cloud.func_226278_cu_() - e.func_226278_cu_();
        if (dy < -2.0) return false;           // player is too far above cloud
        if (dy > CLOUD_MAX_VERTICAL) return false; // cloud too far above player

        // horizontal check
        double dx = e.func_226277_ct_() - cloud.func_226277_ct_();
        double dz = e.func_226281_cx_() - cloud.func_226281_cx_();
        double r = cloud.getRadius() + CLOUD_NEAR_EXTRA;

        return (dx * dx + dz * dz) <= (r * r);
    }

    // ---------------------------------------------------------
    // Fires the next stored ball (fixed order, skipping empty kinds)
    // on the start of a main-hand swing
    // ---------------------------------------------------------
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the START phase samples the swing flag once per tick, which the edge
        // detection needs.
        if (event.phase != TickEvent.Phase.START) return;
        if (!(event.player instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) event.player;
        // Returns when field_72995_K is set, so firing and the NBT bookkeeping run only where that
        // flag is false.
        if (player.field_70170_p.field_72995_K) return;

        // ---- COOLDOWN GUARD (per-use NBT lock) ----
        if (player.getPersistentData().func_74767_n(NBT_LOCK_BALL_FIRE)) {
            // A missing until key reads as 0, which counts as expired at once. Example: until 1000
            // stays locked at time 995, but at time 1000 the lock is cleared and this same tick
            // goes on to the swing check.
            long until = player.getPersistentData().func_74763_f(NBT_LOCK_BALL_FIRE_UNTIL);
            long now = player.field_70170_p.func_82737_E();

            // While locked: never fire, but keep swing-state updated
            if (until > 0L && now < until) {
                // Storing the swing flag while locked means a swing that began during the lock is
                // already recorded as ongoing, so it cannot fire as a fresh edge once the lock
                // ends.
                player.getPersistentData().func_74757_a(NBT_WAS_SWINGING, player.field_82175_bq);
                return;
            }

            // Lock expired: clear it
            player.getPersistentData().func_74757_a(NBT_LOCK_BALL_FIRE, false);
            player.getPersistentData().func_74772_a(NBT_LOCK_BALL_FIRE_UNTIL, 0L);
        }
        // ---- END COOLDOWN GUARD ----

        // Only main-hand swing (disables offhand)
        if (player.field_184622_au != Hand.MAIN_HAND) {
            // Swings with the other hand are recorded but never fire, so switching hands mid-swing
            // does not leave a stale flag behind.
            player.getPersistentData().func_74757_a(NBT_WAS_SWINGING, player.field_82175_bq);
            return;
        }

        boolean wasSwinging = player.getPersistentData().func_74767_n(NBT_WAS_SWINGING);
        boolean nowSwinging = player.field_82175_bq;

        // Fires only on the false-to-true transition, so one swing gives at most one ball, however
        // many ticks the flag stays true.
        if (nowSwinging && !wasSwinging) {
            long tick = player.field_70170_p.func_82737_E();
            long lastTick = player.getPersistentData().func_74763_f(NBT_LAST_SHOT_TICK);

            // Guards against firing twice in the same world tick if this handler runs more than
            // once for that tick.
            if (lastTick != tick) {
                tryFireStoredBall(player);
                player.getPersistentData().func_74772_a(NBT_LAST_SHOT_TICK, tick);
            }
        }

        // Saved last, so the next tick compares against this tick's state.
        player.getPersistentData().func_74757_a(NBT_WAS_SWINGING, nowSwinging);
    }


    /**
     * Needs a Clima-Tact tier from the main-hand item; a null tier means no shot. It reads all
     * three stack counts and returns if their sum is not positive. The chosen kind's count, taken
     * before draining, becomes the shot's power.
     */
    private static void tryFireStoredBall(PlayerEntity player) {
        // Extra safety: even if something else triggers this, do not allow during cooldown
        if (player.getPersistentData().func_74767_n(NBT_LOCK_BALL_FIRE)) return;

        ItemStack main = player.func_184614_ca();
        AOWReworkHelper.ClimaTier tier = AOWReworkHelper.getClimaTier(main);
        if (tier == null) return;

        int heat = getStacksSafe(player, HeatBallReworkAbility.INSTANCE);
        int cool = getStacksSafe(player, CoolBallReworkAbility.INSTANCE);
        int lightning = getStacksSafe(player, LightningBallReworkAbility.INSTANCE);

        int total = heat + cool + lightning;
        if (total <= 0) return;

        BallKind last = AOWReworkHelper.getLastBall(player);
        BallKind chosen = pickNextBall(last, heat, cool, lightning);
        if (chosen == null) return;

        // Power is the count before the drain; with 3 heat stacks the ball fires at power 3 and 2
        // stacks remain.
        int powerAtFireTime;
        float baseDamage;
        AbilityProjectileEntity entity;

        switch (chosen) {
            case HEAT:
                powerAtFireTime = heat;
                baseDamage = 6.0F;
                entity = new HeatBallReworkProjectile(player.field_70170_p, player, HeatBallReworkAbility.INSTANCE);
                // The drain result is not checked; pickNextBall only returns a kind whose count is
                // above zero.
                drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, 1);
                break;
            case COOL:
                powerAtFireTime = cool;
                baseDamage = 3.0F;
                entity = new CoolBallReworkProjectile(player.field_70170_p, player, CoolBallReworkAbility.INSTANCE);
                drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, 1);
                break;
            default:
                powerAtFireTime = lightning;
                baseDamage = 8.0F;
                entity = new LightningBallReworkProjectile(player.field_70170_p, player, LightningBallReworkAbility.INSTANCE);
                drainStacksSafe(player, LightningBallReworkAbility.INSTANCE, 1);
                break;
        }

        // Damage scaling and shot speed both come from AOWReworkHelper using the same tier.
        float dmg = AOWReworkHelper.scaleDamage(baseDamage, powerAtFireTime, tier);
        spawnBall(player, entity, tier, chosen, powerAtFireTime, dmg);

        // Recorded after the spawn so the next swing moves on to the following kind.
        AOWReworkHelper.setLastBall(player, chosen);
    }

    /**
     * Cycles HEAT, COOL, LIGHTNING, starting just after the last fired kind. Steps 1 to 3 wrap
     * around, so the last kind is tried last. Example: last COOL with counts 2/1/0 tries LIGHTNING
     * (0), then HEAT, and returns HEAT. With no last kind, start stays 0, so COOL is tried first.
     */
    private static BallKind pickNextBall(BallKind last, int heat, int cool, int lightning) {
        BallKind[] order = new BallKind[]{ BallKind.HEAT, BallKind.COOL, BallKind.LIGHTNING };

        int start = 0;
        if (last != null) {
            for (int i = 0; i < order.length; i++) {
                if (order[i] == last) {
                    start = i;
                    break;
                }
            }
        }

        for (int step = 1; step <= 3; step++) {
            BallKind k = order[(start + step) % 3];
            if (k == BallKind.HEAT && heat > 0) return k;
            if (k == BallKind.COOL && cool > 0) return k;
            if (k == BallKind.LIGHTNING && lightning > 0) return k;
        }

        // Reached only when every count is zero or below; tryFireStoredBall already returns when
        // the total is not positive.
        return null;
    }

    private static void spawnBall(
            PlayerEntity player,
            ProjectileEntity proj,
            AOWReworkHelper.ClimaTier tier,
            BallKind kind,
            int powerAtFireTime,
            float damage
    ) {
        // Places the ball at the player, lowered 0.15 from the func_226280_cw_ value, and sets the
        // player as owner before launch.
        proj.func_70107_b(player.func_226277_ct_(), player.func_226280_cw_() - 0.15, player.func_226281_cx_());
        proj.func_212361_a(player);

        // The tags are written before the entity joins the world, so any impact already finds
        // them.
        proj.getPersistentData().func_74768_a(NBT_KIND, kind.ordinal());
        proj.getPersistentData().func_74768_a(NBT_POWER, powerAtFireTime);
        proj.getPersistentData().func_74776_a(NBT_DAMAGE, damage);

        // Base speed 1.7 is passed through the tier scaling, and the ball aims along the player's
        // field_70125_A and field_70177_z values.
        float speed = AOWReworkHelper.scaleShootSpeed(1.7F, tier);
        proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, speed, 0.0F);

        player.field_70170_p.func_217376_c(proj);
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Runs for any projectile, but readKind returns null for projectiles without the kind tag,
        // and those are left alone.
        if (!(event.getEntity() instanceof ProjectileEntity)) return;
        ProjectileEntity proj = (ProjectileEntity) event.getEntity();
        if (proj.field_70170_p.field_72995_K) return;

        BallKind kind = readKind(proj);
        if (kind == null) return;

        int power = proj.getPersistentData().func_74762_e(NBT_POWER);
        float dmg = proj.getPersistentData().func_74760_g(NBT_DAMAGE);

        RayTraceResult hit = event.getRayTraceResult();
        // A hit that is not an entity hit discards the ball and cancels the event, so it vanishes
        // without any effect.
        if (!(hit instanceof EntityRayTraceResult)) {
            proj.func_70106_y();
            event.setCanceled(true);
            return;
        }

        Entity hitEntity = ((EntityRayTraceResult) hit).func_216348_a();

        // A rework cloud absorbs one unit of the ball's kind and takes no damage.
        if (hitEntity instanceof WeatherCloudReworkEntity) {
            WeatherCloudReworkEntity cloud = (WeatherCloudReworkEntity) hitEntity;
            cloud.absorbBall(kind, 1);
            proj.func_70106_y();
            event.setCanceled(true);
            return;
        }

        if (hitEntity instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) hitEntity;

            Entity owner = proj.func_234616_v_();
            // The projectile becomes both parts of the damage source when it has no owner.
            DamageSource src = DamageSource.func_76356_a(proj, owner != null ? owner : proj);

            target.func_70097_a(src, dmg);

            // Power scales each effect. For HEAT, power 3 gives func_70015_d(8). For COOL, the
            // amplifier is power-1 clamped to 0..3 and the duration is 60+40*power; power 1 gives
            // amplifier 0 for 100 ticks, and power 5 gives amplifier 3 for 260.
            switch (kind) {
                case HEAT:
                    target.func_70015_d(2 + power * 2);
                    break;
                case COOL: {
                    int amp = Math.min(3, Math.max(0, power - 1));
                    int dur = 60 + power * 40;
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, dur, amp));
                    break;
                }
                case LIGHTNING:
                    // field_70172_ad is zeroed before the extra 1.0 damage from field_180137_b.
                    // The strong effect then triggers with chance 0.10+0.03*power (0.19 at power
                    // 3), at amplifier 4 for 40+10*power ticks.
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.field_180137_b, 1.0F);
                    if (target.field_70170_p.field_73012_v.nextFloat() < 0.10F + 0.03F * power) {
                        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40 + power * 10, 4));
                    }
                    break;
            }

            // Entities that are neither clouds nor living skip this block, so the ball is not
            // discarded and the event is not cancelled.
            proj.func_70106_y();
            event.setCanceled(true);
        }
    }

    /**
     * Returns null when the tag is missing or its ordinal is out of range for BallKind.
     */
    private static BallKind readKind(ProjectileEntity proj) {
        if (!proj.getPersistentData().func_74764_b(NBT_KIND)) return null;
        int ord = proj.getPersistentData().func_74762_e(NBT_KIND);
        BallKind[] vals = BallKind.values();
        if (ord < 0 || ord >= vals.length) return null;
        return vals[ord];
    }

    // ---------------------------------------------------------
    // Ability + stacks access through the stack component
    // ---------------------------------------------------------

    @SuppressWarnings("unchecked")
    private static Ability findAbility(LivingEntity entity, AbilityCore<?> core) {
        // Returns null for a null entity or core, or when the capability is absent.
        if (entity == null || core == null) return null;

        IAbilityData data = AbilityDataCapability.get(entity);
        if (data == null) return null;

        // First try directly equipped ability
        Ability a = (Ability) data.getEquippedAbility(core);
        // The equipped ability wins. Only when it is missing does the equipped-or-passive lookup
        // run, and that result is used only when it is an Ability.
        if (a != null) return a;

        // Fallback: equipped-or-passive
        IAbility maybe = data.getEquippedOrPassiveAbility(core);
        if (maybe instanceof Ability) return (Ability) maybe;

        return null;
    }

    /**
     * Reads the stack component's count, giving 0 when the ability or the component is missing.
     */
    public static int getStacksSafe(LivingEntity entity, AbilityCore<?> core) {
        Ability a = findAbility(entity, core);
        if (a == null) return 0;

        return a.getComponent(ModAbilityKeys.STACK)
                .map(comp -> comp.getStacks())
                .orElse(0);
    }

    /**
     * A non-positive amount succeeds without touching anything. Otherwise it fails without change
     * when the ability or component is missing or the count is below the amount, so a drain is
     * never partial.
     */
    public static boolean drainStacksSafe(LivingEntity entity, AbilityCore<?> core, int amount) {
        if (amount <= 0) return true;

        Ability a = findAbility(entity, core);
        if (a == null) return false;

        Optional<StackComponent> opt = a.getComponent(ModAbilityKeys.STACK);
        if (!opt.isPresent()) return false;

        StackComponent comp = opt.get();
        int cur = comp.getStacks();
        if (cur < amount) return false;

        comp.setStacks(entity, a, cur - amount);
        return true;
    }
    /**
     * Stricter than requiresWeather. It passes with a Zeus Clima-Tact in either hand, or when the
     * world's func_72911_I check passes, or when the entity is strictly under a THUNDER_STORM
     * cloud with no CLOUD_NEAR_EXTRA margin and no tolerance below the cloud.
     */
    public static Ability.ICanUseEvent requiresThunderboltWeather() {
        return (entity, ability) -> {
            if (entity == null || entity.field_70170_p == null) return AbilityUseResult.fail(new StringTextComponent("No world"));
            if (isHoldingZeus(entity)) return AbilityUseResult.success();

            // Vanilla thunderstorm support
            if (entity.field_70170_p.func_72911_I()) return AbilityUseResult.success();

            // ONLY the THUNDER_STORM cloud form counts (strict)
            if (isStrictlyUnderCloudForm(entity, WeatherCloudReworkEntity.CloudForm.THUNDER_STORM)) {
                return AbilityUseResult.success();
            }

            return AbilityUseResult.fail(new StringTextComponent("Requires being under a thunder cloud (or natural thunderstorm)"));
        };
    }
    // Natural thunderstorm or near a THUNDER_STORM cloud; ignores the Zeus override
    public static boolean isUnderThunderActual(LivingEntity entity) {
        // Unlike requiresThunderboltWeather, the cloud case here uses the lenient
        // hasCloudInfluence geometry.
        if (entity == null || entity.field_70170_p == null) return false;

        if (entity.field_70170_p.func_72911_I()) return true;

        // ONLY thunder_storm cloud forms count
        return hasCloudInfluence(entity, WeatherCloudReworkEntity.CloudForm.THUNDER_STORM);
    }
    /**
     * Scans the same cube and filters clouds the same way as hasCloudInfluence, but applies
     * isStrictlyUnderCloud to each match.
     */
    private static boolean isStrictlyUnderCloudForm(LivingEntity entity, WeatherCloudReworkEntity.CloudForm wanted) {
        AxisAlignedBB box = new AxisAlignedBB(
                entity.func_226277_ct_() - CLOUD_SCAN_RADIUS, entity.func_226278_cu_() - CLOUD_SCAN_RADIUS, entity.func_226281_cx_() - CLOUD_SCAN_RADIUS,
                entity.func_226277_ct_() + CLOUD_SCAN_RADIUS, entity.func_226278_cu_() + CLOUD_SCAN_RADIUS, entity.func_226281_cx_() + CLOUD_SCAN_RADIUS
        );

        List<WeatherCloudReworkEntity> clouds = entity.field_70170_p.func_217357_a(WeatherCloudReworkEntity.class, box);
        for (WeatherCloudReworkEntity cloud : clouds) {
            if (cloud == null || !cloud.func_70089_S()) continue;
            if (cloud.getForm() != wanted) continue;
            if (isStrictlyUnderCloud(entity, cloud)) return true;
        }
        return false;
    }

    /**
     * Vertical offset must be 0 up to CLOUD_MAX_VERTICAL, and the horizontal distance must be
     * within the cloud's own radius. With radius 10, dx 12 and dz 9 give 225 > 100 and fail here,
     * while the lenient check accepts the same position.
     */
    private static boolean isStrictlyUnderCloud(LivingEntity e, WeatherCloudReworkEntity cloud) {
        // HARD RULE: player must be BELOW the cloud (no 2-block pass)
        double dy = cloud.func_226278_cu_() - e.func_226278_cu_();
        if (dy < 0.0) return false;                 // player above cloud => NOT under (cannot use)
        if (dy > CLOUD_MAX_VERTICAL) return false;  // cloud too far above => ignore

        double dx = e.func_226277_ct_() - cloud.func_226277_ct_();
        double dz = e.func_226281_cx_() - cloud.func_226281_cx_();
        double r = cloud.getRadius();

        // strict radius check (no CLOUD_NEAR_EXTRA)
        return (dx * dx + dz * dz) <= (r * r);
    }

    /**
     * Attempts to consume the required stacks.
     * Returns true if consumed; false otherwise.
     */
    public static boolean consumeStacks(LivingEntity entity, int heat, int cool, int lightning) {
        // All three counts are checked before any drain, so a shortage of one kind drains nothing.
        // Zero or negative requirements pass the checks and skip their drains.
        if (entity == null) return false;

        // quick check first
        if (getHeat(entity) < heat) return false;
        if (getCool(entity) < cool) return false;
        if (getLightning(entity) < lightning) return false;

        // attempt to drain; if any drain fails, return false
        if (heat > 0 && !drainStacksSafe(entity, HeatBallReworkAbility.INSTANCE, heat)) return false;
        if (cool > 0 && !drainStacksSafe(entity, CoolBallReworkAbility.INSTANCE, cool)) return false;
        if (lightning > 0 && !drainStacksSafe(entity, LightningBallReworkAbility.INSTANCE, lightning)) return false;

        return true;
    }

    /**
     * Either hand counts; the Zeus check itself is in ZeusClimaTactHelper.
     */
    private static boolean isHoldingZeus(LivingEntity entity) {
        if (entity == null) return false;
        return ZeusClimaTactHelper.isZeusClimaTact(entity.func_184614_ca())
                || ZeusClimaTactHelper.isZeusClimaTact(entity.func_184592_cb());
    }
}
