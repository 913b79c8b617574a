/*
 * Checks items against the dcr mod's relic registry through reflection, so there is no
 * compile-time dependency on that mod. The byItem method and the CapeRelics INSTANCE are looked up
 * lazily on first use and cached in static fields. Any reflective failure sets lookupFailed, after
 * which every call returns false without retrying.
 */
package com.garvatec.integration;

import com.garvatec.platform.Services;

import java.lang.reflect.Method;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** Reflective, fail-safe check for whether an ItemStack is one of the {@code dcr} mod's cape relics. */
public final class DungeonCapeIntegration {

    private static final String DCR_MOD_ID = "dcr";

    private static @Nullable Method byItem;
    private static @Nullable Object capeRelicsInstance;
    /**
     * Never cleared once set, so a missing class or member, or a failed invoke, disables the check
     * for the rest of the run.
     */
    private static boolean lookupFailed;

    private DungeonCapeIntegration() {}

    /**
     * @return true when {@code dcr} is installed and {@code stack} holds a registered cape relic.
     */
    public static boolean isCapeRelic(ItemStack stack) {
        // Returns before any reflection, so CapeRelics is never loaded when dcr is absent or the
        // stack is empty.
        if (stack.isEmpty() || !Services.PLATFORM.isModLoaded(DCR_MOD_ID)) {
            return false;
        }
        Method lookup = resolveByItem();
        Object registry = resolveCapeRelicsInstance();
        if (lookup == null || registry == null) {
            return false;
        }
        try {
            // byItem is called on the singleton; a non-null result means the item is registered as
            // a relic.
            Object relic = lookup.invoke(registry, stack.getItem());
            return relic != null;
        } catch (ReflectiveOperationException e) {
            // A failed invoke disables all later checks, not just this one.
            lookupFailed = true;
            return false;
        }
    }

    private static @Nullable Method resolveByItem() {
        if (lookupFailed) {
            return null;
        }
        // Cached after the first successful lookup; the class is resolved again separately in
        // resolveCapeRelicsInstance.
        if (byItem != null) {
            return byItem;
        }
        try {
            Class<?> relicsClass = Class.forName("com.poitor.cape.CapeRelics");
            byItem = relicsClass.getMethod("byItem", Item.class);
            return byItem;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            lookupFailed = true;
            return null;
        }
    }

    private static @Nullable Object resolveCapeRelicsInstance() {
        if (lookupFailed) {
            return null;
        }
        if (capeRelicsInstance != null) {
            return capeRelicsInstance;
        }
        try {
            Class<?> relicsClass = Class.forName("com.poitor.cape.CapeRelics");
            // get(null) reads the static INSTANCE field; isCapeRelic invokes byItem on this
            // object, so both lookups must succeed.
            capeRelicsInstance = relicsClass.getField("INSTANCE").get(null);
            return capeRelicsInstance;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            lookupFailed = true;
            return null;
        }
    }
}
