/*
 * Reacts to a right-click at (x, y, z) by either planting a new two-block oxygelium column or
 * growing an existing one by one block, then taking one oxygelium from a non-creative player. At
 * most one of three mutually exclusive cases runs, chosen by the blocks from y up to y+3 and
 * checked in order. Planting uses server commands, which run only when the world is a ServerLevel.
 * Growing writes block states directly and carries over same-named properties from each replaced
 * state. Each case ends with the same creative check and item removal.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.init.ObAquamiraeModItems;

public class OxygeliumRightClickedOnBlockProcedure {
	/**
	 * A null entity ends the call before any world change; a non-living entity still goes on, but
	 * only a Player can lose an item.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Calls m_21011_ for the main hand on any living entity, whether or not any case below
		// matches.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21011_(InteractionHand.MAIN_HAND, true);
		// Planting case: the clicked block must pass m_60783_ for its upward face, and the two
		// blocks above must both be Blocks.f_49990_, leaving room for a stem at y+1 and an empty
		// bud at y+2.
		if (((world.m_8055_(new BlockPos(x, y, z))).m_60783_(world, new BlockPos(x, y, z), Direction.UP)
				&& (world.m_8055_(new BlockPos(x, (y + 1), z))).m_60734_() == Blocks.f_49990_
				&& (world.m_8055_(new BlockPos(x, (y + 2), z))).m_60734_() == Blocks.f_49990_)) {
			// Both sounds play at the clicked position; in playsound the trailing 5 1 0 are
			// volume, pitch and minimum volume, and @a sends the sound to all players.
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), "playsound minecraft:block.bubble_column.bubble_pop block @a ~ ~ ~ 5 1 0");
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), "playsound minecraft:block.coral_block.place block @a ~ ~ ~ 5 1 0");
			// The command source sits at y+1, so ~ ~ ~ resolves there; the next command does the
			// same at y+2. Both commands state waterlogged=true explicitly, because setblock
			// places the named state rather than keeping the old one.
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, (y + 1), z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), "setblock ~ ~ ~ ob_aquamirae:oxygelium_stem[waterlogged=true]");
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, (y + 2), z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), "setblock ~ ~ ~ ob_aquamirae:oxygelium_bud_empty[waterlogged=true]");
			if (!(new Object() {
				// Returns true only for creative mode: a ServerPlayer reads its own game mode, a
				// player whose level reports m_5776_ true is looked up by profile id in the
				// client's list, where the entry may be null, and anything else gives false.
				public boolean checkGamemode(Entity ent) {
					if (ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (ent.f_19853_.m_5776_() && ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					return false;
				}
			}.checkGamemode(entity)) && entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((ObAquamiraeModItems.OXYGELIUM.get()));
				// Removes at most 1 matching item from the inventory; the predicate compares items
				// only, so any stack of oxygelium matches whatever its count or other data.
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		} else if ((world.m_8055_(new BlockPos(x, y, z))).m_60734_() == ObAquamiraeModBlocks.OXYGELIUM_STEM.get()
				&& ((world.m_8055_(new BlockPos(x, (y + 1), z))).m_60734_() == ObAquamiraeModBlocks.OXYGELIUM_BUD_EMPTY.get()
						|| (world.m_8055_(new BlockPos(x, (y + 1), z))).m_60734_() == ObAquamiraeModBlocks.OXYGELIUM_BUD.get())
				&& (world.m_8055_(new BlockPos(x, (y + 2), z))).m_60734_() == Blocks.f_49990_) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), "playsound minecraft:block.coral_block.place block @a ~ ~ ~ 5 1 0");
			{
				// Moves the bud up one block by writing the state at y+1 to y+2. This must run
				// before y+1 is overwritten below; in the other order it would copy the new stem
				// instead of the bud.
				BlockPos _bp = new BlockPos(x, (y + 2), z);
				BlockState _bs = (world.m_8055_(new BlockPos(x, (y + 1), z)));
				BlockState _bso = world.m_8055_(_bp);
				// Copies each property of the replaced state onto the new one when the new block
				// has a property of the same name; for example, waterlogged=true on the replaced
				// block carries over. A value the new property rejects throws and is skipped
				// silently, so the new state keeps its own value.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				BlockPos _bp = new BlockPos(x, (y + 1), z);
				// The position the bud left becomes a default stem, which then takes matching
				// properties from the bud it replaces.
				BlockState _bs = (ObAquamiraeModBlocks.OXYGELIUM_STEM.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			// Same creative check and single-item removal as in the planting case.
			if (!(new Object() {
				public boolean checkGamemode(Entity ent) {
					if (ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (ent.f_19853_.m_5776_() && ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					return false;
				}
			}.checkGamemode(entity)) && entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((ObAquamiraeModItems.OXYGELIUM.get()));
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		} else if ((world.m_8055_(new BlockPos(x, (y + 1), z))).m_60734_() == ObAquamiraeModBlocks.OXYGELIUM_STEM.get()
				&& ((world.m_8055_(new BlockPos(x, (y + 2), z))).m_60734_() == ObAquamiraeModBlocks.OXYGELIUM_BUD_EMPTY.get()
						|| (world.m_8055_(new BlockPos(x, (y + 2), z))).m_60734_() == ObAquamiraeModBlocks.OXYGELIUM_BUD.get())
				&& (world.m_8055_(new BlockPos(x, (y + 3), z))).m_60734_() == Blocks.f_49990_) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), "playsound minecraft:block.coral_block.place block @a ~ ~ ~ 5 1 0");
			{
				// The order matters here too: the bud at y+2 is read and copied up before y+2 is
				// replaced by the stem.
				BlockPos _bp = new BlockPos(x, (y + 3), z);
				BlockState _bs = (world.m_8055_(new BlockPos(x, (y + 2), z)));
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				BlockPos _bp = new BlockPos(x, (y + 2), z);
				BlockState _bs = (ObAquamiraeModBlocks.OXYGELIUM_STEM.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			// Same creative check and single-item removal again.
			if (!(new Object() {
				public boolean checkGamemode(Entity ent) {
					if (ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (ent.f_19853_.m_5776_() && ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					return false;
				}
			}.checkGamemode(entity)) && entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((ObAquamiraeModItems.OXYGELIUM.get()));
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
