// Stand-in for the part of Forge's loader that hosts Mixin (its bootstrap launcher and Mixin service); not the real
// program: it boots Mixin with the configs that the mods' manifests name and hands each class, as it loads, to
// Mixin's transformer.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleURI;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

// The game's entry, as Forge's bootstrap launcher is: Mixin is set up before any class of the game is loaded, then
// the launcher (Main) runs. The Mixin service itself is the instance that Mixin makes (META-INF/services).
public class MixinHost extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IMixinAuditTrail {
    // Classes never handed to Mixin: the JDK's, and Mixin's and ASM's own.
    private static final String[] NOT_TRANSFORMED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/"};
    private static final ClassLoader LOADER = MixinHost.class.getClassLoader();
    private static IMixinTransformer transformer;
    // The mods' configs (Mixin's own queue of them empties as it takes them up)
    private static final List<IMixinConfig> configs = new ArrayList<>();
    // What Mixin threw while transforming: the JVM drops a transformer's exception and loads the class as it was.
    private static final List<Throwable> failures = Collections.synchronizedList(new ArrayList<>());
    // The mixins applied so far, as CONFIG:MIXIN (Mixin reports each to the service's audit trail)
    private static final Set<String> applied = Collections.synchronizedSet(new HashSet<>());

    private IConsumer<MixinEnvironment.Phase> phases;
    private IMixinTransformerFactory transformerFactory;

    public static void main(String[] args) throws Exception {
        setUp();
        Main.main(args);
    }

    // Boots Mixin on the client side with the mods' configs and transforms every class loaded from now on.
    public static synchronized void setUp() {
        if (transformer != null) return;
        Instrumentation instrumentation;
        try {
            instrumentation = HostAgent.instrumentation();
        } catch (IOException | InterruptedException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin cannot be set up", e);
        }
        MixinBootstrap.init();
        for (Config config : Mixins.getConfigs()) configs.add(config.getConfig());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinHost service = (MixinHost) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = service.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String prefix : NOT_TRANSFORMED) if (name.startsWith(prefix)) return null;
                try {
                    byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    failures.add(t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    // Every class that a mixin targets is loaded now (as Mixin's audit does), and every mixin that a config lists
    // must have been applied: one that failed, or whose target was loaded before setUp, stops the start.
    public static void check() {
        if (transformer == null) throw new IllegalStateException("Mixin is not set up: start the game through " + MixinHost.class.getName());
        List<String> notApplied = new ArrayList<>();
        for (IMixinConfig config : configs) {
            for (String target : config.getTargets()) {
                try {
                    Class.forName(target, false, LOADER);
                } catch (ClassNotFoundException e) {
                    failures.add(e);
                }
            }
            JsonObject json;
            try (InputStream in = LOADER.getResourceAsStream(config.getName())) {
                json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (String side : new String[]{"mixins", "client"}) {
                if (!json.has(side)) continue;
                for (JsonElement mixin : json.getAsJsonArray(side)) {
                    if (!applied.contains(config.getName() + ":" + mixin.getAsString())) notApplied.add(mixin.getAsString());
                }
            }
        }
        if (!failures.isEmpty() || !notApplied.isEmpty()) {
            IllegalStateException e = new IllegalStateException("Mixins not applied: " + notApplied + "; " + failures.size() + " failed");
            failures.forEach(e::addSuppressed);
            throw e;
        }
    }

    // Whether a class is in a mixin package: Mixin reads those, they are never loaded as they are.
    public static boolean isMixin(String className) {
        for (IMixinConfig config : configs) {
            if (className.startsWith(config.getMixinPackage())) return true;
        }
        return false;
    }

    // ---- the Mixin service ----
    @Override public String getName() { return "Forge stand-in"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return this; }
    @Override public void onApply(String className, String mixinName) { applied.add(mixinName.split(" ", 2)[0]); }
    @Override public void onPostProcess(String className) { }
    @Override public void onGenerate(String className, String generatorName) { }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

    // The mods: each folder with a META-INF/mods.toml, whose manifest's MixinConfigs Mixin reads.
    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        List<IContainerHandle> mods = new ArrayList<>();
        try {
            for (URL toml : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
                mods.add(new ContainerHandleURI(Paths.get(toml.toURI()).getParent().getParent().toUri()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return mods;
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
        super.offer(internal);
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        this.phases = phaseConsumer;
    }

    // Mixin's messages go to the game's log.
    @Override
    protected ILogger createLogger(String name) {
        org.slf4j.Logger log = LoggerFactory.getLogger(name);
        return new LoggerAdapterAbstract(name) {
            @Override public String getType() { return "slf4j"; }
            @Override public void catching(Level level, Throwable t) { log(level, "Catching", t); }
            @Override public void log(Level level, String message, Object... params) { log.atLevel(slf4j(level)).log(message, params); }
            @Override public void log(Level level, String message, Throwable t) { log.atLevel(slf4j(level)).setCause(t).log(message); }

            @Override
            public <T extends Throwable> T throwing(T t) {
                log(Level.WARN, "Throwing", t);
                return t;
            }
        };
    }

    private static org.slf4j.event.Level slf4j(Level level) {
        return org.slf4j.event.Level.valueOf(level == Level.FATAL ? "ERROR" : level.name());
    }

    // ---- classes: loaded from, and read as bytes from, the game's class path ----
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    // Mixin's global properties (Forge keeps them on ModLauncher's blackboard).
    public static class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> values = Collections.synchronizedMap(new HashMap<>());

        private record Key(String name) implements IPropertyKey {
        }

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = values.get(key);
            return value == null ? defaultValue : value.toString();
        }
    }
}
