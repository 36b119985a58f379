/*
 * Runs one of several background jobs, chosen by the integer code given at construction, with
 * target and arg1 cast to the types that job expects. Code 0 hands an event to its session for
 * processing, or to the manager's event handler when it cannot be processed. Code 1 reads the
 * stored config JSON and reports it to an optional callback. Code 2 builds device info for the
 * error reporter, and code 3 builds and sends an error report from it. Any other code performs
 * one-time startup of the session manager. Each code must be paired with matching target and arg1
 * types, or a cast throws.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BackgroundTask
 *
 * Task for running in background thread
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the job in run(): 0, 1, 2 or 3, with any other value meaning startup.
     */
    public final int what;
    /**
     * Object the job acts on: session state, config manager, error reporter or session manager,
     * depending on what.
     */
    public final Object target;
    /**
     * Job input, depending on what: an event, a nullable config callback, the CCPA opt-out flag, a
     * throwable, or a second session manager.
     */
    public final Object arg1;

    /**
     * Parameter order differs from field order: target comes first, then the job code.
     */
    public BackgroundTask(Object target, int what, Object arg1) {
        this.what = what;
        this.target = target;
        this.arg1  = arg1;
    }

    @Override
    public final void run() {
        switch (what) {
            case 0:
                /*
                 *  Dispatch an event
                 */
                final Event event = (Event) arg1;
                event.prepare();
                final SessionState session = (SessionState) target;

                // An inactive session or an unready event is not processed here, and the event
                // goes to the event handler reached through session.timer.holder.manager.
                if (!session.active || !event.isReady()) {
                    ((SessionManager) session.timer.holder.manager).eventHandler.assist(event);
                    return;
                }

                try {
                    // Success ends the job, and only a JSONException from processing reaches the
                    // catch below.
                    SessionState.process(session, event);
                    return;

                } catch (final JSONException exception) {
                    // After a JSON failure, a paused session drops the event, while an unpaused
                    // one passes it to the event handler as for an inactive session.
                    if (session.paused) {
                        return;
                    }

                    ((SessionManager) session.timer.holder.manager).eventHandler.assist(event);
                }
                return;

            case 1:
                /*
                 *  Reload the stored config
                 */
                try {
                    final ConfigManager config = (ConfigManager) target;
                    // A missing key yields null rather than throwing.
                    final SharedPreferences prefs = config.context.getSharedPreferences("singular-pref-config-manager", Context.MODE_PRIVATE);
                    final String json = prefs.getString("config_manager_config", null);
                    // No stored config counts as failure, so the callback gets onFailure instead
                    // of a null config.
                    if (json == null) {
                        final ConfigCallback sessionListener = (ConfigCallback) arg1;
                        if (sessionListener != null) {
                            sessionListener.onFailure();
                        }
                        return;
                    }

                    // Malformed JSON or a parse error throws, and the catch turns that into
                    // onFailure.
                    final Config entity = Config.parse(new JSONObject(json));

                    final ConfigCallback sessionListener = (ConfigCallback) arg1;
                    if (sessionListener != null) {
                        sessionListener.onSuccess(entity);
                    }

                } catch (final Throwable e) {
                    // Any Throwable is logged and reported as failure, and arg1 may be null, so
                    // the callback is checked again.
                    Utils.logException(e);
                    final ConfigCallback sessionListener = (ConfigCallback) arg1;
                    if (sessionListener != null) {
                        sessionListener.onFailure();
                    }
                }
                return;

            case 2:
                /*
                 * Collect device info, so it can be used later
                 */
                try {
                    final ErrorReporter errorReporter = (ErrorReporter) target;
                    final Context context = errorReporter.context;
                    final Boolean ccpaOptout = (Boolean) arg1;
                    // Stored on the reporter so that later code 3 reports can attach device
                    // details, and a failure leaves the previous deviceInfo in place.
                    errorReporter.deviceInfo = new DeviceInfo(context, ccpaOptout);

                } catch (final Throwable ignored) {
                }
                return;

            case 3:
                /*
                 *  Send error report
                 */
                try {
                    final Throwable throwable = (Throwable) arg1;
                    final JSONObject body = new JSONObject();

                    // A null throwable still sends a report, carrying only an error field instead
                    // of name, message and stack trace.
                    if (throwable != null) {
                        body.put("name", throwable.getClass().getSimpleName());
                        body.put("message", throwable.getMessage());
                        body.put("stack_trace", Log.getStackTraceString(throwable));

                        final ErrorReporter errorReporter = (ErrorReporter) target;
                        // Device details are attached only when deviceInfo is non-null, as set by
                        // job code 2.
                        if (errorReporter.deviceInfo != null) {
                            final JSONObject deviceInfo = new JSONObject();

                            deviceInfo.put("aifa", errorReporter.deviceInfo.advertisingId);
                            deviceInfo.put("appName", errorReporter.deviceInfo.appName);
                            deviceInfo.put("appVersion", errorReporter.deviceInfo.appVersion);
                            deviceInfo.put("deviceModel", errorReporter.deviceInfo.deviceModel);
                            deviceInfo.put("deviceBrand", errorReporter.deviceInfo.deviceBrand);
                            deviceInfo.put("deviceManufacturer", errorReporter.deviceInfo.deviceManufacturer);
                            deviceInfo.put("osVersion", errorReporter.deviceInfo.osVersion);
                            deviceInfo.put("sdkVersion", errorReporter.deviceInfo.sdkVersion);
                            deviceInfo.put("isGooglePlayServicesAvailable", errorReporter.deviceInfo.googlePlayAvailable);
                            body.put("device_info", deviceInfo);
                        }
                    } else {
                        body.put("error", "Throwable is null!");
                    }

                    // Any failure in building or sending is swallowed, so reporting an error
                    // cannot throw out of run().
                    ErrorReporter.send((ErrorReporter) target, body);

                } catch (final Throwable ignored) {
                }
                return;
            default:
                /*
                 *  Start the SDK
                 */
                final SessionManager sessionManager = (SessionManager) target;
                final SessionManager other = (SessionManager) arg1;
                // Startup runs at most once per manager, but started is set only after every step
                // below succeeds, so a failure lets a later task run it again.
                if (sessionManager.started) {
                    return;
                }
                try {
                    // The FCM token is stored only when non-empty, while the custom user id below
                    // is stored whenever it is non-null, so an empty id still overwrites the saved
                    // one.
                    String FCMDeviceToken = sessionManager.config.fcmDeviceToken;
                    if (!Utils.isEmpty(FCMDeviceToken)) {
                        final SharedPreferences.Editor editor = sessionManager.prefs().edit();
                        editor.putString("fcm_device_token_key", FCMDeviceToken);
                        // commit() writes synchronously on this background thread.
                        editor.commit();
                    }
                    String customUserId = sessionManager.config.customUserId;
                    if (customUserId != null) {
                        final SharedPreferences.Editor editor = sessionManager.prefs().edit();
                        editor.putString("custom_user_id", customUserId);
                        editor.commit();
                        if (sessionManager.deviceInfo != null) {
                            sessionManager.deviceInfo.customUserId = customUserId;
                        }
                    }

                    // Device info for the second manager is built with the first manager's CCPA
                    // opt-out setting.
                    other.deviceInfo = new DeviceInfo(other.context, sessionManager.config.ccpaOptout);

                    String customSdidKey = "custom-sdid";
                    final SharedPreferences prefs = sessionManager.prefs();

                    // A saved custom SDID is never replaced, because the configured one is written
                    // only when none or an empty one is stored.
                    if (Utils.isEmpty(prefs.getString(customSdidKey, null))) {
                        if (!Utils.isEmpty(sessionManager.config.customSdid)) {
                            prefs.edit().putString(customSdidKey, sessionManager.config.customSdid).commit();
                        }
                    }

                    final ConfigManager configManager = new ConfigManager(sessionManager.context);
                    final ConfigFetcher fetcher = new ConfigFetcher();
                    final Loader loader = new Loader(fetcher);
                    final ConfigFetcher initializer = new ConfigFetcher(sessionManager, other);

                    // The config load starts only while the static instance is still null, but the
                    // session timer below is created either way.
                    if (Singular.instance == null) {
                        configManager.load(new Initializer(configManager, loader, initializer));
                    }
                    other.timer = new SessionTimer(other);
                    // Set last, so any exception above leaves startup unmarked and only logged.
                    sessionManager.started = true;
                } catch (final Throwable e) {
                    Utils.logException(e);
                }
        }
    }
}
