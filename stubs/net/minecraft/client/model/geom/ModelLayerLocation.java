// Stand-in for Minecraft's ModelLayerLocation (stubs/, see README): names a model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
    private final ResourceLocation model;

    public ModelLayerLocation(ResourceLocation model, String layer) {
        this.model = model;
    }

    public ResourceLocation m_171123_() {
        return this.model;
    }
}
