/*
 * Groups the texture offsets and resource identifiers for bag slots, pouch icons and satchel
 * entities as constants in one place.
 */
package com.garvatec.util;

import com.garvatec.Constants;

import net.minecraft.resources.Identifier;

public final class BagTextures {
	public static final int SLOT_VARIANT_COPPER_U = 0;
	public static final int SLOT_VARIANT_GREY_U = 32;
	/**
	 * Brown sits 79 texels right of the copper column, so moving the copper origin shifts it too.
	 */
	public static final int SLOT_VARIANT_BROWN_U = SLOT_VARIANT_COPPER_U + 79;
	/**
	 * Shares the copper column and differs only by its V of 90.
	 */
	public static final int SLOT_VARIANT_POUCH_SHEATH_COMPAT_U = SLOT_VARIANT_COPPER_U;
	public static final int SLOT_VARIANT_POUCH_SHEATH_COMPAT_V = 90;
	public static final int SLOT_VARIANT_POUCH_SHEATH_COMPAT_RIGHT_CAP_WIDTH = 6;
	public static final int SLOT_VARIANT_ROW_TOP = 0;
	public static final int SLOT_VARIANT_ROW_MID = 7;
	public static final int SLOT_VARIANT_ROW_BOTTOM = 25;

	/**
	 * Each identifier uses the Constants.MOD_ID namespace.
	 */
	public static final Identifier SLOT_TEXTURE = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/slots.png");
	public static final Identifier POUCH_SLOT_ICON = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/pouch_slot.png");
	public static final Identifier SATCHEL_ENTITY = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/entity/satchel.png");
	public static final Identifier UPGRADED_SATCHEL_ENTITY = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/entity/upgraded_satchel.png");

	/**
	 * The private constructor stops instantiation.
	 */
	private BagTextures() {
	}
}
