/*
 * Platform abstraction that reports the loader name, whether a given mod is loaded, and whether
 * the game is running in development.
 */
package com.garvatec.platform.services;

public interface IPlatformHelper {
    String getPlatformName();

    boolean isModLoaded(String modId);

    boolean isDevelopmentEnvironment();

    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
