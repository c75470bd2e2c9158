/*
 * Stand-in for Fabric (crash reporting, a service not rebuilt here): starting it records nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
