/*
 * Builds the stronger, emperor-rank raid boss the same way FabledEntity is built. createAttributes
 * gives the base attribute map, and the constructor, on the server only, sets faction, style,
 * race, looks, doriki, belly, extra attributes and goals. The faction is set before setDetails
 * because that method reads it to choose the pirate look. It differs from FabledEntity in larger
 * numbers, a Kenbunshoku future-sight goal and stronger Busoshoku Haki.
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Raid boss that replaces the commander on the last wave of a hard raid (CartRaid.bossWave), an
 * emperor-rank brawler of the given faction with Kenbunshoku Haki. Its doriki is 12000 to 15000,
 * with up to 1000 more on harder difficulty.
 */
public class InfamousEntity extends OPEntity {

    public InfamousEntity(EntityType type, World world, ResourceLocation faction) {
        // The parent gets null for the faction; the real faction goes into the entity stats a few
        // lines down.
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
        // Example: rolls of 2000 and, above normal difficulty, 700 give 14700 doriki. At normal
        // difficulty or below the bonus roll is skipped, which leaves 14000.
        this.setDoriki(12000 + WyHelper.randomWithRange(0, 3000) + (isHardDifficulty ? WyHelper.randomWithRange(0, 1000) : 0));
        this.setBelly(60 + WyHelper.randomWithRange(0, 20));

        // These set the base values of the mod's attributes after the map from createAttributes is
        // in place. Toughness is 10 here against FabledEntity's 6, while attack range and cooldown
        // match.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(10D);
        this.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_111128_a(1.3D);
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);

        // Lower priority numbers are tried first. Hole jumping, dash dodge, brawler bonuses and
        // future sight sit at 0, melee at 1 and the charged punch at 3.
        MobsHelper.addBasicNPCGoals(this);
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200, 3));
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
        MobsHelper.addBrawlerAbilities(this, 3);
        this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
        // Future sight is the goal that sets this boss apart from FabledEntity's goal list.
        this.field_70714_bg.func_75776_a(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        // Busoshoku Haki is added with 70, compared with FabledEntity's 45.
        MobsHelper.addBusoshokuHaki(this, 70);
    }

    /**
     * The random ranges are rolled whenever this method runs, not for each entity. The values are
     * follow range 50, movement speed 0.4, attack damage 12 to 16, max health 500 to 650 and armor
     * 14 to 20.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 50.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.4D)
                .func_233815_a_(Attributes.field_233823_f_, (double) WyHelper.randomWithRange(12, 16))
                .func_233815_a_(Attributes.field_233818_a_, (double) WyHelper.randomWithRange(500, 650))
                .func_233815_a_(Attributes.field_233826_i_, (double) WyHelper.randomWithRange(14, 20));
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
        // This runs for every faction; a pirate chooses from the captain textures set just above.
        this.chooseTexture();
    }
}
