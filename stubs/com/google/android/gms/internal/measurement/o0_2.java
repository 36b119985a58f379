// Stand-in for a minified helper (o0_2) that R8 merged into play-services-measurement's package: q gives the label of
// an installed app, as the service's notification names the app whose audio it equalizes.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.PackageManager;

public final class o0_2 {
    private o0_2() {
    }

    /** The app label of packageName, or packageName itself when that app is not installed. */
    public static String q(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getApplicationLabel(manager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
