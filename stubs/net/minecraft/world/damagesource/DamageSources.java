// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.damagesource;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Fireball;

public class DamageSources {
    private final Optional<Registry<DamageType>> registry;
    private final DamageSource generic;
    private final DamageSource magic;

    public DamageSources(RegistryAccess access) {
        this.registry = access.m_6632_(Registries.f_268580_);
        this.generic = new DamageSource(holder("generic", "generic"));
        this.magic = new DamageSource(holder("magic", "magic"));
    }

    // The registered type when the data has it, else the game's definition under the same key.
    private Holder<DamageType> holder(String id, String msgId) {
        // The game throws on a missing type; this stub builds an unregistered one with exhaustion
        // 0.1.
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
        return registry.flatMap(r -> r.m_203636_(key)).<Holder<DamageType>>map(h -> h)
                .orElseGet(() -> new Holder.Reference<>(key, new DamageType(msgId, 0.1F)));
    }

    public DamageSource m_269264_() { return generic; }
    public DamageSource m_269425_() { return magic; }
    public DamageSource m_269075_(Player player) { return new DamageSource(holder("player_attack", "player"), player); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(holder("mob_attack", "mob"), mob); }
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) { return new DamageSource(holder("arrow", "arrow"), arrow, owner); }
    public DamageSource m_269374_(Entity entity) { return new DamageSource(holder("thorns", "thorns"), entity); }
    /**
     * With no owner the game uses the on_fire type; here the key stays fireball and only the
     * fallback message id changes.
     */
    public DamageSource m_269453_(Fireball fireball, @Nullable Entity owner) { return new DamageSource(holder("fireball", owner == null ? "onFire" : "fireball"), fireball, owner); }
}
