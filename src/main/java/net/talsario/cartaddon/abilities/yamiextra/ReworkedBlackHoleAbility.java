package net.talsario.cartaddon.abilities.yamiextra;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spreads Darkness over the ground around the user. Every block swallowed is recorded in the
 * user's ReworkedAbsorbedBlocksAbility, like Black Road does. Having this ability unlocked also
 * lets the user walk on Darkness (ReworkedYamiBlock, DarknessBlockMixin).
 */
public class ReworkedBlackHoleAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "black_hole",
            ImmutablePair.of("The user spreads darkness over the surrounding area, which swallows anything in it.", null));

    private static final float COOLDOWN = 200;
    private static final int RADIUS = 10;

    public static final AbilityCore<ReworkedBlackHoleAbility> INSTANCE = new AbilityCore.Builder<ReworkedBlackHoleAbility>("Black Hole", AbilityCategory.DEVIL_FRUITS, ReworkedBlackHoleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    public ReworkedBlackHoleAbility(AbilityCore<ReworkedBlackHoleAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            ReworkedAbsorbedBlocksAbility absorbed = (ReworkedAbsorbedBlocksAbility) AbilityDataCapability.get(entity).getPassiveAbility(ReworkedAbsorbedBlocksAbility.INSTANCE);
            BlockPos origin = entity.func_233580_cy_();

            // A disc in the layer under the user; only solid blocks turn into Darkness.
            for (int x = -RADIUS; x <= RADIUS; x++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    if (x * x + z * z > RADIUS * RADIUS)
                        continue;
                    BlockPos pos = origin.func_177982_a(x, -1, z);
                    BlockState state = entity.field_70170_p.func_180495_p(pos);
                    if (state.func_177230_c() == ModBlocks.DARKNESS.get() || !state.func_185904_a().func_76220_a())
                        continue;
                    if (AbilityHelper.placeBlockIfAllowed(entity, pos, ModBlocks.DARKNESS.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE) && absorbed != null)
                        absorbed.addAbsorbedBlock(state, pos, pos);
                }
            }

            WyHelper.spawnParticleEffect(ModParticleEffects.DARK_MATTER_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
