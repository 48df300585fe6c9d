// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the attributes the code names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/** ATTACK_DAMAGE. */
	public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage");
}
