// Stand-in for Minecraft's PartPose (stubs/, see README): a part's offset.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z) {
    public static final PartPose f_171404_ = new PartPose(0.0F, 0.0F, 0.0F);
}
