package thirdparty

import android.app.Application

/**
 * Stand-in for an outside third-party SDK that cannot be had here: it only records that it was started and with what.
 */
class ThirdPartySdk {
    companion object {
        var startCount = 0
        var appId: String? = null
        var appKey: String? = null

        fun init(app: Application, appId: String?, appKey: String?) {
            startCount++
            this.appId = appId
            this.appKey = appKey
        }
    }
}
