// Stand-in for Fabric Loader's ClientModInitializer: only what Satchel Slots and the stand-in host call.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
