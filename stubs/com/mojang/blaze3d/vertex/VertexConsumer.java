// Stand-in for the host (Minecraft 1.18.2 / Forge 40): where vertices go; the stand-in counts the cubes drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	void cube(float x, float y, float z, float width, float height, float depth);
}
