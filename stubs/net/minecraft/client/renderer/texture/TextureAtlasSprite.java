// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a sprite of a particle's sprite set.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(String name) {
}
