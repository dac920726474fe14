// Stand-in for Minecraft's PartDefinition (stubs/, see README): a part's children, baked into a ModelPart.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final Map<String, PartDefinition> children = new HashMap<>();

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // The cubes and pose are dropped here, so the baked parts carry only the child names.
        PartDefinition child = new PartDefinition();
        this.children.put(name, child);
        return child;
    }

    public ModelPart m_171583_(int textureWidth, int textureHeight) {
        Map<String, ModelPart> parts = new HashMap<>();
        this.children.forEach((name, child) -> parts.put(name, child.m_171583_(textureWidth, textureHeight)));
        return new ModelPart(parts);
    }
}
