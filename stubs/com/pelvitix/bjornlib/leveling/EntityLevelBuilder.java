// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.leveling;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

// Picks a mob level near the nearest player's, at least the dimension's start level, stores it as
// persistent "entityLevel" and scales max health and attack damage with it.
public class EntityLevelBuilder {
    private final LivingEntity entity;
    private final ServerLevel level;
    private int maxLevel = Integer.MAX_VALUE;
    private int playerLevel = 1;
    private int levelRange;
    private double damageScaleFactor;
    private float damageMultiplier = 1;
    private double healthScaleFactor;
    private int defaultDimensionLevel = 1;
    private Map<ResourceLocation, Integer> dimensionsCap = new HashMap<>();
    private Runnable extraCode = () -> {};

    private EntityLevelBuilder(LivingEntity entity, ServerLevel level) {
        this.entity = entity;
        this.level = level;
    }

    public static EntityLevelBuilder create(LivingEntity entity, ServerLevel level) {
        return new EntityLevelBuilder(entity, level);
    }

    public EntityLevelBuilder maxPlayerLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        return this;
    }

    public EntityLevelBuilder nearestPlayerLevel(int playerLevel) {
        this.playerLevel = playerLevel;
        return this;
    }

    public EntityLevelBuilder setLevelRange(int levelRange) {
        this.levelRange = levelRange;
        return this;
    }

    public EntityLevelBuilder setDamageScaleFactor(double factor) {
        this.damageScaleFactor = factor;
        return this;
    }

    public EntityLevelBuilder setDamageMultiplier(float multiplier) {
        this.damageMultiplier = multiplier;
        return this;
    }

    public EntityLevelBuilder setHealthScaleFactor(double factor) {
        this.healthScaleFactor = factor;
        return this;
    }

    // Start level of dimensions missing from the caps map.
    public EntityLevelBuilder setDefaulDimensionLevel(int level) {
        this.defaultDimensionLevel = level;
        return this;
    }

    public EntityLevelBuilder setDimensionsCap(Map<ResourceLocation, Integer> caps) {
        this.dimensionsCap = caps;
        return this;
    }

    public EntityLevelBuilder executeExtraCode(Runnable code) {
        this.extraCode = code;
        return this;
    }

    private int computeLevel() {
        int dimensionLevel = dimensionsCap.getOrDefault(level.m_46472_().m_135782_(), defaultDimensionLevel);
        int base = Math.max(playerLevel, dimensionLevel);
        int rolled = base + (levelRange > 0 ? ThreadLocalRandom.current().nextInt(-levelRange, levelRange + 1) : 0);
        return Math.max(Math.max(1, dimensionLevel), Math.min(maxLevel, rolled));
    }

    public void changeAttributes() {
        int mobLevel = computeLevel();
        entity.getPersistentData().m_128405_("entityLevel", mobLevel);
        int steps = mobLevel - 1;
        scale(Attributes.f_22276_, 1 + healthScaleFactor * steps);
        scale(Attributes.f_22281_, (1 + damageScaleFactor * steps) * Math.pow(damageMultiplier, steps));
        entity.m_21153_(entity.m_21233_());
        extraCode.run();
    }

    private void scale(Attribute attribute, double factor) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance != null) {
            instance.m_22100_(instance.m_22115_() * factor);
        }
    }
}
