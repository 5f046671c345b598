/*
 * Changes how the devil fruit registry class ModAbilities registers a set of its fruits, and ties
 * its fruit fields to the reworked items held in ReworkAbilities. Shadowed static fields give this
 * mixin the target's fruit constants by the same names, each declared here with a ReworkAbilities
 * value. An injection at the start of registerFruit compares each incoming fruit's name against a
 * fixed list and, on a match, returns at once so the target's own registration code does not run
 * for that fruit.
 */
package net.talsario.cartaddon.mixins;

import net.talsario.cartaddon.init.ReworkAbilities;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * The mixin is applied to ModAbilities at load time, so every member below acts on that class; it
 * is abstract because it is never built as an object of its own.
 */
@Mixin(ModAbilities.class)
public abstract class ReworkAbilitiesMixin {

	/**
	 * Each shadow field must match a ModAbilities field exactly in name, type and static modifier,
	 * or the mixin fails to apply; the initializer on the right names the ReworkAbilities item
	 * paired with that fruit.
	 */
	@Shadow
	@Final
	public static final AkumaNoMiItem GURA_GURA_NO_MI = ReworkAbilities.REWORKED_GURA;
	@Shadow
	@Final
	public static final AkumaNoMiItem GASU_GASU_NO_MI = ReworkAbilities.REWORKED_GASU;
	@Shadow
	@Final
	public static final AkumaNoMiItem YUKI_YUKI_NO_MI = ReworkAbilities.REWORKED_YUKI;
	@Shadow
	@Final
	public static final AkumaNoMiItem HIE_HIE_NO_MI = ReworkAbilities.REWORKED_HIE;
	@Shadow
	@Final
	public static final AkumaNoMiItem JIKI_JIKI_NO_MI = ReworkAbilities.REWORKED_JIKI;
	@Shadow
	@Final
	public static final AkumaNoMiItem MOKU_MOKU_NO_MI = ReworkAbilities.REWORKED_MOKU;
	@Shadow
	@Final
	public static final AkumaNoMiItem PIKA_PIKA_NO_MI = ReworkAbilities.REWORKED_PIKA;
	@Shadow
	@Final
	public static final AkumaNoMiItem HITO_HITO_NO_MI_DAIBUTSU = ReworkAbilities.REWORKED_DAIBUTSU;
	@Shadow
	@Final
	public static final AkumaNoMiItem KIRA_KIRA_NO_MI = ReworkAbilities.REWORKED_KIRA;
	@Shadow
	@Final
	public static final AkumaNoMiItem DOKU_DOKU_NO_MI = ReworkAbilities.REWORKED_DOKU;
	@Shadow
	@Final
	public static final AkumaNoMiItem MAGU_MAGU_NO_MI = ReworkAbilities.REWORKED_MAGU;
	@Shadow
	@Final
	public static final AkumaNoMiItem TORI_TORI_NO_MI_PHOENIX = ReworkAbilities.REWORKED_PHOENIX;
	@Shadow
	@Final
	public static final AkumaNoMiItem GORO_GORO_NO_MI = ReworkAbilities.REWORKED_GORO;
	@Shadow
	@Final
	public static final AkumaNoMiItem GOE_GOE_NO_MI = ReworkAbilities.REWORKED_GOE;
	@Shadow
	@Final
	public static final AkumaNoMiItem CHIYU_CHIYU_NO_MI = ReworkAbilities.REWORKED_CHIYU;
	@Shadow
	@Final
	public static final AkumaNoMiItem NIKYU_NIKYU_NO_MI = ReworkAbilities.REWORKED_NIKYU;
	@Shadow
	@Final
	public static final AkumaNoMiItem SUNA_SUNA_NO_MI = ReworkAbilities.REWORKED_SUNA;
	/**
	 * Field names carry the model suffix of the fruit, so each model variant is its own field and
	 * needs its own name in the skip list.
	 */
	@Shadow
	@Final
	public static final AkumaNoMiItem RYU_RYU_NO_MI_PTERANODON = ReworkAbilities.REWORKED_PTERANODON;
	@Shadow
	@Final
	public static final AkumaNoMiItem MINI_MINI_NO_MI = ReworkAbilities.REWORKED_MINI;
	@Shadow
	@Final
	public static final AkumaNoMiItem OTO_OTO_NO_MI = ReworkAbilities.REWORKED_OTO;
	@Shadow
	@Final
	public static final AkumaNoMiItem SARA_SARA_NO_MI_AXOLOTL = ReworkAbilities.REWORKED_AXOLOTL;
	@Shadow
	@Final
	public static final AkumaNoMiItem OPE_OPE_NO_MI = ReworkAbilities.REWORED_OPE;
	@Shadow
	@Final
	public static final AkumaNoMiItem RYU_RYU_NO_MI_BRACHIOSAURUS = ReworkAbilities.REWORKED_BRACHIO;
	@Shadow
	@Final
	public static final AkumaNoMiItem KAGE_KAGE_NO_MI = ReworkAbilities.REWORKED_KAGE;
	@Shadow
	@Final
	public static final AkumaNoMiItem ITO_ITO_NO_MI = ReworkAbilities.REWORKED_ITO;
	@Shadow
	@Final
	public static final AkumaNoMiItem DEKA_DEKA_NO_MI = ReworkAbilities.REWORKED_DEKA;
	@Shadow
	@Final
	public static final AkumaNoMiItem MERA_MERA_NO_MI = ReworkAbilities.REWORKED_MERA;
	@Shadow
	@Final
	public static final AkumaNoMiItem RYU_RYU_NO_MI_ALLOSAURUS = ReworkAbilities.REWORKED_ALLOSAUROS;
	@Shadow
	@Final
	public static final AkumaNoMiItem DORU_DORU_NO_MI = ReworkAbilities.REWORKED_DORU;
	@Shadow
	@Final
	public static final AkumaNoMiItem YAMI_YAMI_NO_MI = ReworkAbilities.REWORKED_YAMI;

	// Skips registration of the original fruits that are replaced by reworked versions
	@Inject(method = "registerFruit", at = @At("HEAD"), remap = false, cancellable = true)
	private static <T extends AkumaNoMiItem> void notRegister(T fruit, CallbackInfoReturnable<T> cir) {
		// getDevilFruitName is read once and reused for every comparison; a null name would throw
		// a NullPointerException at the first equalsIgnoreCase call.
		String name = fruit.getDevilFruitName();
		// Matching ignores case, so for example "gura gura no mi" and "Nikyu Nikyu no MI" both
		// match a fruit named "Gura Gura no Mi" or "Nikyu Nikyu no Mi"; any name outside the list,
		// or one with extra spaces or a different model suffix, falls through and registerFruit
		// runs as usual. On a match, setReturnValue on a cancellable callback cancels the rest of
		// registerFruit and hands the caller back the same fruit object it passed in, so callers
		// still get a non-null result.
		if (name.equalsIgnoreCase("Jiki Jiki no Mi") || 
				name.equalsIgnoreCase("Moku Moku no Mi") || 
				name.equalsIgnoreCase("Pika Pika no Mi") || 
				name.equalsIgnoreCase("Hito Hito no Mi, Model: Daibutsu")|| 
				name.equalsIgnoreCase("Kira Kira no Mi") || 
				name.equalsIgnoreCase("Magu Magu no Mi") || 
				name.equalsIgnoreCase("Doku Doku no Mi") || 
				name.equalsIgnoreCase("Tori Tori no Mi, Model: Phoenix")|| 
				name.equalsIgnoreCase("Goro Goro no Mi") || 
				name.equalsIgnoreCase("Goe Goe no Mi") || 
				name.equalsIgnoreCase("Chiyu Chiyu no Mi") || 
				name.equalsIgnoreCase("Nikyu Nikyu no MI")|| 
				name.equalsIgnoreCase("Suna Suna no Mi") || 
				name.equalsIgnoreCase("Ryu Ryu no Mi, Model: Pteranodon") || 
				name.equalsIgnoreCase("Mini Mini no Mi") || 
				name.equalsIgnoreCase("Oto Oto no Mi")|| 
				name.equalsIgnoreCase("Sara Sara no Mi, Model: Axolotl") || 
				name.equalsIgnoreCase("Ope Ope no Mi") || 
				name.equalsIgnoreCase("Ryu Ryu no Mi, Model: Brachiosaurus") || 
				name.equalsIgnoreCase("Hie Hie no Mi")|| 
				name.equalsIgnoreCase("Yuki Yuki no Mi") || 
				name.equalsIgnoreCase("Gasu Gasu no Mi") || 
				name.equalsIgnoreCase("Kage Kage no Mi") || 
				name.equalsIgnoreCase("Ito Ito no Mi")|| 
				name.equalsIgnoreCase("Deka Deka no Mi") || 
				name.equalsIgnoreCase("Mera Mera no Mi") || 
				name.equalsIgnoreCase("Ryu Ryu no Mi, Model: Allosaurus") || 
				name.equalsIgnoreCase("Doru Doru no Mi")|| 
				name.equalsIgnoreCase("Gura Gura no Mi") || 
				name.equalsIgnoreCase("Yami Yami no Mi"))
			cir.setReturnValue(fruit);
	}

}
