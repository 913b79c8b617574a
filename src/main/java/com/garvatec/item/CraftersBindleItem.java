package com.garvatec.item;

/** Worn bindle: 5 extra crafting slots that turn the 2x2 grid into a 3x3 one. */
public class CraftersBindleItem extends BagItem {
    public CraftersBindleItem(Properties properties) {
        super(properties, 5, BagType.BINDLE);
    }
}
