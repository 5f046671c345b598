/*
 * Builds a commander-rank raid boss in two steps. createAttributes supplies the base attribute
 * map, and the constructor, on the server only, fills in faction, fighting style, race, looks,
 * doriki, belly, the extra attribute values and the AI goals. The faction has to be set before
 * setDetails runs, because setDetails picks the pirate look from it.
 */
package net.talsario.cartaddon.entities.mobs;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Raid boss of the regular final wave (CartRaid.bossWave), a commander-rank brawler of the given
 * faction. Its doriki is 6000 to 8000, with up to 500 more on harder difficulty.
 */
public class FabledEntity extends OPEntity {

    public FabledEntity(EntityType type, World world, ResourceLocation faction) {
        // The faction argument is not passed up: the parent gets null, and the faction is written
        // into the entity stats below instead.
        super(type, world, null);

        // Everything below runs only on the server; on the client, or with no world, the entity
        // keeps its defaults.
        if (world == null || world.field_72995_K)
            return;

        this.getEntityStats().setFaction(faction);
        this.getEntityStats().setFightingStyle(ModValues.BRAWLER);
        this.getEntityStats().setRace(ModValues.HUMAN);

        this.setDetails();

        boolean isHardDifficulty = this.isAboveNormalDifficulty();
        // Example: rolls of 1200 and, above normal difficulty, 300 give 7500 doriki. Below that
        // difficulty the second roll is skipped, so the same first roll gives 7200.
        this.setDoriki(6000 + WyHelper.randomWithRange(0, 2000) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0));
        this.setBelly(30 + WyHelper.randomWithRange(0, 20));

        // These overwrite the base values of the mod's toughness, attack range and global cooldown
        // attributes. A cooldown of 40 is shorter than the 45 CartSniperEntity uses.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6D);
        this.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_111128_a(1.3D);
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);

        // The priority-0 goals (leaving holes, dash dodging and the always-on brawler bonuses) win
        // over the melee goal at 1 and the charged punch at 3.
        MobsHelper.addBasicNPCGoals(this);
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200, 3));
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
        MobsHelper.addBrawlerAbilities(this, 3);
        this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));

        // Busoshoku Haki is added last, with 45, compared with InfamousEntity's 70.
        MobsHelper.addBusoshokuHaki(this, 45);
    }

    /**
     * The ranges are rolled each time this method runs, not once per spawned entity. The values
     * are follow range 50, movement speed 0.45, attack damage 7 to 10, max health 250 to 350 and
     * armor 8 to 14.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 50.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.45D)
                .func_233815_a_(Attributes.field_233823_f_, (double) WyHelper.randomWithRange(7, 10))
                .func_233815_a_(Attributes.field_233818_a_, (double) WyHelper.randomWithRange(250, 350))
                .func_233815_a_(Attributes.field_233826_i_, (double) WyHelper.randomWithRange(8, 14));
    }

    @Override
    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * Pirates wear the captain textures and cape; any other faction keeps the default texture.
     */
    private void setDetails() {
        if (this.getEntityStats().isPirate()) {
            this.setTextures(MobsHelper.PIRATE_CAPTAINS_TEXTURES);
            this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get()));
        }
        // chooseTexture runs for every faction, so a pirate chooses from the captain set assigned
        // just above.
        this.chooseTexture();
    }
}
