// Stand-in host: part of the build-time mixin weaver (no game launcher here).
package stubs.weaver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/** Minimal Mixin host for build-time weaving: classes are read as bytes, never loaded. */
public final class OfflineMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static volatile Path classesDir;                       // set by MixinWeaver before MixinBootstrap.init()
    private final ClassLoader loader = OfflineMixinService.class.getClassLoader();
    private IConsumer<Phase> phaseConsumer;

    @Override public String getName() { return "OfflineWeaver"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override protected ILogger createLogger(String name) {        // default adapter swallows everything, errors included
        return new LoggerAdapterConsole(name).setDebugStream(Boolean.getBoolean("weaver.debug") ? System.err : null);
    }

    @Override public InputStream getResourceAsStream(String name) {   // mixin configs (and refmaps)
        try {
            Path p = classesDir == null ? null : classesDir.resolve(name);
            return p != null && Files.isRegularFile(p) ? Files.newInputStream(p) : loader.getResourceAsStream(name);
        } catch (IOException e) { return null; }
    }

    /** MixinEnvironment.init() hands us the only public handle on MixinEnvironment.gotoPhase(). */
    @Override public void wire(Phase phase, IConsumer<Phase> consumer) {
        super.wire(phase, consumer);
        this.phaseConsumer = consumer;
    }
    void gotoDefaultPhase() { phaseConsumer.accept(Phase.INIT); phaseConsumer.accept(Phase.DEFAULT); }
    IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

    // IClassProvider: only used for plugin / extension classes; targets are never loaded.
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }

    // IClassBytecodeProvider: targets and mixins come from the class directory, everything else (JDK, libs) from the class loader.
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
    /**
     * runTransformers is ignored and the bytes are parsed exactly as read, though the interface
     * lets callers ask for transformed bytes.
     */
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        String res = name.replace('.', '/') + ".class";
        Path p = classesDir == null ? null : classesDir.resolve(res);
        byte[] bytes;
        if (p != null && Files.isRegularFile(p)) bytes = Files.readAllBytes(p);
        else try (InputStream in = loader.getResourceAsStream(res)) {
            if (in == null) throw new ClassNotFoundException(name);
            bytes = in.readAllBytes();
        }
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }
}
