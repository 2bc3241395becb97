/*
 * Turns a JSON match feed into BaseSportsMatchesData models and keeps state about it in one shared
 * instance that is created eagerly. parseMultiSportHomeData parses the response once to see which
 * of the "dates" and "matches" arrays it carries. It then hands off to parseMatchDate, which
 * parses the string again, or to multiSportDataParsing. Match parsing also writes shared state:
 * the raw match objects keyed by a trimmed game id, an optional copy of the built list, and the
 * live and upcoming indexes in MumbaiT20's static fields, which it resets before each pass. The
 * parsing methods catch exceptions and return what was built up to that point.
 */
package com.si.mumbait20.DataParsing;

import android.util.Log;

import com.si.mumbait20.DataModel.BaseSportsMatchesData;
import com.si.mumbait20.DataModel.Participants;
import com.si.mumbait20.DataModel.PlayersInvolved;
import com.si.mumbait20.Utils.MumbaiT20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SportSingletonData {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking; every
     * caller shares the map and list below.
     */
    private static SportSingletonData singletonData = new SportSingletonData();
    /**
     * Raw match JSON keyed by the digits-and-dots form of game_id with its first 8 characters
     * dropped. multiSportDataParsing writes it on every call, whatever mapUpdate is, and nothing
     * in this class removes entries, so ids from earlier feeds stay.
     */
    private HashMap<String, JSONObject> multiSportDataMap = new HashMap<>();
    /**
     * Package-visible copy of the last match list parsed with mapUpdate true; it holds the same
     * SportData objects as the list that call returned.
     */
    ArrayList<BaseSportsMatchesData.SportData> multiSportDataList = new ArrayList<>();

    public static SportSingletonData getInstance() {
        return singletonData;
    }

    /**
     * Chooses a path by which top-level arrays are present. With only "dates", the date list is
     * filled and the match list is set empty; with only "matches", the reverse. If both or neither
     * are present, or the string is not a JSON object, no setter is called and the freshly
     * constructed model is returned as it is.
     */
    public BaseSportsMatchesData parseMultiSportHomeData(String response) {
        BaseSportsMatchesData multiSportData = new BaseSportsMatchesData();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonDatesArray = jsonObject.optJSONArray("dates");
            JSONArray jsonMatchArray = jsonObject.optJSONArray("matches");
            if (jsonDatesArray != null && jsonMatchArray == null) {
                // parseMatchDate takes the raw string, so the response is parsed a second time
                // here.
                multiSportData.setSportDateList(parseMatchDate(response));
                // when only date list come then pass empty sports list.
                ArrayList<BaseSportsMatchesData.SportData> sportDataList = new ArrayList<>();
                multiSportData.setSportDataList(sportDataList);
            }
            if (jsonMatchArray != null && jsonDatesArray == null) {
                // Passing true makes this parse also refresh multiSportDataList alongside the
                // returned list.
                multiSportData.setSportDataList(multiSportDataParsing(jsonObject, true));
                // when only match JSON array come then do not parse date and pass empty date list
                ArrayList<String> dateArrayList = new ArrayList<>();
                multiSportData.setSportDateList(dateArrayList);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Last", "EXCEPTION: parseMultiSportHomeData:");
        }
        return multiSportData;
    }

    /**
     * Builds one SportData, with its participants and their players_involved, from a single match
     * object and returns it in a list of one. The field mapping is the same as in
     * multiSportDataParsing, but this method touches no shared state: no map entry, no list update
     * and no position change. If anything throws, for instance when a participants element is not
     * an object and optJSONObject yields null, the list comes back empty.
     */
    private ArrayList<BaseSportsMatchesData.SportData> updatedData(JSONObject object, boolean mapUpdate) {
        ArrayList<BaseSportsMatchesData.SportData> sportDataList = new ArrayList<>();
        try {
            BaseSportsMatchesData.SportData data = new BaseSportsMatchesData.SportData();
            // optString yields an empty string for a missing key, so absent fields become ""
            // rather than null.
            data.setLeagueCode(object.optString("league_code"));
            data.setGameId(object.optString("game_id"));
            data.setWinningMargin(object.optString("winning_margin"));
            data.setTourId(object.optString("tour_id"));
            data.setEventState(object.optString("event_state"));
            data.setVenueId(object.optString("venue_id"));
            data.setSport(object.optString("sport"));
            data.setEventName(object.optString("event_name"));
            data.setTourName(object.optString("tour_name"));
            data.setEndDate(object.optString("end_date"));
            data.setResultCode(object.optString("result_code"));
            data.setEventStatus(object.optString("event_status"));
            data.setStartDate(object.optString("start_date"));
            data.setEventIslinkable(object.optString("event_islinkable"));
            data.setVenueName(object.optString("venue_name"));
            data.setEventSubStatus(object.optString("event_sub_status"));
            data.setResultSubCode(object.optString("result_sub_code"));
            data.setEventStatusId(object.optString("event_status_id"));
            data.setEventDay(object.optString("event_day"));
            data.setEventFormat(object.optString("event_format"));
            data.setEventGroup(object.optString("event_group"));
            data.setEventStage(object.optString("event_stage"));
            data.setEventLiveCoverage(object.optString("event_livecoverage"));
            data.setDurationLeft(object.optString("event_duration_left"));

            // Participants data
            JSONArray participantsArray = object.optJSONArray("participants");
            ArrayList<Participants> participantsesList = new ArrayList<>();
            if (participantsArray != null) {
                for (int j = 0; j < participantsArray.length(); j++) {
                    JSONObject participantsObject = participantsArray.optJSONObject(j);
                    Participants participants = new Participants();
                    participants.setName(participantsObject.optString("name"));
                    participants.setShortName(participantsObject.optString("short_name"));
                    // Both the name and the actual name come from the same "name" key.
                    participants.setActualName(participantsObject.optString("name"));
                    participants.setId(participantsObject.optString("id"));
                    participants.setFirstUp(participantsObject.optString("firstup"));
                    participants.setValue(participantsObject.optString("value"));
                    participants.setHighlight(participantsObject.optString("highlight"));
                    participants.setNow(participantsObject.optString("now"));

                    // Player Involved data
                    ArrayList<PlayersInvolved> PlayersInvolvedList = new ArrayList<>();
                    JSONArray PlayersInvolvedArray = participantsObject.optJSONArray("players_involved");
                    if (PlayersInvolvedArray != null) {
                        for (int k = 0; k < PlayersInvolvedArray.length(); k++) {
                            PlayersInvolved playersInvolved = new PlayersInvolved();
                            JSONObject playersInvolvedObject = PlayersInvolvedArray.optJSONObject(k);
                            playersInvolved.setId(playersInvolvedObject.optString("id"));
                            playersInvolved.setName(playersInvolvedObject.optString("name"));
                            playersInvolved.setValue(playersInvolvedObject.optString("value"));
                            playersInvolved.setType(playersInvolvedObject.optString("type"));
                            PlayersInvolvedList.add(playersInvolved);
                        }
                    }
                    participants.setPlayersInvolvedArrayList(PlayersInvolvedList);
                    participantsesList.add(participants);
                }
            }
            data.setParticipants(participantsesList);
            sportDataList.add(data);
        } catch (Exception ignored) {
        }
        return sportDataList;
    }

    /**
     * Walks the "matches" array in order, building one SportData per element and returning them in
     * feed order. For each element it also stores the raw JSON in multiSportDataMap and tracks
     * live and upcoming indexes in MumbaiT20. When mapUpdate is true, multiSportDataList is
     * cleared first and then refilled with the same objects. A missing "matches" array returns an
     * empty list and leaves the positions and multiSportDataList untouched.
     */
    private ArrayList<BaseSportsMatchesData.SportData> multiSportDataParsing(JSONObject responseObject, boolean mapUpdate) {
        ArrayList<BaseSportsMatchesData.SportData> sportDataList = new ArrayList<>();
        try {
            boolean isFirstUpcomingMatch = true;
            JSONArray jsonArray = responseObject.optJSONArray("matches");
            if (jsonArray != null) {
                if (mapUpdate) {
                    // Cleared only when the array exists, so a feed without matches keeps the
                    // previous list.
                    multiSportDataList.clear();
                }
                // Positions of an earlier feed don't apply to this one; 0 stays when none is found.
                MumbaiT20.LIVE_MATCH_POSITION = 0;
                MumbaiT20.UPCOMING_MATCH_POSITION = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws on a non-object element. The catch below then ends the
                    // whole loop, so the method returns only the matches before it, and the list
                    // and map keep that partial state.
                    JSONObject object = jsonArray.getJSONObject(i);
                    BaseSportsMatchesData.SportData data = new BaseSportsMatchesData.SportData();

                    // update data to main SingletonData map
                    String matchId = object.optString("game_id");
                    // Keeps only digits and dots, then drops the first 8 characters if more than 8
                    // remain. Example: "ab-12345678-77" becomes "1234567877" and then "77". An id
                    // of 8 characters or fewer is used as it is, including "" for a missing
                    // game_id.
                    matchId = matchId.replaceAll("[^\\d.]", "");
                    if (!matchId.isEmpty() && matchId.length() > 8) {
                        matchId = matchId.substring(8);
                    }
                    // A later match with the same key replaces the earlier one's JSON.
                    multiSportDataMap.put(matchId, object);

                    data.setLeagueCode(object.optString("league_code"));
                    data.setGameId(object.optString("game_id"));
                    data.setWinningMargin(object.optString("winning_margin"));
                    data.setTourId(object.optString("tour_id"));
                    data.setEventState(object.optString("event_state"));
                    data.setVenueId(object.optString("venue_id"));
                    data.setSport(object.optString("sport"));
                    data.setEventName(object.optString("event_name"));
                    data.setTourName(object.optString("tour_name"));
                    data.setEndDate(object.optString("end_date"));
                    data.setResultCode(object.optString("result_code"));
                    data.setEventStatus(object.optString("event_status"));
                    data.setStartDate(object.optString("start_date"));
                    data.setEventIslinkable(object.optString("event_islinkable"));
                    data.setVenueName(object.optString("venue_name"));
                    data.setEventSubStatus(object.optString("event_sub_status"));
                    data.setResultSubCode(object.optString("result_sub_code"));
                    data.setEventStatusId(object.optString("event_status_id"));
                    data.setEventDay(object.optString("event_day"));
                    data.setEventFormat(object.optString("event_format"));
                    data.setEventGroup(object.optString("event_group"));
                    data.setEventStage(object.optString("event_stage"));
                    data.setEventLiveCoverage(object.optString("event_livecoverage"));
                    data.setDurationLeft(object.optString("event_duration_left"));

                    // Participants data
                    JSONArray participantsArray = object.optJSONArray("participants");
                    ArrayList<Participants> participantsesList = new ArrayList<>();
                    if (participantsArray != null) {
                        for (int j = 0; j < participantsArray.length(); j++) {
                            JSONObject participantsObject = participantsArray.optJSONObject(j);
                            Participants participants = new Participants();
                            participants.setName(participantsObject.optString("name"));
                            participants.setShortName(participantsObject.optString("short_name"));
                            participants.setActualName(participantsObject.optString("name"));
                            participants.setId(participantsObject.optString("id"));
                            participants.setFirstUp(participantsObject.optString("firstup"));
                            participants.setValue(participantsObject.optString("value"));
                            participants.setHighlight(participantsObject.optString("highlight"));
                            participants.setNow(participantsObject.optString("now"));

                            // Player Involved data
                            ArrayList<PlayersInvolved> PlayersInvolvedList = new ArrayList<>();
                            JSONArray PlayersInvolvedArray = participantsObject.optJSONArray("players_involved");
                            if (PlayersInvolvedArray != null) {
                                for (int k = 0; k < PlayersInvolvedArray.length(); k++) {

                                    PlayersInvolved playersInvolved = new PlayersInvolved();
                                    JSONObject playersInvolvedObject = PlayersInvolvedArray.optJSONObject(k);
                                    playersInvolved.setId(playersInvolvedObject.optString("id"));
                                    playersInvolved.setName(playersInvolvedObject.optString("name"));
                                    playersInvolved.setValue(playersInvolvedObject.optString("value"));
                                    playersInvolved.setType(playersInvolvedObject.optString("type"));
                                    PlayersInvolvedList.add(playersInvolved);

                                }
                            }
                            participants.setPlayersInvolvedArrayList(PlayersInvolvedList);
                            participantsesList.add(participants);
                        }
                    }
                    data.setParticipants(participantsesList);
                    sportDataList.add(data);

                    if (mapUpdate) {
                        multiSportDataList.add(data);
                    }
                    // A missing event_state arrives as "" and matches neither state below.
                    String eventState = data.getEventState();
                    // Overwritten on every live match, so with several live matches the last one's
                    // index wins. Example: states R, L, U, L, U give LIVE_MATCH_POSITION 3.
                    if (eventState.equalsIgnoreCase("L")){
                        // i indexes both the feed array and the returned list, since every earlier
                        // match was appended.
                        MumbaiT20.LIVE_MATCH_POSITION = i;
                    }
                    // The flag keeps only the first upcoming match; in the example above
                    // UPCOMING_MATCH_POSITION is 2.
                    if (eventState.equalsIgnoreCase("U") && isFirstUpcomingMatch){
                        MumbaiT20.UPCOMING_MATCH_POSITION = i;
                        isFirstUpcomingMatch = false;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return sportDataList;
    }

    /**
     * Returns each element of the top-level "dates" array as a string, in order, using toString
     * for elements that are not strings. A missing array or a response that fails to parse gives
     * an empty list.
     */
    public ArrayList<String> parseMatchDate(String response) {
        ArrayList<String> dateArrayList = new ArrayList<>();
        try {
            JSONArray jsonDatesArray = new JSONObject(response).optJSONArray("dates");
            if (jsonDatesArray != null) {
                for (int i = 0; i < jsonDatesArray.length(); i++) {
                    dateArrayList.add(jsonDatesArray.get(i).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Last", "EXCEPTION: parseMatchDate:");
        }
        return dateArrayList;
    }

    /**
     * Copies into oldData the values from newData whose keys oldData already has; keys found only
     * in newData are skipped. oldData is changed in place and the same object is returned.
     * Example: old {a:1,b:2} and new {b:5,c:9} give {a:1,b:5}.
     */
    private JSONObject latestDataUpdate(JSONObject oldData, JSONObject newData) {
        try {
            Iterator<String> newKeys = newData.keys();
            while (newKeys.hasNext()) {
                String key = newKeys.next();
                Object value = newData.get(key);

                if (oldData.has(key)) {
                    oldData.put(key, value);
                }
            }
        } catch (Exception e) {
        }
        return oldData;
    }
}
