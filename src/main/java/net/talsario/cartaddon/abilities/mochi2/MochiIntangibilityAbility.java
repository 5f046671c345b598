/*
 * Defines a passive devil-fruit ability built on the library's logia invulnerability. When that
 * invulnerability fires, the attacker gets a short mochi-covered effect. Players can unlock it
 * only by holding the Mochi fruit and having observation haki experience above the future-sight
 * threshold.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class MochiIntangibilityAbility extends LogiaInvulnerabilityAbility
{
	public MochiIntangibilityAbility(AbilityCore ability) {
		// Passes no source-immunity info and uses the mochi logia particles for the visual.
		super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CartParticleEffects.MOCHI_LOGIA);
		// The intersection cast makes the method reference serializable before it is stored in the
		// inherited handler field.
		onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;
	}
	public boolean sideEffect(LivingEntity target, LivingEntity attacker)
	{
		// Twenty ticks is one second at Minecraft's normal tick rate, and amplifier 0 is level I.
		attacker.addEffect(new EffectInstance(CartEffects.MOCHI_COVERED.get(), 20, 0));
		return false;
		
	}
	// Only Mochi Mochi no Mi users with enough observation haki experience unlock this

    private static boolean canUnlock(LivingEntity entity) {
        // A null entity also fails here, because instanceof is false for null.
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity) entity;

        IHakiData hakiProps = HakiDataCapability.get(player);
        IDevilFruit props = DevilFruitCapability.get(player);
        EntityStatsCapability.get(player);

        // The comparison is strict, so experience exactly equal to the threshold does not unlock.
        if (props.hasDevilFruit(CartAbilities.MOCHI_MOCHI_NO_MI) && hakiProps.getKenbunshokuHakiExp() > HakiHelper.getKenbunshokuFutureSightExpNeeded(player)) {
            return true;
        }
        return false;
    }
    
    /**
     * Registers the ability as passive and gates unlocking through canUnlock.
     */
    public static final AbilityCore<MochiIntangibilityAbility> INSTANCE = new AbilityCore.Builder<>("Mochi Intangibility Effect", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MochiIntangibilityAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(MochiIntangibilityAbility::canUnlock)
            .build();
}
