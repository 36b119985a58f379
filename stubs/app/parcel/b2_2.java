// Stand-in for GMA's AdRequest.Builder data (minified app.parcel.b2_2): d is the set of test device ids, b the network
// extras bundle (one bundle per adapter class name).
package app.parcel;

import android.os.Bundle;

import java.util.HashSet;

public final class b2_2 {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
