// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the slime model (one cube).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class SlimeModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart root;

	public SlimeModel(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition m_170958_() {
		MeshDefinition mesh = new MeshDefinition();
		// The real slime inner layer also adds eye and mouth parts to the root; this stub builds
		// only the body cube.
		mesh.m_171576_().m_171599_("cube", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.f_171404_);
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
