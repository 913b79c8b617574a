// Stand-in for Trinkets's TrinketsApi.
package eu.pb4.trinkets.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import stubs.host.ClassPathFiles;

/** Slots come from the Trinkets data on the class path: data/NS/entities/*.json lists a player's slots,
 *  data/NS/slots/GROUP/NAME.json gives each one's amount, data/trinkets/tags/item/GROUP/NAME.json the items it takes. */
public final class TrinketsApi {
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

    private TrinketsApi() {}

    public static TrinketAttachment getAttachment(LivingEntity entity) {
        return entity instanceof Player ? ATTACHMENTS.computeIfAbsent(entity, TrinketsApi::load) : null;
    }

    @SuppressWarnings("unchecked")
    private static TrinketAttachment load(LivingEntity entity) {
        Map<String, Path> data = ClassPathFiles.under("data");
        List<TrinketSlotAccess> slots = new ArrayList<>();
        Map<String, Set<String>> tags = new HashMap<>();
        data.forEach((path, file) -> {
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[1].equals("entities")) {
                Map<String, Object> entities = ClassPathFiles.json(file, Map.class);
                if (((List<String>) entities.get("entities")).contains("player")) {
                    for (String type : (List<String>) entities.get("slots")) {
                        Path definition = data.get(parts[0] + "/slots/" + type + ".json");
                        Number amount = definition == null ? 1 : (Number) ClassPathFiles.json(definition, Map.class).getOrDefault("amount", 1);
                        for (int i = 0; i < amount.intValue(); i++) {
                            slots.add(new TrinketSlotAccess(type, i));
                        }
                    }
                }
            } else if (path.startsWith("trinkets/tags/item/")) {
                String type = path.substring("trinkets/tags/item/".length()).replace(".json", "");
                tags.computeIfAbsent(type, t -> new HashSet<>()).addAll((List<String>) ClassPathFiles.json(file, Map.class).get("values"));
            }
        });
        return new TrinketAttachment(entity, slots, tags);
    }
}
