/*
 * Runs an Old Blood spell in which the caster's aimed-at living entity loses a level-scaled
 * percentage of its current health, and, if the caster also owns CollectiveBlast, so do a limited
 * number of nearby entities. The single handler is reached through the Forge event bus
 * registration done in the constructor and reacts only to casts of this instance. A successful
 * cast raises the class's uncontrol value, sets a cooldown and deducts the ability's chaos cost.
 * When the cast check fails, the handler may trigger an uncontrolled spell instead.
 */
package pelvitix.skills.human.elder.internalblast;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.OldBloodClass;
import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.skills.WitcherAbilityType;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Singleton ability; INSTANCE is what the handler compares against when reading the caster's
 * ability level.
 */
public class InternalBlast extends WitcherAbilityType {
    /**
     * Passed to the superclass as the level cap, matching the five cases in the percent table
     * below.
     */
    public static final int maxLevel = 5;
    public static final InternalBlast INSTANCE = new InternalBlast();
    /**
     * Levels 1 to 5 map to 10, 15, 20, 25 and 30 percent; any other value, including 0 or 6, falls
     * through to 20, so level 3 and an out-of-range level give the same damage.
     */
    public static int getDmgPercentPerLevel(int level) {
        switch(level) {
            case 1 -> {
                return 10;
            }
            case 2 -> {
                return 15;
            }
            case 3 -> {
                return 20;
            }
            case 4 -> {
                return 25;
            }
            case 5 -> {
                return 30;
            }
        }
        return 20;
    }
    /**
     * Constructing an instance subscribes it to the Forge bus, so each instance receives every
     * CastAbility event.
     */
    public InternalBlast() {super(new ResourceLocation("witcherworld", "human_internal_blast"), null, maxLevel, 30, 60, AbilityType.AbilityCastType.ENTITY_TARGET, WitcherAbilityType.MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);}
    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // Every ability's cast event reaches this handler, so only casts of this very instance go
        // on.
        if (event.abilityType == this) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerClass == null) return;
            // Only an active OldBloodClass may cast; other classes get neither the spell nor the
            // uncontrol fallback.
            if (playerClass.getActiveClass() instanceof OldBloodClass activeClass) {
            // If this check fails, the trailing else asks canOldBloodUncontrol and may fire
            // uncontrolSpell on the caster.
            if(this.canOldBloodCastSpell(playerClass, activeClass, event.player)) {
            // Looks up the entity the caster is aiming at, using reach 25 and margin 0.5.
            Optional<Entity> looking = BjornLibUtil.getTargetedEntity(event.player, 25, 0.5);
                // targeting yourself only costs a short cooldown
                if(looking.isPresent() && looking.get().m_20148_().equals(event.player.m_20148_())) activeClass.setCd(30);
                // A self-target fails this test after its short cooldown is set, so it causes no
                // damage, no uncontrol increase and no chaos cost; holding the ability here also
                // keeps the later get() calls from failing.
                if (looking.isPresent() && looking.get() instanceof LivingEntity && looking.get()!= event.player && !playerClass.getAbility(InternalBlast.INSTANCE).isEmpty()) {
                // Each successful cast raises the uncontrol value by one, whatever the number of
                // targets.
                activeClass.setUncontrolValue(activeClass.getUncontrolValue()+1);
                    // The particle builders cast the level to ServerLevel, so particles are only
                    // spawned when this flag is false.
                    if (!event.player.m_9236_().f_46443_) {
                    ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                            .setColor(FastColor.ARGB32.m_13665_(3970684) / 255.0f, FastColor.ARGB32.m_13667_(3970684) / 255.0f, FastColor.ARGB32.m_13669_(3970684) / 255.0f, FastColor.ARGB32.m_13665_(3369045) / 255.0f, FastColor.ARGB32.m_13667_(3369045) / 255.0f, FastColor.ARGB32.m_13669_(3369045) / 255.0f)
                            .setScale(0.2F)
                            .repeatServer((ServerLevel) looking.get().m_9236_(),looking.get().m_20185_(), looking.get().m_20227_(0.5), looking.get().m_20189_(), 0.03, 10, 4);
                    ParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE)
                            .setColor(FastColor.ARGB32.m_13665_(12849152) / 255.0f, FastColor.ARGB32.m_13667_(12849152) / 255.0f, FastColor.ARGB32.m_13669_(12849152) / 255.0f, FastColor.ARGB32.m_13665_(8981248) / 255.0f, FastColor.ARGB32.m_13667_(8981248) / 255.0f, FastColor.ARGB32.m_13669_(8981248) / 255.0f)
                            .setScale(0.2F)
                            .spawnServer((ServerLevel) looking.get().m_9236_(),looking.get().m_20185_(), looking.get().m_20227_(0.5), looking.get().m_20189_(), 0.03, 10);
                    }
                        // damage is a percentage of the target's current health
                        double amount = BjornLibUtil.percentValue(InternalBlast.getDmgPercentPerLevel(playerClass.getAbility(InternalBlast.INSTANCE).get().level), ((LivingEntity) looking.get()).m_21223_());
                        // The caster is recorded as the target's attacker in persistent data and
                        // in PlayerEvents before the damage is applied.
                        looking.get().getPersistentData().m_128362_("LastAttacker", event.player.m_20148_());
                        PlayerEvents.addEntityAttacker((LivingEntity) looking.get(), event.player);
                        // Damage uses the caster's spell damage source; for example level 2 gives
                        // 15 percent, so a target at 20 health takes 3.
                        looking.get().m_6469_(DamageTypeRegistry.causePlayerSpellDamage(event.player.m_9236_().m_9598_(), event.player), (float) amount);
                        // Base cooldown, replaced by 300 below when CollectiveBlast also fires.
                        activeClass.setCd(260);
                        if(!playerClass.getAbility(CollectiveBlast.INSTANCE).isEmpty()) {
                            // The search around the primary target can return the target and the
                            // caster too, which the loop filters out.
                            List<LivingEntity> le = looking.get().m_9236_().m_45976_(LivingEntity.class, looking.get().m_20191_().m_82400_(3));
                            // Remaining hit budget from the CollectiveBlast level.
                            int i = CollectiveBlast.getTargetsPerLevel(playerClass.getAbility(CollectiveBlast.INSTANCE).get().level);
                            for(int j = 0; j < le.size(); j++) {
                                LivingEntity entl = le.get(j);
                                // Skips the primary target, the caster and anyone for whom
                                // areNotPremade is false.
                                if (entl != looking.get() && entl != event.player && PlayerEvents.areNotPremade(event.player, entl)) {
                                    if (!event.player.m_9236_().f_46443_) {
                                        ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                                                .setColor(FastColor.ARGB32.m_13665_(3970684) / 255.0f, FastColor.ARGB32.m_13667_(3970684) / 255.0f, FastColor.ARGB32.m_13669_(3970684) / 255.0f, FastColor.ARGB32.m_13665_(3369045) / 255.0f, FastColor.ARGB32.m_13667_(3369045) / 255.0f, FastColor.ARGB32.m_13669_(3369045) / 255.0f)
                                                .setScale(0.2F)
                                                .repeatServer((ServerLevel) entl.m_9236_(), entl.m_20185_(), entl.m_20227_(0.5), entl.m_20189_(), 0.03, 10, 4);
                                        ParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE)
                                                .setColor(FastColor.ARGB32.m_13665_(12849152) / 255.0f, FastColor.ARGB32.m_13667_(12849152) / 255.0f, FastColor.ARGB32.m_13669_(12849152) / 255.0f, FastColor.ARGB32.m_13665_(8981248) / 255.0f, FastColor.ARGB32.m_13667_(8981248) / 255.0f, FastColor.ARGB32.m_13669_(8981248) / 255.0f)
                                                .setScale(0.2F)
                                                .spawnServer((ServerLevel) entl.m_9236_(), entl.m_20185_(), entl.m_20227_(0.5), entl.m_20189_(), 0.03, 10);
                                    }
                                        // Each extra victim loses the same InternalBlast
                                        // percentage, taken from its own current health.
                                        double amounts = BjornLibUtil.percentValue(InternalBlast.getDmgPercentPerLevel(playerClass.getAbility(InternalBlast.INSTANCE).get().level), entl.m_21223_());
                                        entl.getPersistentData().m_128362_("LastAttacker", event.player.m_20148_());
                                        PlayerEvents.addEntityAttacker(entl, event.player);
                                        entl.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(event.player.m_9236_().m_9598_(), event.player), (float) amounts);
                                    // Only entities actually hit use up the budget.
                                    i--;
                                }
                                // Checked after every entity, so a budget of 0 or less still lets
                                // the first qualifying entity be hit, or stops at the first
                                // skipped one.
                                if(i<=0) break;
                            }
                            // Set even when no nearby entity qualified.
                            activeClass.setCd(300);
                        }
                        // The chaos cost is paid once per successful cast, however many entities
                        // were hit.
                        activeClass.setChaos(event.player, activeClass.getChaos()-playerClass.getAbility(InternalBlast.INSTANCE).get().getCost());
                }} else if(this.canOldBloodUncontrol(playerClass, activeClass, event.player)) activeClass.uncontrolSpell(event.player);}}}}
