/*
 * Client-to-server report that fire rain is hitting an entity, named by UUID; the server then
 * deals damage on the sender's behalf. The server finds the entity in the sender's level and works
 * out the damage from the sender's fire rain ability. It applies the damage only after several
 * checks pass.
 */
package pelvitix.network;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class RainApplyDamagePacket {

    UUID entity;

    public RainApplyDamagePacket(UUID entity)
    {
        this.entity = entity;
    }

    public static void encode(RainApplyDamagePacket msg, FriendlyByteBuf buffer) {
        buffer.m_130077_(msg.entity);
    }

    public static RainApplyDamagePacket decode(FriendlyByteBuf buffer) {
        return new RainApplyDamagePacket(buffer.m_130259_());
    }

    public static void handle(RainApplyDamagePacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            assert (contextSupplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);

            ServerPlayer spe = contextSupplier.get().getSender();

            // A player without the class capability gets null here and keeps the base damage.
            IPlayerAbilities playerAbilities = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(spe).orElse(null);

            // Base damage, used when the sender lacks the SorcererFireRain ability.
            float dmg = 1f;

            if(playerAbilities != null && !playerAbilities.getAbility(SorcererFireRain.INSTANCE).isEmpty())
            {
                // Damage scales with the ability's level: percentDamage applies the per-level
                // percentage for that level to the sender's attribute value, read through
                // m_21051_.
                dmg = (float) PlayerEvents.percentDamage(SorcererFireRain.getPercentPerLevel(((Ability) playerAbilities.getAbility(SorcererFireRain.INSTANCE).get()).level), (float) spe.m_21051_(Attributes.f_22281_).m_22135_());
            }


            // Looks up the entity by UUID in the sender's level. Nothing happens if it is missing,
            // is not a LivingEntity, is the sender, fails PlayerEvents.areNotPremade, or fails
            // FireRain.isRainingOn for this sender.
            if(((ServerLevel) spe.m_9236_()).m_8791_(msg.entity) instanceof LivingEntity && ((ServerLevel) spe.m_9236_()).m_8791_(msg.entity) != spe && PlayerEvents.areNotPremade(((ServerLevel) spe.m_9236_()).m_8791_(msg.entity), spe) && FireRain.isRainingOn(spe, ((ServerLevel) spe.m_9236_()).m_8791_(msg.entity))) {
                ((ServerLevel) spe.m_9236_()).m_8791_(msg.entity).getPersistentData().m_128362_("LastAttacker", spe.m_20148_());
                PlayerEvents.addEntityAttacker((LivingEntity) ((ServerLevel) spe.m_9236_()).m_8791_(msg.entity), spe);
                ((ServerLevel) spe.m_9236_()).m_8791_(msg.entity).m_6469_(spe.m_269291_().m_269425_(), dmg);

            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
