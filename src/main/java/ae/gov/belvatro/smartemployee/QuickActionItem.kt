/*
 * Holds a quick action's two colors, title and action string as values.
 */
package ae.gov.belvatro.smartemployee

data class QuickActionItem(
    val color: Int,
    val textColor: Int,
    val title: String,
    val action: String
)
