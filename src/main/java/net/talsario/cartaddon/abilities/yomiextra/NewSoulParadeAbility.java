/*
 * Implements a two-mode held ability for a user in the Yomi skeleton morph. Eisbahn guards the
 * user and cancels the next hit, and Ice Wall builds a wall of blocks in front of the user that is
 * kept repaired and then removed. A use while sneaking only cycles the mode through the alt-mode
 * component. A normal use records the current mode per entity UUID and starts the continuous
 * component, whose start, tick and end events all act on that recorded mode. The end event starts
 * a cooldown that grows with how long the ability was held, and each entity's placed wall
 * positions are kept in a map so they can be refilled and later cleared.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.events.FactionEvents;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewSoulParadeAbility extends Ability {

    /**
     * Two description lines, one per mode, registered under the mineminenomi namespace with the
     * soul_parade key, while the icons below use the cartaddon namespace.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi",
            "soul_parade",
            ImmutablePair.of("Eisbahn mode blocks incoming attacks and freezes attackers on contact.", null),
            ImmutablePair.of("Ice Wall mode creates a packed ice wall in front of the user.", null));

    private static final ITextComponent EISBAHN_NAME = new StringTextComponent("Soul Parade: Eisbahn");
    private static final ITextComponent ICE_WALL_NAME = new StringTextComponent("Soul Parade: Ice Wall");

    private static final ResourceLocation EISBAHN_ICON = new ResourceLocation("cartaddon", "textures/abilities/soul_parade.png");
    private static final ResourceLocation ICE_WALL_ICON = new ResourceLocation("cartaddon", "textures/abilities/soul_parade_ice_wall.png");

    /**
     * EISBAHN_MAX_COOLDOWN works out to 60 + 200 = 260, the cooldown onContinuousEnd gives after a
     * full hold; it is only used for the tooltip.
     */
    private static final int EISBAHN_HOLD_TIME = 200;
    private static final int EISBAHN_MIN_COOLDOWN = 60;
    private static final int EISBAHN_MAX_COOLDOWN = EISBAHN_MIN_COOLDOWN + EISBAHN_HOLD_TIME;

    /**
     * ICE_WALL_MAX_COOLDOWN matches the end formula at a full hold, 100 + 600 / 2 = 400; like the
     * Eisbahn maximum it only feeds the tooltip.
     */
    private static final int ICE_WALL_HOLD_TIME = 600;
    private static final int ICE_WALL_MIN_COOLDOWN = 100;
    private static final int ICE_WALL_MAX_COOLDOWN = 400;

    /**
     * Wall size in blocks: 3 deep along the look direction, 7 tall upward from the user's Y
     * position, and 12 wide across it, starting 2 blocks ahead.
     */
    private static final int ICE_WALL_THICKNESS = 3;
    private static final int ICE_WALL_HEIGHT = 7;
    private static final int ICE_WALL_LENGTH = 12;
    private static final double ICE_WALL_FORWARD_OFFSET = 2.0;

    /**
     * The advanced tooltip gets one line per mode with its cooldown range and hold time, and
     * unlocking requires the Yomi skeleton morph to be active.
     */
    public static final AbilityCore<NewSoulParadeAbility> INSTANCE = new AbilityCore.Builder<>("Soul Parade", AbilityCategory.DEVIL_FRUITS, NewSoulParadeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (e, a) -> new StringTextComponent("Eisbahn Mode"), CooldownComponent.getTooltip(EISBAHN_MIN_COOLDOWN, EISBAHN_MAX_COOLDOWN), ContinuousComponent.getTooltip(EISBAHN_HOLD_TIME))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (e, a) -> new StringTextComponent("Ice Wall Mode"), CooldownComponent.getTooltip(ICE_WALL_MIN_COOLDOWN, ICE_WALL_MAX_COOLDOWN), ContinuousComponent.getTooltip(ICE_WALL_HOLD_TIME))
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.ICE)
            .setUnlockCheck(NewSoulParadeAbility::canUnlock)
            .build();

    /**
     * Starts in EISBAHN, and every mode change runs onAltModeChange to swap the displayed name and
     * icon.
     */
    private final AltModeComponent<NewSoulParadeAbility.Mode> altModeComponent = new AltModeComponent<NewSoulParadeAbility.Mode>(this, NewSoulParadeAbility.Mode.class, NewSoulParadeAbility.Mode.EISBAHN)
            .addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onContinuousStart)
            .addTickEvent(this::onContinuousTick)
            .addEndEvent(this::onContinuousEnd);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::damageTakenEvent);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Mode each entity activated with, kept from use until the end event, so start, tick, end and
     * damage handling all follow that mode even if the selected mode changes meanwhile.
     */
    private final Map<UUID, NewSoulParadeAbility.Mode> activeModes = new HashMap<>();
    /**
     * Positions actually filled by createIceWall, per entity UUID; only these are refilled and
     * cleared, so blocks that canReplaceWallBlock rejects are never touched.
     */
    private final Map<UUID, Set<BlockPos>> placedWallBlocks = new HashMap<>();

    public NewSoulParadeAbility(AbilityCore<NewSoulParadeAbility> core) {
        super(core);
        super.isNew = true;

        this.addComponents(
                this.altModeComponent,
                this.continuousComponent,
                this.damageTakenComponent,
                this.poolComponent,
                this.animationComponent);

        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addCanUseCheck(this::modeCanUse);
        this.addUseEvent(this::onUseEvent);

        // The display starts on Eisbahn to match the alt-mode default.
        this.setDisplayName(EISBAHN_NAME);
        this.setDisplayIcon(EISBAHN_ICON);
    }

    // Sneaking is always allowed so the mode can be switched while on cooldown.
    private AbilityUseResult modeCanUse(LivingEntity entity, IAbility ability) {
        // Any use that is not a sneak is blocked while the cooldown started in onContinuousEnd is
        // running.
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_225608_bj_()) {
            return AbilityUseResult.success();
        } else if (this.cooldownComponent.isOnCooldown()) {
            return AbilityUseResult.fail(new StringTextComponent(""));
        } else {
            return AbilityUseResult.success();
        }
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // All of the logic below runs only on the server; the client returns here.
        if (entity.field_70170_p.field_72995_K)
            return;

        // A sneak use only cycles the mode, and only while the ability is not active; it never
        // starts or stops the ability.
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_225608_bj_()) {
            if (!this.continuousComponent.isContinuous()) {
                this.cycleMode((PlayerEntity) entity);
            }
            return;
        }

        // A second normal use while active stops it early, which runs onContinuousEnd and so gives
        // a cooldown scaled to the shortened hold.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        NewSoulParadeAbility.Mode mode = this.altModeComponent.getCurrentMode();

        if (mode == null) {
            mode = NewSoulParadeAbility.Mode.EISBAHN;
        }

        // The mode is recorded before triggering so the start event can read it through
        // getActiveMode.
        this.activeModes.put(entity.func_110124_au(), mode);

        // Eisbahn holds for up to 200 and Ice Wall for up to 600.
        if (mode == NewSoulParadeAbility.Mode.EISBAHN) {
            this.continuousComponent.triggerContinuity(entity, EISBAHN_HOLD_TIME);
        } else {
            this.continuousComponent.triggerContinuity(entity, ICE_WALL_HOLD_TIME);
        }
    }

    /**
     * With two modes, next() toggles; a null current mode counts as EISBAHN, so the switch then
     * goes to ICE_WALL.
     */
    private void cycleMode(PlayerEntity player) {
        NewSoulParadeAbility.Mode current = this.altModeComponent.getCurrentMode();

        if (current == null) {
            current = NewSoulParadeAbility.Mode.EISBAHN;
        }

        this.altModeComponent.setMode(player, current.next());
    }

    private void onAltModeChange(LivingEntity entity, IAbility ability, NewSoulParadeAbility.Mode mode) {
        // While the ability is active, the shown name and icon are left unchanged.
        if (this.continuousComponent.isContinuous()) {
            return;
        }

        if (mode == NewSoulParadeAbility.Mode.ICE_WALL) {
            this.setDisplayName(ICE_WALL_NAME);
            this.setDisplayIcon(ICE_WALL_ICON);
        } else {
            this.setDisplayName(EISBAHN_NAME);
            this.setDisplayIcon(EISBAHN_ICON);
        }
    }

    private void onContinuousStart(LivingEntity entity, IAbility ability) {
        // Eisbahn starts the crossed-arms animation, while Ice Wall clears any wall this entity
        // still has recorded and then builds a new one.
        NewSoulParadeAbility.Mode mode = this.getActiveMode(entity);

        if (mode == NewSoulParadeAbility.Mode.EISBAHN) {
            this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
        } else if (mode == NewSoulParadeAbility.Mode.ICE_WALL) {
            // Without this step, the put in createIceWall would overwrite the old position set and
            // the old blocks would never be removed.
            this.removeIceWall(entity);
            this.createIceWall(entity);
        }
    }

    private void onContinuousTick(LivingEntity entity, IAbility ability) {
        NewSoulParadeAbility.Mode mode = this.getActiveMode(entity);

        if (mode == NewSoulParadeAbility.Mode.EISBAHN) {
            // GUARDING lasts 2 at amplifier 3 and is reapplied every tick, so it stays on only
            // while the hold lasts and fades shortly after it ends.
            entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 3, false, false));
        } else if (mode == NewSoulParadeAbility.Mode.ICE_WALL) {
            // Re-fill wall blocks that were broken, every 10 ticks
            if ((int) this.continuousComponent.getContinueTime() % 10 == 0) {
                // The continue time is cut to a whole number before the modulo, so a repair runs
                // when it reads 0, 10, 20 and so on.
                this.refreshIceWall(entity);
            }
        }
    }

    private void onContinuousEnd(LivingEntity entity, IAbility ability) {
        NewSoulParadeAbility.Mode mode = this.getActiveMode(entity);

        if (mode == NewSoulParadeAbility.Mode.EISBAHN) {
            this.animationComponent.stop(entity);
            // The cooldown grows with time held: stopping after 50 gives 60 + 50 = 110, and a full
            // 200 gives 260.
            float cooldown = EISBAHN_MIN_COOLDOWN + this.continuousComponent.getContinueTime();
            this.cooldownComponent.startCooldown(entity, cooldown);
        } else if (mode == NewSoulParadeAbility.Mode.ICE_WALL) {
            // The wall is removed at the end, and the cooldown adds half the time held: after 300
            // it is 100 + 150 = 250, after the full 600 it is 400.
            this.removeIceWall(entity);
            float cooldown = ICE_WALL_MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 2.0F;
            this.cooldownComponent.startCooldown(entity, cooldown);
        }

        // Dropping the entry makes getActiveMode fall back to EISBAHN until the next use.
        this.activeModes.remove(entity.func_110124_au());
    }

    /**
     * Returns the damage to apply, which is unchanged unless the ability is active in Eisbahn
     * mode, the user's Yomi skeleton morph is active and the hit has a source entity.
     */
    public float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (!this.continuousComponent.isContinuous()) {
            return damage;
        }

        if (this.getActiveMode(entity) != NewSoulParadeAbility.Mode.EISBAHN) {
            return damage;
        }

        if (!ModMorphs.YOMI_SKELETON.get().isActive(entity)) {
            return damage;
        }

        Entity sourceEntity = damageSource.func_76346_g();

        if (sourceEntity == null) {
            return damage;
        }

        // Only a living attacker landing a direct hit is punished; any other hit with a source
        // entity is still negated and still ends the guard.
        if (sourceEntity instanceof LivingEntity && FactionEvents.isDirectHit(damageSource)) {
            LivingEntity attacker = (LivingEntity) sourceEntity;

            WyHelper.spawnParticleEffect(ModParticleEffects.SOUL_PARADE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

            // The attacker gets two vanilla effects at amplifier 1 and FROZEN at amplifier 0, each
            // lasting 70.
            attacker.func_195064_c(new EffectInstance(Effects.field_76421_d, 70, 1));
            attacker.func_195064_c(new EffectInstance(Effects.field_76419_f, 70, 1));
            attacker.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 70, 0));

            // A size-2 explosion at the attacker's position, owned by the user, with its flags set
            // so it damages neither the user nor other entities and destroys no blocks.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, attacker.func_226277_ct_(), attacker.func_226278_cu_(), attacker.func_226281_cx_(), 2.0F);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(false);
            explosion.setDamageEntities(false);
            explosion.doExplosion();
        }

        // Any blocked hit ends the guard and is fully negated
        this.continuousComponent.stopContinuity(entity);

        // Stopping continuity here runs onContinuousEnd, so the Eisbahn cooldown is charged for
        // the time held up to this hit.
        return 0.0F;
    }

    private void createIceWall(LivingEntity entity) {
        // The look vector is flattened to the horizontal plane and normalized, so the user's pitch
        // neither tilts nor shrinks the wall.
        Vector3d forward = entity.func_70040_Z();
        forward = new Vector3d(forward.field_72450_a, 0.0, forward.field_72449_c);

        // Looking almost straight up or down leaves a horizontal part with squared length below
        // 0.0001, so the wall then faces +Z instead of normalizing that tiny vector.
        if (forward.func_189985_c() < 0.0001) {
            forward = new Vector3d(0.0, 0.0, 1.0);
        } else {
            forward = forward.func_72432_b();
        }

        // Horizontal direction perpendicular to where the user is looking
        Vector3d side = new Vector3d(-forward.field_72449_c, 0.0, forward.field_72450_a);
        Set<BlockPos> placed = new HashSet<>();
        // halfLength = 12 / 2 - 0.5 = 5.5, so sideOffset runs from -5.5 to 5.5 and the 12 columns
        // are centred on the user's line of sight.
        double halfLength = ICE_WALL_LENGTH / 2.0 - 0.5;

        // Checks up to 3 × 12 × 7 = 252 positions, 2 to 4 blocks ahead; on a diagonal, points that
        // round to the same BlockPos are stored only once in the set.
        for (int thickness = 0; thickness < ICE_WALL_THICKNESS; ++thickness) {
            for (int length = 0; length < ICE_WALL_LENGTH; ++length) {
                for (int height = 0; height < ICE_WALL_HEIGHT; ++height) {
                    double sideOffset = length - halfLength;
                    double x = entity.func_226277_ct_() + forward.field_72450_a * (ICE_WALL_FORWARD_OFFSET + thickness) + side.field_72450_a * sideOffset;
                    double y = entity.func_226278_cu_() + height;
                    double z = entity.func_226281_cx_() + forward.field_72449_c * (ICE_WALL_FORWARD_OFFSET + thickness) + side.field_72449_c * sideOffset;
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = entity.field_70170_p.func_180495_p(pos);

                    // Only air or replaceable blocks are overwritten, and only those positions are
                    // recorded.
                    if (this.canReplaceWallBlock(state)) {
                        entity.field_70170_p.func_175656_a(pos, Blocks.field_150403_cj.func_176223_P());
                        placed.add(pos);
                    }
                }
            }
        }

        // Replaces any earlier set stored for this entity.
        this.placedWallBlocks.put(entity.func_110124_au(), placed);
    }

    private void refreshIceWall(LivingEntity entity) {
        Set<BlockPos> placed = this.placedWallBlocks.get(entity.func_110124_au());

        // Nothing happens if no wall is recorded, for example after removeIceWall or when every
        // position was blocked.
        if (placed == null || placed.isEmpty()) {
            return;
        }

        for (BlockPos pos : placed) {
            BlockState state = entity.field_70170_p.func_180495_p(pos);

            // A recorded position is refilled only if it is now air or replaceable, so anything
            // else placed there in the meantime is kept.
            if (this.canReplaceWallBlock(state)) {
                entity.field_70170_p.func_175656_a(pos, Blocks.field_150403_cj.func_176223_P());
            }
        }
    }

    private void removeIceWall(LivingEntity entity) {
        // remove both fetches and forgets the set, so a second call finds nothing to clear.
        Set<BlockPos> placed = this.placedWallBlocks.remove(entity.func_110124_au());

        if (placed == null || placed.isEmpty()) {
            return;
        }

        for (BlockPos pos : placed) {
            // Only positions that still hold the wall block are set to air; a block that was
            // swapped in by other means is left in place.
            if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150403_cj) {
                entity.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            }
        }
    }

    private boolean canReplaceWallBlock(BlockState state) {
        // True for air, or for a block whose material reports that it can be replaced.
        return state.func_196958_f() || state.func_185904_a().func_76222_j();
    }

    /**
     * Falls back to EISBAHN when the entity has no recorded mode, as happens after the end event.
     */
    private NewSoulParadeAbility.Mode getActiveMode(LivingEntity entity) {
        NewSoulParadeAbility.Mode mode = this.activeModes.get(entity.func_110124_au());
        return mode == null ? NewSoulParadeAbility.Mode.EISBAHN : mode;
    }

    private static boolean canUnlock(LivingEntity entity) {
        return ModMorphs.YOMI_SKELETON.get().isActive(entity);
    }

    /**
     * next() toggles between the two modes.
     */
    public enum Mode {
        EISBAHN,
        ICE_WALL;

        public Mode next() {
            return this == EISBAHN ? ICE_WALL : EISBAHN;
        }
    }
}
