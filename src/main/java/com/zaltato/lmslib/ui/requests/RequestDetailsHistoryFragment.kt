/*
 * Shows a request's history notes as a list grouped by calendar day, and lets the user add a note
 * and turn history notifications on or off. The fragment takes the RequestDetailsViewModel from
 * its parent fragment and sends each action to it: load history, submit a note, or change the
 * subscription. It then observes the matching LiveData to react to success or error. On a
 * successful load, initViews rebuilds the list from the view model's current history, making one
 * expandable HistoryDateItem per local day with HistoryNoteItem children. Note rows load avatars
 * through one shared Picasso instance. Its OkHttp interceptor adds a bearer token and turns base64
 * text bodies into image bytes.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.RequestDetails
import com.zaltato.lmslib.data.models.RequestHistoryItem
import com.zaltato.lmslib.databinding.RequestDetailsHistoryFragmentBinding
import com.zaltato.lmslib.databinding.RequestHistoryItemDateItemBinding
import com.zaltato.lmslib.databinding.RequestHistoryItemDetailsItemBinding
import com.zaltato.lmslib.ui.common.RoundedTransformation
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.IOException
import java.time.ZoneId
import java.util.Date
import java.util.stream.Collectors
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException

/**
 * The data binding receives this fragment, the shared view model and the view lifecycle, so layout
 * expressions can reach this fragment's public methods and the view model's LiveData.
 */
class RequestDetailsHistoryFragment : Fragment() {
    private lateinit var binding: RequestDetailsHistoryFragmentBinding
    /**
     * Replaced by a new FastAdapter on every initViews call, so each rebuild starts from freshly
     * built items with all rows collapsed.
     */
    private lateinit var fastItemAdapter: FastAdapter<HistoryDateItem>;

    private lateinit var viewModel: RequestDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the parent fragment rather than to this one, so this tab reads the same
        // selected request and history LiveData as the parent and any sibling fragments that use
        // the same scope.
        viewModel = ViewModelProvider(requireParentFragment()).get(RequestDetailsViewModel::class.java)
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        binding = RequestDetailsHistoryFragmentBinding.inflate(layoutInflater)

        binding.fragment = this
        // A LiveData used in layout expressions only updates the view while this owner is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // initViews runs right away with whatever history the view model already holds, or an
        // empty list. loadHistory calls it again once the load succeeds.
        loadHistory()
        initViews()
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViews() {
        fastItemAdapter = FastAdapter.with(ItemAdapter<HistoryDateItem>())
        binding.notesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.notesRecyclerView.adapter = fastItemAdapter

        // Grouping example: notes at 09:00 and 17:30 on the same local day share one dateKey and
        // become one date row. toSortedMap orders the days oldest first. If the LiveData value,
        // its data or its result is null, dateAdapter stays empty.
        val dateAdapter = ItemAdapter<HistoryDateItem>()
        (viewModel.requestHistoryLiveData.value as Resource<ApiListResponse<RequestHistoryItem>?>?)?.data?.result?.let { historyList ->
            dateAdapter.set(
                historyList
                    .stream()
                    .collect(Collectors.groupingBy { item: RequestHistoryItem -> item.dateKey })
                    .toSortedMap()
                    .map {
                        // The header shows the date of the first note in the group's list order,
                        // which is not always the earliest one. All notes in a group share the
                        // same local day, so the row's date label is the same either way.
                        HistoryDateItem()
                            .withDate(it.value[0].date)
                            .apply {
                                // Inside apply, `this` is the HistoryDateItem being built, so each
                                // note is linked to its own date row as parent.
                                subItems.addAll(it.value.sortedBy { it.date }.map {
                                    HistoryNoteItem().withHistoryItem(it).withParent(
                                        this
                                    )
                                })
                            }
                    }
            )
        }
        fastItemAdapter.addAdapters(listOf(dateAdapter))
        // Several date rows may be open at once. collapse() closes every row, so the list first
        // shows only day headers.
        fastItemAdapter.getExpandableExtension().apply {
            isOnlyOneExpandedItem = false
            collapse()
        }
        // Days are sorted oldest first and all rows are collapsed, so the last position is the
        // newest day's header.
        binding.notesRecyclerView.scrollToPosition(fastItemAdapter.itemCount - 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun submitNote() {
        // The request is sent before the observer is attached. The view model's LiveData delivers
        // its latest value to the new observer.
        viewModel.submitHistoryNote(requestId, 2)
        viewModel.addHistoryNoteLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Clearing the note text empties the input through the view model. Reloading
                    // then pulls the list again so the new note appears.
                    viewModel.historyNoteLiveData.value = ""
                    loadHistory()
                }
                Resource.Status.ERROR -> {
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> {

                }

            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun loadHistory() {
        viewModel.loadRequestHistory(requestId, 2)
        viewModel.requestHistoryLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A rebuild happens only when the result is non-null. initViews reads the
                    // LiveData value itself, not this callback's argument.
                    resource.data?.result?.let { history ->
                        initViews()
                    }
                }
                Resource.Status.ERROR -> {
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> {

                }

            }
        })
    }
    fun onSubmitClicked() {
        // A value of 0 means there is no error. A null or empty note maps to the missing-note
        // message.
        @StringRes val errorId = when (viewModel.historyNoteLiveData.value.isNullOrEmpty()) {
            true -> R.string._lms_validation_missing_note
            else -> 0
        }

        // If we have an error show snackbar feedback.
        if (errorId != 0) {
            showSnackbar(binding.root, errorId)
            return
        }

        submitNote()
    }

    fun onNotifyToggled() {
        // The checkbox state is read after the toggle, so it is the state the user wants to switch
        // to.
        setSubscribed(binding.notifyCheckbox.isChecked)
    }

    @Suppress("UNCHECKED_CAST")
    fun setSubscribed(subscribe: Boolean) {
        viewModel.subscribeToHistoryNotifications(
            requestId,
            2,
            subscribe
        )

        // Success and loading need no UI change; only an error shows a dialog.
        viewModel.updateHistoryNotificationsSubscriptionLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                }
                Resource.Status.ERROR -> {
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> {
                }

            }
        })
    }

    /**
     * The request's id comes with the screen's arguments, so it is known before the details load;
     * opened on this tab (showHistory), the notes are still those of the request.
     */
    private val requestId: Int
        get() = viewModel.selectedRequestLiveData.value?.learningRequestID
            ?: viewModel.selectedRequestApprovalLiveData.value?.learningRequestID ?: 0

    // Group items into date buckets using a 24Hr clock granularity.
    private val RequestHistoryItem.dateKey: Long
        get() {
            // The day count since the epoch is taken in the device's time zone. So notes at 23:50
            // and at 00:10 the next morning fall into separate groups, even though they are 20
            // minutes apart.
            return this.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()
        }

    companion object

    /**
     * The parent row of the list. It expands to show the notes of one day, which are held in
     * subItems.
     */
    open class HistoryDateItem : AbstractBindingItem<RequestHistoryItemDateItemBinding>(), IExpandable<BindingViewHolder<RequestHistoryItemDateItemBinding>>, ISubItem<BindingViewHolder<RequestHistoryItemDateItemBinding>> {
        override var parent: IParentItem<*>? = null
        override var isExpanded = false
        private var date: Date? = null
        /**
         * Filled once in initViews with HistoryNoteItem children whose parent is this row.
         */
        override var subItems: MutableList<ISubItem<*>>

        init {
            subItems = mutableListOf<ISubItem<*>>()
        }

        // A tap on a date row opens or closes its notes.
        override val isAutoExpanding: Boolean = true

        // Only date rows without notes can be selected.
        override var isSelectable: Boolean
            get() = subItems.isEmpty()
            set(value) {}

        /**
         * The layout id serves as the view type, so date rows and note rows do not share recycled
         * views.
         */
        override val type: Int
            get() = R.id.list_item_request_history_item_date_id

        override fun bindView(binding: RequestHistoryItemDateItemBinding, payloads: List<Any>) {
            super.bindView(binding, payloads)
            binding.date = date
            binding.executePendingBindings()
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): RequestHistoryItemDateItemBinding {
            return RequestHistoryItemDateItemBinding.inflate(inflater, parent, false)
        }

        fun withDate(date: Date): HistoryDateItem {
            this.date = date
            // The identifier is the date in whole seconds: 1,700,000,123,456 ms gives
            // 1,700,000,123. It is taken from the date passed in, here the first note's date in
            // the group.
            this.identifier = date.time / 1000
            return this
        }

    }

    /**
     * The child row for one history entry, showing its text, its action and an avatar image.
     */
    open class HistoryNoteItem : AbstractBindingItem<RequestHistoryItemDetailsItemBinding>(), ISubItem<BindingViewHolder<RequestHistoryItemDetailsItemBinding>> {

        override var parent: IParentItem<*>? = null

        /**
         * Notes can never be selected, whatever value is assigned.
         */
        override var isSelectable: Boolean
            get() = false
            set(value) {}

        override val type: Int
            get() = R.id.list_item_request_history_item_details_id

        private var historyItem: RequestHistoryItem? = null

        override fun bindView(binding: RequestHistoryItemDetailsItemBinding, payloads: List<Any>) {
            super.bindView(binding, payloads)
            binding.historyItem = historyItem
            // The action value is shown in bold and colour ahead of the title. Html.fromHtml turns
            // the markup into styled text for the label.
            binding.titleLabel.text = Html.fromHtml("<font color='#5AC8FA'><b>${historyItem?.actionValue}</b></font> ${historyItem?.title}")
            val imageUrl = historyItem?.imageUrl
            // Every note row shares the one lazily built Picasso. Its image requests go through
            // the auth and decode interceptor.
            picasso
                .load(imageUrl)
                .fit()
                .centerCrop()
                .transform(RoundedTransformation())
                .into(binding.avatarImage)
            binding.executePendingBindings()
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): RequestHistoryItemDetailsItemBinding {
            return RequestHistoryItemDetailsItemBinding.inflate(inflater, parent, false)
        }

        fun withHistoryItem(historyItem: RequestHistoryItem): HistoryNoteItem {
            this.historyItem = historyItem
            // The trail id becomes the item identifier that FastAdapter uses to identify this row.
            this.identifier = historyItem.requestNotesTrailID.toLong()
            return this
        }

        fun withParent(parent: IParentItem<*>): HistoryNoteItem {
            this.parent = parent
            return this
        }

        companion object {
            /**
             * Built on the first bind, using the library's stored application context, and reused
             * by all rows after that.
             */
            private val picasso: Picasso by lazy {
                val httpClient: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        interceptAuthAndDecodeImage(chain)
                    }.build()
                Picasso.Builder(LMSLib.context)
                    .downloader(OkHttp3Downloader(httpClient))
                    .build()
            }

            @Throws(IOException::class)
            fun interceptAuthAndDecodeImage(chain: Interceptor.Chain): Response {
                // Add auth header.
                val request: Request = chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer ${SharedPreferencesUtil.getToken() ?: ""}")
                    .build()

                val response = chain.proceed(request)
                // Failed responses go back to Picasso without any change.
                if (!response.isSuccessful) return response

                return try {
                    // The original content type is kept for the rebuilt body.
                    val contentType = response.body!!.contentType()
                    // Remove content prefix and convert to image bytes.
                    val imageString = response.body!!.string().replace("data:image/jpeg;base64,", "")
                    // Base64.decode throws IllegalArgumentException when the text is not valid
                    // base64. The catch below handles that case.
                    val imageBytes = Base64.decode(imageString, 0)
                    val newBody = ResponseBody.create(contentType, imageBytes)
                    // The same status and headers are returned, with the decoded image bytes as
                    // the body.
                    response.newBuilder().body(newBody).build()
                } catch (e: IllegalArgumentException) {
                    // When decoding fails, the stack trace is printed and the original response
                    // object is returned.
                    e.printStackTrace()
                    response
                }
            }
        }
    }

}
