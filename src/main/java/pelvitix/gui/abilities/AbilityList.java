/*
 * Draws one column of the abilities screen: a root ability at height 40 and, below it, every
 * ability reached by following getChildren from it, each 21 units lower. For every entry render
 * builds an AbilitySlot, decides from the player's class capability whether it is clickable or
 * shown with a lock overlay, draws its level when non-zero, and appends the slot to the owning
 * screen's slots list. Nothing is drawn unless that screen's index is 0. The entry takes no focus
 * and gives no narration.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AbilityList implements GuiEventListener, NarratableEntry {
    /**
     * Owning screen; its index gates render and its slots list receives every slot built here.
     */
    final AbilitiesScreen craft;
    final AbilityType ability;
    /**
     * When false, children skip the parent check: their slots get needParent false and
     * parentUnlocked true.
     */
    final boolean needParent;
    int maxNameWidth;
    public int id = 0;

    public AbilityList(AbilitiesScreen screen, AbilityType ab) {
        this.craft = screen;
        this.ability = ab;
        this.needParent = true;
    }

    public AbilityList(AbilitiesScreen screen, AbilityType ab, boolean needParent) {
        this.craft = screen;
        this.ability = ab;
        this.needParent = needParent;
    }


    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, int x) {

            // All work is inside this branch, so for any other index the method draws nothing and
            // adds no slots.
            if (this.craft.index == 0) {
                IPlayerClass abis = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                if (abis == null) return;
                AbilitySlot slot = new AbilitySlot(this.ability, x, 40);
                slot.requieredPoints = ((WitcherAbilityType) this.ability).requieredPoints;
                boolean locked = false;
                // The root slot gets parentUnlocked true unconditionally; no parent requirement is
                // checked for it.
                slot.parentUnlocked = true;
                // An ability already present in getTreeAbilities counts as locked, even if it is
                // also unlocked through the roots.
                for (Ability a : abis.getTreeAbilities()) {
                    if (a.type.getId().equals(this.ability.getId())) {
                        locked = true;
                    }
                }
                List<Ability> ab = abis.getRoots();
                // unlocked is only set to true here, and only when the slot's canHoldAbilities is
                // false and the ability id appears among getRoots.
                if (!slot.canHoldAbilities) {
                    for (Ability a : ab) {
                        if (a.type.getId().equals(slot.ability.getId()))
                            slot.unlocked = true;
                    }
                }
                // Example: an id present in getRoots but absent from getTreeAbilities gives a
                // clickable icon; if it is also in getTreeAbilities the lock overlay is drawn and
                // isClickable is false.
                if (!locked && slot.unlocked) {
                    //Main ability icon
                    slot.isClickable = true;
                    renderIcon(guiGraphics, new ResourceLocation(this.ability.getId().m_135827_(), "textures/icon/abilities/" + this.ability.getId().m_135815_() + ".png"), x, 40);
                } else {
                    //Main ability icon with lock overlay
                    slot.isClickable = false;
                    renderIcon(guiGraphics, new ResourceLocation(this.ability.getId().m_135827_(), "textures/icon/abilities/" + this.ability.getId().m_135815_() + ".png"), x, 40);
                    renderIcon(guiGraphics, new ResourceLocation("witcherworld", "textures/icon/abilities/locked.png"), x, 40);
                }

                for (Ability a : abis.getRoots()) {
                    // A level of 0 draws no number and leaves abilityLevel as it was.
                    if (a.type.getId().equals(ability.getId()) && a.level != 0) {
                        slot.abilityLevel = a.level;
                        guiGraphics.m_280430_(AbilitiesScreen.sfont, Component.m_237113_(String.valueOf(a.level)), x + 14, 52, 16777215);
                    }
                }
                //Main ability slot
                this.craft.slots.add(slot);

                // Index 0 is the root itself, so the loop below starts at 1; a root with no child
                // gives a one-element list and no extra slots.
                List<AbilityType> abs = getAllChildrens(this.ability);

                if (!abs.isEmpty()) {
                    for (int i = 1; i < abs.size(); i++) {
                        // Child i sits at 40 + i * 21, so the second child is at 82 with its level
                        // text at 52 + 42 = 94.
                        AbilitySlot s = new AbilitySlot(abs.get(i), x, 40 + i * 21);
                        s.requieredPoints = ((WitcherAbilityType) abs.get(i)).requieredPoints;
                        boolean locked2 = false;
                        for (Ability a : abis.getTreeAbilities()) {
                            if (a.type.getId().equals(abs.get(i).getId())) {
                                locked2 = true;
                            }
                        }
                        if (!s.canHoldAbilities) {
                            for (Ability a : ab) {
                                if (a.type.getId().equals(s.ability.getId()))
                                    s.unlocked = true;
                            }
                        }
                        boolean parentUnlocked = false;
                        for (Ability a : abis.getRoots()) {
                            // A child's parent counts as unlocked when the id of getParent appears
                            // among getRoots.
                            if (a.type.getId().equals(abs.get(i).getParent().getId())) {
                                s.parentUnlocked = true;
                                parentUnlocked = true;
                            }
                        }

                        // With needParent false, the first term of the lock test below is false
                        // whatever parentUnlocked holds.
                        if (!this.needParent) {
                            s.needParent = false;
                            s.parentUnlocked = true;
                        }
                        // A child is locked if any one of these holds: its parent is required but
                        // not found, it is already in getTreeAbilities, or it is not unlocked.
                        if ((s.needParent && !parentUnlocked) || locked2 || !s.unlocked) {
                            s.isClickable = false;
                            renderIcon(guiGraphics, new ResourceLocation(abs.get(i).getId().m_135827_(), "textures/icon/abilities/" + abs.get(i).getId().m_135815_() + ".png"), x, 40 + i * 21);
                            renderIcon(guiGraphics, new ResourceLocation("witcherworld", "textures/icon/abilities/locked.png"), x, 40 + i * 21);
                        } else {
                            s.isClickable = true;
                            renderIcon(guiGraphics, new ResourceLocation(abs.get(i).getId().m_135827_(), "textures/icon/abilities/" + abs.get(i).getId().m_135815_() + ".png"), x, 40 + i * 21);
                        }


                        for (Ability a : abis.getRoots()) {
                            if (a.type.getId().equals(abs.get(i).getId()) && a.level != 0) {
                                s.abilityLevel = a.level;
                                guiGraphics.m_280430_(AbilitiesScreen.sfont, Component.m_237113_(String.valueOf(a.level)), x + 14, 52 + i * 21, 16777215);
                            }
                        }
                        this.craft.slots.add(s);
                    }
                }
            }

    }
    /**
     * Blending is switched on before each draw; the lock overlay is drawn at the same spot right
     * after the ability icon, over it.
     */
    public static void renderIcon(GuiGraphics guiGraphics , ResourceLocation location , int x , int y) {
        RenderSystem.enableBlend();
        guiGraphics.m_280411_(location, x, y, 20, 20, 0, 0, 32, 32, 32, 32);
    }


    /**
     * Follows getChildren from parent and returns [parent, child, grandchild, ...]; the loop ends
     * only when getChildren returns null, and every type met must be a WitcherAbilityType or the
     * cast in getChild throws ClassCastException.
     */
    public List<AbilityType> getAllChildrens(AbilityType parent) {
        List<AbilityType> abs = new ArrayList<>();
        abs.add(parent);
        boolean end = false;
        while (!end) {
            AbilityType ch = getChild(abs.get(abs.size() - 1));
            if (ch != null) abs.add(ch);
            else end = true;
        }
        return abs;
    }

    private AbilityType getChild(AbilityType parent) {
        return ((WitcherAbilityType) parent).getChildren();
    }

    public void m_142291_(NarrationElementOutput p_169149_) {

    }

    /**
     * m_142291_ adds nothing, this reports NarrationPriority.NONE and m_93696_ returns false, so
     * the entry offers no narration.
     */
    public NarratableEntry.NarrationPriority m_142684_() {
        return NarrationPriority.NONE;
    }

    public void m_93692_(boolean p_94771_) {

    }

    public boolean m_93696_() {
        return false;
    }
}
