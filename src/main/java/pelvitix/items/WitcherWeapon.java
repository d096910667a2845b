/*
 * Defines a sword item that carries a level requirement, a list of class ids allowed to use it, a
 * map of extra attribute modifiers and a capped list of socketed runestones kept in the stack's
 * tag under "Runes". A secondary click with a runestone stack goes through add, which saves a
 * one-item copy with rune id, level and a random UUID at the front of that list, and the click
 * handler then takes one item from the runestone stack. getContents reads the list for the
 * capacity check in add, for the tooltip, for removeRunes and for getAttributeModifiers, which
 * turns each stored rune into a main-hand modifier next to the sword's base modifiers and the
 * configured map.
 */
package pelvitix.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.classes.AbstractPlayerClass;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.runestones.RunestonesTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class WitcherWeapon extends SwordItem {


    /**
     * Minimum level, only handed out through getReqLvl.
     */
    private final int reqLevel;
    /**
     * Extra modifiers keyed by attribute registry id; each key is resolved through
     * ForgeRegistries.ATTRIBUTES when modifiers are built, and the map is kept as passed, not
     * copied.
     */
    private final Map<ResourceLocation, AttributeModifier> attributes;
    /**
     * Class ids allowed to wield the weapon, matched by equals in canClassUseWeapon and turned
     * into display names in getAvailableClassesName; this is the caller's own list.
     */
    public final List<ResourceLocation> canUse;
    /**
     * Most runes one stack may hold; add refuses once getContents yields this many, so 0 means no
     * rune is ever stored.
     */
    private final int maxRunes;

    public WitcherWeapon(Tier tier, int attackDamage, float attackSpeed, Properties pProperties, int runes, int reqLevel, Map<ResourceLocation, AttributeModifier> atts,List<ResourceLocation> canUseItem) {
        super(tier, attackDamage, attackSpeed, pProperties);
        this.reqLevel = reqLevel;
        this.attributes = atts;
        this.canUse = canUseItem;
        this.maxRunes = runes;

    }

    public int getReqLvl(){
        return this.reqLevel;
    }
    public int getMaxRunes(){
        return this.maxRunes;
    }

   @Override
   public boolean m_142305_(ItemStack it, ItemStack stack, Slot slot, ClickAction click, Player pl, SlotAccess p_remainder) {
       // Only a SECONDARY click on a slot for which slot.m_150651_(pl) holds is handled; anything
       // else returns false.
       if (click != ClickAction.SECONDARY || !slot.m_150651_(pl)) {
           return false;
       } else {
           // A runestone stack passing the m_41619_ check is offered to add, whose result (0 or 1)
           // goes to m_41774_ on that stack, so each click moves at most one rune and a full
           // weapon leaves the runestone stack untouched.
           if (!stack.m_41619_() && stack.m_41720_() instanceof RunestoneItem) {
               int i = add(it, stack);
               if (i>0){
                   stack.m_41774_(i);
               }
           }
       }

       // True is returned for every handled secondary click, even when the weapon was full or the
       // carried stack was not a runestone.
       return true;
   }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        // Always returns a present tooltip, wrapping the stored runes, newest first, with the
        // weapon stack; a stack without a tag gives an empty list.
        NonNullList<ItemStack> nonnulllist = NonNullList.m_122779_();
        getContents(pStack).forEach(nonnulllist::add);
        return Optional.of(new RunestonesTooltip(nonnulllist, pStack));
    }

    /**
     * Returns an empty stream when the stack has no tag. With a tag but no "Runes" key it writes
     * an empty list first, so even a read can change the tag. Each entry is cast to CompoundTag
     * and turned into an ItemStack by ItemStack::m_41712_ lazily, as the stream is consumed.
     */
    protected static Stream<ItemStack> getContents(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41783_();
        if (compoundtag == null) {
            return Stream.empty();
        } else if(!compoundtag.m_128441_("Runes")){
            compoundtag.m_128365_("Runes", new ListTag());
        } 
       
        ListTag listtag = compoundtag.m_128437_("Runes", 10);
        return listtag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
    }


    /**
     * Builds the rune stream first and only then calls m_128473_ with "Runes" on the tag, so the
     * stream was created from the list the tag held before that call.
     */
    public static Stream<ItemStack> removeRunes(ItemStack stack) {
        Stream<ItemStack> itemStream = getContents(stack);
        stack.m_41783_().m_128473_("Runes");
        return itemStream;
    }
    // Stores a single copy of the runestone at the front of the weapon's rune list if there is room.
    private static int add(ItemStack weapon, ItemStack rune) {
        // Capacity check: with maxRunes 3, a weapon holding 2 runes accepts a third and add
        // returns 1; at 3 it returns 0 and neither stack changes. The cast assumes the weapon
        // stack's item is a WitcherWeapon.
        if (getContents(weapon).toList().size() < ((WitcherWeapon) weapon.m_41720_()).getMaxRunes()) {
            CompoundTag compoundtag = weapon.m_41783_();
            // getContents in the check above has already put an empty "Runes" list into an
            // existing tag that lacked one, so this read finds a list to insert into.
            ListTag listtag = compoundtag.m_128437_("Runes", 10);

            // runeId, runeLevel and a fresh runeUUID are written on a copy of the runestone before
            // it is saved. The UUID later becomes that rune's modifier id, so two identical runes
            // keep separate ids.
            rune = rune.m_41777_();
            rune.m_41784_().m_128359_("runeId", ((RunestoneItem)rune.m_41720_()).getRune().rune);
            rune.m_41784_().m_128405_("runeLevel",((RunestoneItem)rune.m_41720_()).getRune().level);
            rune.m_41784_().m_128362_("runeUUID", UUID.randomUUID());
            rune.m_41764_(1);
            CompoundTag compoundtag1 = new CompoundTag();
            rune.m_41739_(compoundtag1);

            // Index 0 puts the newest rune first, so getContents and the tooltip list runes from
            // newest to oldest.
            listtag.add(0, compoundtag1);
            return 1;
        }
        return 0;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack stack) {

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Base sword modifiers are included only when the asked slot equals the slot
        // LivingEntity.m_147233_ gives for this stack.
        if (LivingEntity.m_147233_(stack) == pEquipmentSlot) {
            builder.putAll(super.getAttributeModifiers(pEquipmentSlot, stack));
        }

        if(!this.attributes.isEmpty()) {
           for(Map.Entry<ResourceLocation, AttributeModifier> at: this.attributes.entrySet()){

               // Configured attributes use the same slot match and are added only for MAINHAND or
               // OFFHAND; both branches put the same entry.
               if (LivingEntity.m_147233_(stack) == pEquipmentSlot) {
                   if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
                       builder.put(ForgeRegistries.ATTRIBUTES.getValue(at.getKey()), at.getValue());
                   } else if (pEquipmentSlot == EquipmentSlot.OFFHAND) {
                       builder.put(ForgeRegistries.ATTRIBUTES.getValue(at.getKey()), at.getValue());
                   }
               }
           }
        }
        // Runes count only for MAINHAND and skip the m_147233_ slot match used above. Each rune
        // gets a new modifier with the runeUUID written by add and three values copied from
        // WitcherRunestones.getRuneAttributeMod; the builder keeps every entry, so two runes on
        // one attribute give two modifiers.
        List<ItemStack> runes = getContents(stack).toList();
        if(!runes.isEmpty() && pEquipmentSlot == EquipmentSlot.MAINHAND){
            for (ItemStack run: runes){
            if(run.m_41720_() instanceof RunestoneItem) {
                builder.put(WitcherRunestones.getRuneAttribute(run), new AttributeModifier(run.m_41783_().m_128342_("runeUUID"), WitcherRunestones.getRuneAttributeMod(run).m_22214_(), WitcherRunestones.getRuneAttributeMod(run).m_22218_(), WitcherRunestones.getRuneAttributeMod(run).m_22217_()));
            }
            }
        }
        return builder.build();
    }

    /**
     * Constant ids grouped in main-hand and off-hand pairs, one pair per bonus kind.
     */
    public static final UUID MAIN_HAND_MONSTER_EXP_UUID = UUID.fromString("95a2f6ac-b5d4-11ed-afa1-0242ac120002");
    public static final UUID OFFHAND_HAND_MONSTER_EXP_UUID = UUID.fromString("7ce8b2bf-0a97-4f5b-a5dc-d27e09ab6e7e");
    public static final UUID MAIN_HAND_HUMAN_EXP_UUID = UUID.fromString("95a2f9ae-b5d4-11ed-afa1-0242ac120002");
    public static final UUID OFFHAND_HAND_HUMAN_EXP_UUID = UUID.fromString("ec92f9e4-b5de-11ed-afa1-0242ac120002");

    public static final UUID MAIN_HAND_CRIT_UUID = UUID.fromString("c4dc07bd-53fc-4d45-b8ac-fef973f226d9");
    public static final UUID OFFHAND_HAND_CRIT_UUID = UUID.fromString("37a8f6f0-2d59-4af1-84b4-88519e80133a");

    public static final UUID MAIN_HAND_BLEED_UUID = UUID.fromString("65dffd04-6057-426b-8bfd-bfec57dec1d3");
    public static final UUID OFFHAND_HAND_BLEED_UUID = UUID.fromString("49e10c4a-9ce0-4ec5-9d39-aeeed5f41e91");

    public static final UUID MAIN_HAND_AARD_UUID = UUID.fromString("fde8fe0e-0fbf-4c78-b9dd-404747f4caab");
    public static final UUID OFFHAND_HAND_AARD_UUID = UUID.fromString("9dd33dc1-c1a3-4983-837d-7c41af0716dd");

    public static final UUID MAIN_HAND_SIGN_UUID = UUID.fromString("35a049ae-bb84-435b-847c-6d23d13fb90f");
    public static final UUID OFFHAND_HAND_SIGN_UUID = UUID.fromString("8efe353d-db00-4c1d-ad26-7c7bbdbe2035");

    @Override
    public void m_7373_(ItemStack itm, @Nullable Level level, List<Component> comp, TooltipFlag flag) {

        super.m_7373_(itm, level, comp, flag);
    }


    /**
     * True when at least one entry of canUse equals the class id; an empty canUse rejects every
     * class.
     */
    public boolean canClassUseWeapon(AbstractPlayerClass cl) {
        return !this.canUse.stream().filter(pcl -> pcl.equals(cl.getId())).toList().isEmpty();
    }


    /**
     * One display name per canUse entry, in list order, so a repeated id gives a repeated name;
     * each id is resolved with PlayerClassRegistry.getClass.
     */
    public List<String> getAvailableClassesName() {
        List<String> names = new ArrayList<>();
        for(ResourceLocation cl : this.canUse) {
            names.add(PlayerClassRegistry.getClass(cl).getName().getString());
        }
        return names;
    }

}
