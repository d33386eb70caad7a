package com.lorsatix.studmetaldetector.peref

/** The user's settings (beep threshold, vibration, sound, orientation) in their own preferences file. */
object SettingPerfrences : Perfrences("setting") {
    fun readint(key: String, default: Int): Int? {
        return preferences!!.getInt(key, default)
    }

    fun writeint(key: String, value: Int) {
        preferences!!.edit().putInt(key, value).commit()
    }
}
