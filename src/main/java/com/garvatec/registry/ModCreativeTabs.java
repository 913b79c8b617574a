/*
 * Declares the registry key for the mod's main creative-mode tab, namespaced by the mod id, and
 * fills a tab output with the mod's items.
 */
package com.garvatec.registry;

import com.garvatec.Constants;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class ModCreativeTabs {

    public static final ResourceKey<CreativeModeTab> MAIN = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath(Constants.MOD_ID, "main")
    );

    private ModCreativeTabs() {
    }

    /**
     * Items are passed to the output one by one in the listed order: leather and strap first, then
     * satchels, pouches, bindle and sheath.
     */
    public static void addItems(CreativeModeTab.Output output) {
        output.accept(ModItems.TANNED_LEATHER);
        output.accept(ModItems.SATCHEL_STRAP);
        output.accept(ModItems.SATCHEL);
        output.accept(ModItems.UPGRADED_SATCHEL);
        output.accept(ModItems.POUCH);
        output.accept(ModItems.UPGRADED_POUCH);
        output.accept(ModItems.CRAFTERS_BINDLE);
        output.accept(ModItems.SHEATH);
    }
}
