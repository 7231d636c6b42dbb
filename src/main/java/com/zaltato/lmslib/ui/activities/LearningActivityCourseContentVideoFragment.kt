/*
 * A fragment that plays one course unit's audio or video with DRM and reports progress for that
 * unit to the view model. When the view is created it records a start timestamp, starts a
 * countdown for timed units and requests a content token. A successful token response calls
 * startContent, which builds a DASH source whose license URL carries the unit's locator GUID and
 * that token. A unit is completed when the countdown runs out, when playback ends for media-length
 * units, or through completeCurrentUnit. The player is released on pause and rebuilt on resume
 * once a token is present. For timed units that are not yet complete, the back press saves the
 * elapsed time before the fragment leaves.
 */
package com.zaltato.lmslib.ui.activities

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.enums.CompletionType
import com.zaltato.lmslib.data.models.enums.ContentMediaType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.LearningActivityCourseContentVideoFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.attachFullscreenPlayerView
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.util.LinkedHashMap
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * Implements BackHandler so that handleBackPress can take over back navigation for timed units.
 */
class LearningActivityCourseContentVideoFragment : BaseFragment(), BackHandler {
    private lateinit var binding: LearningActivityCourseContentVideoFragmentBinding
    private lateinit var viewModel: LearningActivityCourseContentViewModel
    /**
     * The title is read from the navigation argument unit, so the fragment needs its arguments
     * before the title is asked for.
     */
    override fun getTitle(): String {
        return LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit.title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so startTimestamp and the token result
        // survive a recreated view instead of starting over.
        viewModel =
            ViewModelProvider(this@LearningActivityCourseContentVideoFragment)[LearningActivityCourseContentViewModel::class.java]
        binding =
            LearningActivityCourseContentVideoFragmentBinding.inflate(layoutInflater)
        // The layout gets this fragment, the view model and the unit, so bound views can call the
        // public methods here.
        binding.fragment = this
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        binding.unit =
            LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit
        // Both the countdown and handleBackPress measure elapsed time from the first view creation,
        // added to progressTimeInSeconds.
        if (viewModel.startTimestamp.value == null) viewModel.startTimestamp = MutableLiveData(System.currentTimeMillis())
        // The timer starts before the token request, so timed units count down even while content
        // is still loading.
        startTimerIfTimed()
        observeContentUrl()
        return binding.root
    }

    /**
     * Kept so that onDestroyView can stop the ticks once the view they update is gone.
     */
    private var contentTimer: Timer? = null

    /**
     * Does nothing unless the unit is completed by TIMED, so contentTimer stays null for other
     * units.
     */
    private fun startTimerIfTimed() {
        val fragment = this
        val unit =
            LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit
        if (unit.completedByID == CompletionType.TIMED) {
            // Ticks every 200 ms on a background timer thread and posts each tick to the UI
            // thread, because binding views may only be touched there.
            contentTimer = fixedRateTimer(name = "timer", initialDelay = 0, period = 200) {
                requireActivity().runOnUiThread {
                    try {
                        // Time left is the budget minus the previously saved progress minus the
                        // seconds since startTimestamp. For example, 10 minutes with 120 saved and
                        // 30 elapsed gives 600 - 120 - 30 = 450, which shows as 07:30.
                        val timeLeftInSeconds =
                            unit.contentTimeInMinutes * 60 - unit.progressTimeInSeconds - ((System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000)
                        if (timeLeftInSeconds >= 0) {
                            binding.timeLeftLabel.text =
                                "${(timeLeftInSeconds / 60)
                                    .toString()
                                    .padStart(2, '0')}:${(timeLeftInSeconds % 60)
                                    .toInt()
                                    .toString()
                                    .padStart(2, '0')}"
                            // The label stays in the primary colour while more than a quarter of
                            // the budget is left. With 600 seconds, 451 gives 0.75 and keeps it
                            // primary, while 150 gives exactly 0.25 and turns it red.
                            if (timeLeftInSeconds / (unit.contentTimeInMinutes * 60.0) > .25) {
                                binding.timeLeftLabel.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color._lms_txt_primary
                                    )
                                )
                            } else {
                                binding.timeLeftLabel.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color._lms_red
                                    )
                                )
                            }
                        } else {
                            // cancel refers to the TimerTask here, so no further ticks run once
                            // the time has gone below zero, and completion is requested once.
                            cancel()
                            if (unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED)
                                fragment.markUnitCompleted(unit.key)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * The Timer runs outside the view lifecycle, so it has to be cancelled here explicitly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentTimer?.cancel()
    }

    /**
     * At most one player is held at a time. startContent and onPause release it before it is
     * replaced or cleared.
     */
    private var player: SimpleExoPlayer? = null
    private var fullscreenPlayerView: PlayerView? = null
    /**
     * The media URL is loaded as given, while the DRM license URL is put together from the
     * configured base URL, the GUID found in attachmentURL and the fetched token.
     */
    fun buildMediaSource(mediaUrl: Uri, attachmentURL: String): MediaSource {
        val baseURL = LMSLib.lmsConfigurations.widevineBaseURL
        // extractGuid returns null when no GUID is found, and string interpolation then writes the
        // text null into the URL.
        val locatorid = extractGuid(attachmentURL)
        // Falls back to an empty token when the token response has no result.
        val authToken =
            viewModel.contentObjectTokenLiveData.value?.data?.result ?: ""
        val widevineUrl = "$baseURL&locatorid=${locatorid}&authorization=$authToken"
        val widevineUri = Uri.parse(widevineUrl)
        // Fixed to DASH, so createMediaSourceFactory takes its DASH branch.
        val protocolType = "DASH"
        val mediaSrcFactory = createMediaSourceFactory(protocolType, widevineUri)
        attachDrmSessionManager(mediaSrcFactory, widevineUri)
        return mediaSrcFactory.createMediaSource(MediaItem.fromUri(mediaUrl))
    }

    fun attachDrmSessionManager(
        mediaSrcFactory: MediaSource.Factory,
        widevineUri: Uri
    ) {
        val drmCallback = createDrmCallback(widevineUri)

        val drmSessionManager =
            DefaultDrmSessionManager.Builder()
                .build(drmCallback)
        // The same session manager is returned for every MediaItem the factory is given.
        mediaSrcFactory.setDrmSessionManagerProvider { vidMediaInfo: MediaItem -> drmSessionManager }
    }

    /** Create the DRM license callback  */
    fun createDrmCallback(widevineUri: Uri): HttpMediaDrmCallback {
        val headerMap: MutableMap<String, String> = LinkedHashMap()
        headerMap["widevineURL"] = widevineUri.toString()
        // License requests are sent to the full license URL, including the locator and token query
        // parameters.
        return HttpMediaDrmCallback(widevineUri.toString(), DefaultHttpDataSource.Factory())
    }

    /**
     * Matches a GUID in canonical 8-4-4-4-12 hex form only when slashes enclose it on both sides,
     * then strips those slashes. For example, /a/0123abcd-0000-1111-2222-333344445555/v.mpd gives
     * the bare GUID, and a URL without such a segment gives null.
     */
    fun extractGuid(url: String): String? {
        val regex =
            Regex("/[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}/")
        val match = regex.find(url)

        return match?.value?.trim('/')
    }

    /**
     * The token is requested on every view creation, and the observer is tied to the view
     * lifecycle, so it is dropped together with the view.
     */
    fun observeContentUrl() {
        val fragment = this@LearningActivityCourseContentVideoFragment
        val unit = LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit
        viewModel.fetchContentObjectToken(unit.amsContentPolicyKeyID)
        viewModel
            .contentObjectTokenLiveData
            .observe(
                viewLifecycleOwner
            ) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.dismissProgressDialog()
                        // Playback starts only when the token response carries a result. A
                        // successful response without one just closes the progress dialog.
                        if (resource?.data?.result != null) {
                            fragment.startContent()
                        }
                    }
                    Resource.Status.LOADING ->
                        fragment.showProgressDialog()
                    Resource.Status.ERROR -> {
                        fragment.dismissProgressDialog()
                        fragment.showAlertDialog(
                            null, resource.message ?: "",
                            fragment.getString(R.string._lms_btn_ok)
                        )
                    }
                }
            }
    }

    /**
     * Every data source the factory creates sends the license URL as a widevineURL request header.
     * Any protocol other than HLS or DASH throws.
     */
    fun createMediaSourceFactory(
        protocolType: String,
        widevineUri: Uri
    ): MediaSource.Factory {
        return when (protocolType) {
            "HLS" -> HlsMediaSource.Factory(DataSource.Factory { createHttpDataSource(widevineUri) })
            "DASH" -> DashMediaSource.Factory { createHttpDataSource(widevineUri) }
            else -> throw Exception(
                String.format(
                    "Invalid streaming protocol: '%s'", protocolType
                )
            )
        }
    }

    /** Create HTTP data source  */
    fun createHttpDataSource(widevineUri: Uri): HttpDataSource {
        val dataSource: HttpDataSource = DefaultHttpDataSource("Player-Test")
        dataSource.setRequestProperty("widevineURL", widevineUri.toString())

        return dataSource
    }

    /**
     * Completes the unit whatever its completion type is, and has no caller in this class.
     */
    fun completeCurrentUnit() {
        val unit = LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit
        markUnitCompleted(unit.key)
    }

    /**
     * Sends the completion to the view model and then follows updateUnitStatusLiveData until the
     * request either succeeds or fails.
     */
    private fun markUnitCompleted(unitKey: String) {
        // While the fullscreen view is visible, its fullscreen icon is clicked before the request
        // is sent.
        if (fullscreenPlayerView?.isVisible == true) (fullscreenPlayerView?.findViewById<ImageView>(R.id.exo_fullscreen_icon) as ImageView).callOnClick()
        viewModel.markUnitCompleted(unitKey)
        viewModel
            .updateUnitStatusLiveData
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        // Only a true result hands the completed flag and unit key back to the
                        // caller and leaves the screen. A false result just closes the dialog.
                        if (result.data?.result == true) {
                            putResult(true, "COMPLETED")
                            putResult(unitKey, "UNIT_KEY")
                            findNavController().popBackStack()
                        }
                    }

                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        showAlertDialog(
                            null,
                            result.message ?: "",
                            getString(R.string._lms_btn_ok)
                        )
                    }
                }
            }
    }

    /**
     * Called again on resume, and possibly after a new token, so any existing player is stopped
     * and released first to avoid holding two decoders.
     */
    fun startContent() {
        val unit = LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit
        if (player != null) {
            player?.stop()
            player?.release()
        }

        val mediaUri: Uri = "https:${unit.attachmentURL}".toUri()
        val allowSeek = unit.isSkippingAllowed
        player =
            SimpleExoPlayer.Builder(requireContext()).build().also { newPlayer ->
                newPlayer.playWhenReady = unit.isAutoPlay
                // The end-of-playback listener is only added for media-length units that are not
                // yet complete, so completed units never report completion a second time.
                if (unit.completedByID == CompletionType.AUTO_BY_MEDIA_LENGTH && unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED)
                    newPlayer.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)

                            if (playbackState == Player.STATE_ENDED) {
                                markUnitCompleted(unit.key)
                            }
                        }
                    })
                // Seeking within the current item is only offered when skipping is allowed
                val seekControlledPlayer = object : ForwardingPlayer(newPlayer) {
                    // Only the PlayerView sees this wrapper, so the controller hides scrubbing,
                    // while newPlayer itself still accepts seek calls.
                    override fun isCommandAvailable(command: Int): Boolean {
                        if (!allowSeek && command == Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
                            return false
                        return super.isCommandAvailable(command)
                    }
                }
                binding.playerView.player = seekControlledPlayer
                binding.playerView.setShowNextButton(false)
                binding.playerView.setShowPreviousButton(false)
                // The rewind and fast-forward buttons follow the same skipping rule as the seek
                // command.
                binding.playerView.setShowRewindButton(allowSeek)
                binding.playerView.setShowFastForwardButton(allowSeek)

                binding.playerView.keepScreenOn = true
                // Audio units get a white background, no video surface and a hidden fullscreen
                // icon. Video units get a black background.
                if (unit.mediaTypeID == ContentMediaType.AUDIO) {
                    binding.playerView.controllerHideOnTouch = false
                    binding.playerView.setShutterBackgroundColor(Color.WHITE)
                    binding.playerView.setBackgroundColor(Color.WHITE)
                    newPlayer.clearVideoSurface()
                    binding.playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon).isVisible =
                        false
                } else {
                    binding.playerView.controllerHideOnTouch = true
                    binding.playerView.setShutterBackgroundColor(Color.BLACK)
                    binding.playerView.setBackgroundColor(Color.BLACK)
                }

                // The unit's original attachmentURL is passed on, not mediaUri, so the GUID is
                // looked for in the unprefixed value.
                newPlayer.setMediaSource(buildMediaSource(mediaUri, unit!!.attachmentURL), false)
                // Audio is prepared here. Video is passed to attachFullscreenPlayerView, and the
                // returned view is kept so markUnitCompleted can check whether it is visible.
                if (unit.mediaTypeID == ContentMediaType.AUDIO) {
                    newPlayer.prepare()
                } else {
                    fullscreenPlayerView =
                        newPlayer.attachFullscreenPlayerView(
                            binding.playerView,
                            allowSeek
                        )
                }
            }
    }

    /**
     * The player is fully released on pause, so playback position is not kept. onResume builds a
     * fresh player.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }
    }

    /**
     * A player is rebuilt only when the token already succeeded. Otherwise the token observer
     * starts playback once the token arrives.
     */
    override fun onResume() {
        super.onResume()
        if (player == null && viewModel.contentObjectTokenLiveData.value?.data?.result != null) {
            startContent()
        }
    }


    /**
     * Returning true tells the caller that the back press was handled here.
     */
    override fun handleBackPress(): Boolean {
        val unit =
            LearningActivityCourseContentVideoFragmentArgs.fromBundle(requireArguments()).unit
        // Completed or untimed units fall back to default back handling. Otherwise the back press
        // is consumed, and navigation waits for the server to answer the saved time.
        if (unit.progressCompletionStatus == ProgressCompletionStatus.COMPLETED || unit.completedByID != CompletionType.TIMED) return false

        // Uses the same start as the countdown. For example, 120 saved seconds plus 95 seconds on
        // screen sends 215.
        val timeSpentInSeconds =
            unit.progressTimeInSeconds + ((System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000)
        submitTimeSpent(unit.key, timeSpentInSeconds.toInt())
        return true
    }

    /**
     * Shares updateUnitStatusLiveData with markUnitCompleted, so an observer added there also
     * reacts to this request.
     */
    private fun submitTimeSpent(unitKey: String, timeSpentInSeconds: Int) {
        viewModel.updateUnitInProgress(unitKey, timeSpentInSeconds)
        viewModel
            .updateUnitStatusLiveData
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    // On success the fragment leaves without putting any result for the caller.
                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        findNavController().popBackStack()
                    }

                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        showAlertDialog(
                            null,
                            result.message ?: "",
                            getString(R.string._lms_btn_ok)
                        )
                        // The fragment still leaves after an error, so the time is not saved and
                        // the alert is shown while leaving.
                        findNavController().popBackStack()
                    }
                }
            }
    }
}
