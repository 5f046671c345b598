/*
 * Fires repeated volleys of slash projectiles while the user is in one of the Seiryu morphs. The
 * repeater base reads its trigger count, trigger interval and cooldown from the getters, which are
 * backed by fields set in the constructor. A custom shoot routine fires five spread projectiles
 * per trigger, and projectiles fired in the flying morph live twice as long. Use is blocked by two
 * can-use checks.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.uoseiryu.KaifuProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class KaifuAbility extends RepeaterAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kaifu", 
		new Pair[]{ (Pair) ImmutablePair.of("The user fires multiple cutting air blades.", 
			null
		)}
	);

	private static final float COOLDOWN = 400.0f;

	public static final AbilityCore<KaifuAbility> INSTANCE = new AbilityCore.Builder<KaifuAbility>("Kaifu", AbilityCategory.DEVIL_FRUITS, KaifuAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setSourceType(SourceType.SLASH)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	/**
	 * The heavy morph is the main requirement. The flying morph and the two partial heavy morphs
	 * are accepted as alternatives.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_HEAVY.get(), new MorphInfo[]{
		CartMorphs.SEIRYU_FLY.get(),
		CartMorphs.SEIRYU_HEAVY_PARTIAL.get(),
		CartMorphs.SEIRYU_HEAVY_PARTIAL2.get()
	});
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SEIRYU_ABILITY, new AbilityPool2[0]);

	private float cooldown;
	private int triggers;
	private int interval;

	public KaifuAbility(AbilityCore<KaifuAbility> core) {
		super(core);

		this.isNew = true;
		// Six triggers 10 ticks apart, then a 400-tick cooldown. The getters below hand these
		// values to the repeater base.
		this.cooldown = COOLDOWN;
		this.triggers = 6;
		this.interval = 10;

		addComponents(requireMorphComponent, poolComponent);
		// Replaces the default single shot with five shootWithSpread calls per trigger, so a full
		// run of six triggers releases 30 projectiles.
		setCustomShootLogic((entity) -> {
			for(int i=0;i < 5;i++){
				projectileComponent.shootWithSpread(entity, 1.75f, 1f, 5);
			}
		});

		// Both checks must pass before the ability can be used, so it depends on the Kaen Daiko
		// and brawler state tracked by these helpers.
		super.addCanUseCheck(UoSeiryuHelper::usingKaenDaiko);
		super.addCanUseCheck(AbilityLimits::usingBrawler);
	}

	public int getMaxTriggers() { return this.triggers; }
	public int getTriggerInterval() { return this.interval; }
	public float getRepeaterCooldown() { return this.cooldown; }

	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
		AbilityProjectileEntity projectile = new KaifuProjectile(entity.field_70170_p, entity);
		// Compares by reference with the flying morph. For example, a projectile whose life is 20
		// gets a max life of 40 in that form.
		if(MorphHelper.getZoanInfo(entity) == CartMorphs.SEIRYU_FLY.get())
			projectile.setMaxLife(projectile.getLife() * 2);
		return projectile;
	}
}
