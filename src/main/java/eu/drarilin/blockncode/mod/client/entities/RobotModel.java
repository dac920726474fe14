/*
 * Builds and renders the robot's entity model as one part named body. createBodyLayer defines the
 * mesh, and the constructor looks that part up by the same name. The override taking the pose
 * stack and vertex consumer hands all of its arguments to that part.
 */
package eu.drarilin.blockncode.mod.client.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Model of the robot entity: a plain box. The layer location's id is also the robot's texture.
 * */
public class RobotModel extends EntityModel<RobotEntity> {
    /**
     * The namespace of this id is block_n_code, the same one ModBlocks registers its blocks under.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("block_n_code", "textures/entity/robot.png"), "main");
    private final ModelPart body;

    public RobotModel(ModelPart root) {
        // This name must match the one given in createBodyLayer.
        this.body = root.m_171324_("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        meshDefinition.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, 8.0F, -8.0F, 16.0F, 16.0F, 16.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }

    /**
     * Left empty, so the robot and the movement and angle values passed in are ignored.
     */
    @Override
    public void m_6973_(@NotNull RobotEntity robot, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Forwards every argument unchanged to the single body part.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
