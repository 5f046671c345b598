/*
 * Implements a two-mode darkness ability for the user. In ABSORB mode, a use starts a charge or
 * stops one already running. Each charge tick turns solid blocks in a disc under the user into
 * darkness and adds at most one of them as compressed ammo to the user's absorbed-blocks passive.
 * When the charge ends, the converted blocks are restored and a quarter cooldown starts. In
 * RELEASE mode, a use triggers continuity, which starts a repeater that fires one stored block per
 * trigger until none remain; stopping the repeater ends continuity and starts the full cooldown.
 */
package net.talsario.cartaddon.abilities.yamiextra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.entities.projectiles.yamiextra.ReworkedLiberationProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.particles.effects.mera.HibashiraParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ReworkedLiberationAbility extends Ability {

    /**
     * Index 0 describes the absorb mode and index 1 the release mode; the builder's description
     * lambdas read them by these indices.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "liberation",
            (ImmutablePair.of("The user absorbs their placed Darkness.", null)),
            (ImmutablePair.of("The user continuously releases absorbed Darkness as projectiles.", null))
    );

    private static final TranslationTextComponent ABSORB_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.liberation", "Liberation"));
    private static final TranslationTextComponent RELEASE_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.liberation_release", "Liberation: Release"));

    private static final ResourceLocation ABSORB_ICON = new ResourceLocation("mineminenomi", "textures/abilities/liberation.png");
    private static final ResourceLocation RELEASE_ICON = new ResourceLocation("mineminenomi", "textures/abilities/liberation_release.png");

    /**
     * The full value applies after a release; the end of an absorb charge uses a quarter of it,
     * 240 / 4 = 60.
     */
    private static final float COOLDOWN = 240f;
    /**
     * Used both to start the charge and to build the charge tooltip, so the two always agree.
     */
    private static final int CHARGE_TIME = 100;
    /**
     * Each charge tick scans the offsets with x*x + z*z <= 16. For radius 4 that gives 9 + 14 + 14
     * + 10 + 2 = 49 positions, counted by column from x = 0 outward.
     */
    private static final int ABSORB_RADIUS = 4;

    /**
     * The tooltip shows the cooldown and charge time. It also shows two lines that pair each
     * mode's name, styled green, with the matching description.
     */
    public static final AbilityCore<ReworkedLiberationAbility> INSTANCE = new AbilityCore.Builder("Liberation",
            AbilityCategory.DEVIL_FRUITS,
            ReworkedLiberationAbility::new)
            .addAdvancedDescriptionLine(CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, (entity, abilityc) -> ABSORB_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[0])
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, (entity, abilityc) -> RELEASE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[1])
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    /**
     * Holds every block turned into darkness during the current charge, with its original state,
     * so onChargeEnd can put it back. The list is emptied when a new charge starts and again after
     * restoring.
     */
    private final List<ReworkedAbsorbedBlocksAbility.BlockData> temporaryChargeBlocks = new ArrayList<>();

    private final AltModeComponent<Mode> altModeComponent;
    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    private final ChargeComponent chargeComponent;

    public ReworkedLiberationAbility(AbilityCore<ReworkedLiberationAbility> core) {
        super(core);
        this.isNew = true;

        // The mode starts as ABSORB, so a fresh ability charges on its first use.
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.ABSORB)
                .addChangeModeEvent(this::onAltModeChange);

        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::onContinuityStart);

        this.repeaterComponent = new RepeaterComponent(this)
                .addTriggerEvent(this::onRepeaterTrigger)
                .addStopEvent(this::onRepeaterStop);

        this.chargeComponent = new ChargeComponent(this, true)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);

        this.addComponents(altModeComponent, continuousComponent, repeaterComponent, chargeComponent);
        this.addUseEvent(this::onUse);
    }

    /**
     * Runs only on the server. The mode decides the path: ABSORB charges, and any other mode hands
     * off to continuity, whose start event checks for ammo.
     */
    private void onUse(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        if (this.altModeComponent.getCurrentMode() == Mode.ABSORB) {
            if (!this.chargeComponent.isCharging()) {
                // Clearing old records first means the restore only touches blocks converted by
                // this charge.
                this.temporaryChargeBlocks.clear();
                this.chargeComponent.startCharging(entity, CHARGE_TIME);
            } else {
                this.chargeComponent.stopCharging(entity);
            }
        } else {
            this.continuousComponent.triggerContinuity(entity);
        }
    }

    /**
     * Runs only on the server on each charge tick. It shows the particle effect at the user, then
     * goes through the disc of positions.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        WyHelper.spawnParticleEffect(CartParticleEffects.LIBERATION.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), HibashiraParticleEffect.NO_DETAILS);

        IAbilityData data = AbilityDataCapability.get(entity);
        ReworkedAbsorbedBlocksAbility ammoAbility = data.getPassiveAbility(ReworkedAbsorbedBlocksAbility.INSTANCE);

        // The disc is centred on the user's block position but lies one layer lower (y offset -1),
        // so it covers the ground the user stands on.
        BlockPos origin = entity.func_233580_cy_();
        int radius = ABSORB_RADIUS;
        List<BlockPos> positions = new ArrayList<>();

        // Disc of positions in the layer directly below the user
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= radius * radius) {
                    positions.add(origin.func_177982_a(x, -1, z));
                }
            }
        }

        // After shuffling, the first block converted in a tick, which is the only one stored as
        // ammo, is a random pick among the disc positions rather than always the same corner.
        Collections.shuffle(positions);
        boolean absorbedOne = false;

        for (BlockPos pos : positions) {
            BlockState state = entity.field_70170_p.func_180495_p(pos);

            // Blocks that are already darkness, such as those converted on earlier ticks, are
            // skipped. If they were added again, their recorded state would be darkness and the
            // restore could not bring back the real block.
            if (state.func_177230_c() == ModBlocks.DARKNESS.get()) continue;
            // A block is converted only if its material is solid and the protection rules allow
            // placing darkness there; flag 3 updates neighbours and sends the change to clients.
            if (state.func_185904_a().func_76220_a() && AbilityHelper.placeBlockIfAllowed(entity, pos, ModBlocks.DARKNESS.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {

                ReworkedAbsorbedBlocksAbility.BlockData tempData = new ReworkedAbsorbedBlocksAbility.BlockData(state, pos, pos);
                // Every converted block is recorded for restoring, not just the one kept as ammo.
                this.temporaryChargeBlocks.add(tempData);

                // Only one block per tick is stored as ammo
                if (!absorbedOne) {
                    // The ammo copy is a separate object marked compressed; the release side reads
                    // ammo through getCompressedBlocks.
                    ReworkedAbsorbedBlocksAbility.BlockData ammoData = new ReworkedAbsorbedBlocksAbility.BlockData(state, pos, pos);
                    ammoData.setCompressed(true);
                    ammoAbility.getAbsorbedBlocks().add(ammoData);
                    absorbedOne = true;
                }
            }
        }
    }

    /**
     * Runs only on the server when the charge ends. It restores the recorded blocks, clears the
     * record and starts the shortened cooldown.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        // Restore the blocks temporarily turned into darkness while charging
        for (ReworkedAbsorbedBlocksAbility.BlockData blockData : this.temporaryChargeBlocks) {
            BlockPos pos = blockData.getDarknessPos();
            // A position is restored only if it still holds darkness, so a block that changed in
            // the meantime is left as it is.
            if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == ModBlocks.DARKNESS.get()) {
                entity.field_70170_p.func_180501_a(pos, blockData.getBlockState(), 3);
            }
        }

        this.temporaryChargeBlocks.clear();
        // With COOLDOWN at 240, an absorb charge costs a cooldown of 60.
        this.cooldownComponent.startCooldown(entity, COOLDOWN / 4f);
    }

    /**
     * Firing starts only if the passive exists and holds compressed ammo. Otherwise continuity is
     * ended at once, so a release with no ammo does nothing more.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        IAbilityData data = AbilityDataCapability.get(entity);
        ReworkedAbsorbedBlocksAbility ammoAbility = data.getPassiveAbility(ReworkedAbsorbedBlocksAbility.INSTANCE);

        if (ammoAbility != null && !ammoAbility.getCompressedBlocks().isEmpty()) {
            this.repeaterComponent.start(entity, 100, 1);
        } else {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    /**
     * Each trigger fires the first compressed block. If the passive is missing or the list is
     * empty, the repeater is stopped instead and nothing is fired.
     */
    private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
        IAbilityData data = AbilityDataCapability.get(entity);
        ReworkedAbsorbedBlocksAbility ammoAbility = data.getPassiveAbility(ReworkedAbsorbedBlocksAbility.INSTANCE);

        if (ammoAbility == null) {
            this.repeaterComponent.stop(entity);
            return;
        }

        List<ReworkedAbsorbedBlocksAbility.BlockData> compressed = ammoAbility.getCompressedBlocks();

        if (compressed.isEmpty()) {
            this.repeaterComponent.stop(entity);
            return;
        }

        ReworkedAbsorbedBlocksAbility.BlockData blockData = compressed.get(0);

        // The projectile is given the stored block's type and this ability.
        ReworkedLiberationProjectile proj = new ReworkedLiberationProjectile(entity.field_70170_p, entity, blockData.getBlockState().func_177230_c(), this);
        // The projectile is aimed from the user's pitch and yaw with speed 3 and inaccuracy 6.
        proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0f, 3f, 6.0f);

        proj.setMaxLife(300);
        proj.setGravity(0.05f);

        // The position is set after aiming, three blocks above the user's feet, so the shot starts
        // overhead but keeps its aimed direction.
        proj.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 3, entity.func_226281_cx_());
        entity.field_70170_p.func_217376_c(proj);

        // Removing the block after spawning means each stored block fires once; the next trigger
        // reads the new first element.
        ammoAbility.removeAbsorbedBlock(blockData);
    }

    /**
     * Stopping the repeater also ends continuity, and the full cooldown of 240 follows.
     */
    private void onRepeaterStop(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only the icon follows the mode; the names and descriptions shown in the tooltip stay the
     * same.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        this.setDisplayIcon(mode == Mode.ABSORB ? ABSORB_ICON : RELEASE_ICON);
    }

    public enum Mode {
        ABSORB, RELEASE
    }
}
