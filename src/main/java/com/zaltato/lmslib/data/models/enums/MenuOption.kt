package com.zaltato.lmslib.data.models.enums

import com.zaltato.lmslib.R

/**
 * Options of a catalog item's menu; not read from the server. An iconResId of 0 means no icon.
 */
enum class MenuOption(val titleResId: Int, val iconResId: Int) {
    DETAILS(R.string._lms_label_menu_option_details, R.drawable._lms_ic_menu_action_details),
    SHARE(R.string._lms_label_menu_option_share, R.drawable._lms_ic_menu_action_share),
    ADD_TO_WISHLIST(R.string._lms_label_menu_option_fav, R.drawable._lms_ic_menu_action_fav),
    REMOVE_FROM_WISHLIST(R.string._lms_label_menu_option_unfav, 0)
}
