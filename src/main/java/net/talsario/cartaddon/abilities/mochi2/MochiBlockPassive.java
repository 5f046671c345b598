/*
 * Passive ability that, on the server side, checks the block just below the entity and gives a
 * short Speed effect while that block is the Mochi Block in its default state. The constructor
 * registers duringPassiveEvent as the passive hook, and INSTANCE builds the hidden core that
 * creates the ability.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.init.CartBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MochiBlockPassive extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mochi_block_passive", ImmutablePair.of("The user moves faster on Mochi Blocks.", null));

    public MochiBlockPassive(AbilityCore<MochiBlockPassive> ability) {
        super(ability);
        addDuringPassiveEvent(this::duringPassiveEvent);
    }

    public void duringPassiveEvent(LivingEntity entity) {
        if (!entity.field_70170_p.field_72995_K) { //Check if it's on the server
            // One block below the entity's position, meaning the block it is standing on.
            BlockPos blockPos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 1, entity.func_226281_cx_());
            BlockState blockState = entity.field_70170_p.func_180495_p(blockPos);
            // Block states are compared by identity with the default state, so a Mochi Block in
            // any other state does not count.
            if (blockState == CartBlocks.MOCHI_BLOCK.get().func_176223_P()) {
                //If the block is Mochi Block, gives Speed Effect for 4 ticks and particle effect false
                entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 4, 1, true, false));
            }
        }
    }

    /**
     * Hidden, so the passive is not listed like a normal ability.
     */
    public static final AbilityCore<MochiBlockPassive> INSTANCE = new AbilityCore.Builder<MochiBlockPassive>(
            "Mochi Block Passive",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            MochiBlockPassive::new
    ).addDescriptionLine(
            DESCRIPTION
    ).setHidden().build();
}
