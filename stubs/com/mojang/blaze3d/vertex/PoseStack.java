// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the render transform stack (nothing is drawn here).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
