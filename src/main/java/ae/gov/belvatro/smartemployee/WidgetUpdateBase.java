/*
 * Empty abstract base type, with no state or behaviour of its own.
 */
package ae.gov.belvatro.smartemployee;

public abstract class WidgetUpdateBase {

}
