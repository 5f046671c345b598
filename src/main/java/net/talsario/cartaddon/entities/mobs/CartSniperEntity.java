package net.talsario.cartaddon.entities.mobs;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Raid sniper (CartRaid, from wave 11): a rifleman that shoots from farther away and hits harder,
 * with more doriki. Gear, phases and the ranged attack come from RifleEntity.
 */
public class CartSniperEntity extends RifleEntity {

    public CartSniperEntity(EntityType type, World world, ResourceLocation faction) {
        super(type, world, faction);

        if (world == null || world.field_72995_K)
            return;

        boolean isHardDifficulty = this.isAboveNormalDifficulty();
        // 1500 plus up to 1500, and up to 500 more above normal difficulty.
        this.setDoriki(1500 + WyHelper.randomWithRange(0, 1500) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0));
        this.setBelly(10 + WyHelper.randomWithRange(0, 10));
        // A shorter GCD than the rifleman's 60, so it fires more often.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(45.0D);
    }

    public static CartSniperEntity createPirateSniper(EntityType type, World world) {
        return new CartSniperEntity(type, world, ModValues.PIRATE);
    }

    /**
     * The random values are rolled once, when this map is built, like RifleEntity's.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 70.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233823_f_, WyHelper.randomWithRange(4, 6))
                .func_233815_a_(Attributes.field_233818_a_, WyHelper.randomWithRange(35, 45))
                .func_233815_a_(Attributes.field_233826_i_, WyHelper.randomWithRange(2, 4));
    }
}
