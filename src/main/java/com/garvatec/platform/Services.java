/*
 * A static service locator that holds the platform, network, registration and bag-finder
 * implementations. The fields stay null until load() assigns all four at once.
 * verifyTrinketsLoaded() reads PLATFORM, so it needs load() to have run first.
 */
package com.garvatec.platform;

import com.garvatec.Constants;
import com.garvatec.platform.services.IBagFinder;
import com.garvatec.platform.services.INetworkHelper;
import com.garvatec.platform.services.IPlatformHelper;
import com.garvatec.platform.services.IRegistrationHelper;

public final class Services {
    public static IPlatformHelper PLATFORM;
    public static INetworkHelper NETWORK;
    public static IRegistrationHelper REGISTRATION;
    public static IBagFinder BAG_FINDER;

    private Services() {}

    /**
     * Arguments are stored as given with no null checks, and a repeated call overwrites all four
     * fields.
     */
    public static void load(IPlatformHelper platform, INetworkHelper network,
                            IRegistrationHelper registration, IBagFinder bagFinder) {
        PLATFORM = platform;
        NETWORK = network;
        REGISTRATION = registration;
        BAG_FINDER = bagFinder;
    }

    public static void verifyTrinketsLoaded() {
        // Either mod id is enough. If neither is loaded, control falls through to the exception.
        if (PLATFORM.isModLoaded("trinkets") || PLATFORM.isModLoaded("trinkets_updated")) {
            Constants.LOG.info(
                    "Loaded on {} ({})",
                    PLATFORM.getPlatformName(),
                    PLATFORM.getEnvironmentName()
            );
            return;
        }
        // Throwing here stops loading, instead of running on without Trinkets.
        throw new IllegalStateException("Satchel Slots requires Trinkets to be installed.");
    }
}
