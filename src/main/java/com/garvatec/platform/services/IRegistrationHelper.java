/*
 * A platform hook for registration, taking no arguments and returning nothing.
 */
package com.garvatec.platform.services;

public interface IRegistrationHelper {

    void register();
}
