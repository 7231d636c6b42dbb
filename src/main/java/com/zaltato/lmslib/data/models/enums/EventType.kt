package com.zaltato.lmslib.data.models.enums

import com.zaltato.lmslib.R

/**
 * The calendar legend groups; not read from the server.
 */
enum class EventType(val stringRes: Int, val colorRes: Int) {
    COURSE(R.string._lms_label_event_type_course, R.color._lms_event_type_course),
    EXAM(R.string._lms_label_event_type_exam, R.color._lms_event_type_exam),
    SURVEY(R.string._lms_label_event_type_survey, R.color._lms_event_type_survey)
}
