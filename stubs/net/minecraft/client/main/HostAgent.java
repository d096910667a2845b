// Stand-in for the hook through which Forge's loader transforms the game's classes as they load; not the real program:
// a Java agent that a short-lived child JVM loads into this one through the attach API (a JVM may not attach to
// itself), so that the launcher gets an Instrumentation without a JVM flag.
package net.minecraft.client.main;

import com.sun.tools.attach.VirtualMachine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.instrument.Instrumentation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

public final class HostAgent {
    // Set when the agent is loaded; the JVM loads it in the system class loader, whose copy of this class holds it.
    public static volatile Instrumentation instrumentation;

    private HostAgent() {
    }

    public static void agentmain(String args, Instrumentation inst) {
        instrumentation = inst;
    }

    // In the child JVM: HostAgent PID JAR loads the agent jar into the process PID.
    public static void main(String[] args) throws Exception {
        VirtualMachine vm = VirtualMachine.attach(args[0]);
        try {
            vm.loadAgent(args[1]);
        } finally {
            vm.detach();
        }
    }

    // This JVM's Instrumentation: a jar holding this class as its agent is written and a child JVM loads it here.
    static Instrumentation instrumentation() throws IOException, InterruptedException, ReflectiveOperationException {
        String entry = HostAgent.class.getName().replace('.', '/') + ".class";
        Path jar = Files.createTempFile("host-agent", ".jar");
        jar.toFile().deleteOnExit();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("Agent-Class", HostAgent.class.getName());
        try (OutputStream file = Files.newOutputStream(jar); JarOutputStream out = new JarOutputStream(file, manifest);
             InputStream in = HostAgent.class.getClassLoader().getResourceAsStream(entry)) {
            out.putNextEntry(new JarEntry(entry));
            in.transferTo(out);
        }
        Path java = Paths.get(System.getProperty("java.home"), "bin", "java");
        Process child = new ProcessBuilder(java.toString(), "-cp", jar.toString(), HostAgent.class.getName(),
                Long.toString(ProcessHandle.current().pid()), jar.toString()).inheritIO().start();
        if (child.waitFor() != 0) throw new IllegalStateException("The agent could not be loaded into this JVM");
        return (Instrumentation) ClassLoader.getSystemClassLoader().loadClass(HostAgent.class.getName()).getField("instrumentation").get(null);
    }
}
