/*
 * Registers a client-side renderer for DrownedCaptainEntity and defines the model and extra layer
 * it draws. When a ModelRegistryEvent reaches registerModels, it hands over a factory that builds
 * an anonymous MobRenderer around a new Modeldrowned_captain, returns captain.png as the base
 * texture and adds a GlowingLayer. That layer draws the same model a second time with
 * captain_overlay.png and a fixed light value. Modeldrowned_captain builds two separate
 * ModelRenderer trees once in its constructor, one rooted at captain_top_Z1 and one at
 * body_bottom_Z2, and draws only those two roots. Each frame func_225597_a_ overwrites selected
 * angles, and the layer reuses whatever angles were last written, because it shares the renderer's
 * model instance.
 */
package net.midelix.aquamirae.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.midelix.aquamirae.entity.DrownedCaptainEntity;

/**
 * A holder for three nested classes, with no members of its own.
 */
@OnlyIn(Dist.CLIENT)
public class DrownedCaptainRenderer {

    public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The lambda is a factory: each call builds a new renderer with its own
            // Modeldrowned_captain, so the model's mutable angles are shared only between that
            // renderer and its layer.
            RenderingRegistry.registerEntityRenderingHandler(DrownedCaptainEntity.entity, renderManager -> new MobRenderer(renderManager, new Modeldrowned_captain(), 0.5f) {{
                // This double-brace block is an instance initializer of the anonymous subclass. It
                // runs after the MobRenderer constructor, so the renderer is fully constructed
                // when passed to GlowingLayer, which later reads the model back through it.
                func_177094_a(new GlowingLayer<>(this));
            }

                // Returns the same texture whatever entity ge is passed, and builds a new
                // ResourceLocation on every call.
                @Override
                public ResourceLocation func_110775_a(Entity ge) {
                    return new ResourceLocation("ob_aquamirae:textures/captain.png");
                }
            });
        }

    }

    /**
     * Generic over entity and model types so it fits the raw MobRenderer above. It keeps no fields
     * of its own beyond the renderer handed to super.
     */
    @OnlyIn(Dist.CLIENT)
    private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

        public GlowingLayer(IEntityRenderer<T, M> er) {
            super(er);
        }

        /**
         * Reads none of its pose arguments and sets no angles, so the overlay follows the angles
         * func_225597_a_ last wrote into the shared model.
         */
        @Override
        public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // The model boxes and texture offsets are the same as in the main pass, so the overlay
            // image is sampled at the same UV regions as captain.png.
            IVertexBuilder ivertexbuilder = bufferIn.getBuffer(RenderType.func_228652_i_(new ResourceLocation("ob_aquamirae:textures/captain_overlay.png")));
            // The constant light value replaces packedLightIn, so the overlay's lighting does not
            // depend on the light passed for the entity's position. The four 1.0F colour values go
            // to Modeldrowned_captain.func_225598_a_, which does not forward them.
            this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }

    /**
     * Parts are kept as fields so func_225597_a_ can reach nested ones directly. Fixed tilts sit
     * on children such as left_arm_r1 and cube_r3, while func_225597_a_ writes only their parents,
     * so the per-frame writes never erase the built-in angles.
     */
    public static class Modeldrowned_captain extends EntityModel<Entity> {
        /**
         * Root of the upper tree. Its z angle is rewritten every frame, which rolls the torso,
         * arms, head and all three chains together.
         */
        private final ModelRenderer captain_top_Z1;
        private final ModelRenderer captain;
        private final ModelRenderer body;
        private final ModelRenderer cube_r3;
        private final ModelRenderer cube_r4;
        private final ModelRenderer body_r1;
        private final ModelRenderer body_r2;
        private final ModelRenderer left_arm;
        private final ModelRenderer left_arm_r1;
        private final ModelRenderer right_arm;
        private final ModelRenderer right_arm_r1;
        private final ModelRenderer head;
        private final ModelRenderer cube_r1;
        private final ModelRenderer cube_r2;
        private final ModelRenderer bone3;
        private final ModelRenderer bone2;
        private final ModelRenderer bone;
        /**
         * Top of the centre chain. Unlike tenL_Z and tenR_Z, neither this part nor tenC2_Z or
         * tenC3_Z is written in func_225597_a_, so only the _X joints of this chain move.
         */
        private final ModelRenderer tenC_Z;
        private final ModelRenderer tenC2_Z;
        private final ModelRenderer tenC2_X;
        private final ModelRenderer tenC3_Z;
        private final ModelRenderer tenC3_X;
        private final ModelRenderer tenL_Z;
        private final ModelRenderer tenL2_Z;
        private final ModelRenderer tenL2_X;
        private final ModelRenderer tenL3_Z;
        private final ModelRenderer tenL3_X;
        private final ModelRenderer tenR_Z;
        private final ModelRenderer tenR2_Z;
        private final ModelRenderer tenR2_X;
        private final ModelRenderer tenR3_Z;
        private final ModelRenderer tenR3_X;
        /**
         * Second root, not a child of captain_top_Z1. Its sway is therefore independent of the
         * upper tree, and it must be drawn separately in func_225598_a_.
         */
        private final ModelRenderer body_bottom_Z2;
        private final ModelRenderer left_leg;
        private final ModelRenderer left_leg_r1;
        private final ModelRenderer right_leg;
        private final ModelRenderer right_leg_r1;

        /**
         * Builds parents before children: a part must exist before it is passed to its parent's
         * func_78792_a. Each part then gets its func_78793_a offset, any fixed angles through
         * setRotationAngle, and its boxes.
         */
        public Modeldrowned_captain() {
            // Set ahead of any new ModelRenderer(this), so every part is created after these
            // values are in place.
            field_78090_t = 128;
            field_78089_u = 128;

            captain_top_Z1 = new ModelRenderer(this);
            captain_top_Z1.func_78793_a(0.0F, -18.0F, 0.0F);


            // The -0.0873 x tilt (about 5°) stays for good, because captain itself is never
            // written by func_225597_a_; only its parent captain_top_Z1 is.
            captain = new ModelRenderer(this);
            captain.func_78793_a(0.0F, 18.0F, 9.0F);
            captain_top_Z1.func_78792_a(captain);
            setRotationAngle(captain, -0.0873F, 0.0F, 0.0F);


            body = new ModelRenderer(this);
            body.func_78793_a(0.0F, -1.0F, -9.0F);
            captain.func_78792_a(body);


            // cube_r3 and cube_r4 share the x angle -0.5325, with mirrored y angles (-0.1945 and
            // 0.1945) and z angles (0.0127 and -0.0127).
            cube_r3 = new ModelRenderer(this);
            cube_r3.func_78793_a(2.0153F, 3.5F, -2.634F);
            body.func_78792_a(cube_r3);
            setRotationAngle(cube_r3, -0.5325F, -0.1945F, 0.0127F);
            cube_r3.func_78784_a(50, 41).func_228303_a_(-2.0F, -2.5F, -0.75F, 4.0F, 4.0F, 3.0F, 0.0F, false);

            cube_r4 = new ModelRenderer(this);
            cube_r4.func_78793_a(-2.0F, 3.0F, -3.5F);
            body.func_78792_a(cube_r4);
            setRotationAngle(cube_r4, -0.5325F, 0.1945F, -0.0127F);
            cube_r4.func_78784_a(47, 50).func_228303_a_(-2.0F, -2.5F, 0.25F, 4.0F, 4.0F, 3.0F, 0.0F, false);

            // body_r1 and body_r2 lean by +0.1745 and -0.1745 on x (about ±10°), giving the two
            // body boxes opposite fixed leans.
            body_r1 = new ModelRenderer(this);
            body_r1.func_78793_a(0.0F, 7.0F, 0.0F);
            body.func_78792_a(body_r1);
            setRotationAngle(body_r1, 0.1745F, 0.0F, 0.0F);
            body_r1.func_78784_a(32, 41).func_228303_a_(-2.5F, -4.0F, -2.0F, 5.0F, 8.0F, 4.0F, 0.2F, false);

            body_r2 = new ModelRenderer(this);
            body_r2.func_78793_a(0.0F, 3.0F, 0.0F);
            body.func_78792_a(body_r2);
            setRotationAngle(body_r2, -0.1745F, 0.0F, 0.0F);
            body_r2.func_78784_a(32, 31).func_228303_a_(-4.0F, -4.0F, -2.0F, 8.0F, 6.0F, 4.0F, 0.2F, false);

            left_arm = new ModelRenderer(this);
            left_arm.func_78793_a(4.0F, 0.0F, -9.0F);
            captain.func_78792_a(left_arm);


            // The -0.0873 z tilt lives on this child, so writing left_arm's x angle each frame
            // keeps it. right_arm_r1 uses +0.0873 for the mirrored side.
            left_arm_r1 = new ModelRenderer(this);
            left_arm_r1.func_78793_a(1.0F, 0.0F, 0.0F);
            left_arm.func_78792_a(left_arm_r1);
            setRotationAngle(left_arm_r1, 0.0F, 0.0F, -0.0873F);
            left_arm_r1.func_78784_a(48, 0).func_228303_a_(-1.0F, -1.0F, -2.0F, 3.0F, 12.0F, 3.0F, 0.0F, false);

            right_arm = new ModelRenderer(this);
            right_arm.func_78793_a(-4.0F, 0.0F, -9.0F);
            captain.func_78792_a(right_arm);


            right_arm_r1 = new ModelRenderer(this);
            right_arm_r1.func_78793_a(-1.0F, 0.0F, 0.0F);
            right_arm.func_78792_a(right_arm_r1);
            setRotationAngle(right_arm_r1, 0.0F, 0.0F, 0.0873F);
            right_arm_r1.func_78784_a(0, 48).func_228303_a_(-2.0F, -1.0F, -1.0F, 3.0F, 12.0F, 3.0F, 0.0F, false);

            head = new ModelRenderer(this);
            head.func_78793_a(0.0F, -2.0F, -9.0F);
            captain.func_78792_a(head);
            // This box and the last head box share position and size, differing only in texture
            // offset (0,0 versus 72,0) and the seventh argument (1.0F versus 0.0F).
            head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 1.0F, false);
            head.func_78784_a(24, 8).func_228303_a_(-4.0F, -9.75F, -4.0F, 8.0F, 1.0F, 8.0F, 0.0F, false);
            head.func_78784_a(37, 54).func_228303_a_(-1.5F, -10.25F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
            head.func_78784_a(72, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

            // -1.5708 is about -π/2, a quarter turn on x, applied to both cube_r1 and cube_r2.
            cube_r1 = new ModelRenderer(this);
            cube_r1.func_78793_a(0.0F, -9.5F, 7.0F);
            head.func_78792_a(cube_r1);
            setRotationAngle(cube_r1, -1.5708F, 0.0F, 0.0F);
            cube_r1.func_78784_a(28, 53).func_228303_a_(-1.5F, 0.75F, 5.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);

            cube_r2 = new ModelRenderer(this);
            cube_r2.func_78793_a(0.0F, -9.5F, 0.0F);
            head.func_78792_a(cube_r2);
            setRotationAngle(cube_r2, -1.5708F, 0.0F, 0.0F);
            cube_r2.func_78784_a(22, 22).func_228303_a_(-4.0F, -5.75F, 1.5F, 8.0F, 1.0F, 8.0F, 0.0F, false);

            // bone3 and bone2 form a mirrored pair: x offsets -5.25 and 5.25, y angles +1.5708 and
            // -1.5708, and five boxes with matching geometry but different texture offsets.
            bone3 = new ModelRenderer(this);
            bone3.func_78793_a(-5.25F, -4.0F, 0.05F);
            head.func_78792_a(bone3);
            setRotationAngle(bone3, 0.0F, 1.5708F, 0.0F);
            bone3.func_78784_a(12, 49).func_228303_a_(-3.5F, -3.5F, -1.05F, 7.0F, 7.0F, 1.0F, 0.0F, false);
            bone3.func_78784_a(12, 57).func_228303_a_(3.0F, -3.0F, -0.3F, 1.0F, 6.0F, 1.0F, 0.0F, false);
            bone3.func_78784_a(56, 33).func_228303_a_(-4.0F, -3.0F, -0.3F, 1.0F, 6.0F, 1.0F, 0.0F, false);
            bone3.func_78784_a(52, 31).func_228303_a_(-4.0F, 3.0F, -0.3F, 8.0F, 1.0F, 1.0F, 0.0F, false);
            bone3.func_78784_a(50, 48).func_228303_a_(-4.0F, -4.0F, -0.3F, 8.0F, 1.0F, 1.0F, 0.0F, false);

            bone2 = new ModelRenderer(this);
            bone2.func_78793_a(5.25F, -4.0F, 0.05F);
            head.func_78792_a(bone2);
            setRotationAngle(bone2, 0.0F, -1.5708F, 0.0F);
            bone2.func_78784_a(46, 17).func_228303_a_(-3.5F, -3.5F, -1.05F, 7.0F, 7.0F, 1.0F, 0.0F, false);
            bone2.func_78784_a(44, 0).func_228303_a_(3.0F, -3.0F, -0.3F, 1.0F, 6.0F, 1.0F, 0.0F, false);
            bone2.func_78784_a(40, 0).func_228303_a_(-4.0F, -3.0F, -0.3F, 1.0F, 6.0F, 1.0F, 0.0F, false);
            bone2.func_78784_a(46, 27).func_228303_a_(-4.0F, 3.0F, -0.3F, 8.0F, 1.0F, 1.0F, 0.0F, false);
            bone2.func_78784_a(46, 25).func_228303_a_(-4.0F, -4.0F, -0.3F, 8.0F, 1.0F, 1.0F, 0.0F, false);

            // bone has no rotation, so its 24 offset and the box y values simply add. For example,
            // the first box's -31.5 lands at 24 - 31.5 = -7.5 in head space.
            bone = new ModelRenderer(this);
            bone.func_78793_a(0.0F, 24.0F, 0.0F);
            head.func_78792_a(bone);
            bone.func_78784_a(24, 0).func_228303_a_(-3.5F, -31.5F, -6.25F, 7.0F, 7.0F, 1.0F, 0.0F, false);
            bone.func_78784_a(4, 0).func_228303_a_(3.0F, -31.0F, -5.5F, 1.0F, 6.0F, 1.0F, 0.0F, false);
            bone.func_78784_a(0, 0).func_228303_a_(-4.0F, -31.0F, -5.5F, 1.0F, 6.0F, 1.0F, 0.0F, false);
            bone.func_78784_a(24, 19).func_228303_a_(-4.0F, -25.0F, -5.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);
            bone.func_78784_a(24, 17).func_228303_a_(-4.0F, -32.0F, -5.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);

            // Each chain has three segments: a top part with a box, then a _Z/_X pair offset 4
            // below it, then another pair 4 below that. Box widths shrink 4, 3, 2. The _X part has
            // a zero offset, so a pair's z and x swings pivot at the same point.
            tenC_Z = new ModelRenderer(this);
            tenC_Z.func_78793_a(0.0F, 16.0F, 3.5F);
            captain_top_Z1.func_78792_a(tenC_Z);
            tenC_Z.func_78784_a(60, 0).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

            tenC2_Z = new ModelRenderer(this);
            tenC2_Z.func_78793_a(0.0F, 4.0F, 0.0F);
            tenC_Z.func_78792_a(tenC2_Z);


            tenC2_X = new ModelRenderer(this);
            tenC2_X.func_78793_a(0.0F, 0.0F, 0.0F);
            tenC2_Z.func_78792_a(tenC2_X);
            tenC2_X.func_78784_a(60, 6).func_228303_a_(-1.5F, 0.0F, -1.0F, 3.0F, 4.0F, 2.0F, 0.0F, false);

            tenC3_Z = new ModelRenderer(this);
            tenC3_Z.func_78793_a(0.0F, 4.0F, 0.0F);
            tenC2_X.func_78792_a(tenC3_Z);


            tenC3_X = new ModelRenderer(this);
            tenC3_X.func_78793_a(0.0F, 0.0F, 0.0F);
            tenC3_Z.func_78792_a(tenC3_X);
            tenC3_X.func_78784_a(60, 12).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

            // Uses the same texture offsets (60,0, 60,6 and 60,12) as the centre chain, so all
            // three chains sample the same texture areas. tenL starts at x 2 and y 15, against
            // tenC's x 0 and y 16.
            tenL_Z = new ModelRenderer(this);
            tenL_Z.func_78793_a(2.0F, 15.0F, 3.0F);
            captain_top_Z1.func_78792_a(tenL_Z);
            tenL_Z.func_78784_a(60, 0).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

            tenL2_Z = new ModelRenderer(this);
            tenL2_Z.func_78793_a(0.0F, 4.0F, 0.0F);
            tenL_Z.func_78792_a(tenL2_Z);


            tenL2_X = new ModelRenderer(this);
            tenL2_X.func_78793_a(0.0F, 0.0F, 0.0F);
            tenL2_Z.func_78792_a(tenL2_X);
            tenL2_X.func_78784_a(60, 6).func_228303_a_(-1.5F, 0.0F, -1.0F, 3.0F, 4.0F, 2.0F, 0.0F, false);

            tenL3_Z = new ModelRenderer(this);
            tenL3_Z.func_78793_a(0.0F, 4.0F, 0.0F);
            tenL2_X.func_78792_a(tenL3_Z);


            tenL3_X = new ModelRenderer(this);
            tenL3_X.func_78793_a(0.0F, 0.0F, 0.0F);
            tenL3_Z.func_78792_a(tenL3_X);
            tenL3_X.func_78784_a(60, 12).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

            tenR_Z = new ModelRenderer(this);
            tenR_Z.func_78793_a(-2.0F, 15.0F, 3.0F);
            captain_top_Z1.func_78792_a(tenR_Z);
            tenR_Z.func_78784_a(60, 0).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

            tenR2_Z = new ModelRenderer(this);
            tenR2_Z.func_78793_a(0.0F, 4.0F, 0.0F);
            tenR_Z.func_78792_a(tenR2_Z);


            tenR2_X = new ModelRenderer(this);
            tenR2_X.func_78793_a(0.0F, 0.0F, 0.0F);
            tenR2_Z.func_78792_a(tenR2_X);
            tenR2_X.func_78784_a(60, 6).func_228303_a_(-1.5F, 0.0F, -1.0F, 3.0F, 4.0F, 2.0F, 0.0F, false);

            tenR3_Z = new ModelRenderer(this);
            tenR3_Z.func_78793_a(0.0F, 4.0F, 0.0F);
            tenR2_X.func_78792_a(tenR3_Z);


            tenR3_X = new ModelRenderer(this);
            tenR3_X.func_78793_a(0.0F, 0.0F, 0.0F);
            tenR3_Z.func_78792_a(tenR3_X);
            tenR3_X.func_78784_a(60, 12).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

            // Carries its own box directly, and the legs hang from pivots at y -22 inside it.
            body_bottom_Z2 = new ModelRenderer(this);
            body_bottom_Z2.func_78793_a(0.0F, 34.0F, 0.0F);
            body_bottom_Z2.func_78784_a(0, 16).func_228303_a_(-4.5F, -26.0F, -2.75F, 9.0F, 8.0F, 6.0F, 0.2F, false);

            left_leg = new ModelRenderer(this);
            left_leg.func_78793_a(-2.0F, -22.0F, 0.0F);
            body_bottom_Z2.func_78792_a(left_leg);


            // Fixed tilts of 0.0436 (about 2.5°) sit on the _r1 children, with opposite z signs on
            // the two legs. func_225597_a_ writes only the parents' x angles, so these tilts
            // persist.
            left_leg_r1 = new ModelRenderer(this);
            left_leg_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            left_leg.func_78792_a(left_leg_r1);
            setRotationAngle(left_leg_r1, 0.0436F, 0.0F, -0.0436F);
            left_leg_r1.func_78784_a(16, 31).func_228303_a_(-2.5F, -1.5F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);

            right_leg = new ModelRenderer(this);
            right_leg.func_78793_a(2.0F, -22.0F, 0.0F);
            body_bottom_Z2.func_78792_a(right_leg);


            right_leg_r1 = new ModelRenderer(this);
            right_leg_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            right_leg.func_78792_a(right_leg_r1);
            setRotationAngle(right_leg_r1, 0.0436F, 0.0F, 0.0436F);
            right_leg_r1.func_78784_a(0, 30).func_228303_a_(-1.5F, -1.5F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
        }

        /**
         * Only the two roots are drawn, and everything else is reached through their children. A
         * new part appears only if it is attached beneath captain_top_Z1 or body_bottom_Z2.
         */
        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            captain_top_Z1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            body_bottom_Z2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Assigns rather than adds, so a later call replaces earlier angles. The values are
         * radians, as the degree conversion in func_225597_a_ shows.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        /**
         * Writes absolute angles from the current arguments on every call, so nothing builds up
         * between frames; entity and ageInTicks are unused. Every limb term is multiplied by
         * limbSwingAmount, so at limbSwingAmount 0 all of them are 0 and only the head angles can
         * be non-zero.
         */
        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Chain joints use limbSwing * 0.6662, while arms, legs and both roots use limbSwing *
            // 1.0. Terms with + π have their argument shifted by π against the unshifted ones.
            this.tenL3_X.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.tenL2_X.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.tenL3_Z.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
            this.tenL2_Z.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
            // Right arm and right leg take factor 1.0, left arm and left leg -1.0. If func_76134_b
            // returns 0.5 and limbSwingAmount is 0.8, right_arm's x is 0.4 and left_arm's is -0.4.
            this.right_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            // Every tenR joint uses the π-shifted argument. tenL_Z, tenL2_Z and tenL3_Z use the
            // unshifted one, so the left and right chains differ on their z joints.
            this.tenR_Z.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            // Converts degrees to radians: netHeadYaw 90 gives 90 / 57.2958 ≈ 1.5708.
            this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
            // body_bottom_Z2 gets +0.3 times this shared term and captain_top_Z1 gets -0.3 times
            // it further down. The lower and upper trees therefore roll by equal amounts in
            // opposite directions.
            this.body_bottom_Z2.field_78808_h = MathHelper.func_76134_b(limbSwing * 1.0F) * 0.3F * limbSwingAmount;
            this.left_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            this.right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            this.tenC2_X.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.tenL_Z.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
            this.tenC3_X.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.captain_top_Z1.field_78808_h = MathHelper.func_76134_b(limbSwing * 1.0F) * -0.3F * limbSwingAmount;
            this.left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            this.tenR2_X.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.tenR3_X.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.tenR2_Z.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.tenR3_Z.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        }
    }

}
