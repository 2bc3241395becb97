package com.si.mumbait20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.si.mumbait20.DataModel.BaseSportsMatchesData;
import com.si.mumbait20.DataParsing.ListingSingleton;
import com.si.mumbait20.DataParsing.SportSingletonData;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.Utils.Utils;
import com.si.mumbait20.Utils.VolleyResponse;
import com.si.mumbait20.common.Config;
import com.si.mumbait20.common.ConfigReaderSingleton;
import com.si.mumbait20.common.MenuItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules that the screens rest on: date formats, the parsers and the delivery of responses. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void dateFormatsHandleGoodEmptyAndMalformedInput() {
        assertEquals("05 March, 2017", Utils.dateFormat("2017-03-05T10:00:00"));
        assertEquals("", Utils.dateFormat(""));
        // Input that dateFormat cannot parse comes back unchanged, while
        // getScheduleMatchDateInFormat returns an empty string for the same kind of input.
        assertEquals("05/03/2017", Utils.dateFormat("05/03/2017"));

        // The schedule format adds the weekday and shortens the month, so "2017-03-05T19:30+0530"
        // becomes "Sunday, 05 Mar, 2017".
        assertEquals("Sunday, 05 Mar, 2017", Utils.getScheduleMatchDateInFormat("2017-03-05T19:30+0530"));
        assertEquals("", Utils.getScheduleMatchDateInFormat(""));
        assertEquals("", Utils.getScheduleMatchDateInFormat("2017-xx-05"));
    }

    @Test
    public void configThatIsNotJsonReportsFailureAndKeepsTheMenu() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.launch();
        // A copy taken before the reload, so it can be compared with the live list afterwards.
        List<MenuItemData> menu = new ArrayList<>(Config.MENU_ARRAY_LIST);
        final List<Boolean> loads = new ArrayList<>();

        // about.html is not JSON, so parsing fails. The listener must hear onConfigLoad(false),
        // and the six menu entries loaded at launch must survive unchanged.
        ConfigReaderSingleton.getInstance().volleyJsonResponse("http://127.0.0.1:8787/about.html",
                RuntimeEnvironment.getApplication(), new ConfigReaderSingleton.ConfigListener() {
                    @Override
                    public void onConfigLoad(boolean isParsed) {
                        loads.add(isParsed);
                    }

                    @Override
                    public void onConfigError(String message) {
                    }
                });
        AppTestSupport.waitFor(() -> !loads.isEmpty());

        assertFalse(loads.get(0));
        assertEquals(6, menu.size());
        assertEquals(menu, Config.MENU_ARRAY_LIST);
    }

    @Test
    public void listingParseOfMalformedInputGivesAnEmptyList() {
        assertTrue(ListingSingleton.getInstance().dataParse("{\"content\":").isEmpty());
        // A single non-object element, the 5, empties the whole result rather than dropping only
        // that item.
        assertTrue(ListingSingleton.getInstance().dataParse("{\"content\":{\"items\":[{\"asset_title\":\"a\"},5]}}").isEmpty());
    }

    @Test
    public void matchParseKeepsPlayersAndStopsAtAMalformedMatch() {
        // The first match keeps its one player even though its second participant has no
        // players_involved. The second match's participant is the number 7, so parsing stops there
        // and only one match is kept.
        BaseSportsMatchesData data = SportSingletonData.getInstance().parseMultiSportHomeData(
                "{\"matches\":[{\"game_id\":\"1\",\"event_state\":\"L\",\"participants\":[{\"id\":\"101\","
                        + "\"players_involved\":[{\"id\":\"9\",\"name\":\"A\",\"value\":\"64\",\"type\":\"bat\"}]},{\"id\":\"102\"}]},"
                        + "{\"game_id\":\"2\",\"event_state\":\"U\",\"participants\":[7]}]}");
        assertEquals(1, data.getSportDataList().size());
        assertEquals(1, data.getSportDataList().get(0).getParticipants().get(0).getPlayersInvolvedArrayList().size());
        // The live match ("L") is at index 0, so the live position is 0.
        assertEquals(0, MumbaiT20.LIVE_MATCH_POSITION);

        BaseSportsMatchesData malformed = SportSingletonData.getInstance().parseMultiSportHomeData("matches");
        assertNotNull(malformed);
        // Input that is not JSON still yields a data object, but its match list is null rather
        // than empty.
        assertNull(malformed.getSportDataList());
    }

    @Test
    public void eachResponseReachesTheListenerStoredForItsType() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.launch();
        final String[] news = new String[1];
        final String[] fixtures = new String[1];
        // Starting at -1 ensures a passing check shows the type id was actually delivered.
        final int[] fixturesType = {-1};

        VolleyResponse.getInstance().volleyJsonResponse(Config.LANDING_NEWS_API.replace("{{page_no}}", "1"),
                RuntimeEnvironment.getApplication(), new VolleyResponse.APIResponse() {
                    @Override
                    public void onDataAvailable(String response) {
                        news[0] = response;
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                }, MumbaiT20.VOLLEY_NEWS);
        // This request uses the APIResponse2 listener, which also receives the type id, and it is
        // sent while the news request is still pending.
        VolleyResponse.getInstance().volleyJsonResponse(Config.FIXTURES_TOURNAMENT_API,
                RuntimeEnvironment.getApplication(), new VolleyResponse.APIResponse2() {
                    @Override
                    public void onDataAvailable(String response, int typeId) {
                        fixtures[0] = response;
                        fixturesType[0] = typeId;
                    }

                    @Override
                    public void onDataAvailable(String response) {
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                }, MumbaiT20.VOLLEY_FIXTURES);
        AppTestSupport.waitFor(() -> news[0] != null && fixtures[0] != null);

        assertTrue(news[0].contains("\"items\""));
        assertTrue(fixtures[0].contains("\"matches\""));
        // The fixtures response must arrive with VOLLEY_FIXTURES, the type it was requested under.
        assertEquals(MumbaiT20.VOLLEY_FIXTURES, fixturesType[0]);
    }
}
