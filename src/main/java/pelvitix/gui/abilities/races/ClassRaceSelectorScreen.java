/*
 * Lets the player pick a race from a column of buttons on the left, then page through the classes
 * that race may use, one large class card at a time, with a start toggle under the card. Picking a
 * race stores it in the player's class capability, rebuilds the class cards through UpdateClasses
 * and may open a race customization screen. While that screen is set, input and drawing go to it
 * instead of this screen. Pressing a class card stores the class and sets the active class from
 * the toggle and the class's start flags. It then calls m_7379_, which sends the capability state,
 * an optional joining kit request and a race perks request to the server.
 */
package pelvitix.gui.abilities.races;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.CommonConfig;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.gui.abilities.CustomizationScreen;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.network.ApplyRacePerksPacket;
import pelvitix.network.GiveJoiningKitPacket;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassPacket;
import pelvitix.network.UpdateToAllPlayerClassPacket;
import pelvitix.races.AbstractPlayerRace;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClassRaceSelectorScreen extends Screen {

    private static final ResourceLocation START_AS_ENABLE = new ResourceLocation("witcherworld", "textures/gui/start_class/enabled.png");
    private static final ResourceLocation START_AS_DISABLE = new ResourceLocation("witcherworld", "textures/gui/start_class/disabled.png");
    private static final ResourceLocation START_AS_LOCKED_ACTIVE = new ResourceLocation("witcherworld", "textures/gui/start_class/locked_enabled.png");
    private static final ResourceLocation START_AS_LOCKED_DISABLED = new ResourceLocation("witcherworld", "textures/gui/start_class/locked_disabled.png");
    /**
     * Class cards for the selected race, in registry order. Only the card at currentIndex is
     * drawn, and UpdateClasses resets the index to 0 whenever it refills this list.
     */
    List<SelectClassButton> buttons = new ArrayList<>();
    /**
     * One button per registered race other than EMPTY, stacked 35 pixels apart starting at y = 20.
     */
    List<Button> raceButtons = new ArrayList<>();
    Button left;
    Button right;
    ImageButton startAs;
    ImageButton startAsOff;
    ImageButton startAsLockedEnabled;
    ImageButton startAsLockedDisabled;
    /**
     * Toggle state shared by the start images and the class card press handler. It picks which
     * start image is drawn, whether the chosen class becomes active and whether the joining kit is
     * requested.
     */
    boolean startAsClass = false;
    /**
     * Index into buttons of the card being shown; the arrow buttons wrap it around both ends.
     */
    int currentIndex = 0;
    /**
     * Starts as EMPTY, which keeps the class cards, arrows and start images from being drawn until
     * a race button is pressed.
     */
    AbstractPlayerRace selectedRace = PlayerRaceRegistry.EMPTY;
    /**
     * Set by a race button from the race's openCustomizeScreen. While it is non-null, every
     * overridden input and draw method forwards to it and skips this screen's own handling.
     */
    public CustomizationScreen customizationScreen;
    public ClassRaceSelectorScreen(){
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.m_169413_();
        // A customization screen that already exists is rebuilt along with this screen.
        if(customizationScreen != null){
            customizationScreen.m_7856_();
        }
        // Both lists are cleared before they are refilled, so repeated calls do not stack
        // duplicate entries in them.
        buttons.clear();
        raceButtons.clear();
        int index = 0;
        // Both arrows are 20 pixels square, centred 80 pixels left and right of the screen centre,
        // so at width 320 the left one spans x 70 to 90.
        left = Button.m_253074_(Component.m_237115_("<"),
                (p) -> {
                    // Wraps from the first card to the last: with 3 cards, index 0 goes to 2.
                    if (currentIndex - 1 < 0) {
                        currentIndex = buttons.size() - 1;
                    } else {
                        currentIndex--;
                    }
                }).m_252987_(this.f_96543_ / 2 - 80 - 10, this.f_96544_ / 2 - 10, 20, 20).m_253136_();
        this.m_142416_(left);
        right = Button.m_253074_(Component.m_237115_(">"),
                (p) -> {
                    // Wraps from the last card back to the first: with 3 cards, index 2 goes to 0.
                    if (currentIndex + 1 > buttons.size() - 1) {
                        currentIndex = 0;
                    } else {
                        currentIndex++;
                    }
                }).m_252987_(this.f_96543_ / 2 + 80 - 10, this.f_96544_ / 2 - 10, 20, 20).m_253136_();
        this.m_142416_(right);
        for (AbstractPlayerRace value : PlayerRaceRegistry.getRacesList()) {
            // The EMPTY race is matched by id and gets no button.
            if (!value.getId().equals(PlayerRaceRegistry.EMPTY.getId())) {
                Button button = Button.m_253074_(value.getName(),
                        (p) -> {
                            IPlayerClass cap = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                            // Without the capability nothing can be stored, so the handler goes
                            // straight to m_7379_, whose own capability check sends packets only
                            // when it finds one.
                            if(cap == null){
                                m_7379_();
                                return;
                            }
                            // The race is stored in selectedRace before UpdateClasses runs,
                            // because UpdateClasses filters classes by selectedRace.
                            cap.setSelectedRace(value);
                            selectedRace = value;
                            UpdateClasses();
                            // A race may supply a customization screen. It is passed this screen's
                            // f_96541_, f_96543_ and f_96544_ before its m_7856_ runs.
                            customizationScreen = value.openCustomizeScreen(this);
                            if(customizationScreen != null){
                                customizationScreen.m_6575_(f_96541_, f_96543_, f_96544_);
                                customizationScreen.m_7856_();
                            }
                        }).m_252987_(10 * 2, 10 * 2 + (index * 35), 100, 25).m_253136_();
                raceButtons.add(button);
                this.m_142416_(button);
                index++;
            }
        }
        // Cards are built for whatever race is selected at this point, which is EMPTY the first
        // time.
        UpdateClasses();
    }

    @Override
    public void m_6574_(Minecraft minecraft, int i, int j) {
        // The child receives the call before this screen's own super call runs.
        if(customizationScreen != null){
            customizationScreen.m_6574_(minecraft, i, j);
        }
        super.m_6574_(minecraft, i, j);
    }

    /**
     * Rebuilds the class cards for selectedRace and recreates the four start images. A class gets
     * a card only if it is not EMPTY, canUseClass allows it for the race and it is not disabled in
     * the menu. Old cards and each old start image are removed from the screen before they are
     * replaced, so the widgets are not duplicated after every race pick.
     */
    private void UpdateClasses() {
        // Reset to 0 so the index stays inside the new, possibly shorter, list.
        currentIndex = 0;
        buttons.forEach(this::m_169411_);
        buttons.clear();
        int index = 0;
        for (AbstractPlayerClass value : PlayerClassRegistry.getClassesList()) {
            if (!value.getId().equals(PlayerClassRegistry.EMPTY.getId()) && PlayerRaceRegistry.canUseClass(selectedRace, value) && !value.isDisabledInMenu()) {
                // All cards share the same 120 by 160 bounds, starting 60 pixels left of centre
                // and 80 pixels above it; only the card at currentIndex is drawn.
                SelectClassButton button = SelectClassButton.buttonBuilder(value.getName(),
                        (p) -> {
                            IPlayerClass cap = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                            if(cap == null){
                                m_7379_();
                                return;
                            }
                            cap.setSelectedClass(value);
                            cap.setSelectedAbility(AbilityType.EMPTY);
                            // A class blocked at start is never made active and turns startAsClass
                            // off. A class that is active at start forces startAsClass on. Otherwise
                            // the class becomes active only if the toggle is on, and the active
                            // class is left EMPTY when it is off.
                            if (!value.isBlockedAtStart() && (value.isActiveAtStart() || startAsClass)) {
                                cap.setActiveClass(value);
                                startAsClass = true;
                            } else {
                                cap.setActiveClass(PlayerClassRegistry.EMPTY);
                                startAsClass = false;
                            }
                            // Picking a class ends the selection and sends the result through
                            // m_7379_.
                            m_7379_();
                        }).bounds(this.f_96543_ / 2 - (100 / 2 + 10), (this.f_96544_ / 2 - (160 / 2)), 120, 160).playerClass(value).build();
                buttons.add(button);
                this.m_7787_(button);
                index++;
            }
        }
        // All four start images share one 26 by 14 spot centred 90 pixels below the screen's
        // middle, and m_88315_ chooses which are drawn. startAsOff turns the toggle on and startAs
        // turns it off, while the two locked images do nothing when pressed.
        this.m_169411_(startAsOff);
        startAsOff = new ImageButton(this.f_96543_ / 2 - 15, this.f_96544_ / 2 - 7 + 90, 26, 14, 0, 0, 14, START_AS_DISABLE, 26, 14 * 2, (button) -> startAsClass = true);
        startAsOff.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.start_as_disabled")));
        this.m_142416_(startAsOff);
        this.m_169411_(startAs);
        startAs = new ImageButton(this.f_96543_ / 2 - 15, this.f_96544_ / 2 - 7 + 90, 26, 14, 0, 0, 14, START_AS_ENABLE, 26, 14 * 2, (button) -> startAsClass = false);
        startAs.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.start_as_enabled")));
        this.m_142416_(startAs);
        this.m_169411_(startAsLockedEnabled);
        startAsLockedEnabled = new ImageButton(this.f_96543_ / 2 - 15, this.f_96544_ / 2 - 7 + 90, 26, 14, 0, 0, 14, START_AS_LOCKED_ACTIVE, 26, 14 * 2, (button) -> {
        });
        startAsLockedEnabled.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.start_as_locked_enabled")));
        this.m_142416_(startAsLockedEnabled);
        this.m_169411_(startAsLockedDisabled);
        startAsLockedDisabled = new ImageButton(this.f_96543_ / 2 - 15, this.f_96544_ / 2 - 7 + 90, 26, 14, 0, 0, 14, START_AS_LOCKED_DISABLED, 26, 14 * 2, (button) -> {
        });
        startAsLockedDisabled.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.start_as_locked_diabled")));
        this.m_142416_(startAsLockedDisabled);
    }


    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Key events go only to the customization screen while one is open, and its result is
        // returned unchanged.
        if(customizationScreen != null){
            return customizationScreen.m_7933_(pKeyCode, pScanCode, pModifiers);
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
        if(customizationScreen != null){
            return customizationScreen.m_7920_(pKeyCode, pScanCode, pModifiers);
        }
        return super.m_7920_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public void m_169416_() {
        if(customizationScreen != null){
            customizationScreen.m_169416_();
            return;
        }
        super.m_169416_();
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        if(customizationScreen != null){
            return customizationScreen.m_6375_(pMouseX, pMouseY, pButton);
        }
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        if(customizationScreen != null){
            return customizationScreen.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
        }
        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    @Override
    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
        if(customizationScreen != null){
            return customizationScreen.m_6348_(pMouseX, pMouseY, pButton);
        }
        return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pScrollX) {
        if(customizationScreen != null){
            return customizationScreen.m_6050_(pMouseX, pMouseY, pScrollX);
        }
        return super.m_6050_(pMouseX, pMouseY, pScrollX);
    }

    @Override
    public void m_94757_(double pMouseX, double pMouseY) {
        if(customizationScreen != null){
            customizationScreen.m_94757_(pMouseX, pMouseY);
            return;
        }
        super.m_94757_(pMouseX, pMouseY);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float pPartialTick) {
        // While a customization screen is open, only that screen is drawn.
        if(customizationScreen != null){
            customizationScreen.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
            return;
        }
        this.m_93692_(true);
        // The stone backdrop is tinted to a quarter brightness, and the colour is then reset to
        // white so the widgets drawn after it are not tinted.
        guiGraphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
        renderMenuBackgroundTexture(guiGraphics, new ResourceLocation("textures/block/stone.png"), 0,0, 0,0,f_96543_,f_96544_);
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        for (Button button : raceButtons) {
            button.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
        }
        if (!selectedRace.equals(PlayerRaceRegistry.EMPTY)) {
            // With a race selected but no cards, m_7856_ is called again and the rest of this
            // frame is skipped.
            if (buttons.isEmpty()) {
                this.m_7856_();
                return;
            }
            // Both flags are written on every card each frame, and the second one is true only for
            // the card at currentIndex.
            for (int i = 0; i < buttons.size(); i++) {
                buttons.get(i).f_93623_ = true;
                buttons.get(i).f_93624_ = i == currentIndex;
            }
            buttons.get(currentIndex).m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);

            left.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
            right.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);

            SelectClassButton button = buttons.get(currentIndex);

            // A class blocked at start shows the locked-disabled image. Otherwise, a class active
            // at start shows the locked-enabled image.
            if (button.playerClass.isBlockedAtStart()) {
                startAsLockedDisabled.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
            } else if (button.playerClass.isActiveAtStart()) {
                startAsLockedEnabled.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
            }
            if (startAsClass) {
                startAs.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
            } else {
                startAsOff.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
            }

            // These flags are set after drawing, from the current card's start flags. The plain
            // pair follows startAsClass only when the class is neither active nor blocked at
            // start, locked-enabled needs active and not blocked, and locked-disabled needs
            // blocked. For example, a class both active and blocked at start enables only the
            // locked-disabled image.
            startAs.f_93623_ = startAsClass && !button.playerClass.isActiveAtStart() && !button.playerClass.isBlockedAtStart();
            startAs.f_93624_ = startAsClass && !button.playerClass.isActiveAtStart() && !button.playerClass.isBlockedAtStart();
            startAsOff.f_93623_ = !startAsClass && !button.playerClass.isActiveAtStart() && !button.playerClass.isBlockedAtStart();
            startAsOff.f_93624_ = !startAsClass && !button.playerClass.isActiveAtStart() && !button.playerClass.isBlockedAtStart();
            startAsLockedEnabled.f_93623_ = button.playerClass.isActiveAtStart() && !button.playerClass.isBlockedAtStart();
            startAsLockedEnabled.f_93624_ = button.playerClass.isActiveAtStart() && !button.playerClass.isBlockedAtStart();
            startAsLockedDisabled.f_93623_ = button.playerClass.isBlockedAtStart();
            startAsLockedDisabled.f_93624_ = button.playerClass.isBlockedAtStart();
        }
    }

    /**
     * Draws the texture over width by height, treating it as 32 by 32 pixels, with blending
     * enabled only around this one draw.
     */
    public static void renderMenuBackgroundTexture(GuiGraphics guiGraphics,ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height) {
        RenderSystem.enableBlend();
        guiGraphics.m_280398_(texture, x, y, 0, uOffset, vOffset, width, height, 32, 32);
        RenderSystem.disableBlend();
    }

    @Override
    public void m_7379_() {
        // Sends the capability's serialized state in two packets, each carrying the local player's
        // m_20148_ value. The kit packet goes only when the toggle and the config option are both
        // on, and it uses whatever class is active. The race perks packet always carries the
        // selected race's id, even EMPTY. With no capability no packet is sent, and super runs in
        // every case.
        IPlayerClass cap = PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
        if(cap != null){
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassPacket((CompoundTag) cap.serializeNBT(), Minecraft.m_91087_().f_91074_.m_20148_()));
            Networking.INSTANCE.sendToServer(new UpdateToAllPlayerClassPacket((CompoundTag) cap.serializeNBT(), Minecraft.m_91087_().f_91074_.m_20148_()));
            if(startAsClass && CommonConfig.GiveWitcherKitOnFirstJoin.get()){
                Networking.INSTANCE.sendToServer(new GiveJoiningKitPacket(cap.getActiveClass().getId()));
            }
            Networking.INSTANCE.sendToServer(new ApplyRacePerksPacket(selectedRace.getId()));
        }
        super.m_7379_();
    }
}
