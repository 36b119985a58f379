/*
 * Implements h from f_2 as a factory whose behaviour depends on kind. Kind 0 reads the app Context
 * from the container and returns a LibraryVersion. Its name is the stored name, and its version is
 * a string taken from the application info or the package manager, chosen by the payload's
 * extractor kind. Any other kind treats the payload as a component and returns what its factory
 * builds from the same container. That call runs inside a systrace section named by name.
 */
package app.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import androidx.appcompat.widget.a4_2;

import b7.f_2;

import com.google.firebase.FirebaseCommonRegistrar;

import extractors.ExtractorLambda;

public final class PlatformInfoComponent implements f_2 {
    public final int kind;
    public final String name;
    public final Object payload;

    public PlatformInfoComponent(int kind, Object payload, String name) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object h(a4_2 container) {
        int kind = this.kind;
        String str = this.name;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                // Builds a version entry from a value read off the app's context
                ConfigKey configKey = (ConfigKey) obj;
                Context context = (Context) container.a(Context.class);
                String str2 = "";
                // The payload must be an ExtractorLambda. Kind 12 gives the target SDK, 13 the
                // minimum SDK and 14 a device type. When the application info is null, the version
                // falls back to an empty string.
                switch (((ExtractorLambda) configKey).kind) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str2 = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 13:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str2 = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 14:
                        // The features are tested in order: tv, watch, automotive, embedded. The
                        // first match wins, so a device reporting both watch and automotive gets
                        // "watch". A device with none of them gets an empty version.
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (!context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        break;
                                    } else {
                                        str2 = "embedded";
                                        break;
                                    }
                                } else {
                                    str2 = "auto";
                                    break;
                                }
                            } else {
                                str2 = "watch";
                                break;
                            }
                        } else {
                            str2 = "tv";
                            break;
                        }
                    // Covers every extractor kind other than 12 to 14. A null installer package
                    // leaves the version empty.
                    default:
                        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackage != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackage);
                            break;
                        }
                        break;
                }
                return new LibraryVersion(str, str2);
            default:
                // Wraps the component's factory in a trace section
                b7.c_2 component = (b7.c_2) obj;
                try {
                    // Trace sections must be ended on the thread that began them. The finally
                    // block pairs them even when the factory throws.
                    Trace.beginSection(str);
                    return component.f.h(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
