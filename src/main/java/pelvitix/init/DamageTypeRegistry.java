/*
 * Defines keys for five custom damage types and factory methods that turn a key into a
 * DamageSource through a RegistryAccess. The sources use a nested subclass that builds death
 * messages with a numbered key suffix and an optional killer name. The damage types themselves
 * must exist in the registry the keys point at; the code here only refers to them by key.
 */
package pelvitix.init;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageTypeRegistry {

    /**
     * These are keys only; each factory below resolves its key against the registry in the given
     * RegistryAccess at call time.
     */
    public static final ResourceKey<DamageType> SPELL = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("witcherworld", "player_spell"));
    public static final ResourceKey<DamageType> TOXICITY = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("witcherworld", "toxicity"));
    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("witcherworld", "bleeding"));
    public static final ResourceKey<DamageType> POISON = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("witcherworld", "poison"));
    public static final ResourceKey<DamageType> HEALTH_DRAIN = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("witcherworld", "health_drain"));
    /**
     * m_6632_ returns an Optional, so get() throws if that registry is absent; the key is then
     * resolved via m_246971_. The spell and health-drain sources also carry the source entity.
     */
    public static DamageSource causePlayerSpellDamage(RegistryAccess registryAccess, Entity source) {
        return new DamageSourceRandomMessages(registryAccess.m_6632_(Registries.f_268580_).get().m_246971_(SPELL), source, 1);
    }
    public static DamageSource causeToxicityDamage(RegistryAccess registryAccess) {
        return new DamageSourceRandomMessages(registryAccess.m_6632_(Registries.f_268580_).get().m_246971_(TOXICITY), 1);
    }
    public static DamageSource causeBleedDamage(RegistryAccess registryAccess) {
        return new DamageSourceRandomMessages(registryAccess.m_6632_(Registries.f_268580_).get().m_246971_(BLEEDING), 1);
    }
    public static DamageSource causePoisonDamage(RegistryAccess registryAccess) {
        return new DamageSourceRandomMessages(registryAccess.m_6632_(Registries.f_268580_).get().m_246971_(POISON), 1);
    }
    public static DamageSource causeHealthDrainDamage(RegistryAccess registryAccess, Entity source) {
        return new DamageSourceRandomMessages(registryAccess.m_6632_(Registries.f_268580_).get().m_246971_(HEALTH_DRAIN), source, 1);
    }

    /**
     * Every factory here passes a messageCount of 1, so the random index below is drawn with a
     * bound of 1.
     */
    private static class DamageSourceRandomMessages extends DamageSource
    {
        private int messageCount;

        public DamageSourceRandomMessages(Holder.Reference<DamageType> message, int messageCount) {
            super(message);
            this.messageCount = messageCount;
        }

        public DamageSourceRandomMessages(Holder.Reference<DamageType> message, Entity source, int messageCount)
        {
            super(message, source);
            this.messageCount = messageCount;
        }

        public Component m_6157_(LivingEntity attacked)
        {
            // Drawn from the attacked entity's random source with messageCount as its argument;
            // the result becomes the numeric suffix of the translation key.
            int type = attacked.m_217043_().m_188503_(messageCount);
            // For example, if m_19385_ returns "x" and type is 0, the key is "death.attack.x_0".
            String s = "death.attack." + m_19385_() + "_" + type;
            // m_7640_ is preferred and m_7639_ is the fallback when it is null, so a named entity
            // appears whenever either is present.
            Entity entity = m_7640_() == null ? m_7639_() : m_7640_();
            // With an entity, the key gains ".entity" and takes both names; without one, only the
            // attacked entity's name is passed.
            return entity != null ? Component.m_237110_(s + ".entity", new Object[]{attacked.m_5446_(), entity.m_5446_()}) : Component.m_237110_(s, new Object[]{attacked.m_5446_()});
        }

    }
}
