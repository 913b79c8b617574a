// Stand-in for Fabric Loader's ModInitializer: only what Satchel Slots and the stand-in host call.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
