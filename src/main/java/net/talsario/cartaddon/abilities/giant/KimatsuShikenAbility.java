/*
 * Defines a racial ground-quake ability for giants that acts at once when used, with no charge.
 * onUseEvent spawns the shared ground particles at the user and collects targets in an area of
 * RANGE. It drops the user and any target too far above the floor, then damages the rest. Each
 * target that is actually hurt is launched straight up and made dizzy, and the cooldown then
 * starts whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.giant;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class KimatsuShikenAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kimatsu_shiken",
            ImmutablePair.of("Punches the ground to cause a quake that damages everyone around", null));


    /**
     * A single static effect shared by every instance and spawned once per use.
     */
    public static final ParticleEffect PARTICLES = new GroundParticlesEffect(7, 100);

    private static final float COOLDOWN = 300F;
    private static final float DAMAGE = 40F;
    private static final float RANGE = 16F;

    /**
     * The range tooltip shows RANGE - 2, which is 14, while onUseEvent searches the full 16.
     */
    public static final AbilityCore<KimatsuShikenAbility> INSTANCE = new AbilityCore.Builder<>(
            "Kimatsu Shiken",
            AbilityCategory.RACIAL,
            KimatsuShikenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    DealDamageComponent.getTooltip(DAMAGE),
                    RangeComponent.getTooltip(RANGE - 2, RangeComponent.RangeType.AOE)
            )
            .setSourceType(SourceType.FIST, SourceType.INDIRECT)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(KimatsuShikenAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;

    public KimatsuShikenAbility(AbilityCore<KimatsuShikenAbility> core) {
        super(core);

        this.continuousComponent = new ContinuousComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);

        this.isNew = true;

        this.addComponents(
                continuousComponent,
                dealDamageComponent,
                rangeComponent
        );

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility instance) {

        // Particles spawn at the user's position with zero offsets, before any targets are
        // gathered.
        PARTICLES.spawn(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0, 0);

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(player, RANGE);
        // The area lookup can include the user, so it is removed from the returned list in place.
        targets.remove(player);
        // spare airborne targets high above the floor
        targets.removeIf(entity -> !entity.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(entity) > 8);

        for(LivingEntity target : targets) {
            // Each remaining target takes 40 damage, and the launch and dizziness follow only when
            // hurtTarget reports success.
            boolean hurt = this.dealDamageComponent.hurtTarget(player, target, DAMAGE);
            if(hurt) {
                // Motion is set straight up at 0.75, with no sideways part.
                AbilityHelper.setDeltaMovement(target, 0, 0.75, 0);
                // Dizziness lasts 60 at amplifier 0, with both boolean flags off.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
            }
        }

        // The cooldown of 300 starts once per use, after all targets are handled.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    /**
     * Unlocking needs the GIANT race and at least 1500 doriki, three times the 500 that Gungnir
     * asks for.
     */
    private static boolean canUnlock(LivingEntity player) {
        IEntityStats props = EntityStatsCapability.get(player);
        boolean race = props.getRace().equals(CartValues.GIANT);

        return race && props.getDoriki() >= 1500;
    }
}
