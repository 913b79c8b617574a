/*
 * Builds the mod's eight items through a caller-supplied Binder and stores each result in a public
 * static field. register makes one bind call per item. Each call passes an id, a factory that
 * builds the item from properties, the properties to use, and a sink that writes the built item
 * into its field. The fields are assigned only inside those sinks, so they stay null until
 * register has run and the binder has invoked each sink.
 */
package com.garvatec.registry;

import com.garvatec.item.BagItem;
import com.garvatec.item.BagType;
import com.garvatec.item.CraftersBindleItem;
import com.garvatec.item.SheathItem;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.world.item.Item;

public final class ModItems {
    public static Item TANNED_LEATHER;
    public static Item SATCHEL_STRAP;
    public static BagItem SATCHEL;
    public static BagItem UPGRADED_SATCHEL;
    public static BagItem POUCH;
    public static BagItem UPGRADED_POUCH;
    public static BagItem CRAFTERS_BINDLE;
    public static BagItem SHEATH;

    private ModItems() {
    }

    public static void register(Binder binder) {
        binder.bind(
                "tanned_leather",
                Item::new,
                new Item.Properties(),
                item -> TANNED_LEATHER = item
        );

        binder.bind(
                "satchel_strap",
                Item::new,
                new Item.Properties(),
                item -> SATCHEL_STRAP = item
        );

        // The numeric argument is what differs between base and upgraded variants: 9 versus 18 for
        // satchels, and 3 versus 6 for pouches. Upgraded variants also start from
        // BagItem.upgradedProperties() instead of fresh properties.
        binder.bind(
                "satchel",
                props -> new BagItem(props, 9, BagType.SATCHEL),
                new Item.Properties(),
                item -> SATCHEL = item
        );

        binder.bind(
                "upgraded_satchel",
                props -> new BagItem(props, 18, BagType.SATCHEL),
                BagItem.upgradedProperties(),
                item -> UPGRADED_SATCHEL = item
        );

        binder.bind(
                "pouch",
                props -> new BagItem(props, 3, BagType.POUCH),
                new Item.Properties(),
                item -> POUCH = item
        );

        binder.bind(
                "upgraded_pouch",
                props -> new BagItem(props, 6, BagType.POUCH),
                BagItem.upgradedProperties(),
                item -> UPGRADED_POUCH = item
        );

        // CraftersBindleItem and SheathItem results are stored in BagItem fields, so these sink
        // assignments compile only if those classes are BagItem subtypes.
        binder.bind(
                "crafters_bindle",
                CraftersBindleItem::new,
                new Item.Properties(),
                item -> CRAFTERS_BINDLE = item
        );

        binder.bind(
                "sheath",
                SheathItem::new,
                new Item.Properties(),
                item -> SHEATH = item
        );
    }

    /**
     * T is shared by factory and holderSink, so the sink receives the factory's exact return type
     * and can assign it to a typed field without a cast.
     */
    @FunctionalInterface
    public interface Binder {
        <T extends Item> void bind(String id, Function<Item.Properties, T> factory, Item.Properties props,
                                   Consumer<T> holderSink);
    }
}
