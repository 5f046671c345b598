/*
 * Implements a charged lightning ability that picks one of two attacks when the charge ends. Using
 * it starts a CHARGE_TIME charge. The charge start plays a swing animation. The charge end
 * rechecks and spends the thunder stacks, then casts one of two attacks. When AOWReworkEvents
 * reports thunder weather, it calls a vertical strike down onto the aimed point. Otherwise it
 * fires a beam along the look direction, bent slightly toward the best-placed player in front.
 * Each attack spawns a white inner LightningEntity and a coloured outer one that share a seed. The
 * beam bolts do not collide with entities, so beam damage comes from a separate
 * segment-versus-hitbox trace over the same start and end points.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.zeus;

import java.awt.Color;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.ZeusClimaTactHelper;
import net.talsario.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightningBlastAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("cartaddon", "lightning_blast",
                    new Pair[]
                    {
                            ImmutablePair.of(
                                    "If under Thunder weather, calls down an El Thor-style strike where you aim. "
                                            + "Otherwise fires a forward lightning beam with slight homing.",
                                    null)
                    });

    /**
     * Used both by startCharging and by the tooltip, so the shown charge time matches the real
     * one.
     */
    private static final int CHARGE_TIME = 30;
    /**
     * One value serves the tooltip, the cooldown started on equip and the cooldown started after
     * each successful cast.
     */
    private static final float COOLDOWN = 700.0F;
    /**
     * Only the third stack amount is nonzero. It is checked by the can-use check before charging,
     * and checked again and spent when the charge ends.
     */
    private static final int THUNDER_COST = 9;

    // El Thor strike (thunder weather)
    private static final double STRIKE_AIM_RANGE = 256.0D;
    /**
     * Only the outer El Thor bolt carries this damage. The inner bolt is built with 0, so a strike
     * deals damage through the outer bolt alone.
     */
    private static final float ELTHOR_DAMAGE = 70.0F;
    /**
     * Of the two stacked strike bolts, the outer is the wider one.
     */
    private static final float ELTHOR_SIZE_INNER = 2.0F;
    private static final float ELTHOR_SIZE_OUTER = 2.6F;

    // Beam mode (non-thunder)
    private static final double BEAM_MAX_RANGE = 60.0D;
    /**
     * Applied directly to the nearest entity found by raytraceEntity, because both beam bolts are
     * built with 0 damage.
     */
    private static final float BEAM_DAMAGE = 65.0F;
    /**
     * Weight of the direction to the target when the aim is bent. The aim itself keeps 1 minus
     * this, here 0.75.
     */
    private static final float BEAM_HOMING_STRENGTH = 0.25F;
    /**
     * Added on every side of the caster's bounding box when searching for a homing target.
     */
    private static final double BEAM_TARGET_SCAN = 34.0D;
    /**
     * Growth applied to each candidate's hitbox before the beam segment is tested against it.
     */
    private static final double BEAM_ENTITY_INFLATE = 0.45D;
    /**
     * Block limit for the outer beam bolt only; the inner bolt gets 4000.
     */
    private static final int BEAM_BLOCK_LIMIT = 10000;
    /**
     * Lifetimes passed to setMaxLife for the outer and inner beam bolts respectively.
     */
    private static final int BEAM_OUTER_LIFE = 70;
    private static final int BEAM_INNER_LIFE = 55;

    public static final AbilityCore<LightningBlastAbility> INSTANCE =
            new AbilityCore.Builder<LightningBlastAbility>("Lightning Blast", AbilityCategory.STYLE, LightningBlastAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN),
                            ChargeComponent.getTooltip(CHARGE_TIME)})
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.LIGHTNING)
                    .setUnlockCheck(LightningBlastAbility::canUnlock)
                    .build();

    /**
     * These two events drive the whole ability: the start plays the animation and the end performs
     * the cast.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public LightningBlastAbility(AbilityCore<LightningBlastAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.animationComponent);
        // These checks run before onUseEvent, so a charge only begins when the Clima Tact,
        // fruitless and stack checks pass. Stacks are not spent until the charge ends.
        this.addCanUseCheck(ZeusClimaTactHelper::needsZeusClimaTact);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addCanUseCheck(AOWReworkEvents.requiresStacks(0, 0, THUNDER_COST));
        this.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
    }

    public void equipEvent(LivingEntity entity, Ability ability)
    {
        // Starting the cooldown on equip blocks use right after the ability is equipped.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        if (!(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;

        // Stacks are only spent after the charge, so they are checked again here. If they fell
        // below THUNDER_COST meanwhile, the animation stops and no cooldown starts.
        AbilityUseResult stacksOk = AOWReworkEvents.requiresStacks(0, 0, THUNDER_COST).canUse(player, this);
        if (stacksOk.isFail())
        {
            this.animationComponent.stop(player);
            return;
        }

        // The mode is read before stacks are spent. If consumeStacks returns false, the cast
        // aborts the same way as a failed check, with no cooldown.
        boolean underThunder = isUnderThunderWeather(player);
        if (!AOWReworkEvents.consumeStacks(player, 0, 0, THUNDER_COST))
        {
            this.animationComponent.stop(player);
            return;
        }

        if (underThunder)
            castElThorStrike(player);
        else
            castHomingBeam(player);

        // Reached only after a cast actually went through.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
        this.animationComponent.stop(player);
    }

    private boolean isUnderThunderWeather(PlayerEntity player)
    {
        return AOWReworkEvents.isUnderThunderActual(player);
    }

    private void castElThorStrike(PlayerEntity player)
    {
        World world = player.field_70170_p;

        // The aimed point may be a block or an entity within STRIKE_AIM_RANGE. Its position
        // becomes the base of the strike.
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(player, STRIKE_AIM_RANGE, 0.35F);
        Vector3d hitPos = mop.func_216347_e();

        // A second trace runs straight up 128 blocks from the hit point, fluids included, to find
        // a ceiling to start under.
        BlockRayTraceResult skyHit = world.func_217299_a(new RayTraceContext(
                hitPos,
                hitPos.func_72441_c(0.0D, 128.0D, 0.0D),
                RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.ANY,
                player));

        double startY = skyHit.func_216346_c() == RayTraceResult.Type.BLOCK
                ? skyHit.func_216347_e().field_72448_b
                : hitPos.field_72448_b + 128.0D;

        // Example: a hit at height 64 under a ceiling at 100 gives startY 100 and length 36 + 16 =
        // 52. With open sky, startY is 192 and the length is 144. The extra 16 carries the bolt
        // past the hit point.
        float travelLength = (float) Math.max(8.0D, (startY - hitPos.field_72448_b) + 16.0D);
        Vector3d spawn = new Vector3d(hitPos.field_72450_a, startY, hitPos.field_72449_c);

        // The hand-swing packet is only sent when the world is a ServerWorld.
        if (world instanceof ServerWorld)
            ((ServerWorld) world).func_72863_F().func_217216_a(player, new SAnimateHandPacket(player, 0));

        // Both bolts start at the same point above the target with pitch 90, so they travel
        // straight down for travelLength.
        LightningEntity inner = new LightningEntity(player, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, 0.0F, 90.0F, travelLength, 24.0F, this.getCore());
        LightningEntity outer = new LightningEntity(player, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, 0.0F, 90.0F, travelLength, 24.0F, this.getCore());
        // The outer colour follows the client config choice between ReworkedElThorAbility's blue
        // and yellow thunder colours. The inner core is always white.
        Color outerColor = ClientConfig.INSTANCE.isGoroBlue() ? ReworkedElThorAbility.BLUE_THUNDER : ReworkedElThorAbility.YELLOW_THUNDER;

        setElThorBolt(inner, ELTHOR_SIZE_INNER, 0.0F, false, Color.WHITE);
        setElThorBolt(outer, ELTHOR_SIZE_OUTER, ELTHOR_DAMAGE, true, outerColor);

        // Both bolts share one seed so they render the same shape
        outer.seed = inner.seed;

        world.func_217376_c(inner);
        world.func_217376_c(outer);
    }

    /**
     * Applies fixed strike settings: one branch, one segment, angle 160, no lightning movement and
     * a life of 40. setExplosion gets 10 only when explodes is true and 0 otherwise.
     */
    private void setElThorBolt(LightningEntity bolt, float size, float damage, boolean explodes, @Nullable Color color)
    {
        bolt.setBlocksAffectedLimit(8150);
        bolt.setAngle(160);
        bolt.setBranches(1);
        bolt.setSegments(1);
        bolt.setSize(size);
        bolt.setBoxSizeDivision(0.225D);
        bolt.setLightningMovement(false);

        bolt.setExplosion(explodes ? 10 : 0, true, 0.25F);

        // A null colour skips setColor; both callers pass a colour.
        if (color != null)
            bolt.setColor(color);

        bolt.setMaxLife(40);
        bolt.setDamage(damage);
        bolt.setTargetTimeToReset(100);
    }

    private void castHomingBeam(PlayerEntity player)
    {
        World world = player.field_70170_p;

        // The beam starts at an offset of 0.5, 1.15 and 0.8 from the player's position, turned by
        // the player's rotation.
        Vector3d start = VectorHelper.calculateRotationBasedOffsetPosition(
                player.func_213303_ch(),
                player.field_70761_aq,
                0.5D, 1.15D, 0.8D);

        Vector3d baseDir = player.func_70040_Z().func_72432_b();

        PlayerEntity target = findBestHomingTarget(player, baseDir, BEAM_TARGET_SCAN);
        Vector3d dir = baseDir;

        // Example: with a target 90 degrees to the side, the mix is 0.75 forward plus 0.25
        // sideways. After normalising, that turns the beam about 18 degrees toward the target.
        // With no target, dir stays the plain aim.
        if (target != null)
        {
            Vector3d toTarget = target.func_174824_e(1.0F).func_178788_d(player.func_174824_e(1.0F)).func_72432_b();
            dir = baseDir.func_186678_a(1.0D - BEAM_HOMING_STRENGTH).func_178787_e(toTarget.func_186678_a(BEAM_HOMING_STRENGTH)).func_72432_b();
        }

        // The beam always spans the full BEAM_MAX_RANGE. beamDist is not shortened by any block or
        // entity hit.
        Vector3d end = start.func_178787_e(dir.func_186678_a(BEAM_MAX_RANGE));
        double beamDist = BEAM_MAX_RANGE;
        // This trace covers the same start-to-end segment the bolts are drawn along.
        HitInfo entityHit = raytraceEntity(world, player, start, end, BEAM_ENTITY_INFLATE);

        // Converts the blended direction from radians into yaw and pitch in degrees for the
        // LightningEntity constructor. The yaw is shifted by minus 90 and the pitch is negated.
        float yaw = (float) (MathHelper.func_181159_b(dir.field_72449_c, dir.field_72450_a) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) -(MathHelper.func_181159_b(dir.field_72448_b, Math.sqrt(dir.field_72450_a * dir.field_72450_a + dir.field_72449_c * dir.field_72449_c)) * (180.0D / Math.PI));

        if (world instanceof ServerWorld)
            ((ServerWorld) world).func_72863_F().func_217216_a(player, new SAnimateHandPacket(player, 0));

        LightningEntity inner = new LightningEntity(player, start.field_72450_a, start.field_72448_b, start.field_72449_c, yaw, pitch, (float) beamDist, 20, this.getCore());
        LightningEntity outer = new LightningEntity(player, start.field_72450_a, start.field_72448_b, start.field_72449_c, yaw, pitch, (float) beamDist, 20, this.getCore());
        Color outerColor = ClientConfig.INSTANCE.isGoroBlue() ? ReworkedElThorAbility.BLUE_THUNDER : ReworkedElThorAbility.YELLOW_THUNDER;

        // The white core is thinner (0.30 against 0.44), lives shorter and never explodes. The
        // outer bolt takes the extraDestruction settings. Both deal 0 damage.
        setBeamBolt(inner, 0.30F, 0.0F, false, Color.WHITE, beamDist, BEAM_INNER_LIFE, false);
        setBeamBolt(outer, 0.44F, 0.0F, true, outerColor, beamDist, BEAM_OUTER_LIFE, true);

        outer.seed = inner.seed;

        // With entity collision off, neither bolt harms entities. The direct damage call below is
        // the only entity damage the beam deals.
        inner.setCollideWithEntities(false);
        outer.setCollideWithEntities(false);

        world.func_217376_c(inner);
        world.func_217376_c(outer);

        // Only the single nearest entity is hit, and only if it is still alive. The damage source
        // is built with the player in both arguments.
        if (entityHit != null && entityHit.entity != null && entityHit.entity.func_70089_S())
            entityHit.entity.func_70097_a(DamageSource.func_76356_a(player, player), BEAM_DAMAGE);
    }

    private void setBeamBolt(LightningEntity bolt, float size, float damage, boolean explodes, @Nullable Color color,
                             double distance, int life, boolean extraDestruction)
    {
        double blockMul = extraDestruction ? 0.95D : 0.65D;
        // Example at 60 blocks: the outer bolt gets 60 × 0.95 = 57 segments and the inner gets 60
        // × 0.65 = 39. The floor of 10 only matters for short distances.
        int segments = (int) Math.max(10, distance * blockMul);

        bolt.setBlocksAffectedLimit(extraDestruction ? BEAM_BLOCK_LIMIT : 4000);
        bolt.setMaxLife(life);
        bolt.setDamage(damage);
        bolt.setCollideWithEntities(false);

        // An outer bolt with extraDestruction uses 7 and 0.45. An exploding bolt without it would
        // use 4 and 0.30. A non-exploding bolt calls the two-argument setExplosion with 0 and
        // false.
        if (explodes)
            bolt.setExplosion(extraDestruction ? 7 : 4, true, extraDestruction ? 0.45F : 0.30F);
        else
            bolt.setExplosion(0, false);

        bolt.setSize(size);
        bolt.setBoxSizeDivision(extraDestruction ? 0.18D : 0.22D);

        if (color != null)
            bolt.setColor(color);

        bolt.setAngle(extraDestruction ? 140 : 110);
        bolt.setBranches(extraDestruction ? 8 : 4);
        bolt.setSegments(segments);
        bolt.setLightningMovement(true);
        bolt.setTargetTimeToReset(60);
        bolt.disableExplosionKnockback();
    }

    // ---- targeting ----

    @Nullable
    private PlayerEntity findBestHomingTarget(PlayerEntity caster, Vector3d forward, double range)
    {
        // Only players count as homing targets. The box is the caster's box grown by range on
        // every side, so its corners reach past range.
        AxisAlignedBB box = caster.func_174813_aQ().func_186662_g(range);
        List<PlayerEntity> players = caster.field_70170_p.func_175647_a(
                PlayerEntity.class,
                box,
                candidate -> candidate != null && candidate != caster && candidate.func_70089_S()
        );

        PlayerEntity best = null;
        // Starting at 0 together with the 0.55 floor means the result is null when nobody is
        // inside the cone. Ties keep the first player found.
        double bestDot = 0.0D;
        Vector3d eye = caster.func_174824_e(1.0F);

        for (PlayerEntity p : players)
        {
            Vector3d to = p.func_174824_e(1.0F).func_178788_d(eye);
            double dist = to.func_72433_c();
            // Skips a player whose eye position coincides with the caster's, since no direction
            // can be taken from a near-zero offset.
            if (dist <= 0.001D) continue;
            Vector3d dir = to.func_72432_b();
            // Both vectors are unit length, so the dot product is the cosine of the angle between
            // aim and target. The most centred player wins regardless of distance.
            double dot = dir.func_72430_b(forward);

            // Within roughly 57° of the aim direction
            if (dot > 0.55D && dot > bestDot)
            {
                bestDot = dot;
                best = p;
            }
        }

        return best;
    }

    @Nullable
    private HitInfo raytraceEntity(World world, PlayerEntity caster, Vector3d start, Vector3d end, double inflate)
    {
        // The coarse pass spans the whole segment grown by 1.5. Each candidate's hitbox, grown by
        // inflate, is then clipped against the segment, and the entry point nearest to start wins.
        AxisAlignedBB box = new AxisAlignedBB(start, end).func_186662_g(1.5D);
        List<LivingEntity> entities = world.func_175647_a(
                LivingEntity.class,
                box,
                candidate -> candidate != null && candidate.func_70089_S() && candidate != caster
        );

        HitInfo best = null;
        double bestDist = Double.POSITIVE_INFINITY;

        for (LivingEntity e : entities)
        {
            // An empty result means the segment misses this entity's grown box.
            Optional<Vector3d> hit = e.func_174813_aQ().func_186662_g(inflate).func_216365_b(start, end);
            if (!hit.isPresent()) continue;
            double distance = start.func_72438_d(hit.get());
            if (distance < bestDist)
            {
                bestDist = distance;
                best = new HitInfo(e, hit.get());
            }
        }

        return best;
    }

    // ---- unlock ----

    private static boolean canUnlock(LivingEntity entity)
    {
        return hasItem(entity);
    }

    private static boolean hasItem(LivingEntity entity)
    {
        // Scans every inventory stack and returns true at the first Zeus Clima Tact. An empty
        // inventory yields false.
        for (ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity))
            if (itemStack.func_77973_b().equals(CartWeapons.ZEUS_CLIMA_TACT.get()))
                return true;

        return false;
    }

    /**
     * Pairs the hit entity with the point where the beam segment enters its grown hitbox.
     */
    private static class HitInfo
    {
        final LivingEntity entity;
        final Vector3d hitPos;

        HitInfo(LivingEntity entity, Vector3d hitPos)
        {
            this.entity = entity;
            this.hitPos = hitPos;
        }
    }
}
