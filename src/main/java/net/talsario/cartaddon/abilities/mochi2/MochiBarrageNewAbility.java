/*
 * Defines a Mochi ability that charges and then rains projectiles down around an aimed point.
 * Using it starts a charge, and the charge's end event starts a continuous barrage. The barrage's
 * end event stops the animation and starts the cooldown. Using it again while either phase is
 * running stops continuity. Both phases find their aim point the same way: the position of a
 * target set through setTarget if there is one, otherwise an 18-block ray trace against blocks and
 * entities. The projectile component builds each projectile through getProjectileFactory.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.mochi.DownSlamMochiProjectile;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiBarrageProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiBarrageNewAbility extends Ability

{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mochi_barrage",
            Pair.of("", null));
    /**
     * These values also feed the advanced tooltip lines built into INSTANCE below; COOLDOWN is the
     * value used when endContinuityEvent starts the cooldown.
     */
    private static final int COOLDOWN = 600;
    private static final int CHARGE_TIME = 60;
    private static final int CONT_TIME = 60;
    public static final AbilityCore<MochiBarrageNewAbility> INSTANCE = new AbilityCore.Builder<MochiBarrageNewAbility>("Mochi Barrage", AbilityCategory.DEVIL_FRUITS, MochiBarrageNewAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(CONT_TIME),
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final ProjectileComponent projectileComponent;
    private final ContinuousComponent continuousComponent;
    private final PoolComponent poolComponent;
    /**
     * Set only from outside through setTarget and never cleared in this class; while it is
     * non-null it replaces the ray trace as the aim point in both phases.
     */
    private LivingEntity target;
    /**
     * Scales the random X and Z offset of each projectile, while Y uses a fixed factor of 2. For
     * example, a random value of 0.5 shifts X by 0.5 * 3.25 = 1.625 blocks.
     */
    private float spread = 3.25f;

    public MochiBarrageNewAbility(AbilityCore<MochiBarrageNewAbility> core)
    {

        super(core);

        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(100, this::startChargeEvent)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(100, this::endChargeEvent);

        this.animationComponent = new AnimationComponent(this);

        // Each call to getNewProjectile in onContinuityTick goes through this factory.
        this.projectileComponent = new ProjectileComponent(this, this::getProjectileFactory);

        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::endContinuityEvent);

        this.poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);

        this.isNew = true;

        this.addComponents(
                this.poolComponent,
                this.continuousComponent,
                this.chargeComponent,
                this.animationComponent,
                this.projectileComponent
        );

        // Every check must pass before useEvent runs.
        this.addCanUseCheck(MochiHelper::hasHaki);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addCanUseCheck(AbilityLimits::usingBrawler);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Acts as a toggle: when idle it starts the charge, and otherwise it stops continuity.
     */
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous())
        {
            // The charge length passed here is the one actually used, separate from the
            // CHARGE_TIME tooltip value.
            this.chargeComponent.startCharging(entity, 40.0F);

        } else {

            this.continuousComponent.stopContinuity(entity);

        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM); // CUSTOM ANIMATION IDEALLY
    }

    /**
     * Runs every charge tick to hold the user slowed and to draw the barrage particle 6.5 blocks
     * above the current aim point, so the user can see where the barrage will land.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        if (!MochiHelper.hasArmamentOn(entity))
        {
            this.continuousComponent.stopContinuity(entity);
        }

        // The effect lasts 2 ticks and is re-applied every tick, so it stays in force only while
        // the charge keeps ticking.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false)); //slowness

        RayTraceResult mop = null;

        // A fixed target skips the ray trace entirely.
        if (this.target == null)
        {
            mop = WyHelper.rayTraceBlocksAndEntities(entity, 18.0);
        }

        double x = 0, y = 0, z = 0;

        if (this.target != null)
        {
            x = target.func_226277_ct_();
            y = target.func_226278_cu_();
            z = target.func_226281_cx_();
        }
        else if (mop != null)
        {
            x = mop.func_216347_e().field_72450_a;
            y = mop.func_216347_e().field_72448_b;
            z = mop.func_216347_e().field_72449_c;
        }
        else
            return;

        // The particle is drawn at the aim point raised by 6.5, the same height the projectiles
        // start from later.
        WyHelper.spawnParticleEffect(CartParticleEffects.MOCHI_BARRAGE.get(), entity, x, y + 6.5, z);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Charging leads straight into a barrage of CONT_TIME ticks.
        this.continuousComponent.startContinuity(entity, CONT_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {

    }

    /**
     * Every tick this blocks movement; on ticks whose continue time is a multiple of 4 it spawns
     * three projectiles above the aim point that fall straight down.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        if (!MochiHelper.hasArmamentOn(entity))
        {
            this.continuousComponent.stopContinuity(entity);
        }

        RayTraceResult mop = null;

        // The ray trace runs only on even ticks. Every multiple of 4 is even, so the volley ticks
        // always have a fresh trace when no target is set.
        if (this.target == null && this.continuousComponent.getContinueTime() % 2 == 0)
        {
            mop = WyHelper.rayTraceBlocksAndEntities(entity, 18.0);
        }

        // The effect is refreshed each tick with a 2-tick duration, so movement is blocked only
        // while the barrage lasts.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));

        if (this.continuousComponent.getContinueTime() % 4 == 0)
        {
            // If neither a target nor a ray-trace hit exists, the return leaves the whole method,
            // so no projectile of that volley is spawned.
            for (int n=0; n < 3; n++)
            {
                double x = 0, y = 0, z = 0;

                if (this.target != null)
                {
                    x = this.target.func_226277_ct_();
                    y = this.target.func_226278_cu_();
                    z = this.target.func_226281_cx_();
                }
                else if (mop != null)
                {
                    x = mop.func_216347_e().field_72450_a;
                    y = mop.func_216347_e().field_72448_b;
                    z = mop.func_216347_e().field_72449_c;
                }
                else
                    return;

                // Each of the three projectiles gets its own random offset around the same aim
                // point, which scatters the volley.
                double spawnX = x + WyHelper.randomDouble() * this.spread;
                double spawnY = y + WyHelper.randomDouble() * 2;
                double spawnZ = z + WyHelper.randomDouble() * this.spread;

                WyHelper.spawnParticleEffect(CartParticleEffects.MOCHI_BARRAGE.get(), entity, x, y + 6.5, z);
                MochiBarrageProjectile mochiBarrageProjectile = (MochiBarrageProjectile) this.projectileComponent.getNewProjectile(entity);
                // Placed 6.5 blocks above its offset point and given a purely downward velocity of
                // 1.75, so it drops onto the area.
                mochiBarrageProjectile.func_70107_b(spawnX, spawnY + 6.5, spawnZ);
                AbilityHelper.setDeltaMovement(mochiBarrageProjectile, 0, -1.75, 0);

                // The projectile exists in the world only after it is added here.
                entity.field_70170_p.func_217376_c(mochiBarrageProjectile);
            }
        }

    }

    /**
     * The cooldown starts only when the barrage ends, not when the charge ends.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only the MochiBarrageProjectile assigned second is returned, which matches the cast in
     * onContinuityTick.
     */
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
    {
        AbilityProjectileEntity projectileEntity = new DownSlamMochiProjectile(entity.field_70170_p, entity, this);
        projectileEntity = new MochiBarrageProjectile(entity.field_70170_p, entity, this);
        projectileEntity.field_70125_A = 1.5F;
        return projectileEntity;
    }

    public void setTarget(LivingEntity target)
    {
        this.target = target;
    }
}
