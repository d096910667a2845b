/*
 * Registers the mod's four custom command argument types under the "witcherworld" namespace, so
 * commands can use PlayerClassArgument, PlayerRaceArgument, QuestArgument and DiagramArgument.
 */
package pelvitix.init;

import pelvitix.command.DiagramArgument;
import pelvitix.command.PlayerClassArgument;
import pelvitix.command.PlayerRaceArgument;
import pelvitix.command.QuestArgument;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ArgumentTypeRegistry
{
    /**
     * Entries are deferred: each supplier below runs only when this register's registration takes
     * place, not at class load.
     */
    public static final DeferredRegister<ArgumentTypeInfo<?, ?>> ARGUMENT_TYPE = DeferredRegister.create(Registries.f_256982_, "witcherworld");

    /**
     * Each entry binds its argument class through registerByClass to a singleton info built from a
     * no-argument factory. The same pattern repeats for all four, so adding an argument means one
     * more line here with a new unique name.
     */
    public static final RegistryObject<ArgumentTypeInfo<?, ?>> PLAYER_CLASS_ARGUMENT = ARGUMENT_TYPE.register("player_class_argument", () -> ArgumentTypeInfos.registerByClass(PlayerClassArgument.class, SingletonArgumentInfo.m_235451_(PlayerClassArgument::playerClasses)));
    public static final RegistryObject<ArgumentTypeInfo<?, ?>> PLAYER_RACE_ARGUMENT = ARGUMENT_TYPE.register("player_race_argument", () -> ArgumentTypeInfos.registerByClass(PlayerRaceArgument.class, SingletonArgumentInfo.m_235451_(PlayerRaceArgument::playerRaces)));
    public static final RegistryObject<ArgumentTypeInfo<?, ?>> QUEST_ARGUMENT = ARGUMENT_TYPE.register("quest_argument", () -> ArgumentTypeInfos.registerByClass(QuestArgument.class, SingletonArgumentInfo.m_235451_(QuestArgument::quests)));
    public static final RegistryObject<ArgumentTypeInfo<?, ?>> DIAGRAM_ARGUMENT = ARGUMENT_TYPE.register("diagram_argument", () -> ArgumentTypeInfos.registerByClass(DiagramArgument.class, SingletonArgumentInfo.m_235451_(DiagramArgument::diagrams)));
}
