/*
 * Connects the plugin to a Unity host by looking up the UnityPlayer class through reflection once,
 * in the constructor, and caching its currentActivity field and static UnitySendMessage method.
 * getActivity reads that field on every call and falls back to the public _activity field when the
 * lookup failed. UnitySendMessage forwards to Unity, or shows a Toast and logs when the method was
 * not found. prepLayout and getGravityForAlignment map the same alignment codes 0 to 6 to Gravity
 * flags, and runSafelyOnUiThread wraps work in SafeUiRunnable so exceptions on the UI thread are
 * logged instead of thrown.
 */
package com.ixsafen;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdMobPluginBase {

    protected static final String TAG = "Prime31";
    public Activity _activity;
    protected RelativeLayout _layout;
    /**
     * These three reflection handles stay null when their lookup fails, and every method below
     * checks for null before using them.
     */
    private Class<?> _unityPlayerClass;
    private Field _unityPlayerActivityField;
    private Method _unitySendMessageMethod;

    public AdMobPluginBase() {
        // The lookups run in order inside one try, so a missing UnityPlayer class leaves all three
        // fields null, and a missing currentActivity field also skips the method lookup.
        try {
            // Introspection, oh introspection, why hast thou forsaken me?
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
            _unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage", String.class, String.class,
                    String.class);
            // load the AsyncTask class up front
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e1) {
            Log.i(TAG, "could not find UnityPlayer class: " + e1.getMessage());
        } catch (NoSuchFieldException e) {
            Log.i(TAG, "could not find currentActivity field: " + e.getMessage());
        } catch (Exception e) {
            // This catch is reached for a NoSuchMethodException, which leaves only
            // _unitySendMessageMethod null: getActivity still works, but messages take the Toast
            // fallback.
            Log.i(TAG, "unkown exception occurred locating getActivity(): " + e.getMessage());
        }

    }

    /**
     * Calls the static Unity method with a null receiver, so the call does not depend on any Unity
     * instance.
     */
    protected void UnitySendMessage(String gameObject, String methodName, String message) {

        if (_unitySendMessageMethod != null) {
            try {
                _unitySendMessageMethod.invoke(null, gameObject, methodName, message);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            }
        } else {
            // without Unity, pop up the callback results instead
            Toast.makeText(getActivity(), "UnitySendMessage:\n" + methodName + "\n" + message, Toast.LENGTH_LONG)
                    .show();
            // The Toast above needs getActivity() to return a non-null Activity even when Unity is
            // absent, for example through _activity.
            Log.i(TAG, "UnitySendMessage: " + gameObject + ", " + methodName + ", " + message);
        }

    }

    /**
     * For a static field the argument to Field.get is ignored. A null Activity read from Unity is
     * logged but still returned, so _activity is used only when the field was not found or reading
     * it threw.
     */
    protected Activity getActivity() {
        if (_unityPlayerActivityField != null) {
            try {
                Activity activity = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
                if (activity == null) {
                    Log.e(TAG,
                            "Something has gone terribly wrong. The Unity Activity does not exist. This could be due to a low memory situation");
                }
                return activity;
            } catch (Exception e) {
                Log.i(TAG, "error getting currentActivity: " + e.getMessage());
            }
        }

        return _activity;
    }

    /**
     * The first call creates the layout for the current Activity. Later calls reuse it and detach
     * it from its parent; the cast requires that parent to be a FrameLayout.
     */
    protected void prepLayout(int alignment) {
        // setup our RelativeLayout if we haven't already done so
        if (_layout == null)
            _layout = new RelativeLayout(getActivity());
        else {
            // if we already have a layout in the view heirarchy, remove it
            FrameLayout parent = (FrameLayout) _layout.getParent();
            if (parent != null)
                parent.removeView(_layout);
        }

        // Codes outside 0 to 6, such as 7 or -1, keep NO_GRAVITY. For example, alignment 5 gives
        // CENTER_HORIZONTAL | BOTTOM, a bottom-centred banner.
        int gravity = Gravity.NO_GRAVITY;
        switch (alignment) {
        case 0:
            gravity = Gravity.LEFT | Gravity.TOP;
            break;
        case 1:
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            break;
        case 2:
            gravity = Gravity.RIGHT | Gravity.TOP;
            break;
        case 3:
            gravity = Gravity.CENTER;
            break;
        case 4:
            gravity = Gravity.LEFT | Gravity.BOTTOM;
            break;
        case 5:
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            break;
        case 6:
            gravity = Gravity.RIGHT | Gravity.BOTTOM;
            break;
        }
        _layout.setGravity(gravity);
    }

    /**
     * getActivity() must be non-null here. Otherwise the call fails on the calling thread, outside
     * the SafeUiRunnable wrapper.
     */
    protected void runSafelyOnUiThread(Runnable runnable) {
        getActivity().runOnUiThread(new SafeUiRunnable(this, runnable));
    }

    /**
     * Uses the same table as prepLayout but only returns the flags, without touching _layout.
     * CreateBannerRunnable stores the result in _bannerAlignment.
     */
    protected int getGravityForAlignment(int alignment) {
        int gravity = Gravity.NO_GRAVITY;
        switch (alignment) {
        case 0:
            gravity = Gravity.LEFT | Gravity.TOP;
            break;
        case 1:
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            break;
        case 2:
            gravity = Gravity.RIGHT | Gravity.TOP;
            break;
        case 3:
            gravity = Gravity.CENTER;
            break;
        case 4:
            gravity = Gravity.LEFT | Gravity.BOTTOM;
            break;
        case 5:
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            break;
        case 6:
            gravity = Gravity.RIGHT | Gravity.BOTTOM;
            break;
        }
        return gravity;
    }

}
