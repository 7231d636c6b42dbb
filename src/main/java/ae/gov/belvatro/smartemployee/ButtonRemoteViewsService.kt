/*
 * Creates the quick-action widget's factory, passing it six flags read from the binding intent's
 * boolean extras.
 */
package ae.gov.belvatro.smartemployee

import android.content.Intent
import android.widget.RemoteViewsService

class ButtonRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // A missing extra defaults to false, so an intent without extras yields a factory with no
        // buttons and a count of 0.
        val applyForLeave = intent.getBooleanExtra("applyForLeave", false)
        val applyForPermission = intent.getBooleanExtra("applyForPermission", false)
        val workRemotely = intent.getBooleanExtra("workRemotely", false)
        val updateProfile = intent.getBooleanExtra("updateProfile", false)
        val dynamicRequest = intent.getBooleanExtra("dynamicRequest", false)
        val delegation = intent.getBooleanExtra("delegation", false)

        return ButtonRemoteViewsFactory(applicationContext, applyForLeave, applyForPermission,
            workRemotely, updateProfile, dynamicRequest, delegation)
    }
}
