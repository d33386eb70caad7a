package com.lorsatix.studmetaldetector.peref

/** The subscription flag ("status") in its own preferences file. */
object SubscribePerrfrences : Perfrences("subscribe")
