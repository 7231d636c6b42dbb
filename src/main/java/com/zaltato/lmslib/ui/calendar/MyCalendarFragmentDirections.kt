/*
 * Declares a navigation directions holder for the personal calendar screen, with no actions.
 */
package com.zaltato.lmslib.ui.calendar

class MyCalendarFragmentDirections private constructor() {
  companion object
 }
