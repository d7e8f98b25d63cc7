/*
 * Three display modes that the command cycles through and the renderer checks.
 */
package org.telvilia.shieldstatusmod;

public enum ShieldStatusMode {

    DISABLED,
    ONLY_FOR_SELF,
    EVERYONE

}
