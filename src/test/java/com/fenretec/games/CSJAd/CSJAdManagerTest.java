package com.fenretec.games.CSJAd;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Runs outside Robolectric, in a class loader where the SDK was never initialised. */
public class CSJAdManagerTest {
    @Test
    public void getManagerThrowsBeforeInit() {
        assertThrows(RuntimeException.class, CSJAdManager::getManager);
    }
}
