/*
 * Runs a charged sword technique: on use it checks for active Hao infusion and Haki overuse, then
 * starts a 40-tick charge. At the start of the charge it turns the user's total Haki experience
 * into a radius and mastery tier and builds a lightning-discharge effect shaped by them. Each
 * charge tick keeps that effect near the user, and the end of the charge wears the held item,
 * fires the projectile and starts the cooldown. The discharge, color, radius and haoMastery fields
 * are shared across these events, so the start event must run before the tick and end events read
 * them.
 */
package net.talsario.cartaddon.abilities.swordsmenextra;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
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
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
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

public class HiryuKaenInfernoAbility extends Ability
{
    /**
     * Registers one line of description text under the addon's namespace, with no extra argument
     * for it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper
            .registerDescriptionText("cartaddon", "hiryu_kaen_inferno", (Pair[])new Pair[] { 
                ImmutablePair.of("The user launches a dragon-shaped slash, cutting through the toughest of creatures. (Fruitless)", (Object)null)
            });
    /**
     * 60 * 20 gives 1200 ticks, the same value the builder tooltip and the end event use.
     */
    private static final float COOLDOWN = 60.0f * 20;
    public static final AbilityCore<HiryuKaenInfernoAbility> INSTANCE;
    private final AnimationComponent animationComponent;
    private final ProjectileComponent projectileComponent;
	private final ChargeComponent chargeComponent;
    /**
     * Public and mutable, so any code can change the overuse threshold that onUseEvent passes to
     * the Haki overuse check.
     */
    public static int overuse = 750;
    /**
     * Created again at every charge start, then moved and given a lifetime by the tick and end
     * events.
     */
    private LightningDischargeEntity discharge;
    /**
     * Starts at the value set in the constructor; onUseEvent and startChargeEvent can replace it,
     * and the new value carries over to later uses of the same instance.
     */
    private Color color;
    /**
     * Set by startChargeEvent from Haki experience to 10, 25 or 40, and used to size the
     * discharge.
     */
    private int radius;
    /**
     * Tier 0, 1 or 2, matching the radius tiers; it controls the discharge's density and whether
     * it splits.
     */
    private int haoMastery;
    private final PoolComponent poolComponent;
        
    static
    {
        // The tooltips show a 40-tick charge and a 1200-tick cooldown, which match the values
        // passed in onUseEvent and endChargeEvent; canUnlock decides which entities may gain the
        // ability.
        INSTANCE = new AbilityCore.Builder("Hiryu Kaen: Inferno", AbilityCategory.STYLE, HiryuKaenInfernoAbility::new).addDescriptionLine(HiryuKaenInfernoAbility.DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, (AbilityDescriptionLine.IDescriptionLine)ChargeComponent.getTooltip(40.0f), (AbilityDescriptionLine.IDescriptionLine)CooldownComponent.getTooltip(60.0f * 20) }).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[] { SourceType.SLASH }).setSourceElement(SourceElement.AIR).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setUnlockCheck(HiryuKaenInfernoAbility::canUnlock).build();
    }
        
    /**
     * Builds the components first so they exist before they are registered, and wires the three
     * charge events that carry the whole sequence after onUseEvent; three separate use checks are
     * added.
     */
    public HiryuKaenInfernoAbility(final AbilityCore<HiryuKaenInfernoAbility> core) {
        super((AbilityCore)core);
        this.animationComponent = new AnimationComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
        this.color = new Color(16711680);
        this.radius = 0;
        this.haoMastery = 0;
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { (AbilityComponent)this.poolComponent, (AbilityComponent)this.chargeComponent, (AbilityComponent)this.animationComponent, (AbilityComponent)this.projectileComponent });
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        super.addCanUseCheck(ModifiedHumanHelper::checkModifiedHuamn);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }
        
    /**
     * The infusion requirement applies only to players; other living entities skip straight to the
     * overuse check and charging.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A player without infusion gets a chat message and nothing else happens, so there is no
        // charge and no cooldown.
        if (!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) {
            entity.func_145747_a((ITextComponent)new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
        } else {
            // Overuse is checked only outside challenge dimensions; when the check reports the
            // limit is reached, the use stops before charging.
            if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
                final boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, HiryuKaenInfernoAbility.overuse);
                if (isOnMaxOveruse) {
                    return;
                }
            }
            // Gives SHawkEntity its own color before charging; startChargeEvent overrides the
            // color only for players, so this value stays.
            if (entity instanceof SHawkEntity) {
                this.color = new Color(56089);
            }
            // Starting the charge triggers startChargeEvent, and the end event fires when the 40
            // ticks finish.
            this.chargeComponent.startCharging(entity, 40.0f);
        }
    }
    
    private void startChargeEvent(final LivingEntity entity, final IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent)ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0f, 0.5f + entity.func_70681_au().nextFloat());
        final IHakiData hakiProps = HakiDataCapability.get(entity);
        // Experience is scaled by 100 and sorted into tiers. For example, 150 experience gives
        // 1.5, which is above 1 and at most 1.75, so radius becomes 25 and mastery 1; 100
        // experience or less gives radius 10.
        final float haoLevel = hakiProps.getTotalHakiExp() / 100.0f;
        if (haoLevel <= 1.0f) {
            this.radius = 10;
            this.haoMastery = 0;
        }
        else if (haoLevel > 1.0f && haoLevel <= 1.75f) {
            this.radius = 25;
            this.haoMastery = 1;
        }
        else if (haoLevel > 1.75f) {
            this.radius = 40;
            this.haoMastery = 2;
        }
        // Players always take their Haoshoku colour here, replacing any colour set earlier.
        if (entity instanceof PlayerEntity) {
            this.color = new Color(HakiHelper.getHaoshokuColour(entity));
        }
        (this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A)).setAliveTicks(-1);
        this.discharge.setUpdateRate(8);
        // The lightning length is twice the radius, so 20, 50 or 80 for the three tiers.
        this.discharge.setLightningLength(this.radius * 2);
        this.discharge.setColor(new Color(0, 0, 0, 100));
        this.discharge.setOutlineColor(this.color);
        this.discharge.setRenderTransparent();
        this.discharge.setDetails(16);
        // Only the top tier doubles the density to 32.
        final int density = (this.haoMastery == 2) ? 32 : 16;
        this.discharge.setDensity(density);
        this.discharge.setSize(1.0f);
        this.discharge.setSkipSegments(1);
        // Only tier 0 splits the discharge.
        if (this.haoMastery == 0) {
            this.discharge.setSplit();
        }
        // The discharge is added to the world only for players, with 40 alive ticks to match the
        // charge; for other entities it is configured but never spawned.
        if (entity instanceof PlayerEntity) {
            entity.field_70170_p.func_217376_c(this.discharge);
            if (this.discharge != null) {
                this.discharge.setAliveTicks(40);
            }
        }
    }
    
    private void tickChargeEvent(final LivingEntity entity, final IAbility ability) {
        // The effect is reapplied every tick with a 2-tick duration and both flags false, so it
        // stays for the whole charge and runs out just after it ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
        // Every 5 charge ticks the discharge is moved back to the user, 1 block up, so it follows
        // a moving user.
        if (this.chargeComponent.getChargeTime() % 5.0f == 0.0f) {
            this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0, entity.func_226281_cx_());
        }
        // Repeats the start sound every 10 charge ticks.
        if (this.chargeComponent.getChargeTime() % 10.0f == 0.0f) {
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent)ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0f, 0.5f + entity.func_70681_au().nextFloat());
        }
        // If the user is no longer alive, alive ticks are set to 0 so the discharge does not
        // linger.
        if (this.discharge != null && !entity.func_70089_S()) {
            this.discharge.setAliveTicks(0);
        }
    }
    
    private void endChargeEvent(final LivingEntity entity, final IAbility ability) {
        // The main-hand stack loses 1 durability; the callback runs for the main-hand slot when
        // the stack breaks.
        final ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        this.animationComponent.stop(entity);
        // The projectile comes from createProjectile, which the component calls.
        this.projectileComponent.shoot(entity, 3.0f, 1.0f);
        // Only the server sends the hand-animation packet, since the world is cast to ServerWorld
        // and that cast would fail on the client side.
        if (!entity.field_70170_p.field_72995_K) {
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket)new SAnimateHandPacket(entity, 0));
        }
        // After release the discharge remains for 30 more ticks.
        if (this.discharge != null) {
            this.discharge.setAliveTicks(30);
        }
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_187525_aO, SoundCategory.PLAYERS, 3.0f, 1.0f);
        // The cooldown is set only here, so a use stopped in onUseEvent costs no cooldown.
        this.cooldownComponent.startCooldown(entity, 60.0f * 20);
    }
    
    /**
     * Builds a new projectile in the user's world with the user passed as its owner, for each
     * shot.
     */
    private HiryuKaenProjectile createProjectile(final LivingEntity entity) {
        final HiryuKaenProjectile proj = new HiryuKaenProjectile(entity.field_70170_p, entity);
        return proj;
    }
    
    /**
     * Only players can unlock the ability, and only when their stats mark them as both a swordsman
     * and a weather wizard.
     */
    private static boolean canUnlock(final LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        }
        final PlayerEntity player = (PlayerEntity)entity;
        final IEntityStats props = EntityStatsCapability.get(player);
        QuestDataCapability.get(player);
        return props.isSwordsman() && props.isWeatherWizard();
    }
}
