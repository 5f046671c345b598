/*
 * Charges a fist attack. Using the ability starts a 200-tick charge that switches the user to the
 * YAKI_MOCHI morph, and each charge tick may raise the dmg and lifeTime fields. When the charge
 * ends, the morph is dropped and the projectile component builds a YakiMochiProjectile from the
 * current dmg and lifeTime. Both fields are then reset to their base values and a cooldown starts.
 * On the side where field_72995_K is false, the charge is also cut short once field_82175_bq is
 * set on the user.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.entities.projectiles.mochi.YakiMochiProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class YakiMochiAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "yaki_mochi",
            ImmutablePair.of(
                    "The user inflates his forearm until they release it. On release, the pressure explodes and fires a flamming fist that deals great knockback. (When charging this move, the damage and range of the move increases)", null));

    private static final int COOLDOWN = 450;
    
    public static final AbilityCore<YakiMochiAbility> INSTANCE = new AbilityCore.Builder<>("Yaki Mochi", AbilityCategory.DEVIL_FRUITS, YakiMochiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine()
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(COOLDOWN)
            		)
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();
    
    /**
     * this.isParallel() is called while the fields are still being initialised, so it must not
     * depend on instance state; here it simply returns false.
     */
    protected final ChargeComponent chargeComponent = new ChargeComponent(this, this.isParallel())
            .addStartEvent(90, this::startChargingEvent)
            .addTickEvent(90, this::tickChargingEvent)
            .addEndEvent(90, this::endChargingEvent);
    protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    private final ProjectileComponent projectileComponent  = new ProjectileComponent(this, this::createProjectile);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);
    
    /**
     * Base damage and projectile life. They grow while charging and are read by createProjectile,
     * so they are per-instance state that must be put back after every shot.
     */
    private int dmg = 45;
    private int lifeTime = 5;

    public boolean isParallel(){
    	return false;
    }
    
    public YakiMochiAbility(AbilityCore<YakiMochiAbility> core) {
        super(core);

        this.isNew = true;
        
        this.addComponents(poolComponent, this.chargeComponent, this.projectileComponent, this.morphComponent);

        this.addUseEvent(200, this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
    	// A second use while already charging does nothing here; the charge ends only through its
    	// own duration or through tickChargingEvent.
    	if(!chargeComponent.isCharging())
    		this.chargeComponent.startCharging(entity, 200);
    }
    
    private void startChargingEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.startMorph(entity, CartMorphs.YAKI_MOCHI.get());
    }
    
    private void tickChargingEvent(LivingEntity entity, IAbility ability) {
        // Checked only where field_72995_K is false; when field_82175_bq is set, the charge is
        // stopped early at whatever strength it has reached.
        if (!entity.field_70170_p.field_72995_K && entity.field_82175_bq) {
            this.chargeComponent.stopCharging(entity);
        }
        
        //Every 5 ticks, increase damage & range of move
        if(this.chargeComponent.getChargeTime() % 5 == 0){
        	dmg++;
        	lifeTime++;
        }
    }

    private void endChargingEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        // shoot calls createProjectile, so it must run before dmg and lifeTime are reset below, or
        // the shot would use the base values.
        projectileComponent.shoot(entity, 3, 0);
        dmg = 45;
        lifeTime = 5;
        this.cooldownComponent.startCooldown(entity, 600);
    }
    
    /**
     * Supplier handed to the ProjectileComponent; it copies the charged dmg and lifeTime onto the
     * new projectile at the moment of shooting.
     */
    private YakiMochiProjectile createProjectile(LivingEntity entity){
    	YakiMochiProjectile proj = new YakiMochiProjectile(entity.field_70170_p, entity, this);
    	proj.setDamage(dmg);
    	proj.setMaxLife(lifeTime);
    	return proj;
    }
}
