/*
 * Calls down a magma meteorite on a targeted block. For a cast of this ability by a sorcerer who
 * passes canSorcererCastSpell, it ray-casts with a distance of 30 and gives up if the hit position
 * holds Blocks.f_50016_. Otherwise it steps one block out through the hit face and spawns a
 * MagmaMeteoriteEntity above that point with a random horizontal offset. The entity gets the
 * player as owner and the stepped-out block as its target. The cooldown from setCoolDown(4) and
 * the chaos cost are applied only after the entity is added.
 */
package pelvitix.skills.sorcerer.fire;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.init.ModEntities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererMagmaMeteorite extends WitcherAbilityType {

    /**
     * Constructing this static instance registers its handler on the event bus, so the spell
     * responds once this class has been initialised.
     */
    public static final SorcererMagmaMeteorite INSTANCE = new SorcererMagmaMeteorite();
    public static final int maxLevel = 5;

    public SorcererMagmaMeteorite() {
        super(new ResourceLocation("witcherworld", "sorcerer_magma_meteorite"), new SorcererFireRain(), maxLevel, 40, 130, AbilityType.AbilityCastType.BLOCK_TARGET, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * These values grow much faster than those of the other fire spells: level 3 gives 130 and
     * level 5 gives 450, while levels outside 1 to 5 return the level-1 value of 20.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 20;
            case 2 -> 50;
            case 3 -> 130;
            case 4 -> 280;
            case 5 -> 450;
            default -> 20;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // The identity check keeps this handler to casts of this ability among all CastAbility
        // events.
        if (event.abilityType == this) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerClass == null) return;
            IPlayerClass pl = playerClass;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                // When the gate refuses, no entity spawns and nothing is charged.
                if(this.canSorcererCastSpell(pl, c, player)) {
                    BlockHitResult blockHitResult = BjornLibUtil.getBlockHitResult(player.m_9236_(), player, 30, ClipContext.Block.COLLIDER);
                    // No block targeted within range
                    if(player.m_9236_().m_8055_(blockHitResult.m_82425_()).m_60713_(Blocks.f_50016_)) return;
                    // Reaching this line means the air check passed. Because the earlier return
                    // comes before any charge, a miss spends neither cooldown nor chaos.
                    BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(),
                            blockHitResult.m_82425_().m_123343_());
                    // Steps out of the hit block through its struck face, as SorcererFireRain
                    // does.
                    mutableBlockPos.m_122173_(blockHitResult.m_82434_());
                    // Spawn high above the target with a random horizontal offset
                    MagmaMeteoriteEntity fire = new MagmaMeteoriteEntity(ModEntities.MAGMA_METEORITE.get(), player.m_9236_());
                    // Each horizontal offset is (r - 0.5) * 24 for a separate r from
                    // player.m_217043_().m_188500_(), so r = 0.75 gives +6 and r = 0.25 gives -6
                    // blocks. The height is always 16 above the stepped-out block.
                    fire.m_6034_(mutableBlockPos.m_123341_() + (player.m_217043_().m_188500_() - 0.5D) * 24, mutableBlockPos.m_123342_() + 16, mutableBlockPos.m_123343_() + (player.m_217043_().m_188500_() - 0.5D) * 24);
                    fire.setOwner(player);
                    // The target is the stepped-out block rather than the offset spawn point.
                    fire.setTargetPosition(mutableBlockPos);

                    player.m_9236_().m_7967_(fire);

                    // Charged after spawning: new chaos equals current chaos minus this ability's
                    // cost.
                    c.setCd(setCoolDown(4));
                    c.setChaos(player,
                            c.getChaos() - pl.getAbility(INSTANCE).get().getCost()
                    );
                }
            }
        }
    }

}
