/*
 * Adds alchemy drops to the loot of any entity whose type is in the MONSTER category, as a global
 * loot modifier with only the base conditions in its codec. doApply maps the queried table id to
 * an entity id and checks that entity's type. It then makes three independent rolls: a chain that
 * can add at most one monster part, a lesser mutagen roll, and a chitinous shell roll for entities
 * that ModMobTypes marks as insectoid.
 */
package pelvitix.loot;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class MonsterModifier extends LootModifier {

    public static final Supplier<Codec<MonsterModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, MonsterModifier::new)));

    protected MonsterModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The entity id is rebuilt from the table id as its namespace plus the last '/'-separated
        // segment of m_135815_(). For example, a path of entities/zombie maps to the entity zombie
        // in the same namespace, and ids that name no registered entity type are skipped.
        String[] words = context.getQueriedLootTableId().m_135815_().split("/");

        if (ForgeRegistries.ENTITY_TYPES.getKeys().contains(new ResourceLocation(context.getQueriedLootTableId().m_135827_(),words[words.length-1]))
                && (ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(context.getQueriedLootTableId().m_135827_(),words[words.length-1]))).m_20674_() == MobCategory.MONSTER ) {


            // Each else-if draws a fresh value, so at most one of these five items drops, and a
            // later branch is reached only after every earlier draw has failed. Repeated
            // thresholds such as .04 are therefore separate rolls, not one shared roll.
            if (context.m_230907_().m_188501_() <= .03) {
                ItemStack toAdd = new ItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 1);
                generatedLoot.add(toAdd);

            } else if (context.m_230907_().m_188501_() <= .04) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_BLOOD.get(), 1);
                generatedLoot.add(toAdd);


            } else if (context.m_230907_().m_188501_() <= .04) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_ESSENCE.get(), 1);
                generatedLoot.add(toAdd);

            }
            else if (context.m_230907_().m_188501_() <= .08) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_CLAW.get(), 1);
                generatedLoot.add(toAdd);

            }
            else if (context.m_230907_().m_188501_() <= .08) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_TOOTH.get(), 1);
                generatedLoot.add(toAdd);

            }

            double probability = 0.05;

            // Generate a random number between 0.0 and 1.0
            double randomNumber = context.m_230907_().m_188500_();

            // Roll for a random lesser mutagen drop
            if (randomNumber < probability) {
                ItemStack[] elements = {new ItemStack(ModItems.LESSER_BLUE_MUTAGEN.get()), new ItemStack(ModItems.LESSER_GREEN_MUTAGEN.get()),
                new ItemStack(ModItems.LESSER_RED_MUTAGEN.get())};
                // m_188503_(elements.length) supplies the index into the three-stack array, and
                // the stacks are built anew each time this roll succeeds.
                generatedLoot.add(elements[context.m_230907_().m_188503_(elements.length)]);
            }

            // Looks up the same derived id, as a string, in ModMobTypes.AllTypes, so entities
            // missing from that map never get the shell. The 35.0 chance goes to
            // BjornLibUtil.probably rather than to the context's random.
            if (ModMobTypes.AllTypes.containsKey(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length - 1]).toString())) {
                if (ModMobTypes.AllTypes.get(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length - 1]).toString()).getData().contains("insectoid")) {
                    if (BjornLibUtil.probably(35.0)) {
                        ItemStack toAdd = new ItemStack(ModItems.CHITINOUS_SHELL.get(), context.m_230907_().m_216339_(1, 3));
                        generatedLoot.add(toAdd);


                    }
                }
            }

        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
