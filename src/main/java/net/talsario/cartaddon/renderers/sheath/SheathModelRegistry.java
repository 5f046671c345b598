package net.talsario.cartaddon.renderers.sheath;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Registro central para espadas compatibles con sheath en CartAddon.
 *
 * Uso desde otros mods:
 * SheathModelRegistry.register(tuEspada, "mimod", "tu_espada");
 *
 * Esto registra:
 *   - mimod:item/tu_espada_sheathed (espada envainada)
 *   - mimod:item/tu_espada_sheath (sheath vacío)
 */
public final class SheathModelRegistry {

	/**
	 * Insertion order is kept, so getAllModels yields entries in registration order. Registering
	 * the same item again replaces its data but keeps its first position.
	 */
	private static final Map<Item, SheathModelData> REGISTERED_SWORDS = new LinkedHashMap<>();

	private SheathModelRegistry() {
	}

	/**
	 * Registra un Item con sus modelos de sheath (rutas completas de recursos).
	 *
	 * @param sword            El item de la espada
	 * @param sheathedModel    Recurso del modelo "espada envainada"
	 * @param emptySheathModel Recurso del modelo "sheath vacío"
	 */
	public static void register(Item sword, ResourceLocation sheathedModel,
							ResourceLocation emptySheathModel) {
		// One entry per item: the last call for an item wins.
		REGISTERED_SWORDS.put(sword, new SheathModelData(sheathedModel, emptySheathModel));
	}

	/**
	 * Registra Items usando el patrón de nombres convencional.
	 * Usa item/{prefix}_sheathed y item/{prefix}_sheath en el namespace indicado.
	 *
	 * Ejemplo: register(miEspada, "mimod", "spada_custom")
	 * Carga: mimod:item/spada_custom_sheathed y mimod:item/spada_custom_sheath
	 *
	 * @param sword         El item de la espada
	 * @param namespace    El modid del mod que añade la espada
	 * @param modelPrefix  Prefijo del nombre del modelo (ej: "sword_spada")
	 */
	public static void register(Item sword, String namespace, String modelPrefix) {
		// For prefix "katana" this builds namespace:item/katana_sheathed and
		// namespace:item/katana_sheath. The prefix is used as given, with no suffix check.
		register(
				sword,
				new ResourceLocation(namespace, "item/" + modelPrefix + "_sheathed"),
				new ResourceLocation(namespace, "item/" + modelPrefix + "_sheath"));
	}

	/**
	 * Verifica si un ItemStack es una espada registrada compatible con sheath.
	 */
	public static boolean isSheathable(ItemStack stack) {
		// A null or empty stack is never sheathable, even if its item is registered.
		if (stack == null || stack.func_190926_b())
			return false;
		return REGISTERED_SWORDS.containsKey(stack.func_77973_b());
	}

	/**
	 * Verifica si un Item es una espada registrada compatible con sheath.
	 */
	public static boolean isSheathable(Item item) {
		return REGISTERED_SWORDS.containsKey(item);
	}

	/**
	 * Obtiene los datos de modelo para un ItemStack, o null si no está registrado.
	 */
	public static SheathModelData get(ItemStack stack) {
		// Null or empty stacks give null, the same as unregistered items, so callers must
		// null-check.
		if (stack == null || stack.func_190926_b())
			return null;
		return REGISTERED_SWORDS.get(stack.func_77973_b());
	}

	/**
	 * Obtiene los datos de modelo para un Item, o null si no está registrado.
	 */
	public static SheathModelData get(Item item) {
		return REGISTERED_SWORDS.get(item);
	}

	/**
	 * Obtiene todos los datos de modelo registrados.
	 */
	public static Collection<SheathModelData> getAllModels() {
		// A live view of the map, not a copy: later registrations show up in it, and it must not
		// be changed while it is being iterated.
		return REGISTERED_SWORDS.values();
	}

	/**
	 * Almacena las rutas de recursos de los modelos de sheath para un item.
	 */
	public static class SheathModelData {
		private final ResourceLocation sheathedModel;
		private final ResourceLocation emptySheathModel;

		public SheathModelData(ResourceLocation sheathedModel, ResourceLocation emptySheathModel) {
			this.sheathedModel = sheathedModel;
			this.emptySheathModel = emptySheathModel;
		}

		/** Ruta del modelo de la espada envainada. */
		public ResourceLocation getSheathedModel() {
			return sheathedModel;
		}

		/** Ruta del modelo del sheath vacío. */
		public ResourceLocation getEmptySheathModel() {
			return emptySheathModel;
		}
	}
}
