/*
 * Plain record for one side of an event, as held in SportData's participants list, with string
 * fields and a nested list of PlayersInvolved. All fields are package-private and start as null.
 * They are set through the setters or directly from code in this package.
 */
package com.si.mumbait20.DataModel;

import java.util.ArrayList;

public class Participants {

    String id;
    String value;
    /**
     * Two separate fields: name and shortName are set and read independently, so one can be null
     * while the other is filled.
     */
    String name, shortName;
    String firstUp;
    String actualName;
    String now;
    String highlight;
    ArrayList<PlayersInvolved> playersInvolvedArrayList;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstUp() {
        return firstUp;
    }

    public void setFirstUp(String firstUp) {
        this.firstUp = firstUp;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public ArrayList<PlayersInvolved> getPlayersInvolvedArrayList() {
        return playersInvolvedArrayList;
    }

    /**
     * Stores the caller's list by reference, so later edits to it show through the getter.
     */
    public void setPlayersInvolvedArrayList(ArrayList<PlayersInvolved> playersInvolvedArrayList) {
        this.playersInvolvedArrayList = playersInvolvedArrayList;
    }
}
