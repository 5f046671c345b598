// Stand-in for net.minecraftforge.client.model.ModelLoader (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.model;

public class ModelLoader {
}
