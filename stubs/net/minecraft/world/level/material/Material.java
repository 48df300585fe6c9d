// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a block's material; solid ones have sturdy faces.
package net.minecraft.world.level.material;

public class Material {
	/** AIR (name not known for certain). */
	public static final Material f_76296_ = new Material(false);
	/** WATER (name not known for certain). */
	public static final Material f_76305_ = new Material(false);
	/** STONE (name not known for certain). */
	public static final Material f_76278_ = new Material(true);
	/** PLANT (name not known for certain). */
	public static final Material f_76300_ = new Material(false);
	/** WATER_PLANT (name not known for certain). */
	public static final Material f_76301_ = new Material(false);
	/** GLASS (name not known for certain). */
	public static final Material f_76275_ = new Material(true);
	/** WOOD (name not known for certain). */
	public static final Material f_76320_ = new Material(true);
	/** TOP_SNOW (name not known for certain). */
	public static final Material f_76317_ = new Material(false);

	/**
	 * Only the solid flag is kept here. The game's Material also holds a map color, a push
	 * reaction, and liquid, motion-blocking, flammable, replaceable and solid-blocking flags.
	 */
	private final boolean solid;

	public Material(boolean solid) {
		this.solid = solid;
	}

	public boolean m_76333_() {
		return solid;
	}
}
