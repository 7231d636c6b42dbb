/*
 * Hands the favorites widget a new factory bound to the application context, whatever the intent
 * holds.
 */
package ae.gov.belvatro.smartemployee

import android.content.Intent
import android.widget.RemoteViewsService

class FavoriteRemoteViewsService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return FavoriteRemoteViewsFactory(applicationContext)
    }
}
