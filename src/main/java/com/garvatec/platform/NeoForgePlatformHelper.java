/*
 * Answers the IPlatformHelper queries for NeoForge: a fixed platform name, whether a mod is loaded
 * from the loader's ModList, and development mode as the inverse of FMLEnvironment.production.
 */
package com.garvatec.platform;

import com.garvatec.platform.services.IPlatformHelper;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLEnvironment.production;
    }
}
