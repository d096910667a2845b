/*
 * Keeps the list of travel posts a player knows and saves it as a tag list of PostData entries.
 * PostData writes one post to a compound and reads it back, returning null for a tag without the
 * UUID, and deserializeNBT drops such entries. Two nested handlers join it to Forge: one registers
 * the capability type on the mod bus, the other attaches an empty PostsInfo to each Player and, on
 * clone, moves the old player's posts to the new one. Other code changes the list in place through
 * getPosts.
 */
package pelvitix.capability.tp_posts;

import pelvitix.capability.SerializableCapabilityProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The travel posts a player knows, a player capability saved with the player and kept across
 * death. It registers itself, as WitcherWorld's capability list does not name it.
 */
public class PostsInfo implements INBTSerializable<CompoundTag> {
	/**
	 * Filled in once RegistrationHandler has registered PostsInfo; lookups through getPostsInfo
	 * rely on that.
	 */
	public static final Capability<PostsInfo> POSTS_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<PostsInfo>() {
			});
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "posts_info");

	/**
	 * No check for duplicate ids is made here; whatever adds to this list decides that.
	 */
	private final List<PostData> posts = new ArrayList<>();

	public static LazyOptional<PostsInfo> getPostsInfo(Player player) {
		return player.getCapability(POSTS_CAPABILITY, DEFAULT_FACING);
	}

	/**
	 * Mutable: the post block, the naming packet and the client sync change it in place.
	 */
	public List<PostData> getPosts() {
		return this.posts;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		ListTag list = new ListTag();
		for (PostData post : this.posts) {
			list.add(post.serializeNBT());
		}
		nbt.m_128365_("posts", list);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		// Cleared first, so loading a saved player replaces the list instead of appending to what
		// is already there.
		this.posts.clear();
		ListTag list = nbt.m_128437_("posts", 10);
		for (int i = 0; i < list.size(); i++) {
			// Entries without a UUID come back null and are skipped, so the loaded list can be
			// shorter than the saved one.
			PostData post = PostData.deserializeNBT(list.m_128728_(i));
			if (post != null) {
				this.posts.add(post);
			}
		}
	}

	/**
	 * One travel post: its id, the name the player gave it, and where it stands.
	 */
	public static class PostData {
		private final UUID id;
		private final String name;
		private final ResourceLocation dimension;
		private final BlockPos location;

		public PostData(UUID id, String name, ResourceLocation dimension, BlockPos location) {
			this.id = id;
			this.name = name;
			this.dimension = dimension;
			this.location = location;
		}

		public UUID getId() {
			return this.id;
		}

		public String getName() {
			return this.name;
		}

		public ResourceLocation getDimension() {
			return this.dimension;
		}

		public BlockPos getLocation() {
			return this.location;
		}

		/**
		 * The same keys PostBlockEntity.serializePostData writes.
		 */
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			// The id is written under the key "item", which deserializeNBT checks for.
			nbt.m_128362_("item", this.id);
			nbt.m_128359_("name", this.name);
			// Stored as the full resource string, for example "minecraft:the_nether", and rebuilt
			// with new ResourceLocation on load.
			nbt.m_128359_("dimension", this.dimension.toString());
			// The block position goes into one long, which deserializeNBT unpacks with BlockPos.
			nbt.m_128356_("pos", this.location.m_121878_());
			return nbt;
		}

		/**
		 * Reads item (UUID), name, dimension and pos (packed long). A tag without them (a post
		 * never named) gives null.
		 */
		@Nullable
		public static PostData deserializeNBT(CompoundTag nbt) {
			// Without this key the tag is treated as an unnamed post and yields null, before any
			// other key is read.
			if (!nbt.m_128403_("item")) {
				return null;
			}
			return new PostData(nbt.m_128342_("item"), nbt.m_128461_("name"),
					new ResourceLocation(nbt.m_128461_("dimension")), BlockPos.m_122022_(nbt.m_128454_("pos")));
		}
	}

	@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RegistrationHandler {
		@SubscribeEvent
		public static void registerCapabilities(final RegisterCapabilitiesEvent event) {
			// Runs on the mod event bus, unlike the attach and clone handlers below, which listen
			// on the main bus.
			event.register(PostsInfo.class);
		}
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {
		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player) {
				// Each player starts with an empty list; saved posts are then loaded through the
				// provider.
				event.addCapability(ID, new SerializableCapabilityProvider<PostsInfo>(POSTS_CAPABILITY, DEFAULT_FACING, new PostsInfo()));
			}
		}

		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event) {
			final var oldPlayer = event.getOriginal();
			// The original is revived before its PostsInfo is read, and its capabilities are
			// invalidated after the copy.
			oldPlayer.revive();

			final PostsInfo old = PostsInfo.getPostsInfo(oldPlayer).orElse(null);
			final PostsInfo newdata = PostsInfo.getPostsInfo(event.getEntity()).orElse(null);
			if (old == null || newdata == null) return;

			// Appends the old entries to the new player's list, which starts empty from
			// attachCapabilities; the PostData objects are shared, and their fields are all final.
			newdata.getPosts().addAll(old.getPosts());
			event.getOriginal().invalidateCaps();
		}
	}
}
