/*
 * Supplies the rows of a home-screen widget's quick-action collection, two buttons per row. The
 * service builds it from six boolean flags. buildButtonList turns the enabled flags into a
 * fixed-order list, which getCount and getViewAt read and onDataSetChanged rebuilds. Each button
 * opens MainActivity with its item's deep-link URI as the intent data. Its background drawable is
 * picked from the item's color resource.
 */
package ae.gov.belvatro.smartemployee

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat

/**
 * The six flags are set only at construction and nothing here reassigns them, so each rebuild
 * yields the same list.
 */
class ButtonRemoteViewsFactory(
    private val context: Context,
    private var applyForLeave: Boolean,
    private var applyForPermission: Boolean,
    private var workRemotely: Boolean,
    private var updateProfile: Boolean,
    private var dynamicRequest: Boolean,
    private var delegation: Boolean
) : RemoteViewsService.RemoteViewsFactory {
    private var buttonList = buildButtonList()
    private var index = 0

    // Only the enabled quick actions end up in the list
    private fun buildButtonList(): List<QuickActionItem> {
        // listOfNotNull drops each disabled entry, so this order decides where each button lands:
        // leave, permission, profile, remote work, dynamic request, then delegation. It differs
        // from the constructor's parameter order.
        return listOfNotNull(
            if (applyForLeave) QuickActionItem(
                color = R.color.light_purple,
                textColor = R.color.dark_purple,
                title = context.resources.getString(R.string.apply_leave),
                action = "smartEmployeeQA://success/applyforleave"
            ) else null,
            if (applyForPermission) QuickActionItem(
                color = R.color.light_purple,
                textColor = R.color.dark_purple,
                title = context.resources.getString(R.string.apply_permission),
                action = "smartEmployeeQA://success/applyforpermission"
            ) else null,
            if (updateProfile) QuickActionItem(
                color = R.color.light_blue,
                textColor = R.color.dark_blue,
                title = context.resources.getString(R.string.update_profile),
                action = "smartEmployeeQA://success/updateprofile"
            ) else null,
            if (workRemotely) QuickActionItem(
                color = R.color.red_variant,
                textColor = R.color.red,
                title = context.resources.getString(R.string.work_remotely),
                action = "smartEmployeeQA://success/workremotely"
            ) else null,
            if (dynamicRequest) QuickActionItem(
                color = R.color.red_variant,
                textColor = R.color.red,
                title = context.resources.getString(R.string.dynamic_request),
                action = "smartEmployeeQA://success/dynamicrequest"
            ) else null,
            if (delegation) QuickActionItem(
                color = R.color.red_variant,
                textColor = R.color.red,
                title = context.resources.getString(R.string.delegation),
                action = "smartEmployeeQA://success/delegation"
            ) else null
        )
    }

    /**
     * Maps an item's color resource to a bordered background. Work remotely, dynamic request and
     * delegation share red_variant and so get the orange border, and any unlisted color gets the
     * plain border.
     */
    fun getBackgroundForColor(colorRes: Int): Int {
        return when (colorRes) {
            R.color.light_blue -> R.drawable.button_round_border_blue
            R.color.red_variant -> R.drawable.button_round_border_orange
            R.color.light_purple -> R.drawable.button_round_border_purple
            else -> R.drawable.button_round_border
        }
    }

    override fun onCreate() {}

    override fun onDataSetChanged() {
        buttonList = buildButtonList()
    }

    override fun onDestroy() {}

    /**
     * Two buttons per row, rounded up: five enabled items give (5 + 1) / 2 = 3 rows, the last
     * holding one button, and zero items give 0 rows.
     */
    override fun getCount(): Int = (buttonList.size + 1) / 2

    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.quick_action_row)

        // Slot i shows item position * 2 + i, so row 2 shows items 4 and 5; a slot past the end of
        // the list is hidden with GONE.
        for (i in 0 until 2) {
            val actualIndex = position * 2 + i
            // View ids are resolved by name, button1 and button2 plus their _bg image views,
            // within quick_action_row.
            val buttonId = context.resources.getIdentifier("button${i + 1}", "id", context.packageName)
            val buttonBgResId = context.resources.getIdentifier("button${i + 1}_bg", "id", context.packageName)

            if (actualIndex < buttonList.size) {
                val item = buttonList[actualIndex]
                val color = item.color
                val textColor = item.textColor
                val title = item.title
                val action = item.action

                views.setTextViewText(buttonId, title)
                views.setImageViewResource(buttonBgResId, getBackgroundForColor(color))
                views.setTextColor(buttonId, ContextCompat.getColor(context, textColor))
                views.setViewVisibility(buttonId, View.VISIBLE)

                // The item's action string becomes the intent data, so MainActivity tells the
                // buttons apart by URI.
                val fillInIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(action)
                }
                // Every button uses request code 0 with no update flag. Intents that differ only
                // in data still give distinct PendingIntents, since data takes part in intent
                // matching.
                val pendingIntent = PendingIntent.getActivity(context, 0, fillInIntent, PendingIntent.FLAG_MUTABLE)
                views.setOnClickPendingIntent(buttonId, pendingIntent)
                views.setOnClickFillInIntent(buttonId, fillInIntent)
            } else {
                views.setViewVisibility(buttonId, View.GONE)
            }
        }

        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are row positions declared stable, which holds only while the flag set stays the same.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
