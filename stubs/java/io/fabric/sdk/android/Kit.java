/*
 * Stand-in for Fabric's kit type (crash reporting, a service not rebuilt here).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
