package com.lorsatix.studmetaldetector.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's settings (beep threshold, vibration, sound, orientation) in their own preferences
 * file, shared by every screen and kept across restarts. init must run before the first read or
 * write.
 */
object SettingPerfrences {
    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
    }

    fun readbool(key: String, default: Boolean): Boolean? {
        return preferences!!.getBoolean(key, default)
    }

    fun writebool(key: String, value: Boolean) {
        preferences!!.edit().putBoolean(key, value).commit()
    }

    fun readint(key: String, default: Int): Int? {
        return preferences!!.getInt(key, default)
    }

    fun writeint(key: String, value: Int) {
        preferences!!.edit().putInt(key, value).commit()
    }
}
