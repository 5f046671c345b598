/*
 * A repeating ability fires cannon-ball projectiles, with its volley size, trigger count, interval
 * and cooldown switched between two modes by an alt-mode component. Each mode change rewrites the
 * instance fields that the repeater getters read, so the mode in effect when a volley starts
 * decides its shape. For each shot the projectile factory finds a cannon-ball stack, builds a
 * ShiroCannonBallProjectile, scales its damage and life, and may use up one ball. When no stack or
 * use check passes, it stops the repeater and returns null. A can-use check gates activation on
 * the held stack and the inventory.
 */
package net.talsario.cartaddon.abilities.shiro;

import net.talsario.cartaddon.entities.projectiles.shiro.ShiroCannonBallProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CannonFiringAbility extends RepeaterAbility2 {

    /**
     * Registered under the cartaddon namespace with the key cannon_firing; the null second element
     * of the pair adds no extra description part.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cannon_firing",
            ImmutablePair.of("The user shoots cannon balls from within their body. While in §aBig Father§r mode, even more cannon balls are fired. (10% chance to use a cannon ball when firing)", null));
    private static final TranslationTextComponent CANNON_FIRING_NAME = new TranslationTextComponent(
            WyRegistry.registerName("ability.cartaddon.cannon_firing", "Cannon Firing"));
    private static final TranslationTextComponent CANNON_BARRAGE_NAME = new TranslationTextComponent(
            WyRegistry.registerName("ability.cartaddon.cannon_barrage", "Cannon Barrage"));
    private static final ResourceLocation CANNON_FIRING_ICON = new ResourceLocation("cartaddon", "textures/abilities/cannon_firing.png");
    private static final ResourceLocation CANNON_BARRAGE_ICON = new ResourceLocation("cartaddon", "textures/abilities/cannon_barrage.png");
    private static final float NORMAL_COOLDOWN = 90f;
    private static final float BIG_FATHER_COOLDOWN = 150f;
    private static final float DAMAGE = 50f;
	
    /**
     * The advanced tooltip has one line per mode, each pairing that mode's name with its damage
     * figure and the matching cooldown constant.
     */
    public static final AbilityCore<CannonFiringAbility> INSTANCE = new AbilityCore.Builder<CannonFiringAbility>("Cannon Firing", AbilityCategory.DEVIL_FRUITS, CannonFiringAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (entity, ability) -> CANNON_FIRING_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    DealDamageComponent.getTooltip(15.0F), CooldownComponent.getTooltip(NORMAL_COOLDOWN))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (entity, ability) -> CANNON_BARRAGE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    DealDamageComponent.getTooltip(4.25F), CooldownComponent.getTooltip(BIG_FATHER_COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.PHYSICAL, SourceType.INDIRECT)
            .build();

    /**
     * Passed true at construction; while it reports continuous, the projectile factory stops the
     * repeater instead of searching the inventory.
     */
    private final ContinuousComponent continuousComponent;
	/**
	 * Starts in NORMAL; its change event calls onAltModeChange, the only place the per-mode
	 * cooldown, trigger and interval fields are reassigned.
	 */
	private final AltModeComponent<ShiroHelper.Modes> altModeComponent;
    
    /**
     * Spread passed to shootWithSpread; reset to 0 on every factory call and set to 3 only under
     * Big Father.
     */
    private int projectileSpread;
    private float cooldown = NORMAL_COOLDOWN;
    /**
     * These defaults match the NORMAL branch of onAltModeChange, so a fresh instance acts as
     * normal mode before any mode change.
     */
    private int triggers = 3;
    private int interval = 8;
    /**
     * Projectiles per trigger for the custom shoot logic; written by the factory, 1 normally and 5
     * under Big Father.
     */
    private int amountShotAtOnce = 1;
    /**
     * Kept between calls: once a cannon-ball stack is found it stays referenced, and its count is
     * tested before every shot.
     */
    private ItemStack cannonBalls = null;
    
    public CannonFiringAbility(AbilityCore<CannonFiringAbility> core) {
        super(core);
        this.isNew = true;
        this.continuousComponent = new ContinuousComponent(this, true);
        this.altModeComponent = new AltModeComponent<ShiroHelper.Modes>(this, ShiroHelper.Modes.class, ShiroHelper.Modes.NORMAL, true)
                .addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));
        this.addComponents(this.continuousComponent, this.altModeComponent);	
        // Replaces the default single shot: each trigger loops amountShotAtOnce times, so a Big
        // Father trigger fires 5 projectiles with spread 3 and a normal one fires 1 with spread 0.
        this.setCustomShootLogic((entity) -> {
            for(int i=0;i < amountShotAtOnce;i++)
                this.projectileComponent.shootWithSpread(entity, 3, 0, projectileSpread);
		});
        this.addCanUseCheck(this::canUseAbility);
    }
    
    @Override
    public int getMaxTriggers() {
        return this.triggers;
    }

    @Override
    public int getTriggerInterval() {
        return this.interval;
    }
    
    @Override
	public float getRepeaterCooldown() { 
		return this.cooldown;
	}

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);
        AbilityProjectileEntity projectile = null;
        
        // The inventory is scanned for the first stack whose item equals ModItems.CANNON_BALL only
        // when the continuous component is not active; otherwise the repeater is stopped here and
        // any previously stored stack is reused.
        if(!this.continuousComponent.isContinuous()) {
            for(ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity)) {
                if(itemStack.func_77973_b().equals(ModItems.CANNON_BALL.get())) {
                    cannonBalls = itemStack;
                    break;
                }
            }
        } else
            this.repeaterComponent.stop(entity);
        
        // Fraction taken off the projectile's own damage: 0.15 normally, so damage is multiplied
        // by 0.85; 0.75 under Big Father, so a damage of 20 ends at 5.
        float projDmageReduction = 0.15F;
        projectileSpread = 0;
        
        // The mode here is read from the entity's ability data on every call rather than from
        // altModeComponent.
        if (ShiroHelper.hasBigFatherActive(props)) {
        	projectile = new ShiroCannonBallProjectile(entity.field_70170_p, entity);
            projectileSpread = 3;
            projDmageReduction = 0.75F;
            amountShotAtOnce = 5;
        } else { 	     	
        	projectile = new ShiroCannonBallProjectile(entity.field_70170_p, entity);
        	amountShotAtOnce = 1;
        }
        
        // Firing needs a remembered stack whose func_190916_E count is non-zero and a passing
        // canUseAbility; otherwise the need-fist-or-cannonballs message is sent, the repeater is
        // stopped and null is returned.
        if ((cannonBalls != null && cannonBalls.func_190916_E() != 0) && !canUseAbility(entity, this).isFail()) {
            // Math.random() * 100 lies in [0, 100), so values below 10 give a one-in-ten chance of
            // taking one ball from the stack for each projectile built.
            double ran = Math.random() * 100;
            if (ran < 10) 
                cannonBalls.func_190918_g(1);

            projectile.setDamage(projectile.getDamage() * (1 - projDmageReduction));
            // The cast truncates, so a max life of 25 becomes 22.
            projectile.setMaxLife((int) (projectile.getMaxLife() * .9));
        } else {
            entity.func_145747_a(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_FIST_OR_CANNONBALLS), Util.field_240973_b_);
            this.repeaterComponent.stop(entity);
            projectile = null;
        }
        return projectile;
    }
    
    /**
     * Succeeds when the func_184614_ca stack is empty and the inventory holds at least one cannon
     * ball, or when that stack is itself a cannon ball; && binds tighter than ||, so the second
     * case needs no inventory count.
     */
    private AbilityUseResult canUseAbility(LivingEntity entity, IAbility iAbility) {
        if(entity.func_184614_ca().func_190926_b() && ItemsHelper.countItemInInventory(entity, ModItems.CANNON_BALL.get()) > 0 ||
            entity.func_184614_ca().func_77973_b().equals(ModItems.CANNON_BALL.get())) 
		    return AbilityUseResult.success();
		return AbilityUseResult.fail(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_FIST_OR_CANNONBALLS));
	}
	
    /**
     * BIG_FATHER sets 8 triggers at interval 7 with cooldown 150 and the barrage icon; any other
     * mode, NORMAL included, restores 3 triggers at interval 8, cooldown 90 and the firing icon.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, ShiroHelper.Modes mode) {
        switch(mode) {
            case BIG_FATHER:
            	this.cooldown = BIG_FATHER_COOLDOWN;
            	this.triggers = 8;
            	this.interval = 7;
	            this.setDisplayIcon(CANNON_BARRAGE_ICON);
                break;
            case NORMAL:
            default:
            	this.cooldown = NORMAL_COOLDOWN;
            	this.triggers = 3;
            	this.interval = 8;
	            this.setDisplayIcon(CANNON_FIRING_ICON);
                break;
        }
    }
    
    /**
     * Sets the mode through altModeComponent so that its change event, and so onAltModeChange,
     * runs.
     */
    public void switchNormal(LivingEntity entity) {
        this.altModeComponent.setMode(entity, ShiroHelper.Modes.NORMAL);
    }

	public void switchBigFather(LivingEntity entity) {
	    this.altModeComponent.setMode(entity, ShiroHelper.Modes.BIG_FATHER);
	}

}
