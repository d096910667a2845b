/*
 * Builds its entry list once in the constructor and keeps the selection and the scroll offset in
 * fields. init turns up to ten visible keys into buttons and turns the selected entry's item ids
 * into UsefulSlot positions. A button click or a wheel step changes that state and rebuilds the
 * screen at its current size. render only reads the state: it draws the description, the
 * vulnerable item icons and their tooltips.
 */
package pelvitix.gui.bestiary;

import pelvitix.data.quests.contracts.ModBestiary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The witcher's bestiary (key B). On the left, one button per bestiary entry (as the server synced
 * them) whose monster exists in this game, ten at a time, scrolled with the wheel; on the right,
 * the chosen entry's name, description and the items it is vulnerable to.
 */
public class BestiaryScreen extends Screen {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/bestiary_ui.png");
    private static final int IMAGE_WIDTH = 350;
    private static final int IMAGE_HEIGHT = 250;
    private static final int ROWS = 10;

    /**
     * Holds the keys of entries whose mob id names a registered entity type. The list does not
     * change after construction.
     */
    private final List<String> entries = new ArrayList<>();
    /**
     * Rebuilt by each init for the selected entry, with the screen coordinates already worked out.
     */
    private final List<UsefulSlot> vulnerableSlots = new ArrayList<>();
    private String selected;
    /**
     * Holds the index of the first visible entry. The wheel handler keeps it between 0 and
     * entries.size() - ROWS.
     */
    private int scroll = 0;
    private int leftPos;
    private int topPos;

    /** selected: the key of the entry shown first; blank for the first one. */
    public BestiaryScreen(String selected) {
        super(Component.m_237115_("witcherworld.bestiary"));
        this.selected = selected;
        for (Map.Entry<String, ModBestiary> entry : ModBestiary.registeredBestiary.entrySet()) {
            // Ids that fail to parse, or that name no registered entity, are left out, so those
            // entries never get a button.
            ResourceLocation mob = ResourceLocation.m_135820_(entry.getValue().getMobId());
            if (mob != null && ForgeRegistries.ENTITY_TYPES.containsKey(mob)) {
                this.entries.add(entry.getKey());
            }
        }
        // Sorted by key, not by the displayed name.
        this.entries.sort(String::compareTo);
        // A null, unknown or filtered-out selection falls back to the first key. With no entries
        // at all, selected keeps whatever value was passed in.
        if ((this.selected == null || !this.entries.contains(this.selected)) && !this.entries.isEmpty()) {
            this.selected = this.entries.get(0);
        }
    }

    @Override
    protected void m_7856_() {
        this.leftPos = (this.f_96543_ - IMAGE_WIDTH) / 2;
        this.topPos = (this.f_96544_ - IMAGE_HEIGHT) / 2;
        // Only rows scroll through scroll+9 get buttons. For example, with 14 entries and scroll
        // 4, entries 4 to 13 are shown, each 21 px below the last, starting at topPos + 20.
        for (int i = scroll; i < Math.min(entries.size(), scroll + ROWS); i++) {
            String key = entries.get(i);
            // The lambda captures key, so each button selects its own entry.
            this.m_142416_(Button.m_253074_(Component.m_237115_(ModBestiary.registeredBestiary.get(key).getEntryName()), button -> {
                this.selected = key;
                // Rebuilds the screen at its current size, which recreates the buttons and the
                // vulnerable slots for the new selection.
                this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            }).m_252987_(leftPos + 15, topPos + 20 + (i - scroll) * 21, 110, 20).m_253136_());
        }

        // Cleared first because init runs again on every selection change, scroll and resize.
        vulnerableSlots.clear();
        ModBestiary entry = selected == null ? null : ModBestiary.registeredBestiary.get(selected);
        if (entry != null) {
            int x = leftPos + 145;
            // Unknown item ids are skipped without leaving a gap. The row never wraps; each item
            // is placed 20 px right of the previous one.
            for (String itemId : entry.getVulnerableAgainst()) {
                ResourceLocation id = ResourceLocation.m_135820_(itemId);
                if (id != null && ForgeRegistries.ITEMS.containsKey(id)) {
                    vulnerableSlots.add(new UsefulSlot(new ItemStack(ForgeRegistries.ITEMS.getValue(id)), x, topPos + IMAGE_HEIGHT - 40));
                    x += 20;
                }
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280163_(TEXTURE, leftPos, topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_WIDTH, IMAGE_HEIGHT);
        // Called after the background so the buttons draw over it.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        ModBestiary entry = selected == null ? null : ModBestiary.registeredBestiary.get(selected);
        if (entry == null) return;
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_(entry.getEntryName()), leftPos + 145, topPos + 20, 0x3F2A14, false);
        int y = topPos + 36;
        for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237115_(entry.getEntryDescription()), IMAGE_WIDTH - 165)) {
            // Lines that would start below topPos + 190 are dropped, so the text stays clear of
            // the label at topPos + 198 and the icons at topPos + 210.
            if (y > topPos + IMAGE_HEIGHT - 60) break;
            guiGraphics.m_280649_(this.f_96547_, line, leftPos + 145, y, 0x3F2A14, false);
            // Each line advances by the font's line height plus one pixel.
            y += this.f_96547_.f_92710_ + 1;
        }
        if (!vulnerableSlots.isEmpty()) {
            guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("witcherworld.bestiary.vulnerable"), leftPos + 145, topPos + IMAGE_HEIGHT - 52, 0x3F2A14, false);
        }
        for (UsefulSlot slot : vulnerableSlots) {
            guiGraphics.m_280480_(slot.getItem(), slot.x, slot.y);
        }
        // Tooltips are drawn in a second pass so they sit above every icon rather than under icons
        // drawn later.
        for (UsefulSlot slot : vulnerableSlots) {
            if (mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + 16 && mouseY < slot.y + 16) {
                guiGraphics.m_280153_(this.f_96547_, slot.getItem(), mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // With 10 or fewer entries, max is 0 and the wheel never moves the list.
        int max = Math.max(0, entries.size() - ROWS);
        // A positive delta (wheel up) lowers scroll and shows earlier entries, and the clamp keeps
        // scroll within 0..max. For example, with 14 entries max is 4, so scrolling down at scroll
        // 4 stays at 4.
        int next = Math.max(0, Math.min(max, scroll - (int) Math.signum(delta)));
        if (next != scroll) {
            scroll = next;
            this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            return true;
        }
        // When the clamp leaves scroll unchanged, the wheel event is passed on to the parent's
        // handling.
        return super.m_6050_(mouseX, mouseY, delta);
    }
}
