package net.talsario.cartaddon.abilities.oshi;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModTags;

/**
 * Lets the user swim through the earth. While continuous and inside the ground the user is
 * "pushing": they move along the look direction and the earth around them is pushed aside.
 * OshiHelper.isFreeSwimming, the can-use check of the other Oshi abilities, needs this ability
 * continuous and pushing.
 */
public class OshiTunnelingAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "oshi_tunneling",
    new Pair[] {
            ImmutablePair.of("Allows the user to swim through the ground, pushing the earth aside as they move.", null)
    });

    private static final float COOLDOWN = 100F;
    /**
     * Speed along the look direction while pushing through the ground.
     */
    private static final double SPEED = 0.5D;

    public static final AbilityCore<OshiTunnelingAbility> INSTANCE =
       new AbilityCore.Builder<OshiTunnelingAbility>("Oshi Tunneling", AbilityCategory.DEVIL_FRUITS, OshiTunnelingAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), CooldownComponent.getTooltip(COOLDOWN))
         .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    /**
     * Set every tick of the continuity: true while the user is inside the ground.
     */
    private boolean pushing = false;

    public OshiTunnelingAbility(AbilityCore<OshiTunnelingAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Works as a toggle: a second use ends the tunneling.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.continuousComponent.isContinuous()) {
            this.continuousComponent.startContinuity(entity);
        } else {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        BlockPos feet = entity.func_233580_cy_();
        this.pushing = !entity.field_70170_p.func_180495_p(feet).func_196958_f() || !entity.field_70170_p.func_180495_p(feet.func_177984_a()).func_196958_f();

        if (!this.pushing) {
            return;
        }

        Vector3d look = entity.func_70040_Z();
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * SPEED, look.field_72448_b * SPEED, look.field_72449_c * SPEED);
        entity.field_70143_R = 0.0F;

        if (!entity.field_70170_p.field_72995_K) {
            // The two blocks the user occupies and the two ahead of them are pushed aside, so the
            // user can keep moving. Kairoseki blocks stay in place.
            BlockPos ahead = new BlockPos(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);
            BlockPos[] positions = new BlockPos[] { feet, feet.func_177984_a(), ahead, ahead.func_177984_a() };
            for (BlockPos pos : positions) {
                Block block = entity.field_70170_p.func_180495_p(pos).func_177230_c();
                if (!block.func_203417_a(ModTags.Blocks.KAIROSEKI)) {
                    AbilityHelper.placeBlockIfAllowed(entity, pos, Blocks.field_150350_a.func_176223_P(), DefaultProtectionRules.CORE_FOLIAGE_ORE);
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.pushing = false;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Suffocation inside the ground is cancelled while tunneling.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76368_d) {
            return 0.0F;
        }
        return damage;
    }

    public boolean isPushing() {
        return this.pushing;
    }
}
