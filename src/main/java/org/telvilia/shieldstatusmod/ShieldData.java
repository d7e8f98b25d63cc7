/*
 * Holds one entity's shield-broken flag and break time (System.nanoTime).
 */
package org.telvilia.shieldstatusmod;

public class ShieldData {

    public boolean brokenShield;
    public long lastBroken;

    public ShieldData() {
        lastBroken = System.nanoTime();
    }

}
