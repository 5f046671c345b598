/*
 * Fires a swordsman slash projectile after a 40-tick charge, with gates for haki infusion, haki
 * overuse, sword and modified-human checks, and a fruitless rule. The use event checks these and
 * starts charging. The charge start reads total haki exp to choose a tier, which sets a radius and
 * mastery level used to size a lightning discharge visual. Each charge tick keeps the caster
 * slowed and moves the visual along. At the end of the charge the held item takes damage, the
 * projectile fires, the visual fades and the 1200-tick cooldown starts. The fields set at charge
 * start are shared by the later charge events.
 */
package net.talsario.cartaddon.abilities.ittoryu;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.mobs.marines.SHawkEntity;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.HiryuKaenProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HiryuKaenInfernoAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "hiryu_kaen_inferno",
            new Pair[]{ImmutablePair.of(
                    "The user launches a dragon-shaped slash, cutting through the toughest of creatures. (Fruitless)",
                    null)}
    );
    private static final float COOLDOWN = 1200F;
    public static final AbilityCore<HiryuKaenInfernoAbility> INSTANCE = new AbilityCore.Builder<>(
            "Hiryu Kaen: Inferno",
            AbilityCategory.STYLE,
            HiryuKaenInfernoAbility::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(40F), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setUnlockCheck(HiryuKaenInfernoAbility::canUnlock).build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this,
            this::createProjectile);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);

    /**
     * Static and mutable, so one value applies to every instance. It is the threshold passed to
     * the overuse check.
     */
    public static int overuse = 750;

    private LightningDischargeEntity discharge;

    /**
     * Defaults here. SHawkEntity users get a fixed colour at use, and players have it replaced by
     * their haoshoku colour at charge start.
     */
    private Color color = new Color(0xFF0000);

    /**
     * Set at charge start to 10, 25 or 40. It is only used to size the discharge's lightning
     * length.
     */
    private int radius = 0;

    private int haoMastery = 0;

    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    public HiryuKaenInfernoAbility(AbilityCore<HiryuKaenInfernoAbility> core) {
        super(core);
        this.isNew=true;

        this.addComponents(this.poolComponent, this.chargeComponent, this.animationComponent,
                this.projectileComponent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        addCanUseCheck(ModifiedHumanHelper::checkModifiedHuamn);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {

        // The infusion requirement applies only to players. Other entities fall through to the
        // next checks.
        if (!HakiHelper.hasInfusionActive(entity)) {
            if(entity instanceof PlayerEntity) {
                entity.func_145747_a(
                        new StringTextComponent("You need to activate Hao Infusion to use this move!"),
                        entity.func_110124_au());
                return;
            }
        }
        // Overuse is not checked inside challenge dimensions.
        if(!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
            boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, overuse);

            if(isOnMaxOveruse) {
                return;
            }
        }
        if(entity instanceof SHawkEntity) {
            this.color = new Color(0xDB19);
        }
        this.chargeComponent.startCharging(entity, 40F);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(),
                SoundCategory.PLAYERS, 3, 0.5F + entity.func_70681_au().nextFloat());


        IHakiData hakiProps = HakiDataCapability.get(entity);
        // Total haki exp is scaled by 100. For example, 150 exp gives 1.5, which lands in the
        // middle tier: radius 25, mastery 1, lightning length 50.
        float haoLevel = hakiProps.getTotalHakiExp() / 100F;
        if(haoLevel <= 1) {
            this.radius = 10;
            this.haoMastery = 0;
        } else if(haoLevel > 1 && haoLevel <= 1.75) {
            this.radius = 25;
            this.haoMastery = 1;
        } else if(haoLevel > 1.75) {
            this.radius = 40;
            this.haoMastery = 2;
        }

        if(entity instanceof PlayerEntity) {
            this.color = new Color(HakiHelper.getHaoshokuColour(entity));
        }

        this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(),
                entity.func_226278_cu_() + 1.5D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        // Starts with no lifetime limit. The later setAliveTicks calls bound it to the charge and
        // the fade.
        this.discharge.setAliveTicks(-1);
        this.discharge.setUpdateRate(8);
        this.discharge.setLightningLength(this.radius*2);
        this.discharge.setColor(new Color(0, 0, 0, 100));
        this.discharge.setOutlineColor(this.color);
        this.discharge.setRenderTransparent();
        this.discharge.setDetails(16);
        // Only the top tier gets the doubled density, and only the lowest tier gets a split
        // discharge.
        int density = this.haoMastery == 2 ? 32 : 16;
        this.discharge.setDensity(density);
        this.discharge.setSize(1F);
        this.discharge.setSkipSegments(1);
        if(this.haoMastery == 0)
            this.discharge.setSplit();

        // The discharge is added to the world only for players. For other casters it is built and
        // configured but never spawned.
        if(entity instanceof PlayerEntity) {
            entity.field_70170_p.func_217376_c(this.discharge);
            if (this.discharge != null) {
                // 40 matches the charge length, so the visual lasts about as long as the charge.
                this.discharge.setAliveTicks(40);
            }
        }
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Duration 2 is renewed every charge tick, so the effect ends soon after charging stops.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
        // Moving the discharge every 5 ticks keeps it with the caster at one block up, not the 1.5
        // used at spawn.
        if(this.chargeComponent.getChargeTime() % 5 == 0) {
            this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1D, entity.func_226281_cx_());
        }
        if(this.chargeComponent.getChargeTime() % 10 == 0) {
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(),
                    SoundCategory.PLAYERS, 3, 0.5F + entity.func_70681_au().nextFloat());
        }
        // If the caster dies mid-charge, the visual's lifetime is cut to 0.
        if (this.discharge != null && !entity.func_70089_S()) {
            this.discharge.setAliveTicks(0);
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        ItemStack stack = entity.func_184614_ca();
        // Uses one durability from the main-hand item. If it breaks, the callback sends the
        // main-hand break animation.
        stack.func_222118_a(1, entity, e -> e.func_213361_c(EquipmentSlotType.MAINHAND));

        this.animationComponent.stop(entity);
        // Spawns the projectile from createProjectile with the values 3 and 1.
        this.projectileComponent.shoot(entity, 3F, 1F);

        // The cast runs only on the server; this sends a main-arm swing packet so other players
        // see the strike.
        if (!entity.field_70170_p.field_72995_K) {
            ((ServerWorld) entity.field_70170_p).func_72863_F()
                    .func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
        if (this.discharge != null) {
            // Gives the visual 30 more ticks after the shot, so it fades instead of vanishing.
            this.discharge.setAliveTicks(30);
        }
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187525_aO, SoundCategory.PLAYERS, 3, 1);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private HiryuKaenProjectile createProjectile(LivingEntity entity) {
        return new HiryuKaenProjectile(entity.field_70170_p, entity);
    }

    /**
     * Only players can unlock this, and they must be both a swordsman and a weather wizard.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);

        QuestDataCapability.get(player);
        return props.isSwordsman() && props.isWeatherWizard();
    }
}
