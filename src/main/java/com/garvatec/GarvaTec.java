/*
 * Startup entry point that runs the Trinkets check, then content registration, then network
 * registration, in that order.
 */
package com.garvatec;

import com.garvatec.platform.Services;

public final class GarvaTec {

    private GarvaTec() {}

    public static void init() {
        Services.verifyTrinketsLoaded();
        Services.REGISTRATION.register();
        Services.NETWORK.register();
    }
}
