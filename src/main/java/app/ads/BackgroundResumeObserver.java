/*
 * Counts the app's returns from the background and, on fewer and fewer of them, opens the premium
 * screen as a new task. The first onStart only clears isFirstStart. Each later onStart reads the
 * stored background_resumes count, writes it back plus one, and uses the old count to decide
 * whether to show the screen. The count is kept in preferences reached through
 * PremiumHolder.application. If that is null, nothing is stored, the count reads as 0, and no
 * screen can be started.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.PremiumHolder;
import com.pribebex.premium.purchases.PremiumActivity;

import common.Utils;

public final class BackgroundResumeObserver implements DefaultLifecycleObserver {

    /**
     * True until the first onStart, so the initial launch is not counted as a return.
     */
    public boolean isFirstStart = true;

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        int resumes;
        if (!this.isFirstStart) {
            Log.d("Premium", "onBackFromBackground: ");
            Context context = PremiumHolder.application;
            if (context != null) {
                resumes = ((Number) Utils.readPreference(context, "background_resumes", 0)).intValue();
            } else {
                resumes = 0;
            }
            Context context2 = PremiumHolder.application;
            if (context2 != null) {
                Utils.writePreference(context2, "background_resumes", resumes + 1);
            }
            // The more often the app has come back from the background, the rarer the premium screen is shown.
            int interval = 3;
            // The old count is the one tested. For example, counts 0 to 2 show every time, 3 to 9
            // show on even counts (4, 6, 8), 10 to 29 show every third, and 30 onward every fifth.
            if (resumes < 3) {
                interval = 1;
            } else if (resumes < 10) {
                interval = 2;
            } else if (resumes >= 30) {
                interval = 5;
            }
            if (resumes % interval == 0) {
                Log.d("Premium", "showPremium: ");
                Context context3 = PremiumHolder.application;
                if (context3 != null) {
                    Intent intent = new Intent(PremiumHolder.application, PremiumActivity.class);
                    // Needed because the activity is started from the application context and not
                    // from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context3.startActivity(intent);
                    return;
                }
                return;
            }
            return;
        }
        this.isFirstStart = false;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
