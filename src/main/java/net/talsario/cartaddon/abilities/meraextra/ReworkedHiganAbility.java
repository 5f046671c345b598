/*
 * Configures the inherited repeater behaviour with a trigger count, a spacing between triggers and
 * a cooldown, and supplies the projectile to fire. The constructor replaces the default shot with
 * a projectileComponent.shoot call. getProjectileFactory builds a fresh NewHiganProjectile for
 * each shot, and the other overrides return the constants below.
 */
package net.talsario.cartaddon.abilities.meraextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewHiganProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Fires TRIGGERS fire bullets (NewHiganProjectile) from the fingertips, one every INTERVAL ticks.
 */
public class ReworkedHiganAbility extends RepeaterAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_higan",
            ImmutablePair.of("The user fires bullets of fire from their fingertips.", null));

    /**
     * The cooldown is handed to the base class through getRepeaterCooldown and is never started
     * directly in this class.
     */
    private static final float COOLDOWN = 160.0F;
    /**
     * With TRIGGERS 6 and INTERVAL 2, the first and last bullets are five intervals apart, which
     * is 10 ticks, for example at ticks 0, 2, 4, 6, 8 and 10.
     */
    private static final int TRIGGERS = 6;
    private static final int INTERVAL = 2;

    public static final AbilityCore<ReworkedHiganAbility> INSTANCE = new AbilityCore.Builder<ReworkedHiganAbility>("Higan", AbilityCategory.DEVIL_FRUITS, ReworkedHiganAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .setSourceType(SourceType.BULLET)
            .build();

    public ReworkedHiganAbility(AbilityCore<ReworkedHiganAbility> core) {
        super(core);
        this.isNew = true;
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        // Each shot goes through the inherited projectileComponent with 3.0F and 1.0F.
        // ReworkedHikenAbility passes 2.0F and 0.0F to the same call.
        this.setCustomShootLogic(living -> this.projectileComponent.shoot(living, 3.0F, 1.0F));
    }

    @Override
    public int getMaxTriggers() {
        return TRIGGERS;
    }

    @Override
    public int getTriggerInterval() {
        return INTERVAL;
    }

    @Override
    public float getRepeaterCooldown() {
        return COOLDOWN;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        // A new projectile is made on every call, so no state carries over from one bullet to the
        // next, and each bullet is tied to this ability instance.
        return new NewHiganProjectile(entity.field_70170_p, entity, this);
    }
}
