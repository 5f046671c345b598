/*
 * Devil fruit ability that, on use, ray-traces up to 32 blocks from the user against blocks and
 * entities, and bursts ice particles at the exact hit point. It then damages living entities
 * within 3 blocks of the hit's block position and freezes those the damage lands on. The cooldown
 * starts afterwards, whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.hieextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A ball of ice that bursts at the aimed point, up to RANGE blocks away: targets near the burst are
 * hurt and frozen.
 */
public class IceBall2Ability extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ice_ball_2",
            ImmutablePair.of("Encases the targeted spot and everyone near it in a sphere of ice.", null));

    private static final int COOLDOWN = 240;
    /**
     * RANGE limits only the aim ray. RADIUS is the size of the burst, and it is the figure the
     * tooltip shows as the area.
     */
    private static final float RANGE = 32;
    private static final float RADIUS = 3;
    private static final float DAMAGE = 20;

    public static final AbilityCore<IceBall2Ability> INSTANCE = new AbilityCore.Builder<IceBall2Ability>("Ice Ball", AbilityCategory.DEVIL_FRUITS, IceBall2Ability::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceElement(SourceElement.ICE)
            .setSourceType(SourceType.INDIRECT)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public IceBall2Ability(AbilityCore<IceBall2Ability> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
        // The hit location serves both purposes: it places the particles, and it becomes the
        // centre of the target search once floored into a BlockPos.
        Vector3d hit = ray.func_216347_e();
        // BlockPos floors each coordinate, so a hit at (10.7, 64.2, -3.4) becomes block (10, 64,
        // -4). The search centre can therefore sit up to a block off the particle burst.
        BlockPos center = new BlockPos(hit);

        WyHelper.spawnParticleEffect(ModParticleEffects.ICE_BLOCK_AVALANCHE.get(), entity, hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);

        // Here the query gets the burst block as an explicit centre, together with RADIUS.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, center, RADIUS);
        for (LivingEntity target : targets) {
            // Freezing follows only when hurtTarget reports that the damage landed.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // The freeze lasts 60 ticks, three seconds, which is shorter than the 100-tick
                // freeze of IceAge2Ability.
                target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 60, 0, false, false));
            }
        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
