/*
 * Charges for 40 ticks, then fires a volley of piercing thread projectiles and starts a cooldown.
 * useEvent starts the charge only when none is running. The ChargeComponent then calls
 * startChargeEvent, which raises the arm animation, and later endChargeEvent, which stops the
 * animation, shoots the volley off the client side and sets the cooldown. Each shot goes through
 * projectileComponent, which builds its projectile by calling createProjectile, so every thread
 * gets the damage, piercing and lifetime set there.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.itoextra.FlapThreadProjectile;
import net.talsario.cartaddon.entities.projectiles.itoextra.ItoAwakeningProjectiles;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Charges for CHARGE_TIME ticks, then fires THREADS thick threads on the GOD_THREAD entity type at
 * once, in a tight spread along the look direction.
 */
public class GodThreadAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "god_thread",
            ImmutablePair.of("The user weaves several thick strings together and launches them to pierce the enemy.", null));

    /**
     * Ticks at 20 per second: 40 is a two-second charge, and the 400-tick cooldown below is twenty
     * seconds.
     */
    private static final float CHARGE_TIME = 40.0F;
    private static final float COOLDOWN = 400.0F;
    private static final float DAMAGE = 25.0F;
    /**
     * Shots per volley. Each one calls createProjectile and gets its own projectile, so up to 8
     * threads can each deal DAMAGE.
     */
    private static final int THREADS = 8;

    public static final AbilityCore<GodThreadAbility> INSTANCE = new AbilityCore.Builder<GodThreadAbility>("God Thread", AbilityCategory.DEVIL_FRUITS, GodThreadAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public GodThreadAbility(AbilityCore<GodThreadAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A use during charging is ignored, so the charge cannot be restarted and the volley fires
        // once per cast.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);

        // Projectiles are spawned only when the world is not the client side. The animation stop
        // above and the cooldown below run on both sides.
        if (!entity.field_70170_p.field_72995_K) {
            // All THREADS shots leave in the same tick with the same speed and spread arguments.
            for (int i = 0; i < THREADS; i++)
                this.projectileComponent.shoot(entity, 3.0F, 2.0F);
        }

        // The cooldown starts as soon as the charge ends, whether or not any thread hits.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Built on the GOD_THREAD type instead of the FLAP_THREAD one the shooter constructor picks,
     * so the shooter and start position are set here.
     */
    private FlapThreadProjectile createProjectile(LivingEntity entity) {
        FlapThreadProjectile proj = new FlapThreadProjectile(ItoAwakeningProjectiles.GOD_THREAD.get(), entity.field_70170_p);
        proj.func_212361_a(entity);
        // Starts 0.1 blocks below the user's eye height, facing the user's current rotation.
        proj.func_70012_b(entity.func_226277_ct_(), entity.func_226280_cw_() - 0.1D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        proj.setDamage(DAMAGE);
        proj.setArmorPiercing(0.5F);
        proj.setPassThroughEntities();
        // Lives at most 40 ticks, two seconds, so a thread that keeps passing through entities
        // still expires.
        proj.setMaxLife(40);
        return proj;
    }
}
