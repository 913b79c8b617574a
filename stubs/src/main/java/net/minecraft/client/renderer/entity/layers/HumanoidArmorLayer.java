// Stand-in for Minecraft's HumanoidArmorLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class HumanoidArmorLayer {
    private HumanoidArmorLayer() {}

    public static boolean shouldRender(ItemStack stack, EquipmentSlot slot) {
        return stack.get(DataComponents.EQUIPPABLE) == slot;
    }
}
