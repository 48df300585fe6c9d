/*
 * Registers a client-side renderer for AnglerfishEntity.entity and supplies the model and glow
 * layer it draws. When ModelRegisterHandler receives a ModelRegistryEvent, it registers a factory
 * that builds a MobRenderer around a new Modelanglerfish, attaches a GlowingLayer, and gives it
 * the anglerfish texture. Modelanglerfish builds a fixed nest of ModelRenderer parts once in its
 * constructor. Its func_225597_a_ then rewrites a handful of pivot rotations from ageInTicks, so
 * the head, body, tail, lure and fins sway. GlowingLayer draws the same model again with the
 * overlay texture and a constant light value.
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
import net.midelix.aquamirae.entity.AnglerfishEntity;

@OnlyIn(Dist.CLIENT)
public class AnglerfishRenderer {

    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The lambda is a factory: each call builds its own renderer, model and layer, so no
            // part rotations are shared between renderers it creates.
            RenderingRegistry.registerEntityRenderingHandler(AnglerfishEntity.entity, renderManager -> {
                // The layer attached below reads this same Modelanglerfish back from the renderer,
                // so the overlay pass sees the rotations just set for the base pass.
                return new MobRenderer(renderManager, new Modelanglerfish(), 1.5f) {
                    {
                        // Runs in an instance initializer, so the layer is attached as soon as the
                        // anonymous renderer is constructed, with this renderer as the parent it
                        // draws from.
                        this.func_177094_a(new GlowingLayer<>(this));
                    }

                    // Returns the same texture path for every entity, whatever its state, creating
                    // a new ResourceLocation on each call.
                    @Override
                    public ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("ob_aquamirae:textures/anglerfish.png");
                    }
                };
            });
        }
    }

    /**
     * Generic over any entity and model pair, so it draws whatever model its parent renderer
     * holds; here that is Modelanglerfish.
     */
    @OnlyIn(Dist.CLIENT)
    private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

        public GlowingLayer(IEntityRenderer<T, M> er) {
            super(er);
        }

        /**
         * Draws the parent's model again into a buffer bound to anglerfish_overlay.png. It ignores
         * packedLightIn and passes the fixed 15728640 instead, so the overlay's brightness does
         * not follow the light at the entity's position. All four colour arguments are 1.0F,
         * though Modelanglerfish's func_225598_a_ does not forward colour in any case.
         */
        @Override
        public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn,
                                   float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            IVertexBuilder ivertexbuilder = bufferIn.getBuffer(RenderType.func_228652_i_(new ResourceLocation("ob_aquamirae:textures/anglerfish_overlay.png")));
            this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }

    /**
     * Typed on Entity rather than AnglerfishEntity, so any renderer can use it. The root
     * Anglerfish holds Head and body. Head holds headtop, with the lure chain lamp1, lamp2, lamp3,
     * and headbottom. Body holds tail, then bottom, plus fin1 to fin4.
     */
    public static class Modelanglerfish extends EntityModel<Entity> {
        /**
         * Every part is final and assigned once in the constructor; after that only the pivots
         * written in func_225597_a_ change.
         */
        private final ModelRenderer Anglerfish;
        private final ModelRenderer Head;
        private final ModelRenderer headtop;
        private final ModelRenderer headtop2;
        private final ModelRenderer bone7;
        private final ModelRenderer bone8;
        private final ModelRenderer bone9;
        private final ModelRenderer lamp1;
        private final ModelRenderer bone13_r1;
        private final ModelRenderer lamp2;
        private final ModelRenderer lamp3;
        private final ModelRenderer bone15_r1;
        private final ModelRenderer bone2;
        private final ModelRenderer headbottom;
        private final ModelRenderer bone;
        private final ModelRenderer bone4;
        private final ModelRenderer bone5;
        private final ModelRenderer bone6;
        private final ModelRenderer body;
        private final ModelRenderer tail;
        private final ModelRenderer bottom;
        private final ModelRenderer fin1;
        private final ModelRenderer bone3;
        private final ModelRenderer fin2;
        private final ModelRenderer bone11;
        private final ModelRenderer fin3;
        private final ModelRenderer bone12;
        private final ModelRenderer fin4;
        private final ModelRenderer bone10;

        /**
         * Each part gets its pivot relative to the part it is nested in, so moving a pivot here
         * shifts everything nested below it.
         */
        public Modelanglerfish() {
            field_78090_t = 256;
            field_78089_u = 256;

            Anglerfish = new ModelRenderer(this);
            // The root's offset moves the whole fish. Head and body both sit at z 10 under it, so
            // they share a pivot but are animated independently.
            Anglerfish.func_78793_a(0.0F, -12.0F, -5.0F);


            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 0.0F, 10.0F);
            Anglerfish.func_78792_a(Head);


            headtop = new ModelRenderer(this);
            headtop.func_78793_a(0.0F, -1.0F, 0.0F);
            Head.func_78792_a(headtop);


            headtop2 = new ModelRenderer(this);
            headtop2.func_78793_a(0.0F, 2.0F, 3.0F);
            headtop.func_78792_a(headtop2);
            // -0.2618 rad is about -15°; it tilts the upper head and every part nested under
            // headtop2 (bone7, bone8, bone9).
            setRotationAngle(headtop2, -0.2618F, 0.0F, 0.0F);
            headtop2.func_78784_a(0, 0).func_228303_a_(-12.0F, -18.0F, -24.0F, 24.0F, 16.0F, 24.0F, 0.0F, false);
            headtop2.func_78784_a(118, 40).func_228303_a_(3.0F, -14.0537F, -25.1667F, 8.0F, 8.0F, 8.0F, 0.0F, false);
            headtop2.func_78784_a(110, 56).func_228303_a_(-11.0F, -14.0537F, -25.1667F, 8.0F, 8.0F, 8.0F, 0.0F, false);
            headtop2.func_78784_a(68, 96).func_228303_a_(0.0F, -25.3867F, -23.6587F, 0.0F, 8.0F, 24.0F, 0.0F, false);

            bone7 = new ModelRenderer(this);
            bone7.func_78793_a(11.0F, -2.0F, -13.0F);
            headtop2.func_78792_a(bone7);
            // bone7 and bone8 mirror each other at x ±11 with opposite z tilts of about 5° (0.0873
            // rad).
            setRotationAngle(bone7, 0.0F, 0.0F, -0.0873F);
            bone7.func_78784_a(96, 0).func_228303_a_(0.0F, 0.0341F, -10.2588F, 0.0F, 10.0F, 22.0F, 0.0F, false);

            bone8 = new ModelRenderer(this);
            bone8.func_78793_a(-11.0F, -2.0F, -13.0F);
            headtop2.func_78792_a(bone8);
            setRotationAngle(bone8, 0.0F, 0.0F, 0.0873F);
            bone8.func_78784_a(52, 56).func_228303_a_(0.0F, 0.0341F, -10.2588F, 0.0F, 10.0F, 22.0F, 0.0F, false);

            bone9 = new ModelRenderer(this);
            bone9.func_78793_a(0.0F, -2.0F, -13.0F);
            headtop2.func_78792_a(bone9);
            setRotationAngle(bone9, -0.0873F, 0.0F, 0.0F);
            bone9.func_78784_a(96, 12).func_228303_a_(-11.0F, 0.9738F, -9.9168F, 22.0F, 10.0F, 0.0F, 0.0F, false);

            // lamp1, lamp2 and lamp3 are nested in that order, and func_225597_a_ gives all three
            // the same x rotation. The rotations therefore add up: parts under lamp3 turn three
            // times as far as lamp1 alone, e.g. 3 × 0.0942 ≈ 0.283 when func_76134_b returns 1.
            lamp1 = new ModelRenderer(this);
            lamp1.func_78793_a(0.0F, -21.0F, -15.0F);
            headtop.func_78792_a(lamp1);


            bone13_r1 = new ModelRenderer(this);
            bone13_r1.func_78793_a(0.0F, -0.25F, -0.5F);
            lamp1.func_78792_a(bone13_r1);
            // -0.7854 is -π/4, a fixed -45° tilt that the lure animation adds to rather than
            // replaces, since it writes only lamp1.
            setRotationAngle(bone13_r1, -0.7854F, 0.0F, 0.0F);
            bone13_r1.func_78784_a(42, 2).func_228303_a_(-1.0F, -0.1324F, -15.8954F, 2.0F, 0.0F, 16.0F, 0.0F, false);

            lamp2 = new ModelRenderer(this);
            lamp2.func_78793_a(0.4F, -11.8F, -11.6F);
            lamp1.func_78792_a(lamp2);
            lamp2.func_78784_a(44, 4).func_228303_a_(-1.4F, 0.2F, -16.05F, 2.0F, 0.0F, 16.0F, 0.0F, false);

            lamp3 = new ModelRenderer(this);
            lamp3.func_78793_a(-0.4F, 3.3F, -14.5F);
            lamp2.func_78792_a(lamp3);


            bone15_r1 = new ModelRenderer(this);
            bone15_r1.func_78793_a(0.0F, -3.1F, -1.55F);
            lamp3.func_78792_a(bone15_r1);
            // 1.1345 rad is about 65°, fixed on this child so the swing applied to lamp3 leaves it
            // intact.
            setRotationAngle(bone15_r1, 1.1345F, 0.0F, 0.0F);
            bone15_r1.func_78784_a(44, 4).func_228303_a_(-1.0F, 0.0F, -16.0F, 2.0F, 0.0F, 16.0F, 0.0F, false);

            bone2 = new ModelRenderer(this);
            bone2.func_78793_a(0.0F, 8.5F, 26.1F);
            lamp3.func_78792_a(bone2);
            bone2.func_78784_a(72, 12).func_228303_a_(-1.5F, 2.75F, -35.8F, 3.0F, 4.0F, 3.0F, 0.0F, false);

            headbottom = new ModelRenderer(this);
            headbottom.func_78793_a(0.0F, 9.0F, 0.0F);
            Head.func_78792_a(headbottom);


            // bone carries the lower head's rest tilt of 0.6109 rad (about 35°). headbottom itself
            // has none, so overwriting headbottom's x rotation every frame leaves this tilt
            // intact.
            bone = new ModelRenderer(this);
            bone.func_78793_a(0.0F, -3.0F, 3.0F);
            headbottom.func_78792_a(bone);
            setRotationAngle(bone, 0.6109F, 0.0F, 0.0F);
            bone.func_78784_a(0, 40).func_228303_a_(-12.0F, 1.2118F, -26.0268F, 24.0F, 14.0F, 24.0F, 0.0F, false);

            bone4 = new ModelRenderer(this);
            bone4.func_78793_a(11.0F, 1.0F, -14.0F);
            bone.func_78792_a(bone4);
            setRotationAngle(bone4, 0.0F, 0.0F, 0.1745F);
            bone4.func_78784_a(72, 29).func_228303_a_(0.0F, -12.0177F, -11.5709F, 0.0F, 12.0F, 23.0F, 0.0F, false);

            bone5 = new ModelRenderer(this);
            bone5.func_78793_a(-11.0F, 1.0F, -14.0F);
            bone.func_78792_a(bone5);
            setRotationAngle(bone5, 0.0F, 0.0F, -0.1745F);
            bone5.func_78784_a(72, 17).func_228303_a_(0.0F, -12.0177F, -11.5709F, 0.0F, 12.0F, 23.0F, 0.0F, false);

            bone6 = new ModelRenderer(this);
            bone6.func_78793_a(0.0F, 1.0F, -25.0F);
            bone.func_78792_a(bone6);
            setRotationAngle(bone6, 0.1745F, 0.0F, 0.0F);
            bone6.func_78784_a(72, 0).func_228303_a_(-11.0F, -12.0177F, -0.5709F, 22.0F, 12.0F, 0.0F, 0.0F, false);

            // body's main box spans x -9 to 9 (offset -9, width 18) and y -13 to 17. The fin
            // pivots below sit at x ±9 and y 12 or -7, on its side faces.
            body = new ModelRenderer(this);
            body.func_78793_a(0.0F, 0.0F, 10.0F);
            Anglerfish.func_78792_a(body);
            body.func_78784_a(0, 78).func_228303_a_(-9.0F, -13.0F, 1.0F, 18.0F, 30.0F, 16.0F, 0.0F, false);
            body.func_78784_a(0, 0).func_228303_a_(0.0F, -21.0F, 6.0F, 0.0F, 8.0F, 11.0F, 0.0F, false);

            // body, tail and bottom all get y rotations from bodySwingTime and are nested, so the
            // swing compounds toward the end. bottom turns 0.05π + 0.1π + 0.1π = 0.25π times the
            // func_76134_b value.
            tail = new ModelRenderer(this);
            tail.func_78793_a(0.0F, 4.0F, 17.0F);
            body.func_78792_a(tail);
            tail.func_78784_a(96, 12).func_228303_a_(0.0F, -21.0F, 0.0F, 0.0F, 8.0F, 20.0F, 0.0F, false);
            tail.func_78784_a(76, 76).func_228303_a_(-6.0F, -13.0F, 0.0F, 12.0F, 24.0F, 20.0F, 0.0F, false);

            bottom = new ModelRenderer(this);
            bottom.func_78793_a(0.0F, 0.0F, 20.0F);
            tail.func_78792_a(bottom);
            bottom.func_78784_a(0, 28).func_228303_a_(0.0F, -11.0F, 0.0F, 0.0F, 20.0F, 12.0F, 0.0F, false);

            // fin1 and fin2 sit low at y 12, fin3 and fin4 high at y -7, left at x -9 and right at
            // x 9. Each is an empty pivot with its tilted blade as a child. The animated z
            // rotation therefore adds to the blade's fixed ±45° or ±135° tilt instead of replacing
            // it.
            fin1 = new ModelRenderer(this);
            fin1.func_78793_a(-9.0F, 12.0F, 10.0F);
            body.func_78792_a(fin1);


            bone3 = new ModelRenderer(this);
            bone3.func_78793_a(0.0F, 0.6F, 0.0F);
            fin1.func_78792_a(bone3);
            setRotationAngle(bone3, 0.0F, 0.0F, 2.3562F);
            bone3.func_78784_a(0, 124).func_228303_a_(-1.3331F, -0.0101F, -5.0F, 20.0F, 0.0F, 12.0F, 0.0F, false);

            fin2 = new ModelRenderer(this);
            fin2.func_78793_a(9.0F, 12.0F, 10.0F);
            body.func_78792_a(fin2);


            bone11 = new ModelRenderer(this);
            bone11.func_78793_a(0.0F, 0.6F, 0.0F);
            fin2.func_78792_a(bone11);
            setRotationAngle(bone11, 0.0F, 0.0F, 0.7854F);
            bone11.func_78784_a(0, 124).func_228303_a_(0.0811F, -0.0101F, -5.0F, 20.0F, 0.0F, 12.0F, 0.0F, false);

            fin3 = new ModelRenderer(this);
            fin3.func_78793_a(-9.0F, -7.0F, 10.0F);
            body.func_78792_a(fin3);


            bone12 = new ModelRenderer(this);
            bone12.func_78793_a(0.0F, -0.4F, 0.0F);
            fin3.func_78792_a(bone12);
            setRotationAngle(bone12, 0.0F, 0.0F, -2.3562F);
            bone12.func_78784_a(0, 124).func_228303_a_(-2.7473F, -0.0101F, -5.0F, 20.0F, 0.0F, 12.0F, 0.0F, false);

            fin4 = new ModelRenderer(this);
            fin4.func_78793_a(9.0F, -7.0F, 10.0F);
            body.func_78792_a(fin4);


            bone10 = new ModelRenderer(this);
            bone10.func_78793_a(0.0F, -0.4F, 0.0F);
            fin4.func_78792_a(bone10);
            setRotationAngle(bone10, 0.0F, 0.0F, -0.7854F);
            bone10.func_78784_a(0, 124).func_228303_a_(0.0811F, -0.0101F, -5.0F, 20.0F, 0.0F, 12.0F, 0.0F, false);
        }

        /**
         * Only the root Anglerfish is drawn, and the nested parts come with it. red, green, blue
         * and alpha are not passed on, so a tint asked for by the caller does not reach this
         * model.
         */
        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) {
            Anglerfish.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Within this class it is called only from the constructor, and never on a part that
         * func_225597_a_ writes, so these rest angles persist across frames.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        /**
         * Driven by ageInTicks alone; limb swing, head yaw and pitch are ignored. bodySwingTime
         * advances 0.3 per tick and finSwingTime 0.15, so head, body and tail cycle twice as fast
         * as headbottom, lure and fins. At ageInTicks 10 the phases are 3.0 and 1.5.
         */
        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount,
                                   float ageInTicks, float netHeadYaw, float headPitch) {
            final float bodySwingTime = ageInTicks * 0.3F;
            final float finSwingTime = ageInTicks * 0.15F;
            // Head, body and tail share bodySwingTime, so they sway together with amplitudes
            // 0.03π, 0.05π and 0.1π (about 0.094, 0.157 and 0.314).
            Head.field_78796_g = MathHelper.func_76134_b(bodySwingTime) * (float) Math.PI * 0.03F;
            headbottom.field_78795_f = MathHelper.func_76134_b(finSwingTime) * (float) Math.PI * 0.05F;
            lamp1.field_78795_f = MathHelper.func_76134_b(finSwingTime) * (float) Math.PI * 0.03F;
            // Copied rather than recomputed, so the three lure segments always hold equal angles.
            lamp2.field_78795_f = lamp1.field_78795_f;
            lamp3.field_78795_f = lamp1.field_78795_f;
            body.field_78796_g = MathHelper.func_76134_b(bodySwingTime) * (float) Math.PI * 0.05F;
            tail.field_78796_g = MathHelper.func_76134_b(bodySwingTime) * (float) Math.PI * 0.1F;
            bottom.field_78796_g = tail.field_78796_g;
            // fin4 drives the others: fin1 copies it, while fin2 and fin3 take its negative.
            // Diagonal pairs (fin1 lower left with fin4 upper right, fin2 lower right with fin3
            // upper left) therefore move alike. If func_76134_b returns 0.5, fin4 and fin1 get
            // 0.1π ≈ 0.314 and fin2 and fin3 get -0.314.
            fin4.field_78808_h = MathHelper.func_76134_b(finSwingTime) * (float) Math.PI * 0.2F;
            fin3.field_78808_h = -fin4.field_78808_h;
            fin2.field_78808_h = -fin4.field_78808_h;
            fin1.field_78808_h = fin4.field_78808_h;
        }

    }

}
