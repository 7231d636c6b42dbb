/*
 * Holds one prayer's name and time as plain text, compared by value.
 */
package ae.gov.belvatro.smartemployee

data class Prayer(val name: String, val time: String)
