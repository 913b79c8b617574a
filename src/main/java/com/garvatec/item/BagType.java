package com.garvatec.item;

/** Determines where a bag's slots are displayed in the inventory screen. */
public enum BagType {
    SATCHEL,    // displayed in the normal inventory
    POUCH,      // displayed on either side of the crafting area
    BINDLE,     // 5 items that can be used as crafting ingredients
    SHEATH      // 4 cosmetic armor-only slots
}
