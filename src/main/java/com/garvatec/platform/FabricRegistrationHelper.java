/*
 * Fabric registration registers each item straight into the built-in item registry as ModItems
 * hands it over. It then registers the main creative tab, whose icon is the satchel.
 */
package com.garvatec.platform;

import com.garvatec.Constants;
import com.garvatec.platform.services.IRegistrationHelper;
import com.garvatec.registry.ModCreativeTabs;
import com.garvatec.registry.ModItems;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FabricRegistrationHelper implements IRegistrationHelper {

    @Override
    public void register() {
        // ModItems calls bindItem for each of its items, passing the path, a constructor, the
        // properties and a setter that receives the built item.
        ModItems.register(FabricRegistrationHelper::bindItem);

        // The icon and display-item lambdas are only stored here and run later, when the tab is
        // shown, so ModItems.SATCHEL is not read at this point.
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                ModCreativeTabs.MAIN,
                CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .title(Component.translatable("itemGroup.satchel_slots.main"))
                        .icon(() -> new ItemStack(ModItems.SATCHEL))
                        .displayItems((parameters, output) -> ModCreativeTabs.addItems(output))
                        .build()
        );
    }

    private static <T extends Item> void bindItem(
            String path,
            Function<Item.Properties, T> factory,
            Item.Properties properties,
            Consumer<T> setter
    ) {
        Identifier id = Identifier.fromNamespaceAndPath(Constants.MOD_ID, path);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        // The item's resource key is set on the properties before the factory runs, so each item
        // is constructed with its id already set.
        T item = factory.apply(properties.setId(key));
        Registry.register(BuiltInRegistries.ITEM, id, item);
        // The setter receives the same instance that was just registered.
        setter.accept(item);
    }
}
