/*
 * Holds no directions: the class cannot be constructed, and its companion object declares no
 * members.
 */
package com.zaltato.lmslib

public class NavNewRequestDirections private constructor() {
  public companion object {

  }
}
