/*
 * Holds match listings in three shapes at once: a map from string keys to lists of SportData, a
 * list of date strings and one flat list of SportData. Each setter stores the given collection by
 * reference and each getter hands it back as is. Whoever fills this object decides how the three
 * shapes relate and must keep them consistent. SportData is a flat record of string fields for one
 * event plus its Participants list, and it can be shallow-copied with clone.
 */
package com.si.mumbait20.DataModel;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseSportsMatchesData {

    /**
     * Null until setTeamsDataMap is called; the map and its lists are shared with the caller, not
     * copied.
     */
    HashMap<String, ArrayList<SportData>> teamsDataMap;
    /**
     * Dates stay raw strings; nothing here parses or sorts them.
     */
    ArrayList<String> sportDateList;
    ArrayList<SportData> sportDataList;

    public HashMap<String, ArrayList<SportData>> getTeamsDataMap() {
        return teamsDataMap;
    }

    /**
     * Replaces the whole map; passing null makes getTeamsDataMap return null again.
     */
    public void setTeamsDataMap(HashMap<String, ArrayList<SportData>> teamsDataMap) {
        this.teamsDataMap = teamsDataMap;
    }

    public ArrayList<String> getSportDateList() {
        return sportDateList;
    }

    public void setSportDateList(ArrayList<String> sportDateList) {
        this.sportDateList = sportDateList;
    }

    public ArrayList<SportData> getSportDataList() {
        return sportDataList;
    }

    public void setSportDataList(ArrayList<SportData> sportDataList) {
        this.sportDataList = sportDataList;
    }

    /**
     * Static nested class, so instances need no enclosing BaseSportsMatchesData; implementing
     * Cloneable is what lets super.clone() succeed instead of throwing CloneNotSupportedException.
     */
    public static class SportData implements Cloneable {
        /**
         * Every field is package-private, so other classes in this package can read and write them
         * directly without the accessors; each stays null until set.
         */
        String tourId;
        String venueId;
        String tourName;
        String resultCode;
        String resultSubCode;
        String sport;
        String leagueCode;
        String startDate;
        String endDate;
        String eventFormat;
        String eventGroup;
        String eventName;
        String eventDay;
        String eventState;
        String eventStatus;
        /**
         * Like every other field this is a string, so a caller that compares it as a number must
         * parse it first.
         */
        String eventStatusId;
        String eventLiveCoverage;
        String eventIslinkable;
        String venueName;
        String gameId;
        String eventSubStatus;
        String winningMargin;
        String eventStage;
        String durationLeft;
        String editorialEquation;
        /**
         * The only field that is not a String, and so the only one whose sharing matters when
         * cloning.
         */
        ArrayList<Participants> participants;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public String getEditorialEquation() {
            return editorialEquation;
        }

        public void setEditorialEquation(String editorialEquation) {
            this.editorialEquation = editorialEquation;
        }

        /**
         * Kept as the text it was given; no time arithmetic is done here.
         */
        public String getDurationLeft() {
            return durationLeft;
        }

        public void setDurationLeft(String durationLeft) {
            this.durationLeft = durationLeft;
        }

        public String getEventStage() {
            return eventStage;
        }

        public void setEventStage(String eventStage) {
            this.eventStage = eventStage;
        }

        public String getEventGroup() {
            return eventGroup;
        }

        public void setEventGroup(String eventGroup) {
            this.eventGroup = eventGroup;
        }

        public String getEventFormat() {
            return eventFormat;
        }

        public void setEventFormat(String eventFormat) {
            this.eventFormat = eventFormat;
        }

        public String getLeagueCode() {
            return leagueCode;
        }

        public void setLeagueCode(String leagueCode) {
            this.leagueCode = leagueCode;
        }

        public String getSport() {
            return sport;
        }

        public void setSport(String sport) {
            this.sport = sport;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getWinningMargin() {
            return winningMargin;
        }

        public void setWinningMargin(String winningMargin) {
            this.winningMargin = winningMargin;
        }

        public String getTourId() {
            return tourId;
        }

        public void setTourId(String tourId) {
            this.tourId = tourId;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getTourName() {
            return tourName;
        }

        public void setTourName(String tourName) {
            this.tourName = tourName;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getEventStatus() {
            return eventStatus;
        }

        public void setEventStatus(String eventStatus) {
            this.eventStatus = eventStatus;
        }

        public String getResultSubCode() {
            return resultSubCode;
        }

        public void setResultSubCode(String resultSubCode) {
            this.resultSubCode = resultSubCode;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getEventSubStatus() {
            return eventSubStatus;
        }

        public void setEventSubStatus(String eventSubStatus) {
            this.eventSubStatus = eventSubStatus;
        }

        public String getEventState() {
            return eventState;
        }

        public void setEventState(String eventState) {
            this.eventState = eventState;
        }

        public String getEventDay() {
            return eventDay;
        }

        public void setEventDay(String eventDay) {
            this.eventDay = eventDay;
        }

        public String getEventStatusId() {
            return eventStatusId;
        }

        public void setEventStatusId(String eventStatusId) {
            this.eventStatusId = eventStatusId;
        }

        public String getEventLiveCoverage() {
            return eventLiveCoverage;
        }

        public void setEventLiveCoverage(String eventLiveCoverage) {
            this.eventLiveCoverage = eventLiveCoverage;
        }

        public String getEventIslinkable() {
            return eventIslinkable;
        }

        public void setEventIslinkable(String eventIslinkable) {
            this.eventIslinkable = eventIslinkable;
        }

        /**
         * Returns the live list, not a copy, so edits through it reach this SportData and any
         * clone of it.
         */
        public ArrayList<Participants> getParticipants() {
            return participants;
        }

        /**
         * Stores the list by reference; later changes made by the caller show through
         * getParticipants.
         */
        public void setParticipants(ArrayList<Participants> participants) {
            this.participants = participants;
        }
    }
}
