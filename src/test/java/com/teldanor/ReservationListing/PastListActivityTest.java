/*
 * Robolectric tests of PastListActivity that go through ListScreens against a local server. They
 * check the fields of the get_reservation request: status inactive, page number, user and booker
 * ids, and the date search. They also check how replies become rows: paging at the end of the
 * list, retrying a failed page, and resetting to page 1 on pull, on resume and on clear. An empty
 * result shows an alert, and back closes the screen.
 */
package com.teldanor.ReservationListing;

import static com.teldanor.ReservationListing.ListScreens.alert;
import static com.teldanor.ReservationListing.ListScreens.fields;
import static com.teldanor.ReservationListing.ListScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.limoalliance.mydriver.R;
import com.teldanor.TestServer;
import com.teldanor.Utility.GlobalPassengerPreference;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PastListActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Built after the server field, so the helper receives the same rule instance that serves
     * these tests.
     */
    public ListScreens ui = new ListScreens(server);

    @Test
    public void pagesInactiveRowsWithTheirStatusAndPullStartsAgain() throws Exception {
        JSONObject body = ui.start(PastListActivity.class, page(1, 10, 12));
        // For a non-booker, is_booker is "no" while booker_id and date_type are sent empty, the
        // two trailing blanks.
        assertEquals("610 s1 inactive 1 7 8 no  ", fields(body, "company_id session status page user_id account_id is_booker booker_id date_type"));
        assertEquals("Reservation #R1|Dec 17, 2026 14:30|From: A|To: B|Status: Done", ui.row(0));
        // Past rows show the status text, while the tableRow1 area is hidden on this screen.
        assertEquals(View.GONE, ui.screen.findViewById(R.id.tableRow1).getVisibility());
        assertTrue(ui.quiet());

        // Scrolling to row 9, the last of 10 out of 12, asks for page 2; once all 12 are loaded,
        // reaching row 11 sends nothing.
        assertEquals(2, ui.load(page(11, 2, 12), () -> ui.scrollTo(9)).getInt("page"));
        assertEquals(12, ui.rows());
        ui.scrollTo(11);
        assertTrue(ui.quiet());

        // Switching to booker changes the next request to is_booker yes with booker ids, and pull
        // restarts at page 1 with one row.
        GlobalPassengerPreference.getInstance(ui.screen).setUSER_TYPE("booker");
        body = ui.load(page(1, 1, 1), ui::pull);
        assertEquals("inactive 1 7 yes 3 4", fields(body, "status page user_id is_booker booker_id booker_user_id"));
        assertEquals(1, ui.rows());
    }

    @Test
    public void failedPageIsAskedForAgainAndAnErrorWithoutRowsShowsItsMessage() throws Exception {
        ui.start(PastListActivity.class, page(1, 10, 12));
        // A reply that is not JSON loads nothing; scrolling away and back to the end asks for page
        // 2 again.
        ui.load("busy", () -> ui.scrollTo(9));
        ui.scrollTo(0);
        assertEquals(2, ui.load(page(11, 2, 12), () -> ui.scrollTo(9)).getInt("page"));
        assertEquals(12, ui.rows());
        // An error reply with no rows shows its message and empties the list.
        ui.load("{\"status\":\"error\",\"message\":\"Server busy\"}", ui::pull);
        assertEquals("Server busy", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ui.rows());
    }

    @Test
    public void pickedDateSearchesThatDayOnEveryLoadClearResetsNoRowsAlertsAndBackCloses() throws Exception {
        ui.start(PastListActivity.class, page(1, 1, 1));
        int year = LocalDate.now().getYear() - 1;
        String date = " single " + year + "-03-05";
        // The picked date is sent as a single-day search on every later load, whether from paging,
        // pull or resume.
        JSONObject body = ui.load(page(1, 10, 12), () -> ui.pick(year, 2, 5));
        assertEquals("inactive 1" + date, fields(body, "status page date_type from"));
        assertEquals("Mar 05, " + year + " + Clear", ui.label());
        assertEquals("2" + date, fields(ui.load(page(11, 2, 12), () -> ui.scrollTo(9)), "page date_type from"));
        assertEquals("1" + date, fields(ui.load(page(1, 1, 1), ui::pull), "page date_type from"));
        assertEquals("1" + date, fields(ui.load(page(1, 1, 1), () -> ui.controller.pause().resume()), "page date_type from"));
        assertEquals("Mar 05, " + year + " + Clear", ui.label());

        // Clear drops the date and reloads; a zero total_rows then raises the alert and leaves no
        // rows.
        body = ui.load("{\"status\":\"success\",\"total_rows\":0}", () -> ui.click(R.id.lb_clear));
        assertEquals("inactive 1  ", fields(body, "status page date_type from"));
        assertEquals("Search by date", ui.label());
        assertEquals("No Past job available.", alert());
        assertEquals(0, ui.list().getChildCount());

        ui.click(R.id.btn_back);
        assertTrue(ui.screen.isFinishing());
    }
}
