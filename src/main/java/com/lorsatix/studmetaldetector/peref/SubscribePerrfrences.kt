package com.lorsatix.studmetaldetector.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * The subscription flag ("status") in its own preferences file, so what one screen writes every
 * other screen reads, also after a restart. init must run before the first read or write.
 */
object SubscribePerrfrences {
    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences("subscribe", Context.MODE_PRIVATE)
    }

    fun readbool(key: String, default: Boolean): Boolean? {
        return preferences!!.getBoolean(key, default)
    }

    fun writebool(key: String, value: Boolean) {
        preferences!!.edit().putBoolean(key, value).commit()
    }
}
