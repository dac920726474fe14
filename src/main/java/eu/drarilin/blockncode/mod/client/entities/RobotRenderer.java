package eu.drarilin.blockncode.mod.client.entities;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Render class for the robot entity. Used as a LivingEntity.
 * */
public class RobotRenderer extends LivingEntityRenderer<RobotEntity, RobotModel> {
    /**
     * Constructor to initialize the robot model
     * */
    public RobotRenderer(EntityRendererProvider.Context context) {
        // The model is built from RobotModel's own body layer, and the shadow radius of 0f means
        // the robot casts no shadow.
        super(context, new RobotModel(RobotModel.createBodyLayer().m_171564_()), 0f);
    }

    /**
     * Render the robot
     * */
    @Override
    public void m_7392_(RobotEntity robot, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // Adds nothing to the parent drawing and forwards every argument unchanged.
        super.m_7392_(robot, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
    }

    /**
     * Return the texture of the robot
     * */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull RobotEntity robot) {
        // The texture location comes from the model layer location, so changing LAYER_LOCATION
        // also changes which texture is bound.
        return RobotModel.LAYER_LOCATION.m_171123_();
    }

    /**
     * Does not render the robot name tag
     * */
    @Override
    protected void m_7649_(RobotEntity robot, Component component, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {}
}
