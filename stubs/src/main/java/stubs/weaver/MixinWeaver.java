// Stand-in host: weaves the mod's mixins into the compiled classes at build time (Mixin runs here as in a game launcher).
package stubs.weaver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** Usage: MixinWeaver <classesDir> <mixin-config.json>...  — weaves the class files in place. */
public final class MixinWeaver {
    static final String WOVEN = "Lstubs/weaver/MixinWoven;";   // class-level marker (invisible annotation)

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[0]).toAbsolutePath();
        System.setProperty("mixin.service", OfflineMixinService.class.getName()); // don't let ServiceLoader try LaunchWrapper first
        OfflineMixinService.classesDir = dir;
        MixinBootstrap.init();
        Mixins.addConfigurations(Arrays.copyOfRange(args, 1, args.length));
        for (Phase p : new Phase[] {Phase.PREINIT, Phase.INIT, Phase.DEFAULT})
            MixinEnvironment.getEnvironment(p).setSide(Side.CLIENT);            // else "client" mixins are skipped
        OfflineMixinService service = (OfflineMixinService) MixinService.getService();
        service.gotoDefaultPhase();                                             // configs are selected for DEFAULT
        IMixinTransformer transformer = service.createTransformer();

        List<String> mixinPackages = new ArrayList<>();
        for (Config c : Mixins.getConfigs()) mixinPackages.add(c.getConfig().getMixinPackage());
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) { files = s.filter(f -> f.toString().endsWith(".class")).sorted().toList(); }

        Map<Path, byte[]> out = new LinkedHashMap<>();   // written only if every class weaves
        Set<String> seen = new HashSet<>();
        int skipped = 0;
        for (Path f : files) {
            String rel = dir.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
            String name = rel.substring(0, rel.length() - ".class".length());
            // the transformer refuses mixin classes, but makes their synthetic inner classes (enum switch maps) public
            if (mixinPackages.stream().anyMatch(name::startsWith) && !name.contains("$")) continue;
            seen.add(name);
            byte[] in = Files.readAllBytes(f);
            if (isWoven(in)) { skipped++; continue; }                         // re-weaving throws (@MixinMerged)
            byte[] b = transformer.transformClassBytes(name, name, in);
            if (b != null && !Arrays.equals(in, b)) out.put(f, markWoven(b));
        }
        int missing = 0;
        for (Config c : Mixins.getConfigs())
            for (String t : c.getConfig().getTargets())
                if (!seen.contains(t.replace('/', '.'))) { missing++; System.err.println("[weaver] mixin target not in " + dir + ": " + t); }
        if (missing > 0) throw new IllegalStateException(missing + " mixin target(s) missing");  // no System.exit: may run inside Maven
        for (Map.Entry<Path, byte[]> e : out.entrySet()) {
            Files.write(e.getKey(), e.getValue());
            System.out.println("[weaver] woven " + dir.relativize(e.getKey()));
        }
        System.out.printf("[weaver] %d class(es) woven, %d already woven%n", out.size(), skipped);
    }

    static boolean isWoven(byte[] bytes) {
        boolean[] found = {false};
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                found[0] |= WOVEN.equals(desc);
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return found[0];
    }

    static byte[] markWoven(byte[] bytes) {
        ClassReader cr = new ClassReader(bytes);
        ClassWriter cw = new ClassWriter(cr, 0);   // copy-through, frames untouched
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override public void visitEnd() { cv.visitAnnotation(WOVEN, false).visitEnd(); super.visitEnd(); }
        }, 0);
        return cw.toByteArray();
    }
}
