/*
 * Punch ability whose strike uses the Sun Homie theme. Use is allowed only when
 * SoulHelper.requiresSunHomie passes, and it then plays a charge-up flame burst and sound. The
 * punch itself lands only while the ability is continuous and the main hand is empty or holds the
 * Special Homie Sword. Each hit consumes the single allowed use and plays a second flame burst and
 * sound. It then fires a projectile from the projectile component, which builds it through
 * createProjectile, and burns the target.
 */
package net.talsario.cartaddon.abilities.soru.sun;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.entities.projectiles.torinue.ClawedPalmedBurstProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Punch that, on hit, launches a ClawedPalmedBurstProjectile along the user's aim and sets the
 * target on fire.
 */
public class HeavenlyFeuerAbility extends PunchAbility2 {
	
	/**
	 * Must be declared before INSTANCE, because INSTANCE reads it during static initialisation and
	 * a forward reference by simple name would not compile.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
			"cartaddon", "heavenly_feuer",
			new Pair[] {
					(Pair) ImmutablePair.of("The user channels their Sun Homie's power to unleash a fiery divine strike.", (Object) null),
	});
    /**
     * Shared by the tooltip and getPunchCooldown.
     */
    private static final float COOLDOWN = 400;
    private static final double DETECTION_RADIUS = 20.0;
    /**
     * PUNCH_DMG is read here before its declaration, but as a static final float with a literal
     * value it is a compile-time constant, so the damage tooltip gets 40 rather than a default
     * zero.
     */
    public static final AbilityCore<HeavenlyFeuerAbility> INSTANCE = new AbilityCore.Builder<HeavenlyFeuerAbility>("Heavenly Feuer", AbilityCategory.DEVIL_FRUITS, HeavenlyFeuerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(HeavenlyFeuerAbility.PUNCH_DMG)})
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .setSourceType(new SourceType[] { SourceType.FIST })
            .build();
    
    /**
     * Final and set once in the constructor; onHitEffect draws every hit projectile from it.
     */
    private final ProjectileComponent projectileComponent;
	private static final float PUNCH_DMG = 40.0F;

    
    public HeavenlyFeuerAbility(AbilityCore<HeavenlyFeuerAbility> core) {
        super(core);
        // Assigned before addComponents so the component is registered with a non-null value.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(projectileComponent);
        // Use is refused unless SoulHelper.requiresSunHomie passes.
        this.addCanUseCheck(SoulHelper::requiresSunHomie);
        this.addUseEvent(this::onUseEvent);
    }
     
    /**
     * Only visual and sound effects. Pitch is random in 0.2 to 1.2.
     */
    private void onUseEvent(final LivingEntity entity, final IAbility ability) {
        WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.NUE_FLAMES_CHARGING.get(), entity, entity.func_226277_ct_(),
            entity.func_226278_cu_(), entity.func_226281_cx_());
        // Passing a null player makes the sound play for everyone nearby, including the user, at
        // the user's block position rather than the target's.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(),
            SoundCategory.PLAYERS, 2.5F, 0.2f + entity.func_70681_au().nextFloat());
    }
    
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
    	// Look direction scaled by 2, so the flames appear about 2 blocks beyond the target along
    	// the user's line of sight.
    	Vector3d lookVec = entity.func_70040_Z().func_216372_d(2, 2, 2);
        // The effect is centred on the target's position plus the scaled look vector, not on the
        // user.
        WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.NUE_FLAMES_CHARGING.get(), entity, target.func_226277_ct_() + lookVec.field_72450_a,
                target.func_226278_cu_() + lookVec.field_72448_b, target.func_226281_cx_() + lookVec.field_72449_c);
            // Uses the same sound, volume and pitch range as onUseEvent, so a hit sounds like the
            // charge-up.
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(),
                SoundCategory.PLAYERS, 2.5F, 0.2f + entity.func_70681_au().nextFloat());
    	
    	 // The cast holds because the component's factory is createProjectile, which always
    	 // returns a ClawedPalmedBurstProjectile.
    	 ClawedPalmedBurstProjectile proj = (ClawedPalmedBurstProjectile) this.projectileComponent.getNewProjectile(entity);
         PlayerEntity player = (PlayerEntity)entity;
         World world = player.field_70170_p;
         // The projectile is added to the world first and then given its heading by the call
         // below.
         world.func_217376_c(proj);
         // Aims with the user's pitch and yaw at speed 2.0 and inaccuracy 1.0.
         proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0f, 2.0f, 1.0f);
		// Target burns for 10 seconds, attributed to the user.
		AbilityHelper.setSecondsOnFireBy(target, 10, entity);
    	return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Activates only while continuous and with the main hand empty or holding the Special
        // Homie Sword.
        return (entity) -> {
            // For example, an empty main hand passes and holding the sword passes, but any other
            // held item fails even while the ability is continuous.
            return continuousComponent.isContinuous() && (entity.func_184614_ca().func_190926_b() 
            		|| entity.func_184614_ca().func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get()));
        };
    }

	@Override
	public int getUseLimit() {
		// One hit per activation.
		return 1;
	}
	
	@Override
	public float getPunchDamage() {
		return PUNCH_DMG;
	}
	
	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}
	
    /**
     * Passes this ability to the projectile along with the world and the user.
     */
    private ClawedPalmedBurstProjectile createProjectile(LivingEntity entity) {
        ClawedPalmedBurstProjectile proj = new ClawedPalmedBurstProjectile(entity.field_70170_p, entity, this);
        // The projectile deals 35, separate from the 40 punch damage.
        proj.setDamage(35.0F);
        return proj;
    }
}
