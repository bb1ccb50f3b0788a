/*
 * Pairs a highway station with its road section in a single event. Both are set in the constructor
 * and returned unchanged by their getters.
 */
package com.ralritor.event;

import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;

/**
 * 选择的收费站 with its road section.
 */
public class StationSection {
    private HighwayStation station;
    private HighwaySection section;

    public StationSection(HighwayStation station, HighwaySection section) {
        this.station = station;
        this.section = section;
    }

    public HighwayStation getStation() {
        return station;
    }

    public HighwaySection getSection() {
        return section;
    }
}
