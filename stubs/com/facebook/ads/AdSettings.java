package com.facebook.ads;

/**
 * Stand-in for Facebook's ad SDK settings, an ad service: the options are kept, used by nothing.
 */
public class AdSettings {
    public static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
