package com.applovin.mediation;

/**
 * Stand-in for the AppLovin ad SDK's error, handed to the listeners.
 */
public interface MaxError {
}
