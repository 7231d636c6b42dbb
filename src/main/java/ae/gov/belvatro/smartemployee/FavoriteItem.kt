/*
 * Holds one favorite entry parsed from the widget's stored JSON.
 */
package ae.gov.belvatro.smartemployee

data class FavoriteItem(
    val id: Int,
    val nameEn: String,
    val nameAr: String,
    val imageUrl: String?
)
