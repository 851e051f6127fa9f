/*
 * Holds one process-wide Core instance, created on the first getInst() call, whose constructor
 * builds the CoreConfig and RateConfig objects. Every caller of getCoreConfig therefore reads and
 * writes the same configuration object.
 */
package com.solrefen.android.theme.tmekingkeyboard.api;

import android.widget.Button;

public class Core {
    private static Core instance;
    private CoreConfig coreConfig;
    private RateConfig rateConfig;
    private Button[] dynamicBtns;
    private int dynamicButtonCount;


    private Core() {
        coreConfig = new CoreConfig();
        rateConfig = new RateConfig();
    }

    /**
     * Lazily creates the instance on first use; later calls return that same object.
     */
    public static Core getInst() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    public CoreConfig getCoreConfig() {
        return coreConfig;
    }

}
