/*
 * Casts fire rain at a targeted block. For a cast of this ability by a sorcerer who passes
 * canSorcererCastSpell, it ray-casts from the player with a distance argument of 25 against block
 * colliders. It shifts the hit position one block out through the struck face and spawns a
 * FireRain entity centred in that block. It then sets a cooldown from setCoolDown(3) and deducts
 * this ability's cost from the caster's chaos. The constructor registers the instance on the Forge
 * event bus and passes SorcererFireBall.INSTANCE to the super constructor.
 */
package pelvitix.skills.sorcerer.fire;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererFireRain extends WitcherAbilityType {

    public static final SorcererFireRain INSTANCE = new SorcererFireRain();
    public static final int maxLevel = 5;

    public SorcererFireRain() {
        super(new ResourceLocation("witcherworld", "sorcerer_fire_rain"), SorcererFireBall.INSTANCE, maxLevel, 20, 90, AbilityType.AbilityCastType.BLOCK_TARGET, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels outside 1 to 5 fall back to the level-1 value, so level 0 and level 7 both return 3.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 3;
            case 2 -> 5;
            case 3 -> 13;
            case 4 -> 25;
            case 5 -> 45;
            default -> 3;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // Only casts of this exact ability pass; every other ability's cast event is ignored here.
        if (event.abilityType == this) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            // Without the class capability the handler stops before spawning or charging anything.
            if(playerClass == null) return;
            IPlayerClass pl = playerClass;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                if (this.canSorcererCastSpell(pl, c, player)) {
                    // The hit result supplies both the struck block and the struck face, and both
                    // are used below to place the entity.
                    BlockHitResult blockHitResult = BjornLibUtil.getBlockHitResult(player.m_9236_(), player, 25, ClipContext.Block.COLLIDER);
                    // A mutable copy of the hit coordinates lets the next step move the position
                    // in place.
                    BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(),
                            blockHitResult.m_82425_().m_123343_());
                    // Step out of the hit block onto the face that was targeted
                    mutableBlockPos.m_122173_(blockHitResult.m_82434_());

                    FireRain fire = new FireRain(player.m_9236_(), player);
                    // Adding 0.5 centres the entity in the block. A hit on the top face of block
                    // (10, 64, -3) moves to (10, 65, -3) and spawns at (10.5, 65.5, -2.5).
                    fire.m_6034_(mutableBlockPos.m_123341_() + 0.5D, mutableBlockPos.m_123342_() + 0.5D, mutableBlockPos.m_123343_() + 0.5D);

                    player.m_9236_().m_7967_(fire);

                    // Cooldown and chaos are charged only after the entity is added. The cooldown
                    // argument is 3, against 1 for the fire ball and 4 for the meteorite.
                    c.setCd(setCoolDown(3));
                    c.setChaos(player,
                            c.getChaos() - pl.getAbility(INSTANCE).get().getCost()
                    );
                }
            }
        }
    }

}
