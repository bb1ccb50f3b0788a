/*
 * Converts between LitePal TraceRecord rows and the PathRecordItem objects used by the screens.
 * insertRecord saves a row whose path and endpoints are already serialized strings. The two find
 * methods parse those strings back with PathConverter into AMapLocation values. findAllRecords
 * reverses the order returned by the database query.
 */
package amap.com.repository;

import com.ralritor.model.db.TraceRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import amap.com.record.PathRecordItem;
import amap.com.util.PathConverter;
import org.litepal.crud.DataSupport;

public class TraceRecordRepository {
    /**
     * 插入一条轨迹数据
     */
    public long insertRecord(String distance, String duration, String averagespeed, String pathline,
                             String startpoint, String endpoint, String date, String startPoiName, String endPoiName){
        // The selected flag is not set here, so the row keeps TraceRecord's default.
        TraceRecord traceRecord = new TraceRecord();
        traceRecord.setDistance(distance);
        traceRecord.setDuration(duration);
        traceRecord.setAveragespeed(averagespeed);
        traceRecord.setPathline(pathline);
        traceRecord.setStartpoint(startpoint);
        traceRecord.setEndpoint(endpoint);
        traceRecord.setDate(date);
        traceRecord.setStartPoiName(startPoiName);
        traceRecord.setEndPoiName(endPoiName);
        traceRecord.save();
        // The id is read after save so the caller gets the key LitePal assigned to the new row.
        return traceRecord.getId();
    }

    /**
     * 通过id找到一条轨迹数据
     */
    public PathRecordItem findById(long recordId) {
        TraceRecord traceRecord = DataSupport.find(TraceRecord.class, recordId);
        // The item is created before the lookup, so an unknown id yields an empty item rather than
        // null.
        PathRecordItem pathRecordItem = new PathRecordItem();
        if (null != traceRecord) {
            pathRecordItem.setId(traceRecord.getId());
            pathRecordItem.setDistance(traceRecord.getDistance());
            pathRecordItem.setDuration(traceRecord.getDuration());
            pathRecordItem.setDate(traceRecord.getDate());
            // The path string is parsed into a list of locations. Start and end are parsed
            // separately, so a route can lack either.
            pathRecordItem.setPathLine(PathConverter.parsePathLine(traceRecord.getPathline()));
            pathRecordItem.setStartLocation(PathConverter.parseLocation(traceRecord.getStartpoint()));
            pathRecordItem.setEndLocation(PathConverter.parseLocation(traceRecord.getEndpoint()));
            pathRecordItem.setSelected(traceRecord.isSelected());
            pathRecordItem.setStartPoiName(traceRecord.getStartPoiName());
            pathRecordItem.setEndPoiName(traceRecord.getEndPoiName());
        }
        return pathRecordItem;
    }
    /**
     * 找到所有的轨迹数据
     */
    public List<PathRecordItem> findAllRecords() {
        List<PathRecordItem> pathRecordItems = new ArrayList<>();
        List<TraceRecord> traceRecords = DataSupport.findAll(TraceRecord.class);
        // Each row is mapped field by field exactly as in findById, so a new field must be added
        // to both methods.
        for(TraceRecord traceRecord:traceRecords){
            PathRecordItem pathRecordItem = new PathRecordItem();
            pathRecordItem.setId(traceRecord.getId());
            pathRecordItem.setDistance(traceRecord.getDistance());
            pathRecordItem.setDuration(traceRecord.getDuration());
            pathRecordItem.setDate(traceRecord.getDate());
            pathRecordItem.setPathLine(PathConverter.parsePathLine(traceRecord.getPathline()));
            pathRecordItem.setStartLocation(PathConverter.parseLocation(traceRecord.getStartpoint()));
            pathRecordItem.setEndLocation(PathConverter.parseLocation(traceRecord.getEndpoint()));
            pathRecordItem.setSelected(traceRecord.isSelected());
            pathRecordItem.setStartPoiName(traceRecord.getStartPoiName());
            pathRecordItem.setEndPoiName(traceRecord.getEndPoiName());
            pathRecordItems.add(pathRecordItem);
        }
        // Reverses whatever order findAll returned; rows A, B, C become C, B, A. RecordActivity
        // lists them in this reversed order.
        Collections.reverse(pathRecordItems);
        return pathRecordItems;
    }
}
