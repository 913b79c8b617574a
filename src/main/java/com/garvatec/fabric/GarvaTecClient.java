/*
 * Client setup that registers client networking handlers and then maps BagTooltipData to a
 * BagTooltipComponent, so a bag's stored items render as a grid when hovered.
 */
package com.garvatec.fabric;

import com.garvatec.client.BagTooltipComponent;
import com.garvatec.client.BagTooltipData;
import com.garvatec.fabric.client.ClientNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;

public class GarvaTecClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientNetworking.register();

        ClientTooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof BagTooltipData bagData) {
                return new BagTooltipComponent(bagData);
            }
            // Null means this callback does not handle the data, so other tooltip types are left
            // to other handlers.
            return null;
        });
    }
}
