/*
 * Keeps a bounty-board contract in an item's tag and looks the contract up again by that tag's
 * "Difficulty" and "QuestId" each time it is needed. Using the item opens the contract menu on the
 * server and sends the whole stack to the client. interactVillager is the delivery step: a static
 * entry point given the clicked entity that checks completion, then the target type, then consumes
 * the stack and pays. The tooltip shows the description and either a completed line or a Progress
 * / required count.
 */
package pelvitix.items;

import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.gui.ContainerContract;
import pelvitix.init.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A contract taken from a bounty board. Its tag names the contract ("QuestId" in the pool of its
 * "Difficulty"), counts what is done ("Progress") and, once the task is done, carries
 * "Compleated". Using it opens the contract's
 * page; a completed contract handed to the entity it is delivered to pays its reward.
 */
public class ContractItem extends Item {

    public ContractItem(Properties properties) {
        super(properties);
    }

    /**
     * Null when the pool for the stored difficulty has no entry under the stored QuestId; every
     * caller treats that as an unknown contract.
     */
    @Nullable
    private static AbstractContract getContract(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return ModContracts.getDifficultyPool(tag.m_128451_("Difficulty")).get(tag.m_128461_("QuestId"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The held stack itself goes to the server menu, not a copy, so anything that menu changes
        // on it lands on the item.
        ItemStack stack = player.m_21120_(hand);
        if (player instanceof ServerPlayer serverPlayer) {
            // Server only; buf.m_130055_(stack) writes the stack into the extra data that
            // CONTRACT_CONTAINER's client factory reads.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
                    return new ContainerContract(id, inventory, stack);
                }

                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.contract");
                }
            }, buf -> buf.m_130055_(stack));
        }
        // Both sides return m_19090_ of the same level.f_46443_ flag.
        return InteractionResultHolder.m_19090_(stack, level.f_46443_);
    }

    /**
     * Delivery: server side only. A completed contract given to an entity of its "deliver to" type
     * is used up and pays between its minimum and maximum reward; an unfinished one only says so.
     */
    public static void interactVillager(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Returns on the client so the reward is rolled and given only once, on the server.
        if (player.m_9236_().f_46443_) return;
        AbstractContract contract = getContract(stack);
        // An unknown contract does nothing, not even a message.
        if (contract == null) return;
        // The key is spelt "Compleated"; whatever marks a contract done must write that same
        // spelling, or delivery and the tooltip never see it.
        if (!stack.m_41784_().m_128471_("Compleated")) {
            player.m_5661_(Component.m_237115_("witcherworld.contract.not_completed").m_130940_(ChatFormatting.RED), true);
            return;
        }
        // A blank deliverTo accepts any entity; otherwise it must equal, as a string, the id
        // m_20613_ gives for the target's type.
        if (!contract.getDeliverTo().isBlank() && !contract.getDeliverTo().equals(EntityType.m_20613_(target.m_6095_()).toString())) {
            // The prefix is resolved to plain text with getString and a space, then the
            // translatable deliverToTxt key is appended as its own component.
            player.m_5661_(Component.m_237113_(Component.m_237115_("witcherworld.contract.deliver_to").getString() + " ")
                    .m_7220_(Component.m_237115_(contract.getDeliverToTxt())), true);
            return;
        }
        Item reward = ForgeRegistries.ITEMS.getValue(new ResourceLocation(contract.getReward()));
        // The count is rolled from the contract's minimum and maximum reward on the player's
        // m_217043_ random.
        int count = player.m_217043_().m_216339_(contract.getMinReward(), contract.getMaxReward());
        // The stack shrinks before the reward is checked, so with a null reward or a count of 0
        // the contract is still used up and the sound and message still play.
        stack.m_41774_(1);
        if (reward != null && count > 0) {
            ItemStack rewardStack = new ItemStack(reward, count);
            // When m_36356_ returns false the reward stack is handed to m_36176_ instead.
            if (!player.m_36356_(rewardStack)) {
                player.m_36176_(rewardStack, false);
            }
        }
        // Null as the first argument and the player's own position as the source of the
        // contract-completed sound.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        player.m_5661_(Component.m_237115_("witcherworld.contract.delivered").m_130940_(ChatFormatting.GOLD), true);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        AbstractContract contract = getContract(stack);
        if (contract == null) {
            tooltip.add(Component.m_237115_("witcherworld.contract.unknown").m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.m_237115_(contract.getQuestDescription()).m_130940_(ChatFormatting.GRAY));
            // Only kill and nest contracts have a target count; any other type gets 0, which hides
            // the progress line.
            int required = contract instanceof KillContract kill ? kill.getMobCount()
                    : contract instanceof DestroyNestContract nest ? nest.getNestCount() : 0;
            // Completion is checked first, so a done contract never shows its count.
            if (stack.m_41784_().m_128471_("Compleated")) {
                tooltip.add(Component.m_237115_("witcherworld.contract.completed").m_130940_(ChatFormatting.GREEN));
            } else if (required > 0) {
                // For example, Progress 3 on a kill contract needing 5 mobs shows "3 / 5".
                tooltip.add(Component.m_237113_(stack.m_41784_().m_128451_("Progress") + " / " + required).m_130940_(ChatFormatting.GRAY));
            }
        }
        // Called last, so any lines the base class adds follow the contract lines.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
