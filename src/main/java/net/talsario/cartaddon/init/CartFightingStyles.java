/*
 * Builds this addon's fighting styles for the character creator API, along with the passive perk
 * entries shown in them. Eleven private perk cores come first. Each is a passive STYLE ability
 * backed by DummyAbility, with a phantom key, the shared perk icon and one CartI18n description
 * line. Then fifteen public RegistryObject fields each hand CartRegistry.registerStyle a display
 * name and a supplier. The supplier fills a fresh SelectionInfo with a top list and a bottom list
 * and wraps it in a StyleId. Calling register first initializes the class, so every registerStyle
 * call has run before CartRegistry.STYLES receives the event bus.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.FutenrakuAbility;
import net.talsario.cartaddon.abilities.axestyle.MountainEaterAbility;
import net.talsario.cartaddon.abilities.axestyle.PredatorsThrowAbility;
import net.talsario.cartaddon.abilities.axestyle.ReversalAbility;
import net.talsario.cartaddon.abilities.axestyle.SkySplitterAbility;
import net.talsario.cartaddon.abilities.axestyle.TyrantCleaveAbility;
import net.talsario.cartaddon.abilities.axestyle.YasotakeruAbility;
import net.talsario.cartaddon.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuAbility;
import net.talsario.cartaddon.abilities.bludgeon.DestroyerOfDeathThunderBaguaAbility;
import net.talsario.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;
import net.talsario.cartaddon.abilities.bludgeon.ShinsokuHakujakuAbility;
import net.talsario.cartaddon.abilities.bludgeon.StrikingSwingAbility;
import net.talsario.cartaddon.abilities.bludgeon.ThunderBaguaAbility;
import net.talsario.cartaddon.abilities.bludgeon.VajraArrowAbility;
import net.talsario.cartaddon.abilities.bludgeon.WhirlingMaceAbility;
import net.talsario.cartaddon.abilities.castlebreaker.CastleBreakerPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.castlebreaker.KingPunchAbility;
import net.talsario.cartaddon.abilities.dagger.BackstabAbility;
import net.talsario.cartaddon.abilities.dagger.BlinkAbility;
import net.talsario.cartaddon.abilities.dagger.BlinkstepCounterAbility;
import net.talsario.cartaddon.abilities.dagger.DanceOfDeathAbility;
import net.talsario.cartaddon.abilities.dagger.FinalExecutionAbility;
import net.talsario.cartaddon.abilities.dagger.QuickstabAbility;
import net.talsario.cartaddon.abilities.dagger.ShadowStalkAbility;
import net.talsario.cartaddon.abilities.dagger.VenomNeedleAbility;
import net.talsario.cartaddon.abilities.dagger.WhirlingFangAbility;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;
import net.talsario.cartaddon.abilities.greatblade.HeavySwingAbility;
import net.talsario.cartaddon.abilities.greatblade.HollowRequitalAbility;
import net.talsario.cartaddon.abilities.greatblade.ThousandSlicesAbility;
import net.talsario.cartaddon.abilities.greatblade.VoidAscenderAbility;
import net.talsario.cartaddon.abilities.greatblade.VoidShatteringSlashAbility;
import net.talsario.cartaddon.abilities.hasshoken.BujaogenAbility;
import net.talsario.cartaddon.abilities.hasshoken.ButoAbility;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenAbility;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenRanbuAbility;
import net.talsario.cartaddon.abilities.hasshoken.ElbowGuardAbility;
import net.talsario.cartaddon.abilities.hasshoken.HasshokenBonusesAbility;
import net.talsario.cartaddon.abilities.hasshoken.KiryuKirikugiAbility;
import net.talsario.cartaddon.abilities.hasshoken.MukiryuMukirikugiAbility;
import net.talsario.cartaddon.abilities.hasshoken.OgiFocusAbility;
import net.talsario.cartaddon.abilities.nitoryu.MagumaAbility;
import net.talsario.cartaddon.abilities.nitoryu.MixedBumakiAbility;
import net.talsario.cartaddon.abilities.nitoryu.NanahyakunijuPoundHoAbility;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuCounterStrikeAbility;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuIaiRashomonAbility;
import net.talsario.cartaddon.abilities.nitoryu.ParadiseTotsukaAbility;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;
import net.talsario.cartaddon.abilities.nitoryu.TakaNamiAbility;
import net.talsario.cartaddon.abilities.ryusoken.DancingDragonSlamAbility;
import net.talsario.cartaddon.abilities.ryusoken.DragonsLawnMowerAbility;
import net.talsario.cartaddon.abilities.ryusoken.DragonsWrathAbility;
import net.talsario.cartaddon.abilities.ryusoken.PenetratingClawsAbility;
import net.talsario.cartaddon.abilities.ryusoken.PreciseTalonStrikesAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoIbukiAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoKagizumeAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyusokenBonusesAbility;
import net.talsario.cartaddon.abilities.ryusoken.TalonRushAbility;
import net.talsario.cartaddon.abilities.saber.CircleParryAbility;
import net.talsario.cartaddon.abilities.saber.DawnbreakerDashAbility;
import net.talsario.cartaddon.abilities.saber.FinalResortAbility;
import net.talsario.cartaddon.abilities.saber.HiNoKagutsuchiNoEisuAbility;
import net.talsario.cartaddon.abilities.saber.NewDivineDepartureAbility;
import net.talsario.cartaddon.abilities.saber.SpiderLilySliceAbility;
import net.talsario.cartaddon.abilities.saber.WildFuryAbility;
import net.talsario.cartaddon.abilities.saber.WildGambitAbility;
import net.talsario.cartaddon.abilities.santoryu.AshuraBakkeiMojanoTawamureAbility;
import net.talsario.cartaddon.abilities.santoryu.GazamiDoriAbility;
import net.talsario.cartaddon.abilities.santoryu.HyakuhachiPoundHoAbility;
import net.talsario.cartaddon.abilities.santoryu.KarasumaGariAbility;
import net.talsario.cartaddon.abilities.santoryu.KingOfHellAbility;
import net.talsario.cartaddon.abilities.santoryu.KokujoOTatsumakiAbility;
import net.talsario.cartaddon.abilities.santoryu.OniGiriAbility;
import net.talsario.cartaddon.abilities.santoryu.SantoryuOgiSanzenSekaiAbility;
import net.talsario.cartaddon.abilities.santoryu.ToraGariAbility;
import net.talsario.cartaddon.abilities.shield.BrainSplitterAbility;
import net.talsario.cartaddon.abilities.shield.BulwarkStanceAbility;
import net.talsario.cartaddon.abilities.shield.RimSweepAbility;
import net.talsario.cartaddon.abilities.shield.ShieldBashAbility;
import net.talsario.cartaddon.abilities.shield.ShieldSpinAbility;
import net.talsario.cartaddon.abilities.shield.ShieldThrowAbility;
import net.talsario.cartaddon.abilities.shield.SunShieldAbility;
import net.talsario.cartaddon.abilities.sniperextra.GunBashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.BroadSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.CrescentSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.FlashStrikeAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.JumpSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.SteelWhirlwindAbility;
import net.talsario.cartaddon.abilities.trident.AbsolutePierceAbility;
import net.talsario.cartaddon.abilities.trident.DrillJabAbility;
import net.talsario.cartaddon.abilities.trident.RapidRushAbility;
import net.talsario.cartaddon.abilities.trident.SkySplitterDescentAbility;
import net.talsario.cartaddon.abilities.trident.SpinStanceAbility;
import net.talsario.cartaddon.abilities.trident.VaultAbility;
import net.talsario.cartaddon.abilities.trident.WideSlashAbility;
import net.talsario.cartaddon.abilities.twinbarrel.BackFlipAbility;
import net.talsario.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;
import net.talsario.cartaddon.abilities.twinbarrel.BulletRushAbility;
import net.talsario.cartaddon.abilities.twinbarrel.DangiriganAbility;
import net.talsario.cartaddon.abilities.twinbarrel.DoubleShotsAbility;
import net.talsario.cartaddon.abilities.twinbarrel.JumpShotsAbility;
import net.talsario.cartaddon.abilities.twinbarrel.PointBlankAbility;
import net.talsario.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap.SelectionInfo;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.init.ModResources;

/**
 * The perk fields sit above the style fields whose suppliers read them. Java runs static
 * initializers in textual order, so a supplier called during class initialization finds its perks
 * already built. If a perk were moved below the style that names it, such a call would read the
 * perk field as null.
 */
public class CartFightingStyles 
{

	/**
	 * Every perk here follows one pattern: display name, STYLE category, PASSIVE type,
	 * DummyAbility::new as factory, then a cartaddon phantom key, ModResources.PERK_ICON and a
	 * single description line. This one appears only at the head of Bludgeon's bottom list.
	 */
	private static final AbilityCore<DummyAbility> BLUDGEON_DAMAGE_PERK = new AbilityCore.Builder<>("Bludgeon Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "bludgeon_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_BLUDGEON_DAMAGE_BONUS).build();
	
	/**
	 * Read only by Nitoryu's bottom list. Its key path, like every path in this class, keeps to
	 * lowercase letters and underscores. ResourceLocation rejects paths with characters outside
	 * lowercase letters, digits and _ . - /.
	 */
	private static final AbilityCore<DummyAbility> NITORYU_ATTACK_SPEED_PERK = new AbilityCore.Builder<>("Nitoryu Attack Speed", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "nitoryu_attack_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_NITORYU_ATTACK_SPEED_BONUS).build();
	
	/**
	 * Read only by the Santoryu supplier, where it leads a three-entry bottom list.
	 */
	private static final AbilityCore<DummyAbility> SANTORYU_DAMAGE_PERK = new AbilityCore.Builder<>("Santoryu Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "santoryu_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_SANTORYU_DAMAGE_BONUS).build();
	
	/**
	 * This field and the next one make Dagger the only style with two local perks. Both go at the
	 * front of its bottom list.
	 */
	private static final AbilityCore<DummyAbility> PERK_DAGGER_DAMAGE_BONUS = new AbilityCore.Builder<>("Dagger Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "dagger_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_DAGGER_DAMAGE_BONUS).build();
	
	/**
	 * Listed second in Dagger's bottom list, after the damage perk and before the two dagger
	 * abilities.
	 */
	private static final AbilityCore<DummyAbility> PERK_DAGGER_SPEED_BONUS = new AbilityCore.Builder<>("Dagger Speed", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "dagger_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_DAGGER_SPEED_BONUS).build();

	/**
	 * Hasshoken's bottom list holds this DummyAbility perk and also HasshokenBonusesAbility, a
	 * separate ability instance, so the two are distinct entries.
	 */
	private static final AbilityCore<DummyAbility> HASSHOKEN_DAMAGE_PERK = new AbilityCore.Builder<>("Hasshoken Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "hasshoken_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_HASSHOKEN_DAMAGE_BONUS).build();

	/**
	 * Read only by the Saber supplier. The display name and key path both say attack speed, while
	 * the field name does not.
	 */
	private static final AbilityCore<DummyAbility> SABER_ATTACK_PERK = new AbilityCore.Builder<>("Saber Attack Speed", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "saber_attack_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_SABER_ATTACK_BONUS).build();

	/**
	 * Used by the Dual Axe style. Its key path is axe_attack_damage, which differs from the
	 * style's display name.
	 */
	private static final AbilityCore<DummyAbility> AXE_ATTACK_PERK = new AbilityCore.Builder<>("Axe Attack Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "axe_attack_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_AXE_ATTACK_BONUS).build();

	/**
	 * Great Blade's only local perk. Its key path ends in _bonus rather than following the
	 * _attack_damage pattern of the spear and shield perks, so look it up by great_blade_bonus.
	 */
	private static final AbilityCore<DummyAbility> GREAT_BLADE_PERK = new AbilityCore.Builder<>("Great Blade Attack Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "great_blade_bonus")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_GREAT_BLADE_ATTACK_BONUS).build();

	/**
	 * Read only by the Spear supplier, ahead of its two bottom abilities.
	 */
	private static final AbilityCore<DummyAbility> SPEAR_ATTACK_PERK = new AbilityCore.Builder<>("Spear Attack Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "spear_attack_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_SPEAR_ATTACK_BONUS).build();

	/**
	 * The last perk field, read only by the Shield supplier. All eleven key paths in this class
	 * are distinct, and so are all eleven display names.
	 */
	private static final AbilityCore<DummyAbility> SHIELD_ATTACK_PERK = new AbilityCore.Builder<>("Shield Attack Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "shield_attack_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(CartI18n.PERK_SHIELD_ATTACK_BONUS).build();

	/**
	 * Each style is registered with a display name and a supplier. registerStyle calls the supplier
	 * once, as the field is assigned, to register the abilities it lists. Across this class the last
	 * StyleId argument runs from 7 to 20, with Swordsman at 1, and no two styles pass the same
	 * value.
	 */
	public static final RegistryObject<StyleId> BLUDGEON = CartRegistry.registerStyle("Bludgeon", () -> {
		// Each supplier creates its own SelectionInfo from the style's CartResources constant, so
		// no selection object is shared between styles.
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.BLUDGEON);
		// Six top entries. Each is the single static INSTANCE of an ability class, passed in the
		// order written.
		selectionInfo.addTopAbilities(ThunderBaguaAbility.INSTANCE, 
				KundaliDragonSwarmAbility.INSTANCE, 
				WhirlingMaceAbility.INSTANCE,
				StrikingSwingAbility.INSTANCE,
				VajraArrowAbility.INSTANCE,
				ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE
		);
		// The local perk leads the bottom list, followed by two abilities, for three bottom
		// entries.
		selectionInfo.addBottomAbilities(BLUDGEON_DAMAGE_PERK,
				DestroyerOfDeathThunderBaguaAbility.INSTANCE,
				ShinsokuHakujakuAbility.INSTANCE
		);
		// The boolean is true here and in every other style except Marksmen.
		return new StyleId(selectionInfo, true, 7);
	});
	
	public static final RegistryObject<StyleId> NITORYU = CartRegistry.registerStyle("Nitoryu", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.NITORYU);
		// Six top entries, matching Bludgeon's layout of six top and three bottom.
		selectionInfo.addTopAbilities(MagumaAbility.INSTANCE, 
				NitoryuIaiRashomonAbility.INSTANCE, 
				SaiKuruAbility.INSTANCE,
				NanahyakunijuPoundHoAbility.INSTANCE,
				NitoryuCounterStrikeAbility.INSTANCE,
				TakaNamiAbility.INSTANCE
		);
		// Perk first, then two abilities.
		selectionInfo.addBottomAbilities(NITORYU_ATTACK_SPEED_PERK,
				ParadiseTotsukaAbility.INSTANCE,
				MixedBumakiAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 8);
	});
	
	/**
	 * Ryusoken is one of three styles, with Twin Barrel and Castle Breaker, that have no local
	 * DummyAbility perk field.
	 */
	public static final RegistryObject<StyleId> RYUSOKEN = CartRegistry.registerStyle("Ryusoken", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.RYUSOKEN);
		selectionInfo.addTopAbilities(RyuNoIbukiAbility.INSTANCE, 
				RyuNoKagizumeAbility.INSTANCE, 
				PenetratingClawsAbility.INSTANCE,
				PreciseTalonStrikesAbility.INSTANCE,
				DancingDragonSlamAbility.INSTANCE,
				TalonRushAbility.INSTANCE
		);
		// In place of a perk, the bottom list starts with RyusokenBonusesAbility.INSTANCE, then
		// two more abilities.
		selectionInfo.addBottomAbilities(RyusokenBonusesAbility.INSTANCE,
				DragonsWrathAbility.INSTANCE,
				DragonsLawnMowerAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 9);
	});
	
	/**
	 * Twin Barrel draws its abilities from two packages: twinbarrel and sniperextra.
	 */
	public static final RegistryObject<StyleId> TWIN_BARREL = CartRegistry.registerStyle("Twin Barrel", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.TWIN_BARREL);
		// Seven top entries. The last, GunBashAbility, is the only ability this class takes from
		// the sniperextra package.
		selectionInfo.addTopAbilities(SpinningBarrelShotsAbility.INSTANCE, 
				DoubleShotsAbility.INSTANCE, 
				BulletBlastBarrageAbility.INSTANCE,
				BackFlipAbility.INSTANCE,
				JumpShotsAbility.INSTANCE,
				DangiriganAbility.INSTANCE,
				GunBashAbility.INSTANCE
		);
		// No perk here, and only two bottom entries, both twinbarrel abilities.
		selectionInfo.addBottomAbilities(PointBlankAbility.INSTANCE,
				BulletRushAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 10);
	});
	
	/**
	 * Santoryu's StyleId number, 11, follows Twin Barrel's 10 in declaration order.
	 */
	public static final RegistryObject<StyleId> SANTORYU = CartRegistry.registerStyle("Santoryu", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.SANTORYU);
		// Seven top entries, one more than Bludgeon or Nitoryu.
		selectionInfo.addTopAbilities(OniGiriAbility.INSTANCE, 
				SantoryuOgiSanzenSekaiAbility.INSTANCE, 
				ToraGariAbility.INSTANCE,
				KarasumaGariAbility.INSTANCE,
				GazamiDoriAbility.INSTANCE,
				HyakuhachiPoundHoAbility.INSTANCE,
				KokujoOTatsumakiAbility.INSTANCE
		);
		// The Santoryu perk leads, then two more abilities, for three bottom entries.
		selectionInfo.addBottomAbilities(SANTORYU_DAMAGE_PERK,
				KingOfHellAbility.INSTANCE, 
				AshuraBakkeiMojanoTawamureAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 11);
	});

	/**
	 * Dagger has seven top and four bottom entries, which makes it the largest selection in the
	 * class at eleven in total.
	 */
	public static final RegistryObject<StyleId> DAGGER = CartRegistry.registerStyle("Dagger", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.DAGGER);
		// The top list mixes attacks and movement abilities such as Blink, all passed as shared
		// instances.
		selectionInfo.addTopAbilities(BackstabAbility.INSTANCE, 
				QuickstabAbility.INSTANCE, 
				BlinkstepCounterAbility.INSTANCE,
				WhirlingFangAbility.INSTANCE,
				VenomNeedleAbility.INSTANCE,
				BlinkAbility.INSTANCE,
				DanceOfDeathAbility.INSTANCE
		);
		// Two DummyAbility perks come before the two ability instances.
		selectionInfo.addBottomAbilities(PERK_DAGGER_DAMAGE_BONUS,
				PERK_DAGGER_SPEED_BONUS,
				FinalExecutionAbility.INSTANCE,
				ShadowStalkAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 12);
	});
	
	/**
	 * Hasshoken matches Dagger's four-entry bottom list but has six top entries.
	 */
	public static final RegistryObject<StyleId> HASSHOKEN = CartRegistry.registerStyle("Hasshoken", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.HASSHOKEN);
		// Six top entries, in the order written.
		selectionInfo.addTopAbilities(ButoAbility.INSTANCE, 
				ElbowGuardAbility.INSTANCE, 
				ButoKaitenAbility.INSTANCE,
				BujaogenAbility.INSTANCE,
				MukiryuMukirikugiAbility.INSTANCE,
				OgiFocusAbility.INSTANCE
		);
		// One DummyAbility perk, then three ability instances.
		selectionInfo.addBottomAbilities(HASSHOKEN_DAMAGE_PERK,
				HasshokenBonusesAbility.INSTANCE,
				KiryuKirikugiAbility.INSTANCE,
				ButoKaitenRanbuAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 13);
	});
	
	/**
	 * Castle Breaker is the smallest style with any abilities at all.
	 */
	public static final RegistryObject<StyleId> CASTLE_BREAKER = CartRegistry.registerStyle("Castle Breaker", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.CASTLE_BREAKER);
		// Each list gets a single entry here, rather than the five to seven top entries of most
		// styles.
		selectionInfo.addTopAbilities(KingPunchAbility.INSTANCE);
		// Its bottom slot holds CastleBreakerPassiveBonusesAbility.INSTANCE, not a DummyAbility
		// perk.
		selectionInfo.addBottomAbilities(CastleBreakerPassiveBonusesAbility.INSTANCE);		
		return new StyleId(selectionInfo, true, 14);
	});
	
	/**
	 * The display name is "Dual Axe" but the resource constant is CartResources.DOUBLE_AXE, so
	 * search by that constant when tracing this style's resource.
	 */
	public static final RegistryObject<StyleId> DUAL_AXE = CartRegistry.registerStyle("Dual Axe", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.DOUBLE_AXE);
		// Six top entries, all from the axestyle package.
		selectionInfo.addTopAbilities(SkySplitterAbility.INSTANCE, 
				BerserkAbility.INSTANCE, 
				PredatorsThrowAbility.INSTANCE,
				ReversalAbility.INSTANCE,
				TyrantCleaveAbility.INSTANCE,
				MountainEaterAbility.INSTANCE
		);
		// AXE_ATTACK_PERK first, then two axestyle abilities.
		selectionInfo.addBottomAbilities(AXE_ATTACK_PERK,
				FutenrakuAbility.INSTANCE,
				YasotakeruAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 15);
	});
	
	/**
	 * Saber has six top entries and three bottom entries.
	 */
	public static final RegistryObject<StyleId> SABER = CartRegistry.registerStyle("Saber", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.SABER);
		selectionInfo.addTopAbilities(SpiderLilySliceAbility.INSTANCE, 
				WildGambitAbility.INSTANCE, 
				WildFuryAbility.INSTANCE,
				CircleParryAbility.INSTANCE,
				FinalResortAbility.INSTANCE,
				DawnbreakerDashAbility.INSTANCE
		);
		// The saber attack speed perk is the first bottom entry.
		selectionInfo.addBottomAbilities(SABER_ATTACK_PERK,
				NewDivineDepartureAbility.INSTANCE,
				HiNoKagutsuchiNoEisuAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 16);
	});
	
	/**
	 * Great Blade has five top entries and two bottom entries.
	 */
	public static final RegistryObject<StyleId> GREAT_BLADE = CartRegistry.registerStyle("Great Blade", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.GREAT_BLADE);
		// Five top abilities, all from the greatblade package.
		selectionInfo.addTopAbilities(HollowRequitalAbility.INSTANCE, 
				VoidAscenderAbility.INSTANCE, 
				ThousandSlicesAbility.INSTANCE,
				BlackBladeCrescentMoonAbility.INSTANCE,
				HeavySwingAbility.INSTANCE
		);
		// Two bottom entries: the local perk and VoidShatteringSlashAbility.
		selectionInfo.addBottomAbilities(GREAT_BLADE_PERK,
				VoidShatteringSlashAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 17);
	});
	
	/**
	 * Spear takes its abilities from the trident package.
	 */
	public static final RegistryObject<StyleId> SPEAR = CartRegistry.registerStyle("Spear", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.SPEAR);
		// Five top entries, in the order written.
		selectionInfo.addTopAbilities(DrillJabAbility.INSTANCE, 
				VaultAbility.INSTANCE, 
				SpinStanceAbility.INSTANCE,
				RapidRushAbility.INSTANCE,
				WideSlashAbility.INSTANCE
		);
		// The local perk, then two trident abilities.
		selectionInfo.addBottomAbilities(SPEAR_ATTACK_PERK,
				AbsolutePierceAbility.INSTANCE,
				SkySplitterDescentAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 18);
	});
	
	/**
	 * Swordsman builds its selection the same way as the other styles but pulls its perk from
	 * outside this class.
	 */
	public static final RegistryObject<StyleId> SWORDSMAN = CartRegistry.registerStyle("Swordsman", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.SWORDSMAN);
		// Five top entries, all from the swordsmanextra package.
		selectionInfo.addTopAbilities(CrescentSlashAbility.INSTANCE, 
				BroadSlashAbility.INSTANCE, 
				SteelWhirlwindAbility.INSTANCE,
				FlashStrikeAbility.INSTANCE,
				JumpSlashAbility.INSTANCE
		);
		// Swordsman is the only style that reuses a perk defined in CharacterCreatorSelectionMap
		// instead of one of the private fields above. That perk is its whole bottom list.
		selectionInfo.addBottomAbilities(CharacterCreatorSelectionMap.SWORDSMAN_DAMAGE_PERK);
		return new StyleId(selectionInfo, true, 1);
	});

	/**
	 * Shield has five top entries and three bottom entries.
	 */
	public static final RegistryObject<StyleId> SHIELD = CartRegistry.registerStyle("Shield", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.SHIELD);
		// Five top entries, all from the shield package.
		selectionInfo.addTopAbilities(RimSweepAbility.INSTANCE,
				ShieldThrowAbility.INSTANCE,
				SunShieldAbility.INSTANCE,
				ShieldSpinAbility.INSTANCE,
				ShieldBashAbility.INSTANCE
		);
		// The shield perk leads, then two shield abilities.
		selectionInfo.addBottomAbilities(SHIELD_ATTACK_PERK,
				BulwarkStanceAbility.INSTANCE,
				BrainSplitterAbility.INSTANCE
		);
		return new StyleId(selectionInfo, true, 19);
	});

	/**
	 * Marksmen still gets a SelectionInfo built from its own resource constant, even though it
	 * lists no abilities.
	 */
	public static final RegistryObject<StyleId> MARKSMEN = CartRegistry.registerStyle("Marksmen", () -> {
		SelectionInfo selectionInfo = new SelectionInfo(CartResources.MARKSMEN);
		// Called with no arguments, so the varargs array is empty and Marksmen has no top entries.
		selectionInfo.addTopAbilities();
		// Also empty, so this style is the only one whose selection lists hold nothing at all.
		selectionInfo.addBottomAbilities();
		// This is the only StyleId built with false; the other fourteen pass true.
		return new StyleId(selectionInfo, false, 20);
	});

	/**
	 * This is the class's one public method, and it takes the bus that CartRegistry.STYLES should
	 * be registered on.
	 */
	public static void register(IEventBus eventBus) {
		// Calling this static method triggers class initialization first, so all fifteen
		// registerStyle calls above have finished before STYLES is given the bus.
		CartRegistry.STYLES.register(eventBus);
	}
	
}
