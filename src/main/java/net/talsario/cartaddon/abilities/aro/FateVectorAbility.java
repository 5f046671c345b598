/*
 * Implements a four-direction arrow ability whose direction is held in an AltModeComponent that
 * starts at FORWARD. Each mode change runs onAltModeChange, which swaps the display name and icon
 * to match. When the ability fires, createProjectile copies the current mode into the new
 * FateVectorProjectile. onUseEvent shoots only when field_72995_K is false and the ability is off
 * cooldown, then starts a 160 cooldown. The names and icons are static and shared by every
 * instance of the ability.
 */
package net.talsario.cartaddon.abilities.aro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.aro.FateVectorProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class FateVectorAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fate_vector", 
            new Pair[] { 
                (Pair)ImmutablePair.of("The user fires an arrow that reveals and forces a perceivable future upon its target, making them face and move in the selected direction.", null)
            });   
    
    /**
     * Each constant needs a matching name and icon below and a case in onAltModeChange; a constant
     * without a case would leave the previous mode's name and icon showing.
     */
    public static enum Mode {
    	FORWARD, RIGHT, BACKWARD, LEFT;
    }
    
    /**
     * Each key is registered with its default text through CartRegistry.registerName when the
     * class loads, before the component is built.
     */
    private static final TranslationTextComponent FORWARD_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.fate_vector_forward", "Fate Vector: Forward"));
    private static final TranslationTextComponent RIGHT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.fate_vector_right", "Fate Vector: Right"));
    private static final TranslationTextComponent BACKWARD_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.fate_vector_backward", "Fate Vector: Backward"));
    private static final TranslationTextComponent LEFT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.fate_vector_left", "Fate Vector: Left"));
    
    private static final ResourceLocation FORWARD_ICON = new ResourceLocation("cartaddon", "textures/abilities/fate_vector_forward.png");
    private static final ResourceLocation RIGHT_ICON = new ResourceLocation("cartaddon", "textures/abilities/fate_vector_right.png");
    private static final ResourceLocation BACKWARD_ICON = new ResourceLocation("cartaddon", "textures/abilities/fate_vector_backward.png");
    private static final ResourceLocation LEFT_ICON = new ResourceLocation("cartaddon", "textures/abilities/fate_vector_left.png");
    
    /**
     * Used only in onUseEvent; unlike BulletArrowAbility, no cooldown tooltip line is added to
     * INSTANCE.
     */
    private static final float COOLDOWN = 160.0f;
    private static final float PROJECTILE_SPEED = 2.5f;
    
    public static final AbilityCore<FateVectorAbility> INSTANCE = new AbilityCore.Builder("Fate Vector", AbilityCategory.DEVIL_FRUITS, FateVectorAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.setSourceHakiNature(SourceHakiNature.HARDENING)
    		.build();
    
    private final AltModeComponent<Mode> altModeComponent;
    private final ProjectileComponent projectileComponent;

    public FateVectorAbility(AbilityCore<FateVectorAbility> core) {
        super(core);
        this.isNew = true;
        // FORWARD is the initial mode, and onAltModeChange is attached as the handler for later
        // changes.
        this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.FORWARD).addChangeModeEvent(this::onAltModeChange);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // Sets the FORWARD name and icon directly so the display matches the component's initial
        // FORWARD mode before any change happens.
        this.setDisplayName(FORWARD_NAME);
        this.setDisplayIcon(FORWARD_ICON);
        this.addComponents(new AbilityComponent[] {
            this.altModeComponent, this.projectileComponent
        });
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Both checks must pass; while on cooldown, repeated uses do nothing, and when
        // field_72995_K is true no projectile or cooldown is started.
        if (!entity.field_70170_p.field_72995_K && !this.cooldownComponent.isOnCooldown()) {
            entity.func_226292_a_(Hand.MAIN_HAND, true);
            // A second argument of 0.0 where BulletArrowAbility passes 0.5, at the same speed of
            // 2.5.
            this.projectileComponent.shoot(entity, PROJECTILE_SPEED, 0.0f);
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
    
    private FateVectorProjectile createProjectile(LivingEntity entity) {
    	// Passes the static INSTANCE core rather than this ability object.
    	FateVectorProjectile projectile = new FateVectorProjectile(entity.field_70170_p, entity, INSTANCE);
    	// The mode is read when the shot is made, so an arrow fired as RIGHT keeps RIGHT even if
    	// the user switches to LEFT afterwards.
    	projectile.setMode(this.altModeComponent.getCurrentMode());
        return projectile;
    }
    
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
    	// No default branch; every current Mode has a case. Switching to RIGHT, for example, shows
    	// "Fate Vector: Right" with fate_vector_right.png.
    	switch (mode)
    	{
    	case FORWARD:
    		this.setDisplayName(FORWARD_NAME);
    		this.setDisplayIcon(FORWARD_ICON);
    		break;
    	case RIGHT:
    		this.setDisplayName(RIGHT_NAME);
    		this.setDisplayIcon(RIGHT_ICON);
    		break;
    	case BACKWARD:
    		this.setDisplayName(BACKWARD_NAME);
    		this.setDisplayIcon(BACKWARD_ICON);
    		break;
    	case LEFT:
    		this.setDisplayName(LEFT_NAME);
    		this.setDisplayIcon(LEFT_ICON);
    		break;
    	}
    }
}
