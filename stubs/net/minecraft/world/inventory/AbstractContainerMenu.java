// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { this.carried = stack; }
    public boolean m_6366_(Player player, int id) { return false; }

    // broadcastChanges: the client's copy takes the changed slots as the server player's tick starts (ServerPlayer.tick)
    public void m_38946_() { }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {
        if (player instanceof ServerPlayer sp && !carried.m_41619_()) {
            if (player.m_6084_() && !sp.m_9232_()) player.m_150109_().m_150079_(carried);
            else player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // A click outside the window, slot -999, does nothing here; the game drops the carried
        // stack then, all of it or one.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) return;
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
            return;
        }
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack here = slot.m_7993_();
        if (carried.m_150926_(slot, action, player) || here.m_150932_(carried, slot, action, player, new SlotAccess() { })) return;
        if (here.m_41619_()) {
            if (!carried.m_41619_()) carried = slot.m_150656_(carried, action == ClickAction.PRIMARY ? carried.m_41613_() : 1);
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                ItemStack taken = slot.m_6201_(action == ClickAction.PRIMARY ? here.m_41613_() : (here.m_41613_() + 1) / 2);
                carried = taken;
                slot.m_142406_(player, taken);
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.m_150942_(here, carried)) {
                    carried = slot.m_150656_(carried, action == ClickAction.PRIMARY ? carried.m_41613_() : 1);
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    slot.m_269060_(carried);
                    carried = here;
                }
            }
        }
        slot.m_6654_();
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() || !ItemStack.m_150942_(stack, target)) continue;
                int max = slot.m_5866_(stack);
                int total = target.m_41613_() + stack.m_41613_();
                if (total <= max) {
                    stack.m_41764_(0);
                    target.m_41764_(total);
                } else if (target.m_41613_() < max) {
                    stack.m_41774_(max - target.m_41613_());
                    target.m_41764_(max);
                } else continue;
                slot.m_6654_();
                moved = true;
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) continue;
                slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                slot.m_6654_();
                moved = true;
                break;
            }
        }
        return moved;
    }
}
