/*
 * Builds a single RemoteViews from a raw map of sizes to layouts.
 */
package ae.gov.belvatro.smartemployee;

import android.widget.RemoteViews;

import java.util.Map;

public abstract class RemoteViewsCreator {
  public static RemoteViews createRemoteViews(Map sizedViews) {
    return new RemoteViews(sizedViews);
  }
}
