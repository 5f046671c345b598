/*
 * Turns a 40 tick charge into one lightning bolt that comes down from 64 blocks above the spot the
 * user aims at within RANGE. Use starts the charge and tickChargeEvent adds particles while it
 * runs. endChargeEvent does the real work in a fixed order: it reads the Volt Up multiplier,
 * builds and spawns the bolt, plays the sound, calls GoroHelper.clearVoltUp and only then starts
 * the cooldown. The multiplier is 1 plus the equipped Volt Up's value, so the bolt's size and
 * damage scale together.
 */
package net.talsario.cartaddon.abilities.goroextra;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Charges a pillar of lightning and drops it from the sky onto the aimed point. It needs at least
 * one voltage step, grows with the stored voltage and spends all of it.
 */
public class ReworkedElThorAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_el_thor",
            ImmutablePair.of("Focuses the user's electricity into a pillar of lightning that strikes the targeted spot from the sky. Stronger with more voltage.", null));

    /**
     * The outline colours of every goro bolt in this mod, the same as the host's El Thor, picked
     * by the client's goro colour option.
     */
    public static final Color BLUE_THUNDER = ElThorAbility.BLUE_THUNDER;
    public static final Color YELLOW_THUNDER = ElThorAbility.YELLOW_THUNDER;

    /**
     * CHARGE_TIME, COOLDOWN and DAMAGE feed both the tooltip on INSTANCE and the events below, so
     * the shown values stay equal to the used ones. With DAMAGE 60 the tooltip shows 60 to 120,
     * and the top of that range matches a multiplier of 2.
     */
    private static final int CHARGE_TIME = 40;
    private static final float COOLDOWN = 300;
    private static final float DAMAGE = 60;
    /**
     * RANGE is only the distance of the aiming ray trace; the bolt's own dimensions come from its
     * constructor arguments.
     */
    private static final float RANGE = 64;

    public static final AbilityCore<ReworkedElThorAbility> INSTANCE = new AbilityCore.Builder<ReworkedElThorAbility>("El Thor", AbilityCategory.DEVIL_FRUITS, ReworkedElThorAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE, DAMAGE * 2))
            .setSourceElement(SourceElement.LIGHTNING)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    /**
     * The tick and end events are registered on the component, so all of the charge logic lives in
     * those two methods and runs when the component fires them.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addTickEvent(100, this::tickChargeEvent).addEndEvent(100, this::endChargeEvent);

    public ReworkedElThorAbility(AbilityCore<ReworkedElThorAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent);
        // This voltage check applies to every user, players or not; Sango and Vari skip it for
        // non-players.
        this.addCanUseCheck(VoltageUpAbility::needVoltage);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A use during a running charge does nothing, so the charge cannot be cut short from here.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Particles spawn only at charge times that are multiples of 5, such as 0, 5 and 10, not
        // on every tick.
        if (this.chargeComponent.getChargeTime() % 5 == 0)
            WyHelper.spawnParticleEffect(ModParticleEffects.GENERIC_LIGHTNING_USE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
        Vector3d hitPos = ray.func_216347_e();
        // This is read before clearVoltUp below, so the bolt uses Volt Up as it stands at release.
        // With a Volt Up multiplier of 0.5, the bolt gets size 0.4 × 1.5 = 0.6 and damage 60 × 1.5
        // = 90.
        float multiplier = 1.0F + getVoltageMultiplier(entity);

        // The bolt starts 64 blocks above the aimed point and points straight down (pitch 90).
        LightningEntity bolt = new LightningEntity(entity, hitPos.field_72450_a, hitPos.field_72448_b + 64, hitPos.field_72449_c, 0.0F, 90.0F, 72.0F, 24.0F, this.getCore());
        bolt.setBlocksAffectedLimit(8150);
        bolt.setAngle(160);
        bolt.setBranches(1);
        bolt.setSegments(1);
        bolt.setSize(0.4F * multiplier);
        bolt.setLightningMovement(false);
        bolt.setDamage(DAMAGE * multiplier);
        bolt.setMaxLife(40);
        bolt.setExplosion(4, false);
        bolt.setColor(ClientConfig.INSTANCE.isGoroBlue() ? BLUE_THUNDER : YELLOW_THUNDER);
        entity.field_70170_p.func_217376_c(bolt);

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
        // Voltage is cleared and the cooldown started only after the bolt is in the world, so the
        // cooldown counts from release and not from the first use.
        GoroHelper.clearVoltUp(entity, this);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The equipped Volt Up's multiplier (0 to 1), or 0 when it is not equipped.
     */
    private static float getVoltageMultiplier(LivingEntity entity) {
        // With no Volt Up equipped this returns 0, so the multiplier above becomes 1 and the bolt
        // keeps its base size and damage.
        VoltageUpAbility voltUp = AbilityDataCapability.get(entity).getEquippedAbility(VoltageUpAbility.INSTANCE);
        return voltUp != null ? voltUp.getMultiplier() : 0.0F;
    }
}
