// Stand-in for Minecraft's MeshDefinition (stubs/, see README): a model's root part.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition m_171576_() {
        return this.root;
    }
}
