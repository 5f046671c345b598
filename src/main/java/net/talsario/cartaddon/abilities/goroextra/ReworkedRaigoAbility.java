package net.talsario.cartaddon.abilities.goroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.goroextra.ReworkedRaigoProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Gathers a giant thundercloud above the user while charging; when the charge ends the cloud sinks
 * onto the ground and releases its shockwave. It needs full voltage and spends it. While it charges,
 * VoltageUpAbility refuses to add voltage.
 */
public class ReworkedRaigoAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_raigo",
            ImmutablePair.of("Creates a giant thundercloud above the user that grows while charging, then drops it onto the ground, destroying everything around it. Needs maximum voltage.", null));

    private static final int CHARGE_TIME = 200;
    private static final float COOLDOWN = 1200;

    public static final AbilityCore<ReworkedRaigoAbility> INSTANCE = new AbilityCore.Builder<ReworkedRaigoAbility>("Raigo", AbilityCategory.DEVIL_FRUITS, ReworkedRaigoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.LIGHTNING)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addTickEvent(100, this::tickChargeEvent).addEndEvent(100, this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    private ReworkedRaigoProjectile proj;

    public ReworkedRaigoAbility(AbilityCore<ReworkedRaigoAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent);
        this.addCanUseCheck(VoltageUpAbility::maxVoltage);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        // Using it again after two seconds of charging drops the cloud early.
        else if (this.chargeComponent.getChargeTime() >= 40)
            this.chargeComponent.stopCharging(entity);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // A cloud left over from an earlier use is removed before a new one is made.
        if (this.proj != null && this.proj.isAddedToWorld())
            this.proj.func_70106_y();

        this.proj = this.projectileComponent.getNewProjectile(entity);
        // Held motionless 30 blocks above the user while charging.
        this.proj.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 30, entity.func_226281_cx_());
        AbilityHelper.setDeltaMovement(this.proj, 0, 0, 0);
        entity.field_70170_p.func_217376_c(this.proj);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        if (this.proj == null)
            return;
        // The cloud keeps its place above the user and grows a little every other tick.
        this.proj.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 30, entity.func_226281_cx_());
        AbilityHelper.setDeltaMovement(this.proj, 0, 0, 0);
        if (this.chargeComponent.getChargeTime() % 2 == 0)
            this.proj.increaseSize(0.02F);
        this.proj.setChargedAmount(this.chargeComponent.getChargePercentage());
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        if (this.proj != null) {
            this.proj.setChargedAmount(this.chargeComponent.getChargePercentage());
            // From here the cloud is pushed straight down every tick until it lands.
            this.proj.move = true;
        }
        GoroHelper.clearVoltUp(entity, this);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedRaigoProjectile createProjectile(LivingEntity entity) {
        return new ReworkedRaigoProjectile(entity.field_70170_p, entity, this);
    }
}
