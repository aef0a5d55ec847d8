/*
 * Keeps small pieces of app state in the default shared-preferences file and builds features on
 * them: a launch counter that flags a rate-us prompt, a stored font size, and deadlines saved as
 * epoch milliseconds. The expiry setters store the current time plus some days or minutes, and the
 * remaining-time getters read that value back and subtract the current time, so a deadline should
 * be set before its getter is read. The toast and Firebase helpers catch the exceptions their
 * calls throw, so a failure there does not reach the caller.
 */
package app.action;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;


import app.activity.tasks.BaseActivity;

import com.pelridex.mersal.activity.HomeActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;


import kotlin.jvm.internal.Intrinsics;



public abstract class AppPrefsKt {
    public static final int mode = Context.MODE_PRIVATE;



    // Counts launches; once the count reaches six, the rate-us prompt is flagged.
    public static void trackAppLaunch(BaseActivity activity) {
        int appUses;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The shown check comes before any counting, so once the prompt is marked shown, later
        // launches leave both the count and the flag untouched.
        boolean alreadyShowed = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).getBoolean("vIsRateUsShown", false);
        if (alreadyShowed) {
            return;
        }

        appUses = getIntPref(activity, "AppUses");
        int newUses = appUses + 1;
        try {
            Integer i = newUses;
            Log.v("com.pelridex.mersal", "appUses " + i);
        } catch (Exception ignored) {
        }
        // Stored counts 0 through 5 are incremented, so the count settles at 6. A launch that
        // reads 6 writes nothing to the counter and sets vShouldShowRateUs instead, and each later
        // launch does the same until vIsRateUsShown is true.
        if (appUses < 5 + 1) {
            setIntPref(activity, "AppUses", newUses);
        } else {
            updateRateUsPrompt(activity, true);
        }
    }

    public static void updateRateUsPrompt(BaseActivity activity, boolean shouldShow) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            boolean alreadyShowed = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).getBoolean("vIsRateUsShown", false);
            // Clearing the flag is written whatever vIsRateUsShown holds, but setting it is
            // skipped once the prompt has been shown, so a shown prompt is not requested again.
            if (alreadyShowed && shouldShow) {
                return;
            }
            activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).edit().putBoolean("vShouldShowRateUs", shouldShow).apply();
        } catch (Exception ignored) {
        }
    }

    public static void setIntPref(Context context, String setting, int value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).edit().putInt(setting, value).apply();
    }

    public static int getIntPref(Context context, String setting) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A missing key reads as 0, which is where the launch counter starts.
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getInt(setting, 0);
    }

    public static Float getFontSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns 22 until setFontSize has stored a value.
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getFloat("FONT_SIZE", 22F);
    }

    public static void showToast(Context context, int resString) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Toast toast = Toast.makeText(context, resString, Toast.LENGTH_SHORT);
            try {
                // A failure to set the gravity is only printed, and the toast is still shown.
                toast.setGravity(0, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            toast.show();
        } catch (Exception ignored) {
        }
    }

    public static boolean getDefaultBoolean(BaseActivity activity, String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // getDefaultSharedPreferences opens the same file as the name-plus-MODE_PRIVATE lookups in
        // the other helpers, so these keys share one store with them.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, defaultValue);
    }

    public static void setFontSize(Context context, float size) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).edit().putFloat("FONT_SIZE", size).apply();
    }

    public static void setLongPref(Context context, String key, long value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getDaysRemaining(HomeActivity homeActivity, String startKey) {
        Intrinsics.checkNotNullParameter(homeActivity, "<this>");
        Calendar expiryCalendar = Calendar.getInstance();
        expiryCalendar.add(Calendar.DATE, 7);

        // With no stored deadline, the fallback is seven days from the first clock read. The
        // second read is usually a few milliseconds later, so the result is usually 6 and is 7
        // only when both reads fall in the same millisecond.
        long triggerTime = getLongPref(homeActivity, startKey, expiryCalendar.getTimeInMillis());
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Integer division truncates toward zero. A deadline 30 hours away gives 1, one 20 hours
        // past gives 0, and one 30 hours past gives -1.
        long daysRemaining = (triggerTime - currentTime) / (1000 * 60 * 60 * 24);
        long hoursRemaining = (triggerTime - currentTime) / (1000 * 60 * 60);
        try {
            Log.v("com.pelridex.mersal", startKey + " " + daysRemaining);
        } catch (Exception ignored) {
        }
        return daysRemaining;
    }

    public static void setExpiryInDays(Context context, String key, int days) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Calendar expiryCalendar = Calendar.getInstance();
        expiryCalendar.add(Calendar.DATE, days);
        // The deadline is stored as an absolute time, so later reads measure against the clock at
        // read time, not at set time.
        setLongPref(context, key, expiryCalendar.getTimeInMillis());
    }

    public static void setExpiryInMinutes(Context context, String key, int minutes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Calendar expiryCalendar = Calendar.getInstance();
        expiryCalendar.add(Calendar.MINUTE, minutes);
        setLongPref(context, key, expiryCalendar.getTimeInMillis());
    }

    public static long getMinutesRemaining(HomeActivity homeActivity, String startKey) {
        Intrinsics.checkNotNullParameter(homeActivity, "<this>");
        Calendar expiryCalendar = Calendar.getInstance();

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With no stored deadline, the fallback is the time read just before currentTime, so the
        // difference is zero or a few milliseconds negative and truncates to 0.
        Long triggerTime = getLongPref(homeActivity, startKey, expiryCalendar.getTimeInMillis());

        long hoursRemaining = (triggerTime - currentTime) / (1000 * 60 * 60);
        // Truncated like the day count: 90 seconds left gives 1, and 59 seconds left gives 0.
        long minutesRemaining = (triggerTime - currentTime) / (1000 * 60);

        try {
            Log.v("com.pelridex.mersal", startKey + " " + minutesRemaining);
        } catch (Exception ignored) {
        }
        return minutesRemaining;
    }

    public static Long getLongPref(Context context, String startKey, long disabledTillTime) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The third argument is only the fallback returned when startKey has never been set.
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getLong(startKey, disabledTillTime);
    }

    public static boolean isPackageEnabled(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            // An uninstalled package makes this call throw, and that case returns false, the same
            // as a disabled one.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            return appInfo.enabled;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void setDefaultBoolean(Context context, String key, boolean value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
        } catch (Exception ignored) {
        }

    }

    public static void logEvent(Bundle param, String event) {
        try {
            // The Crashlytics log and the Analytics call sit in separate try blocks, so a failure
            // in the first does not stop the event from reaching Analytics.
            FirebaseCrashlytics.getInstance().log(event);
            try {
                Log.v("com.pelridex.mersal", event);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            // FirebaseApp.getInstance throws when no default app has been initialized, and the
            // catch turns that case into a silent no-op.
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent(event, param);
        } catch (Exception ignored) {
        }
    }
}
