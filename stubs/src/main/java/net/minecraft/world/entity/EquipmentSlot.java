// Stand-in for Minecraft's EquipmentSlot: only what Satchel Slots and the stand-in host call.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
