// Stand-in for NeoForge's mod loader (FML): finds the mods on the class path, builds them, posts the start events.
package net.neoforged.fml.loading;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class FMLLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** Stand-in only: starts the mods found on the class path, as a client, leaving out the mods named. */
    public static void launch(String... absentMods) {
        try {
            Set<String> ids = new HashSet<>();
            List<String> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
            for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                Path toml = Path.of(url.toURI());
                String section = "";
                for (String line : Files.readAllLines(toml)) {
                    if (line.startsWith("[")) section = line.strip();
                    Matcher m = MOD_ID.matcher(line);
                    if (section.equals("[[mods]]") && m.find()) ids.add(m.group(1));
                }
                List<Path> files; // the class files beside this toml, read without loading them
                try (var walk = Files.walk(toml.getParent().getParent())) {
                    files = walk.filter(f -> f.toString().endsWith(".class")).toList();
                }
                for (Path file : files) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode a : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                        String name = node.name.replace('/', '.');
                        Object value = value(a, "value", null), modid = value(a, "modid", "");
                        if (a.desc.endsWith("fml/common/Mod;") && ids.contains(value)) modClasses.add(name);
                        if (a.desc.endsWith("fml/common/EventBusSubscriber;") && (modid.equals("") || ids.contains(modid))
                                && (value == null || ((List<?>) value).stream().anyMatch(d -> ((String[]) d)[1].equals("CLIENT")))) {
                            subscribers.add(name);
                        }
                    }
                }
            }
            Set<String> present = new HashSet<>(ids);
            // These four ids are added to the ones found, and the named ones are then removed, so
            // ModList answers from this set rather than from the jars alone.
            present.addAll(List.of("minecraft", "neoforge", "trinkets", "dcr"));
            present.removeAll(List.of(absentMods));
            ModList.set(present);

            IEventBus modBus = new EventBus(); // one mod bus: the stand-in hosts one mod
            for (String name : modClasses) {
                try {
                    // Only a constructor taking exactly one IEventBus is looked up, whereas FML
                    // also accepts ModContainer and Dist parameters in mod constructors.
                    Class.forName(name).getConstructor(IEventBus.class).newInstance(modBus);
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                }
            }
            for (String name : subscribers) register(Class.forName(name), modBus);
            // Only these five events are posted, once each and in this order, while FML posts many
            // more lifecycle events, including one RegisterEvent per registry.
            for (Event event : List.of(new RegisterEvent(BuiltInRegistries.ITEM),
                    new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB), new RegisterPayloadHandlersEvent(),
                    new FMLClientSetupEvent(), new RegisterClientTooltipComponentFactoriesEvent())) {
                modBus.post(event);
            }
        } catch (Exception e) {
            throw sneaky(e);
        }
    }

    private static Object value(AnnotationNode a, String key, Object fallback) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) {
            if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        }
        return fallback;
    }

    /** Static @SubscribeEvent methods: mod-bus events on the mod bus, the others on NeoForge.EVENT_BUS. */
    @SuppressWarnings("unchecked")
    private static void register(Class<?> subscriber, IEventBus modBus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
            (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(type, event -> {
                try {
                    method.invoke(null, event);
                } catch (Exception e) {
                    throw sneaky(e instanceof InvocationTargetException i ? i.getCause() : e);
                }
            });
        }
    }

    /** Rethrows the mod's own exception as it is. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
