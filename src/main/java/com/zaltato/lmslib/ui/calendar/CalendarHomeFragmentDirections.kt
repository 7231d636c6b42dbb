/*
 * Declares a navigation directions holder for the calendar home screen, with no actions.
 */
package com.zaltato.lmslib.ui.calendar

class CalendarHomeFragmentDirections private constructor() {
  companion object
 }
