/*
 * Holds mod-wide identifiers, a shared logger named after the mod, slot limits for each container
 * kind and a sheath slot x-position.
 */
package com.garvatec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "satchel_slots";
    public static final String MOD_NAME = "Satchel Slots";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static final int MAX_SATCHEL_SLOTS = 18;
    public static final int MAX_POUCH_SLOTS = 6;
    public static final int MAX_SHEATH_SLOTS = 4;

    public static final int SHEATH_SLOT_X = -10;
}
