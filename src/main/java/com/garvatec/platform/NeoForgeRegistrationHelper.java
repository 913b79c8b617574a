/*
 * NeoForge registration queues items and the main creative tab on deferred registers. Nothing is
 * created until the mod bus fires the registry events. Each item is built and passed to its setter
 * inside a supplier, so the item exists only once that event runs. GarvaTecNeoForge attaches ITEMS
 * and CREATIVE_TABS to the mod bus.
 */
package com.garvatec.platform;

import com.garvatec.Constants;
import com.garvatec.platform.services.IRegistrationHelper;
import com.garvatec.registry.ModCreativeTabs;
import com.garvatec.registry.ModItems;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrationHelper implements IRegistrationHelper {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, Constants.MOD_ID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Constants.MOD_ID);

    static {
        // The tab is queued in a static initialiser under the path "main" as soon as this class
        // loads, not in register() as in the Fabric helper.
        CREATIVE_TABS.register("main",
                () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .title(Component.translatable("itemGroup.satchel_slots.main"))
                        .icon(() -> new ItemStack(ModItems.SATCHEL))
                        .displayItems((params, output) -> ModCreativeTabs.addItems(output))
                        .build()
        );
    }

    @Override
    public void register() {
        // The deferred registers are attached to the mod event bus in GarvaTecNeoForge
        ModItems.register(NeoForgeRegistrationHelper::bindItem);
    }

    private static <T extends Item> void bindItem(
            String path,
            Function<Item.Properties, T> factory,
            Item.Properties properties,
            Consumer<T> setter
    ) {
        Identifier id = Identifier.fromNamespaceAndPath(Constants.MOD_ID, path);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        // Only a supplier is queued here; the factory call and setter.accept run later, when the
        // registry event fires.
        ITEMS.register(path, () -> {
            T item = factory.apply(properties.setId(key));
            setter.accept(item);
            return item;
        });
    }
}
