/*
 * The punch itself comes from PunchAbility2, which obtains its damage and cooldown through
 * getPunchDamage and getPunchCooldown. This class adds the on-hit quake. onHitEffect sets off a
 * power-2 explosion centred on the target that breaks blocks and damages entities. It then
 * overrides the target's velocity to throw it along the user's horizontal look direction, applies
 * dizziness and plays a sound. The tooltip also lists ContinuousComponent.getTooltip().
 */
package net.talsario.cartaddon.abilities.guraextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * A quake-charged punch: the hit sets off a quake at the target that throws it far back and leaves
 * it dizzy. The user is not hurt by the blast.
 */
public class ReworkedKabutowariAbility extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_kabutowari",
            ImmutablePair.of("The user charges their fist with vibrations and punches the enemy, sending a quake through them.", null));

    /**
     * The tooltip reads these constants directly, and the punch framework reads them through the
     * two getters at the end of the class. As a result, both always report 240 and 35.
     */
    private static final int COOLDOWN = 240;
    private static final float DAMAGE = 35;

    public static final AbilityCore<ReworkedKabutowariAbility> INSTANCE = new AbilityCore.Builder<ReworkedKabutowariAbility>("Kabutowari", AbilityCategory.DEVIL_FRUITS, ReworkedKabutowariAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    public ReworkedKabutowariAbility(AbilityCore<ReworkedKabutowariAbility> core) {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // The explosion is created with the user as its owner but is positioned at the target's x,
        // y and z, so the blast, the block damage and the smoke all appear where the punch landed.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 2);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        // Blocks around the target are destroyed, and other entities caught in the radius are
        // damaged along with the target.
        explosion.setDestroyBlocks(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.setDamageEntities(true);
        // Every setter above has to run before doExplosion, because the explosion is only
        // configured until this call.
        explosion.doExplosion();

        // Thrown away from the user along their look direction.
        Vector3d speed = entity.func_70040_Z().func_216372_d(3.0, 0, 3.0);
        // The look vector is scaled by 3 on x and z, and its y part is dropped for a fixed 0.5.
        // For example, looking level along +X gives (3, 0.5, 0). Looking 45 degrees downward gives
        // a look vector of about (0.71, -0.71, 0), so the throw becomes about (2.12, 0.5, 0) and
        // is weaker horizontally.
        AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 0.5, speed.field_72449_c);
        // The dizziness lasts 60 ticks, shorter than Shima Yurashi's 100, and its particles are
        // hidden because visible is false.
        target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.0F);
        return true;
    }

    @Override
    public float getPunchDamage() {
        // This is the value that PunchAbility2 reads for the hit damage.
        return DAMAGE;
    }

    @Override
    public float getPunchCooldown() {
        // The float COOLDOWN is returned here for PunchAbility2 to use as the punch's cooldown.
        return COOLDOWN;
    }

}
