/*
 * Draws electric sparks around the arm of a living entity while its equipped Eleclaw ability is
 * running continuously. Each frame it reads the entity's ability data and checks four equipped
 * abilities. It then hands the spark drawing to the mink passive's client renderer. Sulong being
 * active adds extra bolts, while Tempesta or Shower charging suppresses the effect entirely.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.abilities.electroextra.CartEleclawAbility;
import net.talsario.cartaddon.abilities.electroextra.CartElectricalShowerAbility;
import net.talsario.cartaddon.abilities.electroextra.CartElectricalTempestaAbility;
import net.talsario.cartaddon.abilities.electroextra.CartSulongAbility;
import net.talsario.cartaddon.events.passives.CartMinkPassiveEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * Layer attached to an entity renderer; it draws only when the parent model implements IHasArm,
 * because the spark routine is given the model as an arm source.
 */
public class CartEleclawRenderer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
	public CartEleclawRenderer(IEntityRenderer<T, M> renderer) 
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) 
	{
		if (this.func_215332_c() instanceof IHasArm)
		{
			IAbilityData data = AbilityDataCapability.get(entity);

			// Entities with no ability data get no output from this layer.
			if (data != null)
			{
				MatrixStack matrix = matrixStack;
				final Ability eleClawAbility = data.getEquippedAbility(CartEleclawAbility.INSTANCE);
				// Being equipped is not enough: Eleclaw must also be continuous, meaning its
				// toggle is active.
				final boolean eleClawEnabled = eleClawAbility != null && eleClawAbility.isContinuous();
				final Ability ability = data.getEquippedAbility(CartSulongAbility.INSTANCE);
				final boolean sulongEnabled = ability != null && ability.isContinuous();
				final CartElectricalTempestaAbility tempestaAbility = data.getEquippedAbility(CartElectricalTempestaAbility.INSTANCE);
				final boolean tempestaEnabled = tempestaAbility != null && tempestaAbility.isCharging();
				final CartElectricalShowerAbility showerAbility = data.getEquippedAbility(CartElectricalShowerAbility.INSTANCE);
				final boolean showerEnabled = showerAbility != null && showerAbility.isCharging();

				// Claw sparks are hidden while Tempesta or Shower is charging
				if (eleClawEnabled && !tempestaEnabled && !showerEnabled)
				{
					// Eleclaw alone gives 5 bolts; with Sulong also continuous the count becomes
					// 8.
					int lightningAmount = 5 + (sulongEnabled ? 3 : 0);
					// The push and pop around the small sideways shift keep that offset from
					// leaking into later layers that share this matrix stack.
					matrix.func_227860_a_();
					matrix.func_227861_a_(-0.05, 0.0, 0.0D);
					// The 0.01F value and the bolt count are passed through unchanged; how they
					// shape the sparks is decided inside renderElectro.
					CartMinkPassiveEvents.ClientEvents.renderElectro(matrix, (IHasArm) this.func_215332_c(), buffer, entity, partialTicks, 0.01F, lightningAmount);
					matrix.func_227865_b_();
				}
			}
		}
	}
}
