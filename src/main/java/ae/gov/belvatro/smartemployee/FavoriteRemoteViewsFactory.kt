/*
 * Supplies the rows of a favorites widget collection: four items per row, at most two rows.
 * onDataSetChanged reads the favoritesList JSON from the home_widget shared data into buttonList,
 * and getCount and getViewAt lay out that list. For each item, getViewAt shows the English or
 * Arabic name according to the device locale. It draws an icon from a bundled raw SVG chosen by
 * id, falling back to downloading imageUrl. A click opens MainActivity with a per-favorite deep
 * link.
 */
package ae.gov.belvatro.smartemployee

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.caverock.androidsvg.SVG
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import es.antonborri.home_widget.HomeWidgetPlugin
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.min

class FavoriteRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    companion object {
        /**
         * Together these cap the widget at eight visible favorites; items past the eighth are
         * never shown.
         */
        private const val ITEMS_PER_ROW = 4
        private const val MAX_ROWS = 2
    }

    /**
     * Empty until onDataSetChanged first runs, so getCount returns 0 before then.
     */
    private var buttonList: List<FavoriteItem> = listOf()
    /**
     * Downloads and decodes an image synchronously on the calling thread. A malformed URL or any
     * other IOException yields null, and a stream that is not a decodable image makes decodeStream
     * return null.
     */
    fun loadBitmapFromUrl(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val inputStream: InputStream = connection.getInputStream()
                inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

   // Maps a favorite's id to the name of its bundled raw SVG icon
   fun getIconResourceName(id: Int): String? {
        // The map is built anew on each call; ids absent from it return null.
        return mapOf(
            143 to "leave",
            45 to "leave",
            190 to "",
            130 to "",
            16 to "",
            1 to "",
            34 to "dashboard",
            44 to "",
            63 to "",
            243 to "",
            49 to "",
            240 to "",
            10 to "calendar",
            62 to "calendar",
            201 to "",
            98 to "",
            360 to "",
            111 to "expense",
            42 to "news_room",
            310 to "task_management",
            61 to "maintenance",
            241 to "permissions",
            430 to "contact",
            55 to "office_locations",
            58 to "smart_path",
            95 to "analytics_hub",
            96 to "smart_support",
            18 to "dubai_careers",
            56 to "dubai_careers",
            200 to "procurement",
            24 to "certificate",
            144 to "charitable_endowment",
            59 to "dynamic_requests",
            320 to "grievance_complaints",
            50 to "thanks_card",
            145 to "security_incident",
            230 to "learning_development",
            120 to "internal_recruitment",
            141 to "clinic",
            140 to "ask_hr",
            242 to "attendance",
            80 to "essad_card",
            100 to "laws_policies",
            142 to "innovation_hub",
            60 to "department_profile",
            46 to "payroll",
            48 to "delegations",
            330 to "tahiyah",
            340 to "knowledge_room",
            22 to "subscribe",
            20 to "gov_entity",
            350 to "hub_nub",
            510 to "allowance_request",
            480 to "payslip_request",
            470 to "reimbursement_request",
            490 to "residency_renewal",
            500 to "resignation_request",
            450 to "work_id",
            460 to "insurance_card",
            440 to "request_approval",
            511 to "pension",
            512 to "end_service",
            513 to "job_description",
            420 to "project_budget",
            520 to "requisitions",
            540 to "cv_matching",
            535 to "tenders",
            545 to "idp",
            1001 to "hr_laws",
            1000 to "qr_icon",
            1002 to "dubai_careers",
            525 to "ticket_allowance_icon",
            527 to "committees",
            550 to "training_admin",
            530 to "central_grievance",
            580 to "work_remotely",
            600 to "voluntary_dews",
            514 to "kafu",
            517 to "kafu",
            515 to "dpd_clinic"
        )[id]
    }
    /**
     * Sets the SVG's document size to the given pixels, records it to a Picture and draws that
     * into an ARGB_8888 bitmap of the same size. Any exception yields null.
     */
    fun renderSvgToBitmap(context: Context, svgResId: Int, width: Int, height: Int): Bitmap? {
        return try {
            val svg = SVG.getFromResource(context.resources, svgResId)
            svg.documentWidth = width.toFloat()
            svg.documentHeight = height.toFloat()
            val picture = svg.renderToPicture()
            val drawable = PictureDrawable(picture)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate() {}

    /**
     * Rereads the list on each refresh. An absent, empty or unparseable value, or JSON null,
     * leaves an empty list rather than the previous one.
     */
    override fun onDataSetChanged() {
        val widgetData = HomeWidgetPlugin.getData(context)
        val json = widgetData.getString("favoritesList", "")

        if (json.isNullOrEmpty()) {
            buttonList = listOf()
        } else {
            try {
                // The TypeToken carries the element type, so Gson builds FavoriteItem objects
                // instead of maps.
                val listType = object : TypeToken<List<FavoriteItem>>() {}.type
                buttonList = Gson().fromJson(json, listType) ?: emptyList()
            } catch (e: Exception) {
                buttonList = emptyList()
            }
        }
    }

    override fun onDestroy() {
        buttonList = emptyList()
    }

    /**
     * Rows are the item count divided by four, rounded up, then capped at two: 5 items give (5 +
     * 3) / 4 = 2 rows, 3 items give 1, and 11 items give min(2, 3) = 2.
     */
    override fun getCount(): Int {
        val totalItems = buttonList.size
        val totalRows = min(MAX_ROWS, (totalItems + ITEMS_PER_ROW - 1) / ITEMS_PER_ROW)
        return totalRows
    }

    override fun getViewAt(position: Int): RemoteViews {
        // Only the primary locale's language decides whether nameAr or nameEn is shown.
        val isArabic = context.resources.configuration.locales[0].language == "ar"
        val views = RemoteViews(context.packageName, R.layout.favorite_row)
        val itemsInThisRow = ITEMS_PER_ROW

        // Each row always walks four slots; slot i shows item position * 4 + i - 1, so row 1
        // covers items 4 to 7.
        for (i in 1..itemsInThisRow) {
            val index = position * ITEMS_PER_ROW + (i - 1)
            // Per-slot view ids (mainview, button and icon, each with suffix 1 to 4) are resolved
            // by name within favorite_row.
            val mainViewId = context.resources.getIdentifier("mainview$i", "id", context.packageName)
            val buttonId = context.resources.getIdentifier("button$i", "id", context.packageName)
            val iconId = context.resources.getIdentifier("icon$i", "id", context.packageName)

            if (index < buttonList.size) {
                val item = buttonList[index]
                val id = item.id
                val nameEn = item.nameEn
                val nameAr = item.nameAr
                val imageUrl = item.imageUrl

                val buttonText = if (isArabic) nameAr else nameEn
                views.setTextViewText(buttonId, buttonText)
                views.setViewVisibility(mainViewId, View.VISIBLE)

                // A bundled SVG icon takes priority over the remote imageUrl. With neither, the
                // icon view is left cleared, and any exception here leaves the rest of the row
                // intact.
                views.setImageViewBitmap(iconId, null)
                try {
                    // An id that is missing from the map, or names no raw resource, gets 0 from
                    // getIdentifier, which sends it to the imageUrl download.
                    val resourceName = getIconResourceName(id) ?: ""
                    val resId = context.resources.getIdentifier(resourceName, "raw", context.packageName)
                    // Only the SVG path is rendered at this 100 by 100 size; a downloaded image
                    // keeps its own dimensions.
                    val width = 100
                    val height = 100
                    val bitmap = if (resId != 0) {
                        renderSvgToBitmap(context, resId, width, height)
                    } else if (!imageUrl.isNullOrBlank()) {
                        val newImageUrl = imageUrl
                        // This blocks on the network for each such item while the row is being
                        // built.
                        loadBitmapFromUrl(newImageUrl)
                    } else {
                        null
                    }
                    if (bitmap != null) {
                        views.setImageViewBitmap(iconId, bitmap)
                    }
                } catch (e: Exception) {
                    // The icon is left empty when it cannot be loaded
                }

                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The favorite's id is the last path segment, so MainActivity can tell which
                    // favorite was tapped.
                    data = Uri.parse("smartemployeeQA://success/favorite/$id")
                }

                val flags = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                // The request code is the item index. FLAG_UPDATE_CURRENT replaces the extras of
                // an existing matching PendingIntent with this intent's.
                val pendingIntent = PendingIntent.getActivity(context, index, intent, flags)

                views.setOnClickPendingIntent(mainViewId, pendingIntent)
                views.setOnClickFillInIntent(mainViewId, intent)
            } else {
                views.setTextViewText(buttonId, "")
                views.setImageViewBitmap(iconId, null)
                // INVISIBLE rather than GONE keeps the empty slot's space in the row's layout.
                views.setViewVisibility(mainViewId, View.INVISIBLE)
            }
        }

        return views
    }

    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount(): Int = 1
    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Ids follow row position, not the favorite shown there, so a reordered list keeps the same
     * ids.
     */
    override fun hasStableIds(): Boolean = true
}
