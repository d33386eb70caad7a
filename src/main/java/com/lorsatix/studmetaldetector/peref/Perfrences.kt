package com.lorsatix.studmetaldetector.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags in one preferences file, so what one screen writes every other screen reads, also after a
 * restart. init must run before the first read or write.
 */
open class Perfrences(private val file: String) {
    protected var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    fun readbool(key: String, default: Boolean): Boolean? {
        return preferences!!.getBoolean(key, default)
    }

    fun writebool(key: String, value: Boolean) {
        preferences!!.edit().putBoolean(key, value).commit()
    }
}
