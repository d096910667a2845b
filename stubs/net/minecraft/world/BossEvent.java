// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    /**
     * The id is public and can be reassigned in this stub, whereas the game keeps it private and
     * final.
     */
    public UUID f_18847_;
    protected Component f_18840_;
    protected float f_18841_ = 1.0F;
    protected BossBarColor f_18842_;
    protected BossBarOverlay f_18843_;
    protected boolean f_18844_;
    protected boolean f_18845_;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.f_18847_ = id;
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_18843_ = overlay;
    }

    public Component m_18861_() { return f_18840_; }
    public float m_142717_() { return f_18841_; }
    public void m_6456_(Component name) { this.f_18840_ = name; }
    public void m_142711_(float progress) { this.f_18841_ = progress; }

    public BossEvent m_7003_(boolean darkenScreen) {
        this.f_18844_ = darkenScreen;
        return this;
    }

    public BossEvent m_7006_(boolean playBossMusic) {
        this.f_18845_ = playBossMusic;
        return this;
    }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
