/*
 * Hosts the LMS library's MainFragment as a child fragment of a screen whose layout is
 * R.layout.lms_activity. configure() only stores eight settings strings, so it must run before
 * onViewCreated, which bundles them into an LMSConfigurations. A brand-new screen gets a new
 * MainFragment built from that object, with any "redirection_Data" argument as its payload, under
 * the tag "someTag1". A screen whose child was recreated under that tag keeps that child instead.
 * In that case the shared LMSLib configuration is only filled in when reading it fails.
 */
package ae.gov.belvatro.smartemployee.lms_int

import ae.gov.belvatro.smartemployee.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.data.models.LMSConfigurations
import com.zaltato.lmslib.ui.MainFragment

class LMSFragment : UIBaseFragment() {

    private lateinit var mainFragment: MainFragment

    /**
     * Stays empty unless the arguments carry "redirection_Data", and is only used as the payload
     * of a newly created MainFragment.
     */
    private var redirectionData: String = ""

    override fun getLayoutId(): Int {
        return R.layout.lms_activity
    }

    override fun createView(
        inflater: LayoutInflater,
        layoutRes: Int,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): View {


        val view = super.createView(inflater, layoutRes, container, attachToRoot)

        return view    }
    /**
     * All settings default to empty strings, so without an earlier configure() call
     * LMSConfigurations is built from empty values.
     */
    private var sessionId: String = ""
    private var language: String = ""
    private var authenticationURL: String = ""
    private var apiBaseURL: String = ""
    private var scormBaseURL: String = ""
    private var utilitiesBaseURL: String = ""
    private var apiKey: String = ""
    private var widevineBaseURL: String = ""

    /**
     * Only stores the values; they take effect at the next onViewCreated and do not touch a
     * MainFragment that already exists.
     */
    fun configure(
        sessionId: String,
        language: String,
        authenticationURL: String,
        apiBaseURL: String,
        scormBaseURL: String,
        utilitiesBaseURL: String,
        apiKey: String,
        widevineBaseURL: String,
    ) {
        this.sessionId = sessionId
        this.language = language
        this.authenticationURL = authenticationURL
        this.apiBaseURL = apiBaseURL
        this.scormBaseURL = scormBaseURL
        this.utilitiesBaseURL = utilitiesBaseURL
        this.apiKey = apiKey
        this.widevineBaseURL = widevineBaseURL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // requireArguments() throws if the fragment was created without an arguments bundle,
            // even before the key check runs.
            if (requireArguments().containsKey("redirection_Data")) {
                redirectionData = requireArguments().getString("redirection_Data") as String
            }
        }

        val configurations = LMSConfigurations(
            sessionId,
            language,
            authenticationURL,
            apiBaseURL,
            scormBaseURL,
            utilitiesBaseURL,
            apiKey,
            widevineBaseURL
        )

        // The tag must match the one in the replace() transaction below; a recreated child is
        // found here and reused rather than stacked under a second copy.
        val restored = childFragmentManager.findFragmentByTag("someTag1") as? MainFragment
        if (restored != null) {
            // LMSLib's configuration goes with the process, and the restored screens read it. The
            // fields hold it again: LMSActivity configures the restored fragment before its view.
            // The redirection payload was used when the fragment was new, so it is left out here.
            if (runCatching { LMSLib.lmsConfigurations }.isFailure) {
                LMSLib.lmsConfigurations = configurations
            }
            mainFragment = restored
            return
        }

        // The payload is set only on this fresh-instance path.
        configurations.payload = redirectionData
        mainFragment = MainFragment.newInstance(configurations)
        // When no MainFragment child exists yet, a fresh one is built and placed in
        // R.id.container.
        childFragmentManager.beginTransaction().replace(R.id.container, mainFragment, "someTag1")
            .commit()
    }
}
