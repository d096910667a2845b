// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.minecraftforge.event.TickEvent;

// The client singleton: what it holds is real state; nothing is rendered.
public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final KeyboardHandler f_91068_ = new KeyboardHandler(this);
    public final GameRenderer f_91063_ = new GameRenderer();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Entity f_91076_;
    public Screen f_91080_;
    private Entity cameraEntity;
    private volatile boolean running = true;
    private final Window window = new Window(854, 480);
    private final ToastComponent toasts = new ToastComponent(this);
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, f_91062_, entityModels);
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    private final ResourceManager resourceManager = new ClasspathResourceManager(PackType.CLIENT_RESOURCES);

    public static Minecraft m_91087_() {
        // The game sets its instance in its own constructor and this getter only returns it; this
        // stub instead creates the client on the first call.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    // For the launcher: the client world and its player (also the camera entity and one of the world's entities),
    // as joining a world sets them; the server sends the joining client its teams.
    public void setClientWorld(ClientLevel level, LocalPlayer player) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        this.cameraEntity = player;
        this.f_91061_.m_107342_(level);
        level.m_7967_(player);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null && server.m_129896_() instanceof ServerScoreboard scoreboard) scoreboard.sendAll(level.m_6188_());
    }

    /**
     * Unlike the game, this stub does not put up a death screen when a null screen is asked for
     * while the player is dead, and it neither releases nor grabs the mouse when a screen opens or
     * closes.
     */
    public void m_91152_(Screen screen) {
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        Screen old = f_91080_;
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(old, screen);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            screen = event.getNewScreen();
        }
        if (old != null && screen != old) old.m_7861_();
        f_91080_ = screen;
        if (screen != null) {
            KeyMapping.m_90847_();
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    // stop: the game loop ends after this frame
    public void m_91395_() {
        running = false;
    }

    /**
     * This stub always queues the task for the next m_18699_ call; the game runs it at once when
     * called on its own thread outside a running task.
     */
    public void m_6937_(Runnable task) {
        pendingTasks.add(task);
    }

    public void m_18699_() {
        Runnable task;
        while ((task = pendingTasks.poll()) != null) task.run();
    }

    // The client's tick: Forge's client tick events around the open screen's tick and the level's entities' tick.
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            // the sneak key crouches the player, on the server too (the game sends it as a player command)
            Pose pose = f_91066_.f_92090_.m_90857_() ? Pose.CROUCHING : Pose.STANDING;
            f_91074_.m_20124_(pose);
            if (NetworkRegistry.localPlayer.get() != null) NetworkRegistry.localPlayer.get().m_20124_(pose);
        }
        if (f_91080_ != null) f_91080_.m_86600_();
        if (f_91073_ != null) f_91073_.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public Entity m_91288_() {
        return cameraEntity;
    }

    public Window m_91268_() {
        return window;
    }

    public ToastComponent m_91300_() {
        return toasts;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }
}
