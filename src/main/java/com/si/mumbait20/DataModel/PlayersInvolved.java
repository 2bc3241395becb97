package com.si.mumbait20.DataModel;

/**
 * One entry of a participant's "players_involved" array. Values are kept as the strings they were
 * set with, and every field is null until its setter is called.
 */
public class PlayersInvolved {

    String id;
    String name;
    String value;
    String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }
}
