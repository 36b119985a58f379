// Stand-in for a minified helper (o0_2) that R8 merged into play-services-measurement's package: q gives the label of
// an installed app, as the service's notification names the app whose audio it equalizes; the other statics are
// play-services-basement's SafeParcelReader, as app.parcel.ParcelCreator reads safe-parcel objects with them.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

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

    /*
     * A field header holds the field id in its low 16 bits and the size in its high 16 bits; 0xFFFF there means the
     * size follows as the next int (the writer's form for variable-size data).
     */

    /** validateObjectHeader: reads the object header (id 20293) and gives the position where the object ends. */
    public static int a0(Parcel p) {
        int header = p.readInt();
        int size = H(p, header);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            // SafeParcelReader throws its ParseException here and in o0 and n; this stub throws
            // BadParcelableException, which a catch of ParseException would miss.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** readSize: the size in the header's high bits, or the next int when those are 0xFFFF. */
    public static int H(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : p.readInt();
    }

    /** A fixed-size field must declare exactly the size of its type. */
    public static void o0(Parcel p, int header, int expected) {
        int size = H(p, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static int F(Parcel p, int header) {
        o0(p, header, 4);
        return p.readInt();
    }

    public static long G(Parcel p, int header) {
        o0(p, header, 8);
        return p.readLong();
    }

    public static boolean D(Parcel p, int header) {
        o0(p, header, 4);
        return p.readInt() != 0;
    }

    /** skipUnknownField: passes over the field by its declared size. */
    public static void N(Parcel p, int header) {
        int size = H(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    /** ensureAtEnd: the fields must end exactly where the object header said. */
    public static void n(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /*
     * Variable-size reads: a size of 0 means the value was null; otherwise the read resumes at the declared end of the
     * field whatever the value consumed.
     */
    private static <T> T sized(Parcel p, int header, Function<Parcel, T> read) {
        int size = H(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        T value = read.apply(p);
        p.setDataPosition(start + size);
        return value;
    }

    public static String g(Parcel p, int header) {
        return sized(p, header, Parcel::readString);
    }

    public static Bundle d(Parcel p, int header) {
        return sized(p, header, Parcel::readBundle);
    }

    public static ArrayList<String> i(Parcel p, int header) {
        return sized(p, header, Parcel::createStringArrayList);
    }

    public static IBinder E(Parcel p, int header) {
        return sized(p, header, Parcel::readStrongBinder);
    }

    public static <T> T f(Parcel p, int header, Parcelable.Creator<T> creator) {
        return sized(p, header, creator::createFromParcel);
    }

    public static <T> T[] k(Parcel p, int header, Parcelable.Creator<T> creator) {
        return sized(p, header, q -> q.createTypedArray(creator));
    }
}
