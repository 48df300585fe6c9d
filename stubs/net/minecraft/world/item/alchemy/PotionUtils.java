// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the potion a stack holds, kept in its tag by id.
package net.minecraft.world.item.alchemy;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
	public static ItemStack m_43549_(ItemStack stack, Potion potion) {
		stack.m_41784_().m_128359_("Potion", String.valueOf(potion.getRegistryName()));
		return stack;
	}

	@Nullable
	public static Potion m_43579_(ItemStack stack) {
		// No tag gives null here; the game gives the empty potion.
		return stack.m_41783_() == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
	}
}
