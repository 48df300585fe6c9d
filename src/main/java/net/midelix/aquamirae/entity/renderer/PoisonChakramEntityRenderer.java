/*
 * Defines, for the client only, how the poison chakram entity is drawn: a flat four-bladed model,
 * a fixed texture and a renderer factory registered against PoisonChakramEntityEntity.entity. The
 * handler's registerModels installs a factory that builds a MobRenderer around a new
 * Modelpoison_chakram. That model assembles its box tree once in the constructor, spins the root
 * each frame and draws the tree from the root. The four blades share one root part, so its spin
 * and pivot carry all of them together.
 */
package net.midelix.aquamirae.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.midelix.aquamirae.entity.PoisonChakramEntityEntity;

/**
 * Marked client-only, so the class is stripped on a dedicated server and server-side code must not
 * reference it.
 */
@OnlyIn(value = Dist.CLIENT)
public class PoisonChakramEntityRenderer {
	/**
	 * Nothing here subscribes an instance of this handler, so registerModels runs only if some
	 * other code puts it on the event bus.
	 */
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda is a factory: it runs once per render manager, and each call builds a
			// fresh renderer with its own model instance.
			RenderingRegistry.registerEntityRenderingHandler(PoisonChakramEntityEntity.entity, renderManager -> {
				// The 0.6f is the shadow radius drawn under the entity.
				return new MobRenderer(renderManager, new Modelpoison_chakram(), 0.6f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// Every chakram gets this one texture whatever the entity's state, because
						// the entity argument is ignored.
						return new ResourceLocation("ob_aquamirae:textures/poison_chakram.png");
					}
				};
			});
		}
	}

	/**
	 * Each blade part is a stack of 15 one-unit-thick strips in a jagged diagonal, and the four
	 * parts are identical copies turned to different quarters under a shared root.
	 */
	public static class Modelpoison_chakram extends EntityModel<Entity> {
		private final ModelRenderer chakram;
		private final ModelRenderer part1;
		private final ModelRenderer part2;
		private final ModelRenderer part3;
		private final ModelRenderer part4;

		public Modelpoison_chakram() {
			// This sets a 64 by 64 texture. A 1 by 1 by w box takes 2 rows and 2w+2 columns of UV,
			// so the widest strip (w = 8) needs 18 columns, and the last strip at row 42 ends at
			// row 43, inside the sheet.
			field_78090_t = 64;
			field_78089_u = 64;

			chakram = new ModelRenderer(this);
			// The root pivot sits at y = 24, the usual entity-model offset that places the model
			// origin at the entity's feet, and the spin in the last method turns around this
			// point.
			chakram.func_78793_a(0.0F, 24.0F, 0.0F);

			part1 = new ModelRenderer(this);
			// Each blade pivots at a different corner, (±5.5, 0.5, ±5.5), so the same box list
			// lands in a different quadrant for each part.
			part1.func_78793_a(-5.5F, 0.5F, -5.5F);
			chakram.func_78792_a(part1);
			// Texture offsets step by 3 rows so that each strip's 2-row UV footprint stays
			// separate. Because all four parts reuse rows 0 to 42, every blade samples the same
			// texture region.
			part1.func_78784_a(0, 0)
					.func_228303_a_(-8.0F, -2.0F, -8.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 3)
					.func_228303_a_(-7.0F, -2.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 6)
					.func_228303_a_(-5.0F, -2.0F, -6.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 9)
					.func_228303_a_(-4.0F, -2.0F, -5.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 12)
					.func_228303_a_(-3.0F, -2.0F, -4.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 15)
					.func_228303_a_(-2.0F, -2.0F, -3.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 18)
					.func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 21)
					.func_228303_a_(-1.0F, -2.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 24)
					.func_228303_a_(-2.0F, -2.0F, 0.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 27)
					.func_228303_a_(-2.0F, -2.0F, 1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 30)
					.func_228303_a_(-3.0F, -2.0F, 2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 33)
					.func_228303_a_(-3.0F, -2.0F, 3.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 36)
					.func_228303_a_(-4.0F, -2.0F, 4.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 39)
					.func_228303_a_(-5.0F, -2.0F, 5.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			part1.func_78784_a(0, 42)
					.func_228303_a_(-4.0F, -2.0F, 6.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);

			part2 = new ModelRenderer(this);
			part2.func_78793_a(-5.5F, 0.5F, 5.5F);
			chakram.func_78792_a(part2);
			// 1.5708 is about π/2, a quarter turn about the vertical axis, which takes blade one's
			// shape into this corner.
			setRotationAngle(part2, 0.0F, 1.5708F, 0.0F);
			part2.func_78784_a(0, 0)
					.func_228303_a_(-8.0F, -2.0F, -8.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 3)
					.func_228303_a_(-7.0F, -2.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 6)
					.func_228303_a_(-5.0F, -2.0F, -6.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 9)
					.func_228303_a_(-4.0F, -2.0F, -5.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 12)
					.func_228303_a_(-3.0F, -2.0F, -4.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 15)
					.func_228303_a_(-2.0F, -2.0F, -3.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 18)
					.func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 21)
					.func_228303_a_(-1.0F, -2.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 24)
					.func_228303_a_(-2.0F, -2.0F, 0.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 27)
					.func_228303_a_(-2.0F, -2.0F, 1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 30)
					.func_228303_a_(-3.0F, -2.0F, 2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 33)
					.func_228303_a_(-3.0F, -2.0F, 3.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 36)
					.func_228303_a_(-4.0F, -2.0F, 4.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 39)
					.func_228303_a_(-5.0F, -2.0F, 5.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			part2.func_78784_a(0, 42)
					.func_228303_a_(-4.0F, -2.0F, 6.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);

			part3 = new ModelRenderer(this);
			part3.func_78793_a(5.5F, 0.5F, 5.5F);
			chakram.func_78792_a(part3);
			// Half turns about X and then Z together equal one half turn about the vertical axis,
			// so this blade is blade one turned 180 degrees, diagonally opposite it.
			setRotationAngle(part3, -3.1416F, 0.0F, 3.1416F);
			part3.func_78784_a(0, 0)
					.func_228303_a_(-8.0F, -2.0F, -8.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 3)
					.func_228303_a_(-7.0F, -2.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 6)
					.func_228303_a_(-5.0F, -2.0F, -6.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 9)
					.func_228303_a_(-4.0F, -2.0F, -5.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 12)
					.func_228303_a_(-3.0F, -2.0F, -4.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 15)
					.func_228303_a_(-2.0F, -2.0F, -3.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 18)
					.func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 21)
					.func_228303_a_(-1.0F, -2.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 24)
					.func_228303_a_(-2.0F, -2.0F, 0.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 27)
					.func_228303_a_(-2.0F, -2.0F, 1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 30)
					.func_228303_a_(-3.0F, -2.0F, 2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 33)
					.func_228303_a_(-3.0F, -2.0F, 3.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 36)
					.func_228303_a_(-4.0F, -2.0F, 4.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 39)
					.func_228303_a_(-5.0F, -2.0F, 5.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			part3.func_78784_a(0, 42)
					.func_228303_a_(-4.0F, -2.0F, 6.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);

			part4 = new ModelRenderer(this);
			part4.func_78793_a(5.5F, 0.5F, -5.5F);
			chakram.func_78792_a(part4);
			// This is a quarter turn the other way, -π/2, which completes the fourfold symmetry
			// with parts two and three.
			setRotationAngle(part4, 0.0F, -1.5708F, 0.0F);
			part4.func_78784_a(0, 0)
					.func_228303_a_(-8.0F, -2.0F, -8.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 3)
					.func_228303_a_(-7.0F, -2.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 6)
					.func_228303_a_(-5.0F, -2.0F, -6.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 9)
					.func_228303_a_(-4.0F, -2.0F, -5.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 12)
					.func_228303_a_(-3.0F, -2.0F, -4.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 15)
					.func_228303_a_(-2.0F, -2.0F, -3.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 18)
					.func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 21)
					.func_228303_a_(-1.0F, -2.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 24)
					.func_228303_a_(-2.0F, -2.0F, 0.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 27)
					.func_228303_a_(-2.0F, -2.0F, 1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 30)
					.func_228303_a_(-3.0F, -2.0F, 2.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 33)
					.func_228303_a_(-3.0F, -2.0F, 3.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 36)
					.func_228303_a_(-4.0F, -2.0F, 4.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 39)
					.func_228303_a_(-5.0F, -2.0F, 5.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			part4.func_78784_a(0, 42)
					.func_228303_a_(-4.0F, -2.0F, 6.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Drawing the root also draws its four children with the root's transforms applied.
			// The parts must not be drawn separately as well, or each blade would appear twice.
			chakram.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * The angles are in radians and replace any earlier values rather than adding to them. The
		 * constructor uses this to fix each blade's orientation relative to the root.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * The root's vertical angle is overwritten every frame from ageInTicks, which includes the
		 * partial tick, so the motion is smooth. At 20 ticks a second that is 16 radians, about
		 * 2.5 turns, per second; at ageInTicks = 10 the angle is 8 radians. The blades' own fixed
		 * rotations are untouched, so they keep their layout while spinning.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Spin the chakram around its vertical axis as it ages
			this.chakram.field_78796_g = ageInTicks * 0.8F;
		}
	}
}
