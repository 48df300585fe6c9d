package net.midelix.aquamirae.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Placeholder armour model: one plain box per part, at humanoid positions, until real geometry
 * exists. The armour items take single parts from it by field, so part names must match
 * the field names.
 */
@OnlyIn(Dist.CLIENT)
public class Modelthree_bolt_armor<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ob_aquamirae", "modelthree_bolt_armor"), "main");
	public final ModelPart helmet;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	public final ModelPart left_leg;
	public final ModelPart right_leg;
	public final ModelPart left_boot;
	public final ModelPart right_boot;

	public Modelthree_bolt_armor(ModelPart root) {
		this.helmet = root.m_171324_("helmet");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
		this.left_boot = root.m_171324_("left_boot");
		this.right_boot = root.m_171324_("right_boot");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("helmet", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.5F, -8.5F, -4.5F, 9.0F, 9.0F, 9.0F), PartPose.f_171404_);
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-4.5F, -0.5F, -2.5F, 9.0F, 13.0F, 5.0F), PartPose.f_171404_);
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(28, 18).m_171481_(-1.5F, -2.5F, -2.5F, 5.0F, 13.0F, 5.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(28, 36).m_171481_(-3.5F, -2.5F, -2.5F, 5.0F, 13.0F, 5.0F), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171481_(-2.5F, -0.5F, -2.5F, 5.0F, 9.0F, 5.0F), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(-2.5F, -0.5F, -2.5F, 5.0F, 9.0F, 5.0F), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		partdefinition.m_171599_("left_boot", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-2.5F, 8.5F, -2.5F, 5.0F, 4.0F, 5.0F), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		partdefinition.m_171599_("right_boot", CubeListBuilder.m_171558_().m_171514_(40, 9).m_171481_(-2.5F, 8.5F, -2.5F, 5.0F, 4.0F, 5.0F), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		helmet.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		body.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		left_arm.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		right_arm.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		left_leg.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		right_leg.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		left_boot.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		right_boot.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
