/*
 * Gives a charged ice beam to users in the Anti-Admiral Suit morph, running through three phases:
 * charge, hold, cooldown. Using the ability starts a 60-tick charge that emits particles. When the
 * charge ends, an 80-tick continuous phase begins. On each server tick of that phase, a
 * FrostBeamProjectile is fired, and two LightningEntity visuals are spawned once and then moved to
 * follow the user. Entities in a 50-block line are damaged and frostbitten at a fixed interval.
 * Ending the hold removes both visuals and starts a 400-tick cooldown, which also starts whenever
 * the ability is equipped.
 */
package net.talsario.cartaddon.abilities.kagero;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.entities.projectiles.kagero.FrostBeamProjectile;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FrostBeamAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "frost_beam",
            new Pair[]{ImmutablePair.of("The user charges and unleashes a devastating ice beam.", null)});

    /**
     * Cooldown, charge and hold lengths are in ticks and feed both the tooltip and the components,
     * so changing one updates the shown text too.
     */
    private static final int COOLDOWN = 400;
    private static final float CHARGE_TIME = 60F;
    private static final float HOLD_TIME = 80F;
    public static final AbilityCore<FrostBeamAbility> INSTANCE = new AbilityCore.Builder
            ("Frost Beam", AbilityCategory.EQUIPMENT, FrostBeamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(50, RangeComponent.RangeType.LINE))
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RequireMorphComponent.getTooltip())
            .setUnlockCheck(FrostBeamAbility::canUnlock)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.ICE)
            .build();

    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final ProjectileComponent projectileComponent;

    /**
     * Both bolts are created together in spawnBeam and cleared together in endBeamEvent, so
     * checking boltOuter alone also tells whether boltInner exists.
     */
    private LightningEntity boltInner;
    private LightningEntity boltOuter;
    /**
     * Keep RANGE in line with the tooltip range (50).
     */
    private static final float RANGE = 50F;
    private static final float DMG = 10F;
    private static final float SIZE = 0.75F;
    /**
     * Damage is gated by this interval and particles by particleInterval, so over the 80-tick
     * hold, hits land far less often than once per tick.
     */
    private final Interval damageInterval = new Interval(10);
    private final Interval particleInterval = new Interval(4);
    /**
     * A field initialiser runs after super(core) but before the constructor body, so this
     * component already exists when addComponents registers it.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ANTI_ADMIRAL_SUIT.get());

    public FrostBeamAbility(AbilityCore<FrostBeamAbility> core) {
        super(core);
        isNew = true;

        // The charge end hands off to the continuous phase, so the two components run one after
        // the other, never together.
        this.chargeComponent = new ChargeComponent(this).addTickEvent(this::tickChargingEvent).addEndEvent(this::endChargingEvent);
        // The component is also passed true as a second argument. Its tick and end hooks drive the
        // beam itself and its cleanup.
        this.continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::tickBeamEvent).addEndEvent(this::endBeamEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        this.addComponents(this.projectileComponent, this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.requireMorphComponent);

        this.addUseEvent(this::useEvent);
        // Starting the cooldown on equip means a freshly equipped beam cannot fire until 400 ticks
        // have passed.
        this.addEquipEvent(this::onEquip);
    }

    private void onEquip(LivingEntity entity, Ability ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Ignores use while charging or firing, so a second press cannot restart the charge or
        // interrupt the beam.
        if (this.chargeComponent.isCharging() || this.continuousComponent.isContinuous())
            return;

        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void tickChargingEvent(LivingEntity entity, IAbility ability) {
        // Particles appear only when the charge time is even, which halves their rate during the
        // 60-tick charge.
        if(this.chargeComponent.getChargeTime() % 2 == 0) {
            WyHelper.spawnParticleEffect(CartParticleEffects.FROST_BEAM.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }

    private void endChargingEvent(LivingEntity entity, IAbility ability) {
        // The hold is started before the packet is sent, so the beam phase begins whether or not
        // the packet path runs.
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
        if(!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity,new SAnimateHandPacket(entity, 0));
    }

    private void tickBeamEvent(LivingEntity entity, IAbility ability) {
        // All beam work, including spawning entities and dealing damage, happens only when
        // field_72995_K is false.
        if (entity.field_70170_p.field_72995_K)
            return;

        // fires the beam's projectile along the user's look direction
        this.projectileComponent.shoot(entity, 4F, 3F);

        // raytracing for block hits
        BlockRayTraceResult trace = WyHelper.rayTraceBlocks(entity, 0.25D);
        Direction dir = Direction.func_176733_a(entity.field_70177_z);
        // hitVec is the block ray-trace hit point moved one step along the Direction chosen from
        // field_70177_z.
        Vector3d hitVec = trace.func_216347_e().func_72441_c((double)dir.func_82601_c(), (double)dir.func_96559_d(), (double)dir.func_82599_e());

        // move bolt / spawn bolt
        Vector3d origin = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D, 1.2D, 0.8D);
        // The first beam tick spawns both bolts. Later ticks only move them to the new origin and
        // the current rotation.
        if (this.boltOuter == null) {
            spawnBeam(entity, origin, hitVec);
        } else {
            boltInner.func_70012_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A);
            boltOuter.func_70012_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A);
        }

        if(particleInterval.canTick()) {
            WyHelper.spawnParticleEffect(CartParticleEffects.FROST_BEAM.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
        // Particles are handled before this early return, so they follow their own 4-tick interval
        // regardless of damage timing.
        if (!damageInterval.canTick()) return;
        // Targets lie along a 50-block line with the 3.5 value as the other size argument.
        // Frostbite stacks are added only when hurtTarget reports that the hit landed.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, 3.5F);
        for (LivingEntity target : targets) {
            boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DMG);
            if (hurt) AbilityHelper.addFrostbiteStacks(target, entity, 4);
        }


    }

    /**
     * Both bolts start from the same origin and rotation with range RANGE. The inner bolt deals 0
     * damage and uses 30 segments and 2 branches. The outer bolt deals DMG, uses 34 segments and 4
     * branches, and carries an explosion without knockback.
     */
    private void spawnBeam(LivingEntity entity, Vector3d origin, Vector3d hitVec) {
        int segments = 30;

        boltInner = new LightningEntity(entity, origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A, RANGE, 20, this.getCore());
        boltOuter = new LightningEntity(entity, origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A, RANGE, 20, this.getCore());

        boltInner.setSize(SIZE * 0.75F);
        boltInner.setColor(new Color(157, 255, 236));
        boltInner.setDamage(0);
        boltInner.setSegments(segments);
        boltInner.setBranches(2);
        boltInner.setAngle(85);
        boltInner.setBoxSizeDivision(0.22F);
        boltInner.setCollideWithEntities(false);
        boltInner.setLightningMimic(false);
        // A max life of 120 ticks outlasts the 80-tick hold, so the bolts stay alive until
        // endBeamEvent removes them.
        boltInner.setMaxLife(120);

        boltOuter.setSize(SIZE);
        boltOuter.setColor(new Color(0, 191, 255));
        boltOuter.setDamage(DMG);
        boltOuter.setSegments(segments + 4);
        boltOuter.setBranches(4);
        boltOuter.setAngle(100);
        boltOuter.setBoxSizeDivision(0.22F);
        boltOuter.setExplosion(3, true, 0.3F);
        boltOuter.disableExplosionKnockback();
        boltOuter.setCollideWithEntities(false);
        boltOuter.setLightningMimic(false);
        boltOuter.setMaxLife(120);

        // Copying the seed makes both bolts use the same seed value.
        boltOuter.seed = boltInner.seed;

        entity.field_70170_p.func_217376_c(boltInner);
        entity.field_70170_p.func_217376_c(boltOuter);
    }

    /**
     * Nulling both references after removal makes the next beam's first tick spawn new bolts
     * instead of moving removed ones.
     */
    private void endBeamEvent(LivingEntity entity, IAbility ability) {
        if (this.boltInner != null) {
            this.boltInner.func_70106_y();
            this.boltInner = null;
        }
        if (this.boltOuter != null) {
            this.boltOuter.func_70106_y();
            this.boltOuter = null;
        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private FrostBeamProjectile createProjectile(LivingEntity entity) {
        FrostBeamProjectile proj = new FrostBeamProjectile(entity.field_70170_p, entity);
        // Gives each projectile the same 50-block range as the line damage and the bolts.
        proj.setRange(RANGE);
        return proj;
    }

    /**
     * Same unlock rule as the suit ability: gauntlets and boots through CartItemsHelper, or
     * gauntlets in CHEST with boots in FEET.
     */
    private static boolean canUnlock(LivingEntity entity) {
        return CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_GAUNTLETS.get()) &&
                CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_BOOTS.get()) ||
                hasArmorSetEquipped(entity);
    }

    private static boolean hasArmorSetEquipped(LivingEntity entity) {
        ItemStack arm = entity.func_184582_a(EquipmentSlotType.CHEST);
        if (!arm.func_190926_b() && arm.func_77973_b() == CartArmors.KAGERO_GAUNTLETS.get()) {
            ItemStack boot = entity.func_184582_a(EquipmentSlotType.FEET);
            return !boot.func_190926_b() && boot.func_77973_b() == CartArmors.KAGERO_BOOTS.get();
        }
        return false;
    }

}
