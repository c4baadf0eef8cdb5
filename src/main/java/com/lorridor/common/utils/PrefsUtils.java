/*
 * Static get and put helpers over one private SharedPreferences file named by PREFS_NAME. The file
 * handle is fetched lazily from BaseApplication.app on first use and cached for every later call.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorridor.common.BaseApplication;

public class PrefsUtils
{
	public static final String PREFS_NAME = "sf_data";
	private static SharedPreferences prefs;

	public static boolean getBoolean(String key, boolean defValue)
	{
		return getPrefs().getBoolean(key, defValue);
	}

	public static long getLong(String key, long defValue)
	{
		return getPrefs().getLong(key, defValue);
	}

	public static int getInt(String key, int defValue)
	{
		return getPrefs().getInt(key, defValue);
	}

	public static String getString(String key, String defValue)
	{
		return getPrefs().getString(key, defValue);
	}

	public static void putString(String key, String value)
	{
		// apply writes in the background; remove uses commit, which blocks until written.
		getPrefs().edit().putString(key, value).apply();
	}

	public static void putBoolean(String key, boolean value)
	{
		getPrefs().edit().putBoolean(key, value).apply();
	}

	public static void putLong(String key, long value)
	{
		getPrefs().edit().putLong(key, value).apply();
	}

	/**
	 * The long argument is widened to float, so large values lose precision: 16777217 is stored as
	 * 16777216.0.
	 */
	public static void putFloat(String key, long data)
	{
		getPrefs().edit().putFloat(key, data).apply();
	}
	
	/**
	 * Returns the stored primitive boxed as a Float; a missing key gives defValue.
	 */
	public static Float getFloat(String key, float defValue)
	{
		return getPrefs().getFloat(key, defValue);
	}


	public static void putInt(String key, int value)
	{
		getPrefs().edit().putInt(key, value).apply();
	}

	/**
	 * BaseApplication.app must be set before the first call of any accessor here; afterwards the
	 * cached instance is reused.
	 */
	private static SharedPreferences getPrefs()
	{
		if (prefs == null)
			prefs = BaseApplication.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs;
	}

	public static void remove(String key)
	{
		getPrefs().edit().remove(key).commit();
	}
}
