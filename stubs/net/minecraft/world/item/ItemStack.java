// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a stack of an item with count, damage, enchantments and a
// tag, and the calls the game makes through it (use, finish using, hit, ticks, tooltip).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private int damage;
	private CompoundTag tag;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		m_41764_(count + amount);
	}

	public void m_41774_(int amount) {
		m_41769_(-amount);
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public int m_41776_() {
		return m_41720_().m_41462_();
	}

	public boolean m_41763_() {
		return !m_41619_() && m_41720_().m_41465_();
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int damage) {
		// Kept in a field, whereas the game stores damage in the tag under Damage, so m_41783_
		// stays null here.
		this.damage = Math.max(0, damage);
	}

	/** Adds damage; true when the stack's durability is used up. */
	public boolean m_41629_(int amount, Random random, @Nullable ServerPlayer player) {
		// The random and player are ignored, so there is no Unbreaking reduction or advancement
		// trigger as in the game.
		if (!m_41763_())
			return false;
		int total = m_41773_() + amount;
		m_41721_(total);
		return total >= m_41776_();
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		// Unlike the game, this skips the item's own damage hook and the broken-item statistic for
		// players.
		if (!entity.f_19853_.m_5776_() && (!(entity instanceof Player player) || !player.m_150110_().f_35937_) && m_41763_()
				&& m_41629_(amount, entity.f_19853_.f_46441_, entity instanceof ServerPlayer sp ? sp : null)) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	public void m_41663_(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public boolean m_41793_() {
		return !enchantments.isEmpty();
	}

	/** Forge: the level of an enchantment on this stack, 0 when absent. */
	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		// The copy shares the original's tag object, whereas the game gives the copy its own copy
		// of the tag.
		copy.tag = tag;
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public Component m_41786_() {
		return m_41720_().m_7626_(this);
	}

	public InteractionResult m_41661_(UseOnContext context) {
		return m_41720_().m_6225_(context);
	}

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}

	public ItemStack m_41671_(Level level, LivingEntity entity) {
		return m_41720_().m_5922_(this, level, entity);
	}

	public void m_41640_(LivingEntity target, Player attacker) {
		m_41720_().m_7579_(this, target, attacker);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		m_41720_().m_6883_(this, level, entity, slot, selected);
	}

	public boolean m_41790_() {
		return m_41720_().m_5812_(this);
	}

	/** The name, then the item's own lines; then ItemTooltipEvent is posted with the list. */
	public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
		List<Component> list = new ArrayList<>();
		list.add(m_41786_());
		m_41720_().m_7373_(this, player == null ? null : player.f_19853_, list, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, flag));
		return list;
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
