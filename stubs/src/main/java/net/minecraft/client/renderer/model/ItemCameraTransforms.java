// Stand-in for net.minecraft.client.renderer.model.ItemCameraTransforms (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms
{
    public enum TransformType
    {
        THIRD_PERSON_RIGHT_HAND,
        HEAD,
        FIXED
    }
}
