/*
 * Defines two Forge bus events, one for a kill and one for a destroyed nest, and the static
 * subscribers that turn each event into one step of progress on the carried contract stack. A kill
 * must first pass matches, which checks the mob's registry id and an optional NBT fragment; a nest
 * always counts. Both paths end in progress, which changes the stack's tag in place and tells the
 * player either the new count or that the contract is done.
 */
package pelvitix.events;

import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.init.ModSounds;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Contract progress. CommonHandler.runContractEvent posts one of these events for the first
 * unfinished contract item that fits; the handlers below count it on the stack ("Progress") and
 * set "Compleated" once the contract's count is reached, after which the item can be handed in.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ContractEvents {

    /**
     * Carries a single kill to onKillEntity. mobId is the killed entity's registry id as text, and
     * it is compared only after it is parsed as a ResourceLocation.
     */
    public static class KillEntity extends Event {
        private final Player player;
        private final ItemStack contractItem;
        private final String mobId;
        private final String mobTag;
        private final KillContract contract;

        public KillEntity(Player player, ItemStack contractItem, String mobId, String mobTag, KillContract contract) {
            this.player = player;
            this.contractItem = contractItem;
            this.mobId = mobId;
            this.mobTag = mobTag;
            this.contract = contract;
        }

        public Player getPlayer() {
            return player;
        }

        public ItemStack getContractItem() {
            return contractItem;
        }

        public String getMobId() {
            return mobId;
        }

        // The killed mob's saved data as SNBT.
        public String getMobTag() {
            return mobTag;
        }

        public KillContract getContract() {
            return contract;
        }
    }

    /**
     * Carries one destroyed nest. There is no filter, so each posted event adds one to the count.
     */
    public static class DestroyNest extends Event {
        private final Player player;
        private final ItemStack contractItem;
        private final DestroyNestContract contract;

        public DestroyNest(Player player, ItemStack contractItem, DestroyNestContract contract) {
            this.player = player;
            this.contractItem = contractItem;
            this.contract = contract;
        }

        public Player getPlayer() {
            return player;
        }

        public ItemStack getContractItem() {
            return contractItem;
        }

        public DestroyNestContract getContract() {
            return contract;
        }
    }

    @SubscribeEvent
    public static void onKillEntity(KillEntity event) {
        KillContract contract = event.getContract();
        // A kill of the wrong mob leaves the stack untouched and sends no message.
        if (!matches(contract, event.getMobId(), event.getMobTag())) {
            return;
        }
        progress(event.getPlayer(), event.getContractItem(), contract.getMobCount());
    }

    // Whether a kill of this mob, with this saved data, counts for the contract.
    public static boolean matches(KillContract contract, String mobId, String mobTag) {
        // Both ids go through ResourceLocation, so "villager" and "minecraft:villager" compare
        // equal once the default namespace is filled in. A null mobId fails before any parsing. An
        // id with characters ResourceLocation rejects throws from the constructor instead of
        // returning false.
        return mobId != null && new ResourceLocation(contract.getMob()).equals(new ResourceLocation(mobId))
                && matchesMobNbt(contract.getMobNbt(), mobTag);
    }

    @SubscribeEvent
    public static void onDestroyNest(DestroyNest event) {
        // Nest progress counts against getNestCount with no matching step.
        progress(event.getPlayer(), event.getContractItem(), event.getContract().getNestCount());
    }

    /**
     * The contract's "mobNbt" is an SNBT fragment the killed mob's data must contain, e.g.
     * {VillagerData:{profession:"minecraft:farmer"}}; blank or {} accepts any mob of the type.
     */
    private static boolean matchesMobNbt(String mobNbt, String mobTag) {
        // A null or whitespace-only fragment becomes empty, and the last line then accepts any
        // mob.
        String wanted = mobNbt == null ? "" : mobNbt.trim();
        if (!wanted.isEmpty() && mobTag != null) {
            try {
                // A bare fragment such as VillagerData:{profession:"minecraft:farmer"} is wrapped
                // in braces so it parses as a compound.
                CompoundTag expected = TagParser.m_129359_(wanted.startsWith("{") ? wanted : "{" + wanted + "}");
                // If both sides parse, this structural comparison is the final answer and the text
                // fallback is never reached. A mobTag that fails to parse also lands in the catch.
                return NbtUtils.m_129235_(expected, TagParser.m_129359_(mobTag), true);
            } catch (CommandSyntaxException e) {
                // not parseable as SNBT; compared as text below
            }
        }
        // Text fallback: one pair of outer braces is stripped so the inner text can be searched
        // for in the raw SNBT. For example, {Health:20.0f} becomes Health:20.0f. This also runs
        // when mobTag is null, and then only a fragment that is empty after stripping, such as {},
        // passes.
        if (wanted.startsWith("{") && wanted.endsWith("}")) {
            wanted = wanted.substring(1, wanted.length() - 1).trim();
        }
        return wanted.isEmpty() || (mobTag != null && mobTag.contains(wanted));
    }

    private static void progress(Player player, ItemStack stack, int required) {
        // A missing Progress key reads as 0, so the first counted event stores 1.
        int done = stack.m_41784_().m_128451_("Progress") + 1;
        stack.m_41784_().m_128405_("Progress", done);
        // The test is >= rather than ==, so if the event is posted again after the count is
        // reached, Compleated is set again and the completion message replays. For example, with
        // required 3 the events give 1 / 3, then 2 / 3, then completed at 3, and completed again
        // at 4.
        if (done >= required) {
            stack.m_41784_().m_128379_("Compleated", true);
            player.m_5661_(Component.m_237115_("witcherworld.contract.completed").m_130940_(ChatFormatting.GOLD), true);
            player.m_6330_(ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        } else {
            // Sends plain untranslated text, for example "2 / 5".
            player.m_5661_(Component.m_237113_(done + " / " + required), true);
        }
    }
}
