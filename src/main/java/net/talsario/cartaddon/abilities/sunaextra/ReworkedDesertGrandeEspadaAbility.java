/*
 * Spawns a projectile that rises out of the ground at a chosen spot. The spot is targetPos when a
 * caller has set it through setTargetPos. Otherwise it comes from a block-and-entity ray trace of
 * at most RANGE blocks from the user. The projectile is built by createProjectile through the
 * ProjectileComponent. It is placed two blocks under the WORLD_SURFACE heightmap height of that
 * column and sent straight up. targetPos is cleared and the 240-tick cooldown started after every
 * use, so a preset spot applies to one use only.
 */
package net.talsario.cartaddon.abilities.sunaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
import net.talsario.cartaddon.entities.projectiles.sunaextra.ReworkedDesertGrandeEspadaProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Raises a giant blade of sand (ReworkedDesertGrandeEspadaProjectile) out of the ground at the
 * spot the user looks at. A mob's wrapper goal sets that spot itself with setTargetPos.
 */
public class ReworkedDesertGrandeEspadaAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "desert_grande_espada",
            ImmutablePair.of("The user raises a giant blade of sand from the ground beneath their target.", null));

    private static final float COOLDOWN = 240;
    /**
     * RANGE is both the ray trace distance and the range shown in the tooltip.
     */
    private static final float RANGE = 30;

    public static final AbilityCore<ReworkedDesertGrandeEspadaAbility> INSTANCE = new AbilityCore.Builder<ReworkedDesertGrandeEspadaAbility>("Desert Grande Espada", AbilityCategory.DEVIL_FRUITS, ReworkedDesertGrandeEspadaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * getNewProjectile calls createProjectile through this component.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    /**
     * Set by a mob's goal before use; null means the user's own aim is used. Cleared after each use.
     */
    private Vector3d targetPos;

    public ReworkedDesertGrandeEspadaAbility(AbilityCore<ReworkedDesertGrandeEspadaAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * This must be called before the use for it to count, because useEvent clears the field at its
     * end.
     */
    public void setTargetPos(Vector3d targetPos) {
        this.targetPos = targetPos;
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The spawn happens only when field_72995_K is false. Clearing targetPos and starting the
        // cooldown still happen on both sides.
        if (!entity.field_70170_p.field_72995_K) {
            Vector3d pos = this.targetPos;
            if (pos == null) {
                // With no preset spot, the position of the trace result is used as is, up to 30
                // blocks along the user's aim.
                RayTraceResult hit = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
                pos = hit.func_216347_e();
            }
            // The blade rises from the surface of the target column.
            int surfaceY = entity.field_70170_p.func_201676_a(Heightmap.Type.WORLD_SURFACE, (int) pos.field_72450_a, (int) pos.field_72449_c);
            // The blade is created only after the surface height is known, because that height
            // decides where it is placed.
            ReworkedDesertGrandeEspadaProjectile blade = this.projectileComponent.getNewProjectile(entity);
            // It is placed two blocks below the surface height with zero rotation, so a column
            // whose surface reads 64 puts it at y 62.
            blade.func_70012_b(pos.field_72450_a, surfaceY - 2.0D, pos.field_72449_c, 0f, 0f);
            // The direction (0, 1, 0) with 1.5F and 0f aims the blade straight up out of the
            // ground.
            blade.func_70186_c(0D, 1.0D, 0D, 1.5F, 0f);
            entity.field_70170_p.func_217376_c(blade);
        }
        // Clearing here means the next player use falls back to the ray trace unless a goal sets a
        // spot again.
        this.targetPos = null;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedDesertGrandeEspadaProjectile createProjectile(LivingEntity entity) {
        return new ReworkedDesertGrandeEspadaProjectile(entity.field_70170_p, entity);
    }
}
