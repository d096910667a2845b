/*
 * Draws a contract page over the screen background and then lets WitcherScreen draw on top. Text
 * is laid out top to bottom with a running y: the wrapped description, the kill or nest counter,
 * the reward range, the delivery target and the completed line. Nothing is cached: each frame
 * looks the contract up again from the stack's tag and reads Progress and Compleated again.
 */
package pelvitix.gui;

import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.quests.contracts.ModContracts;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A contract's page: its description, what to kill or destroy and how many are done (Progress),
 * the reward range and to whom it is delivered, read from the contract pool by the stack's
 * QuestId and Difficulty. A finished contract says so.
 */
public class ContainerScreenContract extends WitcherScreen<ContainerContract> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/contract.png");
    private static final int TEXT_COLOR = 0x3F2A14;

    /**
     * These sizes replace WitcherScreen's defaults before its init centres the page with them.
     */
    public ContainerScreenContract(ContainerContract menu, Inventory inv, Component title) {
        super(menu, title);
        this.imageWidth = 200;
        this.imageHeight = 230;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        // The whole texture is mapped onto the 200x230 area, whatever its pixel size.
        guiGraphics.m_280163_(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        CompoundTag tag = this.menu.contract.m_41784_();
        // The pool is chosen by Difficulty and the contract by QuestId. An id that is not in that
        // pool gives null, and only the unknown message is drawn.
        AbstractContract contract = ModContracts.getDifficultyPool(tag.m_128451_("Difficulty")).get(tag.m_128461_("QuestId"));
        int x = leftPos + 12;
        int y = topPos + 12;
        if (contract == null) {
            guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("witcherworld.contract.unknown"), x, y, TEXT_COLOR, false);
            return;
        }
        // The description wraps at imageWidth - 24, which is 176 px, leaving a 12 px margin on
        // each side to match x. Each wrapped line takes 10 px.
        for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237115_(contract.getQuestDescription()), imageWidth - 24)) {
            guiGraphics.m_280649_(this.f_96547_, line, x, y, TEXT_COLOR, false);
            y += 10;
        }
        y += 8;
        // Only kill and nest contracts show a counter. Any other kind goes straight to the reward
        // line.
        if (contract instanceof KillContract kill) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(kill.getMob()));
            // A mob id that is not registered is shown as the raw id instead of a translated name.
            Component mob = type != null ? Component.m_237115_(type.m_20675_()) : Component.m_237113_(kill.getMob());
            // For example, Progress 2 of a mobCount of 5 reads "Kill: 2 / 5 " followed by the mob
            // name.
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Kill: " + tag.m_128451_("Progress") + " / " + kill.getMobCount() + " ").m_7220_(mob), x, y, TEXT_COLOR, false);
            y += 12;
        } else if (contract instanceof DestroyNestContract nest) {
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Destroy nests: " + tag.m_128451_("Progress") + " / " + nest.getNestCount()), x, y, TEXT_COLOR, false);
            y += 12;
        }
        Item reward = ForgeRegistries.ITEMS.getValue(new ResourceLocation(contract.getReward()));
        // The reward uses the same fallback: the item's display name if it is registered,
        // otherwise the raw id.
        Component rewardName = reward != null ? reward.m_7968_().m_41786_() : Component.m_237113_(contract.getReward());
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Reward: " + contract.getMinReward() + "-" + contract.getMaxReward() + " ").m_7220_(rewardName), x, y, TEXT_COLOR, false);
        y += 12;
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Deliver to: ").m_7220_(Component.m_237115_(contract.getDeliverToTxt())), x, y, TEXT_COLOR, false);
        y += 16;
        // The green line is drawn only when the flag set by ContractEvents.progress is true.
        // Otherwise nothing appears below the delivery line.
        if (tag.m_128471_("Compleated")) {
            guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("witcherworld.contract.completed"), x, y, 0x2E7D32, false);
        }
    }
}
