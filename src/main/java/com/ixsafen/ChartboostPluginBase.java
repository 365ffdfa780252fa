/*
 * Base for the Chartboost plugin. It extends ChartboostDelegate, keeps a lazily created
 * ChartboostPlugin singleton, and finds Unity's currentActivity field and UnitySendMessage method
 * through reflection in its constructor. Messages always target the ChartboostAndroidManager game
 * object, and without Unity they appear as a Toast and a log line. fromJSON flattens a JSON object
 * into string values, and runSafelyOnUiThread wraps work in SafeUiRunnableWithError so that a
 * failure can be reported to Unity under a callback name.
 */
package com.ixsafen;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.ChartboostDelegate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartboostPluginBase extends ChartboostDelegate {

	protected final static String MANAGER_NAME = "ChartboostAndroidManager";
	protected final static String TAG = "Prime31";

	private static ChartboostPlugin _instance;
	/**
	 * Static, so this fallback Activity is shared by every instance, unlike the per-instance field
	 * in AdMobPluginBase.
	 */
	public static Activity _activity;
	private Class<?> _unityPlayerClass;
	private Field _unityPlayerActivityField;
	private Method _unitySendMessageMethod;

	public ChartboostPluginBase()
	{
		try
		{
			// Introspection, oh introspection, why hast thou forsaken me?
			_unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			_unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
			_unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
		}
		catch (ClassNotFoundException e1)
		{
			Log.i(TAG, "could not find UnityPlayer class: " + e1.getMessage());
		}
		catch (NoSuchFieldException e)
		{
			Log.i(TAG, "could not find currentActivity field: " + e.getMessage());
		}
		catch (Exception e)
		{
			Log.i(TAG, "unkown exception occurred locating getActivity(): " + e.getMessage());
		}
	}

	/**
	 * Creates the plugin on the first call and returns that same object on every later call.
	 */
	public static ChartboostPlugin instance()
	{
		if (_instance == null)
			_instance = new ChartboostPlugin();

		return _instance;
	}

	protected void UnitySendMessage(String methodName, String message)
	{
		// Null is turned into "" before either branch, so the Toast and the log show an empty
		// message too.
		if (message == null)
			message = "";

		if (_unitySendMessageMethod != null)
		{
			try
			{
				_unitySendMessageMethod.invoke(null, MANAGER_NAME, methodName, message);
			}
			catch (IllegalArgumentException e)
			{
				Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
			}
			catch (IllegalAccessException e)
			{
				Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
			}
		}
		else
		{
			// without Unity, pop up the callback results instead
			Toast.makeText(getActivity(), "UnitySendMessage:\n" + methodName + "\n" + message, Toast.LENGTH_LONG).show();
			Log.i(TAG, "UnitySendMessage: " + MANAGER_NAME + ", " + methodName + ", " + message);
		}
	}

	/**
	 * Returns null for null, empty or unparsable input, and otherwise a new map.
	 */
	protected HashMap<String, Object> fromJSON(String userInfoJSON)
	{
		if (userInfoJSON == null || userInfoJSON.length() == 0)
			return null;

		// Every value is read with getString, so numbers and nested objects are stored in string
		// form; {"coins":5} gives the entry "coins" mapped to "5".
		HashMap<String, Object> userInfoMap = new HashMap<String, Object>();
		JSONObject jsonObject;

		try
		{
			jsonObject = new JSONObject(userInfoJSON);
		}
		catch (JSONException e)
		{
			Log.i(TAG, "failed to parse userInfoJSON: " + e.getMessage());
			return null;
		}

		@SuppressWarnings("rawtypes")
		Iterator keys = jsonObject.keys();
		while (keys.hasNext())
		{
			String key = (String) keys.next();
			try
			{
				userInfoMap.put(key, jsonObject.getString(key));
			}
			catch (JSONException e)
			{
				// A key whose value cannot be read is logged and left out, and the remaining keys
				// are still copied.
				Log.i(TAG, "failed to extract userInfo paramter for key: " + key + ", error: " + e.getMessage());
			}
		}

		return userInfoMap;
	}

	/**
	 * A null Activity read from Unity is returned as is. The static _activity is used only when
	 * the field was not found or reading it threw.
	 */
	protected Activity getActivity()
	{
		if (_unityPlayerActivityField != null)
		{
			 try
			 {
				 Activity activity = (Activity)_unityPlayerActivityField.get(_unityPlayerClass);
				 if( null == activity )
				 {
					 Log.e(TAG, "Something has gone terribly wrong. The Unity Activity does not exist. This could be due to a low memory situation");
				 }
				 return activity;
			}
			catch (Exception e)
			{
				Log.i(TAG, "error getting currentActivity: " + e.getMessage());
			}
		}

		return _activity;
	}

	/**
	 * Passes no callback name, so a failure is only logged and never reported to Unity.
	 */
	protected void runSafelyOnUiThread(Runnable runnable)
	{
		runSafelyOnUiThread(runnable, null);
	}

	protected void runSafelyOnUiThread(Runnable runnable, String callbackName)
	{
		// getActivity() must be non-null, or this throws on the calling thread before the wrapper
		// runs.
		getActivity().runOnUiThread(new SafeUiRunnableWithError(this, runnable, callbackName));
	}
}
