/*
 * Handles a drinkable item whose remaining doses live in the stack's tag, with getUses reading the
 * stored count or falling back to maxUses while the key is absent. Using the item starts drinking
 * only while a dose is left. When a server player finishes drinking, drinkPotion runs: it checks
 * and raises a witcher's toxicity, applies copies of the effects, heals through Refreshment,
 * lowers the count and sends the player's class to the client. A secondary click with alcohol
 * refills the stack, and the tooltip shows doses and toxicity.
 */
package pelvitix.items;

import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassPacket;
import pelvitix.skills.witcher.alchemy.potions.Refreshment;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A witcher potion with several doses, kept per stack under "potionUses". Each dose gives the
 * potion's effects and, to a witcher, its toxicity; a dose that would pass the witcher's maximum
 * toxicity is refused. Refillable potions get all doses back from one item of the alcohol tag.
 */
public class WitcherPotionItem extends Item {

    /**
     * Items in this tag are the only ones m_142305_ accepts as a refill.
     */
    public static final TagKey<Item> ALCOHOL = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation("witcherworld", "alcohol"));

    /**
     * Templates only: each dose applies a new copy, so these instances are never handed to a
     * player.
     */
    private final List<MobEffectInstance> effects;
    /**
     * Doses of a full stack, also reported for any stack whose tag has no count yet.
     */
    private final int maxUses;
    /**
     * Added to a witcher's toxicity per dose; at 0 the tooltip leaves out the toxicity line.
     */
    private final int toxicity;
    private final boolean refillable;
    /**
     * False for single-use potions: the bottle is used up with its last dose.
     */
    private final boolean keepWhenEmpty;

    /**
     * Potions built this way are refillable and stay as empty bottles at 0 doses.
     */
    public WitcherPotionItem(Properties properties, List<MobEffectInstance> effects, int maxUses, int toxicity) {
        this(properties, effects, maxUses, toxicity, true, true);
    }

    public WitcherPotionItem(Properties properties, List<MobEffectInstance> effects, int maxUses, int toxicity,
                             boolean refillable, boolean keepWhenEmpty) {
        super(properties);
        this.effects = effects;
        this.maxUses = maxUses;
        this.toxicity = toxicity;
        this.refillable = refillable;
        this.keepWhenEmpty = keepWhenEmpty;
    }

    public int getUses(ItemStack stack) {
        // A stack without the key counts as full, so a fresh stack of a 3-dose potion reads 3
        // before anything is written.
        return stack.m_41784_().m_128441_("potionUses") ? stack.m_41784_().m_128451_("potionUses") : this.maxUses;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
        super.m_6883_(stack, level, entity, slotId, selected);
        // Stores the full count once, so later reads come from the tag and not from the fallback.
        if (!stack.m_41784_().m_128441_("potionUses")) {
            stack.m_41784_().m_128405_("potionUses", this.maxUses);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // An empty bottle kept at 0 doses returns a fail result, so no drinking animation starts.
        if (getUses(player.m_21120_(hand)) <= 0) return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only server players drink; on other entities or the client the stack comes back
        // unchanged.
        if (entity instanceof ServerPlayer player) {
            drinkPotion(stack, player, false);
        }
        return stack;
    }

    /**
     * Drinks one dose. `instant` is true when drunk from the potion slot, without the drinking
     * animation, so the drink sound is played here.
     */
    public void drinkPotion(ItemStack stack, ServerPlayer player, boolean instant) {
        int uses = getUses(stack);
        // Repeats the empty check because the instant path reaches this method without going
        // through m_7203_.
        if (uses <= 0) return;
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if (playerClass != null && playerClass.getActiveClass() instanceof WitcherClass witcherClass) {
            // Example: toxicity 80, potion 25, maximum 100 gives 105 and is refused with nothing
            // used up; a total of exactly 100 is allowed.
            if (witcherClass.getToxicity() + this.toxicity > witcherClass.getMaxToxicity()) {
                player.m_5661_(Component.m_237115_("witcherworld.potion.too_toxic").m_130940_(ChatFormatting.DARK_GREEN), true);
                return;
            }
            // Players whose active class is not WitcherClass skip the toxicity check and gain no
            // toxicity.
            witcherClass.setToxicity(witcherClass.getToxicity() + this.toxicity);
        }
        for (MobEffectInstance effect : this.effects) {
            player.m_7292_(new MobEffectInstance(effect));
        }
        // Refreshment is checked for any class that holds the ability, not just witchers.
        if (playerClass != null && !playerClass.getAbility(Refreshment.INSTANCE).isEmpty()) {
            // Refreshment heals a share of max health with every dose.
            int level = playerClass.getAbility(Refreshment.INSTANCE).get().level;
            // The heal is BjornLibUtil.percentValue of the level's heal share and the player's max
            // health.
            player.m_5634_((float) BjornLibUtil.percentValue(Refreshment.getHealPerLevel(level), player.m_21233_()));
        }
        // The lower count is written before any shrink, so a bottle at 1 dose ends at 0.
        stack.m_41784_().m_128405_("potionUses", uses - 1);
        // When the last dose is gone and keepWhenEmpty is false, one item of the stack is removed;
        // otherwise the bottle stays at 0 doses.
        if (uses - 1 <= 0 && !this.keepWhenEmpty) {
            stack.m_41774_(1);
        }
        if (instant) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11911_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // Sent after the toxicity change so the client sees the new value; players without the
        // capability get no packet.
        if (playerClass != null) {
            Networking.sendTo(new UpdatePlayerClassPacket(playerClass, player.m_20148_()), player);
        }
    }

    /**
     * An alcohol item secondary-clicked onto a refillable potion restores all its doses, for one
     * alcohol. The inventory screen calls this without slot or player.
     */
    @Override
    public boolean m_142305_(ItemStack stack, ItemStack carried, @Nullable Slot slot, ClickAction action, @Nullable Player player, @Nullable SlotAccess access) {
        // Any other click, a non-refillable potion or a non-alcohol item returns false and leaves
        // the click to the default handling.
        if (action != ClickAction.SECONDARY || !this.refillable || !carried.m_204117_(ALCOHOL)) return false;
        // A full potion uses no alcohol but still returns true, so the click is taken either way;
        // a potion at 1 of 3 goes to 3 of 3 for one alcohol.
        if (getUses(stack) < this.maxUses) {
            carried.m_41774_(1);
            stack.m_41784_().m_128405_("potionUses", this.maxUses);
        }
        return true;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Shows remaining over full doses, for example "2/3", after the translated label.
        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.potion.uses").getString() + ": " + getUses(stack) + "/" + this.maxUses).m_130940_(ChatFormatting.GRAY));
        if (this.toxicity > 0) {
            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.potion.toxicity").getString() + ": " + this.toxicity).m_130940_(ChatFormatting.DARK_GREEN));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }
}
