/*
 * Implements a one-shot ability that spends 15 spores and then spawns several clones of the user.
 * The clones appear at the user's position and rotation, each holds the user's main-hand item and
 * is bound to the user as owner. The clone count grows with the user's Doriki stat. Afterwards the
 * ability starts its cooldown. If payment fails, the user only gets a chat message, and no clones
 * or cooldown follow.
 */
package net.talsario.cartaddon.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.mobs.ability.LotStiffenCloneEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LotStiffenAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lot_stiffen", 
        new Pair[] { ImmutablePair.of("The user summons images of light that mimic them.", null) }
    );
    private static final float COOLDOWN = 500F;

    public LotStiffenAbility(AbilityCore<LotStiffenAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity player, IAbility ability) {
        // Kiểm tra nếu người chơi đủ spore
        if (!SporeMeterAbility.consumeSpores(player, 15)) { // Cần 15 spore mỗi lần sử dụng
            player.func_145747_a(new StringTextComponent("Not enough spores!"), player.func_110124_au());
            return;
        }

        IEntityStats props = EntityStatsCapability.get(player);
        int maxCount = 3; // Số lượng mặc định
        // Above 8000 Doriki the count is fixed at 5. Otherwise it is 3 plus whole multiples of
        // 2000, with the fraction truncated by the int cast. For example, 5000 Doriki gives 3 + 2
        // = 5 clones, and 1999 gives 3.
        if (props.getDoriki() > 8000) {
            maxCount = 5; // Nếu Doriki lớn hơn 8000, triệu hồi 5 bản sao
        } else {
            maxCount += (int) (props.getDoriki() / 2000); // Tăng số lượng dựa trên Doriki
        }

        for (int i = 0; i < maxCount; ++i) {
            LotStiffenCloneEntity pikaClone = new LotStiffenCloneEntity(player.field_70170_p, player);
            // Each clone is given the stack the user holds in the main hand at the moment of
            // casting.
            ItemStack stack = player.func_184614_ca(); // Lấy item từ tay chính của người chơi
            pikaClone.func_184611_a(Hand.MAIN_HAND, stack);
            pikaClone.func_70604_c(player);
            pikaClone.setUseOwnerTexture();
            // Every clone is placed on the user's exact coordinates with the user's yaw and pitch,
            // so all clones start on one point.
            pikaClone.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                    player.field_70177_z, player.field_70125_A);
            pikaClone.setOwner(player);
            player.field_70170_p.func_217376_c(pikaClone); // Thêm bản sao vào thế giới
        }

        // The cooldown is reached only after a successful payment and after all clones are added
        // to the world.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    /**
     * Built with the same COOLDOWN constant used in useEvent, so the tooltip matches the cooldown
     * actually applied.
     */
    public static final AbilityCore<LotStiffenAbility> INSTANCE = new AbilityCore.Builder<>(
        "Lot Stiffen", 
        AbilityCategory.DEVIL_FRUITS, 
        LotStiffenAbility::new
    )
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)})
    .build();
}
