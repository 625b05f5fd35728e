/*
 * Lazily reads one comma-separated text file into a static array and serves its first three
 * entries by position. Each getter triggers the single load on first use. Later calls reuse the
 * same array, or get null if loading failed or the file was empty.
 */
package com.cytaren.vx.view.util;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CurrencyStore {

    private CurrencyStore() {
    }

    /**
     * Set before the read is attempted, so a missing or unreadable file is tried only once, and
     * every later getter then returns null.
     */
    private static boolean loaded;
    private static String[] simValues;
    private static final Logger log = LoggerFactory.getLogger(CurrencyStore.class);

    /**
     * Reads the comma-separated values of the SIM simulator file, once.
     */
    private static void loadSimValues() {
        loaded = true;
        FileInputStream in;
        InputStreamReader reader = null;
        try {
            in = new FileInputStream("/mnt/sdcard/simsimulator");
            if (in != null) {
                reader = new InputStreamReader(in, "UTF-8");
            }

            String text = IOUtils.toString(reader);

            if (!TextUtils.isEmpty(text)) {
                // For the text "a,b,c" the three getters return "a", "b" and "c". Because split
                // drops trailing empty entries, "a,," gives only "a", so the second and third
                // getters return null.
                simValues = text.split(",");
            }
        } catch (IOException e) {
            log.debug("Sim Simulator file not found exception");
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }

    public static String getFirstValue() {
        if (!loaded) {
            loadSimValues();
        }
        return simValues != null && simValues.length > 0 ? simValues[0] : null;
    }

    public static String getCountryCode() {
        if (!loaded) {
            loadSimValues();
        }
        return simValues != null && simValues.length > 1 ? simValues[1] : null;
    }

    public static String getThirdValue() {
        if (!loaded) {
            loadSimValues();
        }
        return simValues != null && simValues.length > 2 ? simValues[2] : null;
    }
}
