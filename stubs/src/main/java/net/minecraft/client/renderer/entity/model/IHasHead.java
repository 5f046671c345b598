// Stand-in for net.minecraft.client.renderer.entity.model.IHasHead (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IHasHead
{
    ModelRenderer func_205072_a();
}
