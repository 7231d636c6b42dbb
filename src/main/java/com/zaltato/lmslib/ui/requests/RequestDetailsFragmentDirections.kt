/*
 * Offers no navigation actions: the constructor is private and the companion is empty.
 */
package com.zaltato.lmslib.ui.requests

public class RequestDetailsFragmentDirections private constructor() {
  public companion object {
  }
}
