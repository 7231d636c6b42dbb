/*
 * Robolectric tests for FavoritesWidget. Each test writes the login flag and a JSON favorites list
 * through WidgetHost.data, places the widget, inflates its views and then reads rows, labels,
 * icons and the intents that taps fire. One test serves a 4 x 4 PNG from a local HttpServer, so an
 * icon downloaded from an item's imageUrl can be told from a 100-pixel bundled icon by its width.
 * The tests cover rows of four with deep links, Arabic names with a two-row cap, and the
 * logged-out case along with empty or unparsable lists.
 */
package ae.gov.belvatro.smartemployee;

import static ae.gov.belvatro.smartemployee.WidgetHost.data;
import static ae.gov.belvatro.smartemployee.WidgetHost.place;
import static ae.gov.belvatro.smartemployee.WidgetHost.rows;
import static ae.gov.belvatro.smartemployee.WidgetHost.tap;
import static ae.gov.belvatro.smartemployee.WidgetHost.text;
import static ae.gov.belvatro.smartemployee.WidgetHost.view;
import static ae.gov.belvatro.smartemployee.WidgetHost.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FavoritesWidgetTest {
    /**
     * Builds one item's JSON without escaping, so names must not contain quotes; a null imageUrl
     * leaves the key out, e.g. item(5, "Other", "O", null) gives
     * {"id":5,"nameEn":"Other","nameAr":"O"}.
     */
    private static String item(int id, String en, String ar, String imageUrl) {
        return "{\"id\":" + id + ",\"nameEn\":\"" + en + "\",\"nameAr\":\"" + ar + "\"" + (imageUrl == null ? "" : ",\"imageUrl\":\"" + imageUrl + "\"") + "}";
    }

    private static View favorites(boolean loggedIn, String list) {
        // commit writes synchronously, so the widget placed next reads these values.
        data().putBoolean("isLoggedIn", loggedIn).putString("favoritesList", list).commit();
        return view(place(FavoritesWidget.class, R.layout.favorites_widget));
    }

    private static Bitmap icon(View row, int slot) {
        // Slot 0 to 3 picks icon1 to icon4; a missing drawable gives null, and any other drawable
        // is expected to be a BitmapDrawable.
        ImageView icon = row.findViewById(new int[] {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4}[slot]);
        return icon.getDrawable() == null ? null : ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap();
    }

    @Test
    public void loggedInShowsRowsOfFourWithIconsAndDeepLinks() throws Exception {
        // Port 0 lets the system pick a free port, bound to the loopback address only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/icon.png", exchange -> {
            // The Content-Length header is the PNG's byte count.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // The URL uses the port actually bound.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
        try {
            // 143, 440 and 1000: bundled icons; 190: mapped to no icon; 777: not in the map; 5: neither, and no image.
            View widget = favorites(true, "[" + item(143, "Leave", "إجازة", null) + "," + item(190, "Letters", "رسائل", url) + ","
                + item(777, "New", "جديد", url) + "," + item(440, "Approvals", "الموافقات", null) + "," + item(1000, "QR", "رمز", null) + ","
                + item(5, "Other", "أخرى", null) + "]");

            assertEquals(View.VISIBLE, visibility(widget, R.id.favorites_list));
            assertEquals(View.GONE, visibility(widget, R.id.logged_out_view));
            List<View> rows = rows(widget, R.id.favorites_list);
            // Six items fill rows of four: four in the first row and two in the second.
            assertEquals(2, rows.size());
            View first = rows.get(0), second = rows.get(1);
            assertEquals("Leave", text(first, R.id.button1));
            assertEquals("Approvals", text(first, R.id.button4));
            // The sixth item is the second slot of the second row.
            assertEquals("Other", text(second, R.id.button2));
            // Empty slots are INVISIBLE rather than GONE, so the two items in the last row keep
            // their places.
            assertEquals(View.INVISIBLE, visibility(second, R.id.mainview3));
            assertEquals(100, icon(first, 0).getWidth());     // the bundled SVG, drawn at 100 x 100
            // 190 and 777 both carry the URL, and both show the 4-pixel downloaded image.
            assertEquals(4, icon(first, 1).getWidth());       // the item's image
            assertEquals(4, icon(first, 2).getWidth());
            assertEquals(100, icon(first, 3).getWidth());
            assertEquals(100, icon(second, 0).getWidth());
            // Item 5 has neither a bundled icon nor an image, so its icon has no drawable.
            assertNull(icon(second, 1));

            // A tap fires an intent whose data is the deep link plus the item id; the add button's
            // link ends in add.
            assertEquals("smartemployeeQA://success/favorite/143", tap(first, R.id.mainview1).getDataString());
            assertEquals("smartemployeeQA://success/favorite/5", tap(second, R.id.mainview2).getDataString());
            assertEquals("smartemployeeQA://success/favorite/add", tap(widget, R.id.add_button).getDataString());
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicShowsArabicNamesInAtMostTwoRows() throws Exception {
        StringBuilder list = new StringBuilder("[");
        // Nine items with ids 1001 to 1009 and no images, which would need three rows of four.
        for (int i = 1; i <= 9; i++) list.append(i > 1 ? "," : "").append(item(1000 + i, "Item " + i, "بند " + i, null));
        List<View> rows = rows(favorites(true, list + "]"), R.id.favorites_list);

        // Only two rows are shown, so at most eight items appear; the eighth lands in the last
        // slot of the second row, under its Arabic name.
        assertEquals(2, rows.size());
        assertEquals("بند 8", text(rows.get(1), R.id.button4));
    }

    @Test
    public void loggedOutOrAnEmptyOrUnparsableListShowsNoRows() throws Exception {
        View loggedOut = favorites(false, "[" + item(143, "Leave", "إجازة", null) + "]");
        assertEquals(View.VISIBLE, visibility(loggedOut, R.id.logged_out_view));
        assertEquals(View.GONE, visibility(loggedOut, R.id.favorites_list));
        assertEquals(View.GONE, visibility(loggedOut, R.id.add_button));
        // A tap on the logged-out view opens MainActivity.
        assertEquals(MainActivity.class.getName(), tap(loggedOut, R.id.logged_out_view).getComponent().getClassName());

        // An empty string, malformed JSON and JSON null each give zero rows.
        assertEquals(0, rows(favorites(true, ""), R.id.favorites_list).size());
        assertEquals(0, rows(favorites(true, "{not a list"), R.id.favorites_list).size());
        assertEquals(0, rows(favorites(true, "null"), R.id.favorites_list).size());
    }
}
