/*
 * Fires one lightning beam at once on use, with no charge. onUseEvent reads the equipped Volt Up
 * multiplier and spawns the SANGO particles. It then builds a LightningEntity at the user whose
 * length, size and damage all scale by that multiplier, plays the sound, clears Volt Up through
 * GoroHelper and starts the cooldown. Players must pass VoltageUpAbility.needVoltage first; other
 * entities always pass the check.
 */
package net.talsario.cartaddon.abilities.goroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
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
 * Fires a thick lightning beam straight ahead from the user's eyes. Needs voltage, grows with it
 * and spends it. Mobs use it through SangoWrapperGoal within 15 blocks.
 */
public class ReworkedSangoAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_sango",
            ImmutablePair.of("Launches a huge beam of lightning in front of the user. Stronger with more voltage.", null));

    /**
     * COOLDOWN and DAMAGE feed both the tooltip and onUseEvent; LENGTH is used only when the beam
     * is built.
     */
    private static final float COOLDOWN = 240;
    private static final float DAMAGE = 40;
    private static final float LENGTH = 30;

    public static final AbilityCore<ReworkedSangoAbility> INSTANCE = new AbilityCore.Builder<ReworkedSangoAbility>("Sango", AbilityCategory.DEVIL_FRUITS, ReworkedSangoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE, DAMAGE * 2))
            .setSourceElement(SourceElement.LIGHTNING)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    public ReworkedSangoAbility(AbilityCore<ReworkedSangoAbility> core) {
        super(core);
        this.isNew = true;
        // Only players pay voltage: mobs (Enel's goals) have no Volt Up to charge it.
        this.addCanUseCheck((entity, ability) -> entity instanceof PlayerEntity ? VoltageUpAbility.needVoltage(entity, ability) : AbilityUseResult.success());
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        VoltageUpAbility voltUp = AbilityDataCapability.get(entity).getEquippedAbility(VoltageUpAbility.INSTANCE);
        // This is the same multiplier as El Thor's getVoltageMultiplier, written inline. It is 1
        // when no Volt Up is equipped, so a mob without one fires at base values. With a Volt Up
        // multiplier of 0.5 the beam is 30 × 1.5 = 45 long, has size 0.15 and deals 60.
        float multiplier = 1.0F + (voltUp != null ? voltUp.getMultiplier() : 0.0F);

        // Particles spawn once per use here, unlike El Thor's repeated bursts during its charge.
        WyHelper.spawnParticleEffect(ModParticleEffects.SANGO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The length is the only constructor argument that scales; the 10 beside it stays fixed.
        LightningEntity beam = new LightningEntity(entity, entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A, LENGTH * multiplier, 10.0F, this.getCore());
        beam.setAngle(30);
        beam.setBranches(4);
        beam.setSegments(12);
        beam.setSize(0.1F * multiplier);
        beam.setDamage(DAMAGE * multiplier);
        beam.setMaxLife(20);
        beam.setExplosion(2, false);
        beam.setColor(ClientConfig.INSTANCE.isGoroBlue() ? ReworkedElThorAbility.BLUE_THUNDER : ReworkedElThorAbility.YELLOW_THUNDER);
        entity.field_70170_p.func_217376_c(beam);

        // Reuses the El Thor sound at volume 2 and pitch 1.5, quieter and higher than El Thor's 5
        // and 1.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.5F);
        // Clearing happens after the beam is spawned, so the multiplier read above is already in
        // the beam. Mobs pass through this call too.
        GoroHelper.clearVoltUp(entity, this);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
