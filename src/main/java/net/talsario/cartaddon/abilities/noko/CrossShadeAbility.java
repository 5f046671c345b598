/*
 * Defines a toggled ability that keeps firing rings of spore projectiles around its user until it
 * is used again. Each use first tries to pay 50 spores and does nothing but message the user if
 * that fails. A paid use either starts the continuous state, whose start event launches the
 * repeater, or stops the repeater. The repeater's stop event then ends the continuous state and
 * starts the cooldown. Each repeater trigger spawns twelve projectiles on the server, spaced
 * evenly on a horizontal circle around the user.
 */
package net.talsario.cartaddon.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.noko.SnowSporeProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CrossShadeAbility extends Ability  {

    private static final ITextComponent[] DESCRIPTION = xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper.registerDescriptionText("cartaddon", "cross_shade", 
    	new Pair[] {
    		ImmutablePair.of("Releases a poisonous burst of spores in all directions.", null)
    	}
	);
    private static final float COOLDOWN = 500.0F; // Giới hạn cooldown

    /**
     * The advanced tooltip reads the same COOLDOWN constant that stopRepeaterEvent applies, so
     * changing the constant changes the tooltip and the actual cooldown together.
     */
    public static final AbilityCore<CrossShadeAbility> INSTANCE = (new AbilityCore.Builder<CrossShadeAbility>("Cross Shade", AbilityCategory.DEVIL_FRUITS, CrossShadeAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)})
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.POISON)
            .build();

    /**
     * The start event is what links the toggle to the repeater: beginning continuity immediately
     * starts firing.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final RepeaterComponent repeaterComponent = (new RepeaterComponent(this))
            .addTriggerEvent(this::triggerRepeaterEvent)
            .addStopEvent(this::stopRepeaterEvent);

    public CrossShadeAbility(AbilityCore<CrossShadeAbility> core) {
        super(core);
        this.isNew = true;
        // The cooldownComponent used in stopRepeaterEvent is not added here, so it comes from the
        // Ability base class.
        this.addComponents(new AbilityComponent<?>[]{this.continuousComponent, this.projectileComponent, this.repeaterComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Kiểm tra nếu người chơi đủ spore
        if (!SporeMeterAbility.consumeSpores(entity, 50)) { // Cần 50 spore mỗi lần sử dụng
            entity.func_145747_a(new StringTextComponent("Not enough spores!"), entity.func_110124_au());
            return;
        }

        if (this.continuousComponent.isContinuous()) {
            // Stopping goes through the repeater rather than ending continuity directly, so the
            // registered stop event runs and both ends continuity and starts the cooldown.
            this.repeaterComponent.stop(entity);
        } else {
            this.continuousComponent.startContinuity(entity, -1);
        }
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.repeaterComponent.start(entity, 10, 3);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        // Skips on the client side, so only the server spawns projectiles and clients do not get
        // duplicates.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        int totalProjectiles = 12; // Số phát đạn bắn ra
        float spreadRadius = 1.0F; // Khoảng cách từ tâm người chơi
        float speed = 2.5F; // Tốc độ của đạn

        for (int i = 0; i < totalProjectiles; i++) {
            // The twelve angles are 30 degrees apart. For example, i = 3 gives pi/2, so xDir = 0
            // and zDir = 1, pointing along positive z.
            double angle = (2 * Math.PI / totalProjectiles) * i; // Tính góc cho từng projectile
            double xDir = Math.cos(angle);
            double zDir = Math.sin(angle);

            // Tạo projectile
            SnowSporeProjectile proj = new SnowSporeProjectile(entity.field_70170_p, entity, this);
            // The direction is flat because y is 0. It is already unit length, and after
            // normalizing it is scaled to length 2.5, so each shot travels outward at the same
            // speed.
            Vector3d motion = new Vector3d(xDir, 0, zDir).func_72432_b().func_186678_a(speed);

            // The inaccuracy is 0, so shots keep their exact ring directions without random
            // spread.
            proj.func_70186_c(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c, speed, 0.0F);
            // Each projectile starts one block out along its own direction and 1.2 above the
            // user's y coordinate. For example, the i = 3 shot starts at (x, y + 1.2, z + 1).
            proj.func_70107_b(entity.func_226277_ct_() + xDir * spreadRadius, entity.func_226278_cu_() + 1.2, entity.func_226281_cx_() + zDir * spreadRadius);

            entity.field_70170_p.func_217376_c(proj);
        }
    }

    private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * This is the factory handed to projectileComponent. The ring in triggerRepeaterEvent
     * constructs its projectiles directly instead of calling it.
     */
    private SnowSporeProjectile createProjectile(LivingEntity entity) {
        return new SnowSporeProjectile(entity.field_70170_p, entity, this);
    }
}
