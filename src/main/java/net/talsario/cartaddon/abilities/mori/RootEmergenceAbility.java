/*
 * Implements a Mori Mori ability that raises root pillars where the user aims, with two modes held
 * by altModeComponent. In EMERGENCE mode, a use ray-traces up to 64 blocks and, on a hit, spawns
 * one pillar and starts a 450 cooldown at once. In ROOT_RAMPAGE mode, a use only starts
 * continuity. Each tick then re-traces and shows particles at the hit point, and on every multiple
 * of 20 in continue time it spawns 13 pillars at random offsets. The end event starts a 600
 * cooldown. Pillars come from createProjectile through projectileComponent, and both cooldown
 * paths refresh the forest bonus first.
 */
package net.talsario.cartaddon.abilities.mori;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.mori.MoriPillarEntity;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RootEmergenceAbility extends Ability
{
	/**
	 * Multiplier for forest or jungle use; it matches the 20% that Math.round(19.999998f) gives in
	 * DESCRIPTION.
	 */
	private static final float COOLDOWN_BONUS = 0.8f;
    /**
     * Index 0 describes EMERGENCE and index 1 ROOT_RAMPAGE, matching the two description blocks in
     * the static initializer.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "root_emergence", 
	ImmutablePair.of("The user creates a root beneath their crosshair, which applies bleeding and dehydration on hit. While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "\u00a7a" + Math.round(19.999998f) + "%\u00a7r" }), 
	ImmutablePair.of("The user while in Kinniku Mori Mori, spawns roots beneath their crosshair, which applies bleeding and dehydration on hit. While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "\u00a7a" + Math.round(19.999998f) + "%\u00a7r" }));
    /**
     * startCooldown and the tooltips use the literal 600 for the secondary cooldown, so keep them
     * in step.
     */
    private static final float COOLDOWN = 450f;//the core cooldown of this ability, the secondary is 600.
    /**
     * Assigned in the static block at the end. Java runs static initializers in textual order, so
     * that block runs after the name and icon fields below are set.
     */
    public static final AbilityCore<RootEmergenceAbility> INSTANCE;
    private final AltModeComponent<Mode> altModeComponent;
	/**
	 * These field initializers run after super(core) and before the constructor body, so both
	 * components exist by the time addComponents registers them.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addTickEvent(this::onContinuityTick).addEndEvent(this::endContinuityEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private static final TranslationTextComponent MORI_EMERGENCE = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.root_emergence", "Root Emergence"));
    private static final TranslationTextComponent ROOT_RAMPAGE = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.root_rampage", "Root Rampage"));
    private static final ResourceLocation MORI_EMERGENCE_ICON = new ResourceLocation("cartaddon", "textures/abilities/root_emergence.png");
    private static final ResourceLocation ROOT_RAMPAGE_ICON = new ResourceLocation("cartaddon", "textures/abilities/root_rampage.png");
	public RootEmergenceAbility(AbilityCore<RootEmergenceAbility> core)
	{
		super(core);
		this.isNew = true; //displays a new icon next to them ability to indicate the ability was added recently
		// Starts in EMERGENCE. The change event casts the mode and forwards it to onAltModeChange,
		// which only swaps name and icon.
		this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.EMERGENCE, true).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
        this.addComponents(this.projectileComponent, this.altModeComponent, this.continuousComponent); //registers the projectile, mode and continuity components
        this.addUseEvent(this::onUseEvent);
	}
	//methods
	private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Reaches 64 blocks over blocks and entities; the result type is checked against MISS
        // before its hit vector is read.
        final RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64.0);
        if (this.altModeComponent.getCurrentMode() == Mode.EMERGENCE) {
            if (mop.func_216346_c() != RayTraceResult.Type.MISS) {
                // The loop body runs once (a goes from 0 to below 1). The cooldown sits inside it,
                // so a MISS spawns nothing and starts no cooldown.
                for (int a = 0; a < 1; ++a) {
                    final double x = mop.func_216347_e().field_72450_a;
                    final double y = mop.func_216347_e().field_72448_b;
                    final double z = mop.func_216347_e().field_72449_c;
                    final MoriPillarEntity pillar = (MoriPillarEntity)this.projectileComponent.getNewProjectile(entity);
                    // Receives the hit coordinates with y lowered by 6.0; rampage pillars use the
                    // same offset.
                    pillar.func_70012_b(x, y - 6.0, z, 0.0f, 0.0f);
                    pillar.func_70186_c(0.0, 0.001, 0.0, 1.5f, 0.0f);
                    entity.field_70170_p.func_217376_c(pillar);
                    // Removing the bonus before the conditional add keeps a single bonus that
                    // tracks the biome at each use; when boosted, 450 × 0.8 gives 360.
                    this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
                    if (MoriHelper.isFruitBoosted(entity)) {
                        this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
                    }
                    this.cooldownComponent.startCooldown(entity, COOLDOWN);
                }
            }
        } else if (this.altModeComponent.getCurrentMode() == Mode.ROOT_RAMPAGE) {
            // This mode neither spawns nor starts a cooldown here; the tick and end events do
            // both, with 80.0f passed to startContinuity.
            this.continuousComponent.startContinuity(entity, 80.0f);
        }
    }
	
	private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // No return follows the stop call, so the ray trace and spawning below still run on this
        // tick.
        if (!MoriHelper.usingKinniku(entity)) {
            this.continuousComponent.stopContinuity(entity);
        }
        final RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64.0);
        if (mop.func_216346_c() != RayTraceResult.Type.MISS) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.ROOT_RAMPAGE.get(), entity, mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c);
            // Particles appear on every tick with a hit, but a volley fires only when the continue
            // time is an exact multiple of 20, such as 0, 20 or 40.
            if (this.continuousComponent.getContinueTime() % 20.0f == 0.0f) {
                for (int a = 0; a < 13; ++a) {
                    final double x = mop.func_216347_e().field_72450_a;
                    final double y = mop.func_216347_e().field_72448_b;
                    final double z = mop.func_216347_e().field_72449_c;
                    // If randomDouble() returns 0.5 and the hit is at (100, 64, 100), the spawn
                    // point is (105, 62, 105). The pillar then receives y 56 after the further 6.0
                    // drop.
                    final double spawnX = x + WyHelper.randomDouble() * 10.0;
                    final double spawnY = y - WyHelper.randomDouble() * 4.0;
                    final double spawnZ = z + WyHelper.randomDouble() * 10.0;
                    final MoriPillarEntity pillar = (MoriPillarEntity)this.projectileComponent.getNewProjectile(entity);
                    pillar.func_70012_b(spawnX, spawnY - 6.0, spawnZ, 0.0f, 0.0f);
                    pillar.func_70186_c(0.0, 0.001, 0.0, 1.5f, 0.0f);
                    entity.field_70170_p.func_217376_c(pillar);
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Same remove-then-add bonus refresh as a single use. The 600 here matches the second
        // tooltip and becomes 480 when boosted.
        this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
        if (MoriHelper.isFruitBoosted(entity)) {
            this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
        }
        this.cooldownComponent.startCooldown(entity, 600.0f);
    }
    
    /**
     * Called through projectileComponent.getNewProjectile. In ROOT_RAMPAGE the pillar keeps 65% of
     * its damage, matching the second tooltip's 9.75, which is 15 × 0.65.
     */
    private MoriPillarEntity createProjectile(LivingEntity entity) {
        final MoriPillarEntity pillar = new MoriPillarEntity(entity.field_70170_p, entity);
        if (this.altModeComponent.getCurrentMode() == Mode.ROOT_RAMPAGE) {
            pillar.setDamage(pillar.getDamage() * 0.65F);
        }
        return pillar;
    }
    
    /**
     * Sets the mode for the entity; onUseEvent and createProjectile read getCurrentMode() at each
     * use.
     */
    public void switchNormal(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.EMERGENCE);
    }
    
    public void switchKinniku(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.ROOT_RAMPAGE);
    }
    
    /**
     * Only name and icon change here; damage and cooldown differences come from checking the
     * current mode at use and at projectile creation.
     */
    private void onAltModeChange(final LivingEntity entity, final IAbility ability, final Mode mode) {
        if (mode == Mode.EMERGENCE) {
            this.setDisplayName(MORI_EMERGENCE);
            this.setDisplayIcon(MORI_EMERGENCE_ICON);
        }
        else if (mode == Mode.ROOT_RAMPAGE) {
            this.setDisplayName(ROOT_RAMPAGE);
            this.setDisplayIcon(ROOT_RAMPAGE_ICON);
        }
    }
    
    static {
        // The tooltips show fixed values: 15 and COOLDOWN for EMERGENCE, 9.75 and 600 for
        // ROOT_RAMPAGE. The forest multiplier is not reflected in either.
        INSTANCE = new AbilityCore.Builder("Root Emergence", AbilityCategory.DEVIL_FRUITS, RootEmergenceAbility::new).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { (entity, ability) -> MORI_EMERGENCE.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[0], DealDamageComponent.getTooltip(15.0f), CooldownComponent.getTooltip(COOLDOWN) }).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, (entity, ability) -> ROOT_RAMPAGE.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (entity, ability) -> DESCRIPTION[1], DealDamageComponent.getTooltip(9.75f), CooldownComponent.getTooltip(600.0f) }).setSourceHakiNature(SourceHakiNature.HARDENING).build();
    }
    
    /**
     * EMERGENCE is the default handed to altModeComponent.
     */
    public enum Mode
    {
        EMERGENCE, 
        ROOT_RAMPAGE;
    }
}
