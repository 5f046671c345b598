/*
 * Places a disc of Reworked Yami Block around the user's feet when the ability is used. It then
 * shows charging particles at the user and starts the cooldown. The block work and the particles
 * happen on the server only. INSTANCE ties the constructor into the ability system, and the
 * constructor hooks useEvent as the single use action. COOLDOWN and RADIUS feed both the tooltip
 * and the behaviour, so changing either keeps the two in step.
 */
package net.talsario.cartaddon.abilities.yamiextra;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartBlocks;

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
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Lays the Reworked Yami Block, a thin sheet of darkness, on the solid ground around the user. The
 * sheet swallows no block, so nothing is recorded in ReworkedAbsorbedBlocksAbility. Having this
 * ability unlocked also spares the user from the sheet and from the host's Darkness
 * (ReworkedYamiBlock, DarknessBlockMixin).
 */
public class ReworkedBlackHoleAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "black_hole",
            ImmutablePair.of("The user spreads darkness over the surrounding area, which swallows anything in it.", null));

    private static final float COOLDOWN = 200;
    /**
     * Radius of the disc in blocks, measured in x and z only. The disc never leaves the user's own
     * block layer.
     */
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
            // The block the user stands in, so the disc sits at foot level rather than one layer
            // below.
            BlockPos origin = entity.func_233580_cy_();
            BlockState sheet = CartBlocks.REWORKED_YAMI_BLOCK.get().func_176223_P();

            // A disc in the user's layer; the sheet goes on each free spot whose block below is solid.
            for (int x = -RADIUS; x <= RADIUS; x++) {
                // The loop scans a 21 by 21 square, 441 spots, and the circle test below trims it
                // to a disc.
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    BlockPos pos = origin.func_177982_a(x, 0, z);
                    // A spot counts when it is inside the circle, its current block is
                    // replaceable, and the sheet's default state can stay there. For example,
                    // offset (6, 8) gives 36 + 64 = 100, which is inside, while (7, 8) gives 113
                    // and is skipped. Placement still goes through the CORE_FOLIAGE_ORE protection
                    // rules, which may refuse it.
                    if (x * x + z * z <= RADIUS * RADIUS && entity.field_70170_p.func_180495_p(pos).func_185904_a().func_76222_j() && sheet.func_196955_c(entity.field_70170_p, pos))
                        AbilityHelper.placeBlockIfAllowed(entity, pos, sheet, 3, DefaultProtectionRules.CORE_FOLIAGE_ORE);
                }
            }

            WyHelper.spawnParticleEffect(ModParticleEffects.DARK_MATTER_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }

        // Sits outside the side check, so the cooldown starts on client and server alike, though
        // blocks are placed only on the server.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
