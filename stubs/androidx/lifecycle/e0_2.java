// Stand-in for androidx.lifecycle.LiveData/MutableLiveData under the minified name the premium and ads code uses
// (e = mData, k = NOT_SET, e(v) = setValue); it hands on to the real MutableLiveData.
package androidx.lifecycle;

import android.os.Looper;

public class e0_2 extends MutableLiveData<Object> {

    /** NOT_SET: the value of {@link #e} before anything was set. */
    public static final Object k = new Object();

    /** mData: the current value, read directly by the interstitial's premium check. */
    public volatile Object e = k;

    public e0_2(Object value) {
        super(value);
        e = value;
    }

    /** Billing answers arrive on its own threads: those values are posted to the main thread. */
    public void e(Object value) {
        // LiveData.setValue throws off the main thread; here the value is posted instead, reaching
        // e only later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        e = value;
    }
}
