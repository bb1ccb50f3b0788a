/*
 * Holds one trip as plain mutable state: an id, display strings for date, distance and duration,
 * start and end place names, start and end fixes, and the ordered list of fixes in pathLine.
 * Nothing here checks or derives any value; each setter stores what it is given and each getter
 * hands the stored value back.
 */
package amap.com.record;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded trip: the in-memory form of a stored TraceRecord (its path and endpoints parsed back
 * into fixes by PathConverter), and the segment EaseRideHelpActivity fills point by point while
 * recording.
 */
public class PathRecordItem {
    private long id;
    private String date;
    private String distance;
    private String duration;
    private String startPoiName;
    private String endPoiName;
    private boolean selected;
    private AMapLocation startLocation;
    private AMapLocation endLocation;
    /**
     * Starts as an empty list, so addPoint works on a freshly built item without setPathLine being
     * called first.
     */
    private List<AMapLocation> pathLine = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartPoiName() {
        return startPoiName;
    }

    public void setStartPoiName(String startPoiName) {
        this.startPoiName = startPoiName;
    }

    public String getEndPoiName() {
        return endPoiName;
    }

    public void setEndPoiName(String endPoiName) {
        this.endPoiName = endPoiName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public AMapLocation getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(AMapLocation startLocation) {
        this.startLocation = startLocation;
    }

    public AMapLocation getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(AMapLocation endLocation) {
        this.endLocation = endLocation;
    }

    public List<AMapLocation> getPathLine() {
        return pathLine;
    }

    public void setPathLine(List<AMapLocation> pathLine) {
        // The given list is kept as is, so later addPoint calls append to the caller's list, and a
        // null list makes addPoint throw.
        this.pathLine = pathLine;
    }

    /**
     * Appends a fix to the path.
     */
    public void addPoint(AMapLocation point) {
        // Appends to the same list getPathLine returns, in call order, so the path keeps the order
        // the fixes were added in.
        pathLine.add(point);
    }
}
