package com.garvatec.item;

/** Worn sheath: 4 cosmetic armour slots. */
public class SheathItem extends BagItem {
    public SheathItem(Properties properties) {
        super(properties, 4, BagType.SHEATH);
    }
}
