// Stands in for the uni-app runtime: the host hands in the activity on screen.
package io.dcloud.uts

import android.app.Activity

object UTSAndroid {
    var activity: Activity? = null

    fun getUniActivity(): Activity? = activity
}
