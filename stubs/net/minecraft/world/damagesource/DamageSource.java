// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity causingEntity;
    @Nullable private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    @Nullable public Entity m_7640_() { return directEntity; }
    @Nullable public Entity m_7639_() { return causingEntity; }
    @Nullable public Entity getEntity() { return m_7639_(); }

    public String m_19385_() { return type.m_203334_().msgId(); }

    /**
     * With an entity set, this stub prefers the direct one and adds ".player" to the key. The game
     * prefers the causing entity and uses the plain key there.
     */
    public Component m_6157_(LivingEntity killed) {
        String key = "death.attack." + m_19385_();
        Entity killer = directEntity == null ? causingEntity : directEntity;
        return killer != null ? Component.m_237110_(key + ".player", new Object[]{killed.m_5446_(), killer.m_5446_()}) : Component.m_237110_(key, new Object[]{killed.m_5446_()});
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }

    @Override
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
