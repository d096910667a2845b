package pelvitix.gui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.BufferBuilder;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.capability.quest.PlayerQuestsCapability;

/**
 * The player at the keyboard and mouse for the tests of this package: keys go through the game's keyboard handler
 * and a game tick, clicks and frames go to the open screen. Made at the start of a test, it notes the player's state;
 * close() puts it back: the open screen, the class, level, quests and known diagrams on both sides, and on the server
 * what the server keeps the client in step with (inventory, health, effects, place), messages and new entities; then a
 * tick, so that the client follows.
 */
final class ClientHands implements AutoCloseable {
    final Main game = TestGame.get();
    final Minecraft mc = Minecraft.m_91087_();
    final GuiGraphics graphics = new GuiGraphics(mc, MultiBufferSource.m_109898_(new BufferBuilder(256)));
    private final Screen screen = mc.f_91080_;
    private final CompoundTag[] state = new CompoundTag[8];
    private final List<ItemStack> inventory = new ArrayList<>();
    private final float health = game.player.m_21223_();
    private final ServerLevel level = game.player.m_284548_();
    private final Vec3 position = game.player.m_20182_();
    private final Vec3 motion = game.player.m_20184_();
    private final List<Entity> entities = near();
    private final Set<MobEffect> effects = new HashSet<>(game.player.m_21221_().keySet());
    private final int messages = game.player.getMessages().size();

    ClientHands() {
        mc.f_91080_ = null;
        int i = 0;
        for (Player player : List.of(game.player, mc.f_91074_)) {
            state[i++] = server(player).serializeNBT();
            state[i++] = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new).serializeNBT();
            state[i++] = (CompoundTag) PlayerQuestsCapability.getQuests(player).orElseThrow(IllegalStateException::new).serializeNBT();
            state[i++] = KnownDiagramsCapability.getKnownDiagrams(player).orElseThrow(IllegalStateException::new).serializeNBT();
        }
        for (int s = 0; s < game.player.m_150109_().m_6643_(); s++) inventory.add(game.player.m_150109_().m_8020_(s).m_41777_());
    }

    static IPlayerClass server(Player player) {
        return PlayerClassCapability.getPlayerClass(player).orElseThrow(IllegalStateException::new);
    }

    IPlayerClass client() {
        return server(mc.f_91074_);
    }

    String command(String line) {
        return String.join("\n", game.runCommand(line).stream().map(Component::getString).toList());
    }

    /** A key event from the keyboard (GLFW action), then a game tick. */
    void key(KeyMapping key, int action) {
        mc.f_91068_.m_90893_(0L, key.getKey().m_84873_(), 0, action, 0);
        game.tick();
    }

    void press(KeyMapping key) {
        key(key, GLFW.GLFW_PRESS);
        key(key, GLFW.GLFW_RELEASE);
    }

    /** The open screen after a frame is drawn. */
    Screen frame() {
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        return mc.f_91080_;
    }

    /** The shown widget of the open screen with the label, also inside its lists' rows. */
    AbstractWidget widget(String label) {
        AbstractWidget found = find(mc.f_91080_.m_6702_(), label);
        if (found == null) throw new AssertionError("no " + label + " on " + mc.f_91080_);
        return found;
    }

    private static AbstractWidget find(List<? extends GuiEventListener> children, String label) {
        for (GuiEventListener child : children) {
            if (child instanceof AbstractWidget w && w.f_93624_ && w.m_6035_().getString().equals(label)) return w;
            AbstractWidget inside = child instanceof ContainerEventHandler container ? find(container.m_6702_(), label) : null;
            if (inside != null) return inside;
        }
        return null;
    }

    /** A left click on the widget of the open screen, then a frame. */
    void click(String label) {
        click(widget(label));
    }

    void click(AbstractWidget widget) {
        click(widget.m_252754_() + widget.m_5711_() / 2.0, widget.m_252907_() + widget.m_93694_() / 2.0, 0);
    }

    void click(double x, double y, int button) {
        Screen open = mc.f_91080_;
        open.m_6375_(x, y, button);
        open.m_6348_(x, y, button);
        if (mc.f_91080_ != null) frame();
    }

    void type(String text) {
        for (char c : text.toCharArray()) mc.f_91080_.m_5534_(c, 0);
    }

    List<Entity> near() {
        return game.player.m_9236_().m_45933_(game.player, game.player.m_20191_().m_82400_(64));
    }

    @Override
    public void close() {
        if (mc.f_91080_ != null) mc.f_91080_.m_7379_();
        List<Component> sent = game.player.getMessages();
        sent.subList(Math.min(messages, sent.size()), sent.size()).clear();
        mc.f_91080_ = screen;
        for (Entity entity : near()) {
            if (!entities.contains(entity)) entity.m_146870_();
        }
        for (MobEffect effect : List.copyOf(game.player.m_21221_().keySet())) {
            if (!effects.contains(effect)) game.player.m_21195_(effect);
        }
        if (game.player.m_9236_() != level || !game.player.m_20182_().equals(position)) {
            game.player.m_8999_(level, position.f_82479_, position.f_82480_, position.f_82481_, 0, 0);
        }
        game.player.m_20256_(motion);
        game.player.m_21153_(health);
        for (int s = 0; s < inventory.size(); s++) game.player.m_150109_().m_6836_(s, inventory.get(s));
        int i = 0;
        for (Player player : List.of(game.player, mc.f_91074_)) {
            server(player).deserializeNBT(state[i++]);
            EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new).deserializeNBT(state[i++]);
            PlayerQuestsCapability.getQuests(player).orElseThrow(IllegalStateException::new).deserializeNBT(state[i++]);
            KnownDiagramsCapability.getKnownDiagrams(player).orElseThrow(IllegalStateException::new).deserializeNBT(state[i++]);
        }
        game.tick();
    }
}
