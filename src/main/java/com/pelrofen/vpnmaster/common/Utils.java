/*
 * Keeps the premium state in memory only, so it starts over as false whenever the process starts.
 */
package com.pelrofen.vpnmaster.common;

/**
 * Premium state of this run. Kotlin callers read and assign the field and also call the method of
 * the same name. False until the subscription check says otherwise.
 */
public class Utils {
    public static boolean isPremiumBought = false;

    public static boolean isPremiumBought() {
        return isPremiumBought;
    }
}
