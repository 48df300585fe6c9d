// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the attributes the code and the stand-in read.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/** MAX_HEALTH. */
	public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D);
	/** ATTACK_DAMAGE. */
	public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D);
}
