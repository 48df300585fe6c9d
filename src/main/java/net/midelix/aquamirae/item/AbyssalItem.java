/*
 * Defines a four-piece armor set whose pieces all share one anonymous armor material built in the
 * base constructor; each nested subclass fixes only its equipment slot and creative tab, then
 * supplies a client render hook, a texture path and a tooltip. On the client, initializeClient
 * registers a render-properties object whose getArmorModel builds a fresh HumanoidModel on every
 * call from parts of Modelabyssal_armor, leaving the body parts a piece does not cover empty. The
 * chest, leg and feet pieces also run AbyssalArmorBonusHalfProcedure on every armor tick for the
 * wearing player. All four pieces show the same expandable set-bonus tooltip, switched by
 * Screen.m_96638_().
 */
package net.midelix.aquamirae.item;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.midelix.aquamirae.client.model.Modelabyssal_armor;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.AbyssalArmorBonusHalfProcedure;

/**
 * Abstract base whose only work is passing the shared material to ArmorItem; a new anonymous
 * material object is created for each constructed piece, so every piece holds its own instance
 * with identical values.
 */
public abstract class AbyssalItem extends ArmorItem {
	public AbyssalItem(EquipmentSlot slot, Properties properties) {
		// The material is built inline inside the super call because Java allows no statements
		// before super in a constructor.
		super(new ArmorMaterial() {
			@Override
			public int m_7366_(EquipmentSlot slot) {
				// Picks one of four base values by slot.m_20749_() and scales it by 40, so index 1
				// yields 15 * 40 = 600 and index 3 yields 11 * 40 = 440; an index outside 0 to 3
				// would throw ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slot.m_20749_()] * 40;
			}

			@Override
			public int m_7365_(EquipmentSlot slot) {
				// Uses the same slot index as the table above but without scaling; index 3 gives
				// 6, while indexes 1 and 2 both give 4.
				return new int[]{2, 4, 4, 6}[slot.m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 12;
			}

			@Override
			public SoundEvent m_7344_() {
				// The id has no namespace, so ResourceLocation places it under minecraft; the
				// sound is looked up in the Forge registry on every call rather than stored.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_netherite"));
			}

			@Override
			public Ingredient m_6230_() {
				// Either of the two mod items builds the ingredient; both registry objects are
				// resolved with get() at call time, so this must not run before those items are
				// registered.
				return Ingredient.m_43927_(new ItemStack(ObAquamiraeModItems.SHIP_GRAVEYARD_ECHO.get()), new ItemStack(ObAquamiraeModItems.ABYSSAL_AMETHYST.get()));
			}

			@Override
			public String m_6082_() {
				return "abyssal";
			}

			@Override
			public float m_6651_() {
				return 3;
			}

			@Override
			public float m_6649_() {
				return 0.1f;
			}
		}, slot, properties);
	}

	/**
	 * Head piece; unlike the other three it has no onArmorTick override, so wearing it never
	 * triggers the bonus procedure through this class.
	 */
	public static class Helmet extends AbyssalItem {
		public Helmet() {
			// Only the slot and the creative tab are set here, and only the slot differs between
			// the four constructors.
			super(EquipmentSlot.HEAD, new Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
		}

		@Override
		public void initializeClient(Consumer<IItemRenderProperties> consumer) {
			// Forge uses the object registered here on the client; its getArmorModel supplies the
			// model drawn for this piece in place of the vanilla armor model.
			consumer.accept(new IItemRenderProperties() {
				@Override
				public HumanoidModel getArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// A new root part and HumanoidModel are built on every call, with the helmet
					// part under the head key; HumanoidModel fetches each of these seven named
					// children when constructed, so every key must stay present, and empty
					// ModelParts fill the ones this piece does not draw.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(),
							Map.of("head", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).helmet,
									"hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"body", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"right_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"left_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					// A fresh model starts with default field values, so these three are copied in
					// before returning: two from the wearer and one from defaultModel.
					armorModel.f_102817_ = living.m_6144_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			// super runs first so any lines ArmorItem adds come before the set-bonus text.
			super.m_7373_(itemstack, world, list, flag);
			// When Screen.m_96638_() is true the list grows by thirteen lines, the collapse hint
			// plus twelve bonus lines; otherwise only the single expand hint is added.
			if (Screen.m_96638_()) {
				list.add((new TranslatableComponent("tooltip.collapse")));
				// Each line joins the translated icon.stick text with one translated bonus line
				// through getString and wraps the result in a literal TextComponent, so the text
				// is fixed in the language active when the tooltip is built.
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.half")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line3")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line4")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line3")).getString()))));
			} else {
				list.add((new TranslatableComponent("tooltip.expand")));
			}
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// The same texture path is returned whatever stack, entity, slot or type is passed.
			return "ob_aquamirae:textures/abyssal_helmet.png";
		}
	}

	/**
	 * Torso piece: draws the body and both arms from the shared model and runs the half-set
	 * procedure while worn.
	 */
	public static class Chestplate extends AbyssalItem {
		public Chestplate() {
			super(EquipmentSlot.CHEST, new Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
		}

		@Override
		public void initializeClient(Consumer<IItemRenderProperties> consumer) {
			consumer.accept(new IItemRenderProperties() {
				@OnlyIn(Dist.CLIENT)
				@Override
				public HumanoidModel getArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// Body, left arm and right arm each come from a separate Modelabyssal_armor
					// built from the same layer lookup, so three model instances are created per
					// call; head, hat and both legs get empty parts to meet HumanoidModel's
					// required children.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(),
							Map.of("body", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).body,
									"left_arm", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).left_arm,
									"right_arm", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).right_arm,
									"head", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"right_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"left_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					armorModel.f_102817_ = living.m_6144_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			// Same tooltip lines in the same order as the helmet; the text is repeated in all four
			// classes, so any wording change must be made in each.
			super.m_7373_(itemstack, world, list, flag);
			if (Screen.m_96638_()) {
				list.add((new TranslatableComponent("tooltip.collapse")));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.half")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line3")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line4")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line3")).getString()))));
			} else {
				list.add((new TranslatableComponent("tooltip.expand")));
			}
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "ob_aquamirae:textures/abyssal_chestplate.png";
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// Forge calls onArmorTick each tick for each worn armor piece, so with chest, legs and
			// feet equipped this procedure runs three times per tick for the same player.
			AbyssalArmorBonusHalfProcedure.execute(entity);
		}
	}

	/**
	 * Legs piece: both leg parts of the shared model replace the wearer's legs.
	 */
	public static class Leggings extends AbyssalItem {
		public Leggings() {
			super(EquipmentSlot.LEGS, new Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
		}

		@Override
		public void initializeClient(Consumer<IItemRenderProperties> consumer) {
			consumer.accept(new IItemRenderProperties() {
				@OnlyIn(Dist.CLIENT)
				@Override
				public HumanoidModel getArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// The two leg parts come from two separate Modelabyssal_armor instances; head,
					// hat, body and both arms stay empty.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(),
							Map.of("left_leg", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).left_leg,
									"right_leg", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).right_leg,
									"head", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"body", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					armorModel.f_102817_ = living.m_6144_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
			if (Screen.m_96638_()) {
				list.add((new TranslatableComponent("tooltip.collapse")));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.half")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line3")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line4")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line3")).getString()))));
			} else {
				list.add((new TranslatableComponent("tooltip.expand")));
			}
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "ob_aquamirae:textures/abyssal_leggings.png";
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// Same call as the chestplate; the procedure receives only the player, not which piece
			// triggered it.
			AbyssalArmorBonusHalfProcedure.execute(entity);
		}
	}

	/**
	 * Feet piece: like the leggings it draws on the leg keys, but fills them with the boot parts
	 * instead.
	 */
	public static class Boots extends AbyssalItem {
		public Boots() {
			super(EquipmentSlot.FEET, new Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
		}

		@Override
		public void initializeClient(Consumer<IItemRenderProperties> consumer) {
			consumer.accept(new IItemRenderProperties() {
				@OnlyIn(Dist.CLIENT)
				@Override
				public HumanoidModel getArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(),
							Map.of("left_leg", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).left_boot,
									"right_leg", new Modelabyssal_armor(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION)).right_boot,
									"head", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"body", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
									"left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					armorModel.f_102817_ = living.m_6144_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
			if (Screen.m_96638_()) {
				list.add((new TranslatableComponent("tooltip.collapse")));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.half")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_half_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line3")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full1_line4")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line1")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line2")).getString()))));
				list.add((new TextComponent((new TranslatableComponent("icon.stick")).getString() + ((new TranslatableComponent("setbonus.abyssal_full2_line3")).getString()))));
			} else {
				list.add((new TranslatableComponent("tooltip.expand")));
			}
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "ob_aquamirae:textures/abyssal_boots.png";
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// Third caller of the procedure, so boots alone also run it every tick.
			AbyssalArmorBonusHalfProcedure.execute(entity);
		}
	}
}
