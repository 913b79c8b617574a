/*
 * Client-only subscriber that registers how bag tooltips are drawn and runs the client networking
 * setup once the client setup event fires.
 */
package com.garvatec.neoforge;

import com.garvatec.Constants;
import com.garvatec.client.BagTooltipComponent;
import com.garvatec.client.BagTooltipData;
import com.garvatec.neoforge.client.ClientNetworking;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

@EventBusSubscriber(modid = Constants.MOD_ID, value = Dist.CLIENT)
public class GarvaTecClient {

    @SubscribeEvent
    public static void registerTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
        // Any tooltip that carries BagTooltipData is drawn by a BagTooltipComponent built from
        // that data.
        event.register(BagTooltipData.class, BagTooltipComponent::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the call to the main thread rather than the parallel mod-loading
        // worker.
        event.enqueueWork(ClientNetworking::register);
    }
}
