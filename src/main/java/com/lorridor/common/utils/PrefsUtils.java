package com.lorridor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorridor.common.BaseApplication;

/**
 * All values live in one private preferences file named by PREFS_NAME.
 */
public class PrefsUtils
{
	public static final String PREFS_NAME = "sf_data";
	private static SharedPreferences prefs;

	public static boolean getBoolean2(String key, boolean defValue)
	{
		// SharedPreferences getters throw ClassCastException if the key was stored with a
		// different type.
		return getPrefs().getBoolean(key, defValue);
	}

	public static long getLong2(String key, long defValue)
	{
		return getPrefs().getLong(key, defValue);
	}

	public static int getInt2(String key, int defValue)
	{
		return getPrefs().getInt(key, defValue);
	}

	public static String getString2(String exception, String defValue)
	{
		return getPrefs().getString(exception, defValue);
	}

	public static void putString2(String key, String value)
	{
		// apply writes in the background; remove2 uses commit, which blocks until written.
		getPrefs().edit().putString(key, value).apply();
	}

	public static void putBoolean2(String key, boolean value)
	{
		getPrefs().edit().putBoolean(key, value).apply();
	}

	public static void putLong2(String key, long value)
	{
		getPrefs().edit().putLong(key, value).apply();
	}

	/**
	 * The long is widened to float, so large values lose precision: 16777217 is stored as
	 * 16777216.
	 */
	public static void putFloat2(String key, long data)
	{
		getPrefs().edit().putFloat(key, data).apply();
	}
	
	public static Float getFloat2(String key, float defValue)
	{
		return getPrefs().getFloat(key, defValue);
	}


	public static void putInt2(String key, int value)
	{
		getPrefs().edit().putInt(key, value).apply();
	}

	private static SharedPreferences getPrefs()
	{
		// Created on first use; BaseApplication.app must be set by then.
		if (prefs == null)
			prefs = BaseApplication.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs;
	}

	public static void remove2(String key)
	{
		getPrefs().edit().remove(key).commit();
	}
}
