/*
 * Runs a toggled fire leg stance with two modes, Diable and Ifrit, held by the alt mode component.
 * A use starts or stops continuity. The start hook applies the stat bonuses and switches the
 * equipped Extra Hachis and Bien Cuit Grill Shot abilities into the matching variant. Each tick
 * can end the stance early on cold effects or broken Ifrit conditions, and otherwise spawns
 * particles. The end hook removes the bonuses, starts a cooldown that grows with the time held,
 * and resets those companion abilities. The frozen flag links the tick hook to the end hook's
 * cooldown.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.quests.givers.AdvancedBlackLegTrainerEntity;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CartDiableJambeAbility extends Ability
{
    /**
     * Index 0 is the Diable text and index 1 the Ifrit text; the two description lines of INSTANCE
     * read them by these positions.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "diable_jambe",
        ImmutablePair.of("The user heats up their leg, dealing additional damage and shortly setting the target on fire.", null),
        ImmutablePair.of("The user heats up their leg even more, dealing additional damage and shortly setting the target on even hotter fire. (Fruitless)", null));
    private static final TranslationTextComponent DIALBE_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.diable_jambe", "Diable Jambe"));
    private static final TranslationTextComponent IFRIT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.ifrit_jambe", "Ifrit Jambe"));
    private static final ResourceLocation IFRIT_ICON = new ResourceLocation("cartaddon", "textures/abilities/ifrit_jambe.png");

    /**
     * HOLD_TIME is the longest run passed to triggerContinuity; the two cooldowns below enter the
     * end hook's formulas.
     */
    private static final float HOLD_TIME = 600;
    private static final float MIN_COOLDOWN = 80;
    private static final float MAX_COOLDOWN = 680;
    /**
     * The tooltip ranges match the end hook at a full, unfrozen hold. For Diable, 80 + 600 / 2 =
     * 380, which is MIN_COOLDOWN * 4.75. For Ifrit, 80 + 600 = 680, which is MAX_COOLDOWN.
     */
    public static final AbilityCore<CartDiableJambeAbility> INSTANCE = new AbilityCore.Builder<CartDiableJambeAbility>("Diable Jambe", AbilityCategory.STYLE, CartDiableJambeAbility::new)
            .addAdvancedDescriptionLine((entity, ability) -> DIALBE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[0], CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN * 4.75F))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (entity, ability) -> IFRIT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[1], CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(CartDiableJambeAbility::canUnlock)
            .build();    
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(ModResources.HOT_BOILING_SPECIAL_ARM).setColor("#FFBB44AA").build();
    
    /**
     * The three modifiers share one set of fixed UUIDs and labels across both modes, so both modes
     * give the same flat bonuses: +4, +0.15 and +0.03. Fixed UUIDs let the same modifiers be found
     * again when the end hook removes them.
     */
    private static final AbilityAttributeModifier DIABLE_JAMBE_STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("9afcbbe3-4105-4390-90a9-8133e9c426fe"), INSTANCE,
            "Diable/Ifrite Jambe Attack Bonus", 4D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier DIABLE_JAMBE_ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0c60d979-2c69-45e1-86d9-ad276db5b3f1"), INSTANCE,
            "Diable/Ifrite Jambe Attack Speed Bonus", 0.15D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier DIABLE_JAMBE_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("ee13d935-0634-4a9a-9fea-7adf0f84109d"), INSTANCE,
            "Diable/Ifrite Jambe Speed Bonus", 0.03D, AttributeModifier.Operation.ADDITION);
    
    private final ContinuousComponent continuousComponent;
    private final SkinOverlayComponent skinOverlayComponent;
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
    private final AltModeComponent altModeComponent;
    
    /**
     * Set by the tick hook when a cold effect cuts the stance short, and read by the end hook to
     * double the base cooldown. The start hook clears it, so it only covers the run that just
     * ended.
     */
    private boolean frozen = false;

    public CartDiableJambeAbility(AbilityCore<CartDiableJambeAbility> core) {
        super(core);
        this.isNew = true;
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(100, this::onContinuityStartEvent)
                .addTickEvent(100, this::onContinuityTickEvent)
                .addEndEvent(100, this::onContinuityEndEvent);
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
        // New instances start in Diable mode. Every mode change goes through onAltModeChange so
        // the icon and name follow the mode.
        this.altModeComponent = (new AltModeComponent(this, Mode.class, Mode.DIABLE))
                .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode)mode));
        
        // One predicate gates all three modifiers, so the bonuses count only while continuity is
        // running.
        Predicate<LivingEntity> isActive = e -> this.continuousComponent.isContinuous();
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, DIABLE_JAMBE_ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, DIABLE_JAMBE_STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, DIABLE_JAMBE_SPEED_MODIFIER, isActive);
        
        this.addComponents(this.altModeComponent, this.continuousComponent, this.skinOverlayComponent, this.statsComponent);
        
        this.addUseEvent(this::onUseEvent);
    }
    
    /**
     * Works as a toggle. If the stance is running, the use stops it, which runs the end hook.
     * Otherwise it starts in the current mode, and Ifrit first checks its requirements.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {

        // A trainer entity is pushed into Ifrit mode on every use, before the running check, so it
        // always uses the Ifrit variant.
        if (entity instanceof AdvancedBlackLegTrainerEntity) {
            this.altModeComponent.setMode(entity, Mode.IFRIT);
        } 
        
        if (!this.continuousComponent.isContinuous()) {
            if (this.altModeComponent.getCurrentMode() == Mode.DIABLE) {
                this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
            } else if (this.altModeComponent.getCurrentMode() == Mode.IFRIT) {
                // Both Ifrit checks block players only. A non-player entity starts Ifrit without
                // advanced Busoshoku or the fruit check.
                if (!HakiHelper.hasAdvancedBusoActive(entity) && entity instanceof PlayerEntity) {
                    entity.func_145747_a(new StringTextComponent("You need to activate Internal Destruction to use this move!"), entity.func_110124_au());
                    return;
                }
                
                if (AbilityLimits.ateFruit(entity, this) && entity instanceof PlayerEntity) {
                    entity.func_145747_a(new StringTextComponent("You cannot activate Ifrit Jambe with a fruit!"), entity.func_110124_au());
                    return;
                }
                this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
            }

        } else {
            this.continuousComponent.stopContinuity(entity);
        }
    }
    
    /**
     * Clearing frozen here keeps a cold stop from an earlier run from doubling this run's
     * cooldown.
     */
    private void onContinuityStartEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.applyModifiers(entity);
        this.frozen = false;
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        // getEquippedAbility gives null when that ability is not equipped, and the null checks
        // skip it. In Diable mode both companions get setDiable, and in Ifrit mode both get
        // setIfrite.
        CartExtraHachisAbility extraHachis = abilityProps.getEquippedAbility(CartExtraHachisAbility.INSTANCE);
        CartBienCuitGrillShotAbility grill = abilityProps.getEquippedAbility(CartBienCuitGrillShotAbility.INSTANCE);

        if (this.altModeComponent.getCurrentMode() == Mode.DIABLE) {
            if (extraHachis != null)
                extraHachis.setDiable(entity);
            if (grill != null)
               grill.setDiable(entity);
        } else if (this.altModeComponent.getCurrentMode() == Mode.IFRIT) {
            if (extraHachis != null)
                extraHachis.setIfrite(entity);
            if (grill != null)
                grill.setIfrite(entity);
        }
    }
    
    /**
     * Checks run in order, so FROZEN wins over FROSTBITE. A cold stop reduces that effect (factor
     * 1.1 or 1.5) and ends the stance, and that tick spawns no particles.
     */
    private void onContinuityTickEvent(LivingEntity entity, IAbility ability) {

        if (entity.func_70644_a(ModEffects.FROZEN.get())) {
            this.frozen = true;
            AbilityHelper.reduceEffect(entity.func_70660_b(ModEffects.FROZEN.get()), 1.1F);
            this.continuousComponent.stopContinuity(entity);
        } else if (entity.func_70644_a(ModEffects.FROSTBITE.get())) {
            this.frozen = true;
            AbilityHelper.reduceEffect(entity.func_70660_b(ModEffects.FROSTBITE.get()), 1.5F);
            this.continuousComponent.stopContinuity(entity);
        } else if (this.altModeComponent.getCurrentMode() == Mode.DIABLE) {
            WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.DIABLE_JAMBE.get(),
                    entity, entity.func_226277_ct_(), entity.func_226278_cu_(),
                    entity.func_226281_cx_());
        } else if (this.altModeComponent.getCurrentMode() == Mode.IFRIT) {
            // stopContinuity does not return from the tick hook. On a fruit stop the Ifrit
            // particles still spawn once, and the Busoshoku check still runs that tick.
            if (AbilityLimits.ateFruit(entity, ability)) {
                continuousComponent.stopContinuity(entity);
            }
            WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.IFRIT_JAMBE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            // The Ifrit requirement is checked again each tick, so a player whose advanced
            // Busoshoku ends mid-stance loses Ifrit Jambe. Non-players are exempt, as in
            // onUseEvent.
            if (!HakiHelper.hasAdvancedBusoActive(entity) && entity instanceof PlayerEntity) {
                continuousComponent.stopContinuity(entity);
            }
        }
    }

    
    /**
     * Removing the modifiers first means the bonuses end on every path that ends continuity: a
     * toggle, a cold stop or an Ifrit requirement stop. Cooldown is a base of 80, or 160 after a
     * cold stop, plus a share of getContinueTime that depends on the mode.
     */
    private void onContinuityEndEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.removeModifiers(entity);

        if (altModeComponent.getCurrentMode() == Mode.DIABLE) {
            // Diable charges half the time held. For example, a cold stop after 200 gives 160 +
            // 100 = 260.
            this.cooldownComponent.startCooldown(entity, (frozen ? MIN_COOLDOWN * 2 : MIN_COOLDOWN) + this.continuousComponent.getContinueTime() / 2);
            
        } else if (this.altModeComponent.getCurrentMode() == Mode.IFRIT) {
            IEntityStats props = EntityStatsCapability.get(entity);
            // Ifrit charges the full time held unless the race equals CartValues.MODIFIED_HUMAN,
            // in which case only 60% is charged. A full unfrozen hold gives 680, or 80 + 360 = 440
            // for that race.
            if (!props.getRace().equals(CartValues.MODIFIED_HUMAN)) {
                this.cooldownComponent.startCooldown(entity, (frozen ? MIN_COOLDOWN * 2 : MIN_COOLDOWN) + this.continuousComponent.getContinueTime());
            } else {
                this.cooldownComponent.startCooldown(entity, (frozen ? MIN_COOLDOWN * 2 : MIN_COOLDOWN) + this.continuousComponent.getContinueTime() * 0.6F);
            }
            
        }
        // The companions are reset whatever the mode: setNormal on Extra Hachis and setMuoton on
        // the grill shot. This undoes the variant chosen in the start hook.
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        CartExtraHachisAbility extraHachis = abilityProps.getEquippedAbility(CartExtraHachisAbility.INSTANCE);
        CartBienCuitGrillShotAbility grill = abilityProps.getEquippedAbility(CartBienCuitGrillShotAbility.INSTANCE);
        if (extraHachis != null) {
            extraHachis.setNormal(entity);
        }
        if (grill != null) {
            grill.setMuoton(entity);
        }
    }
    
    /**
     * Diable takes its icon and localized name back from INSTANCE. Ifrit uses this addon's own
     * icon and name.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (mode == Mode.DIABLE) {
            this.setDisplayIcon(INSTANCE);
            this.setDisplayName(INSTANCE.getLocalizedName());
        } else if (mode == Mode.IFRIT) {
            this.setDisplayIcon(IFRIT_ICON);
            this.setDisplayName(IFRIT_NAME);
        }
    }
    
    public static enum Mode {
        DIABLE, IFRIT;
    }
    
    /**
     * Only players can unlock it, and only when they are Black Leg and have finished
     * BLACKLEG_TRIAL_05.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        }
        PlayerEntity player = (PlayerEntity)entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_05);
    }

    /**
     * Reports the current mode to other code, even while the stance is not running.
     */
    public boolean isIfrit() {
        return this.altModeComponent.getCurrentMode() == Mode.IFRIT;
    }
}
