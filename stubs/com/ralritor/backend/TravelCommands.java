// Stand-in for the app's backend: the travel and information commands (transport hubs by position, their
// pictures, taxi stands, airport buses, coach stations, train stations and airports, nearby services; highway
// sections, stations and axle types by version; news pages and articles; the home menu by version), answered
// from the seed data and the request's position.
package com.ralritor.backend;

import com.lorrito.cqjw.request.AirportBusRequest;
import com.lorrito.cqjw.request.BusStationRequest;
import com.lorrito.cqjw.request.GetHighSpeedSectionRequest;
import com.lorrito.cqjw.request.GetNavMenuListRequest;
import com.lorrito.cqjw.request.GetNewsTrafficDetailByIdRequest;
import com.lorrito.cqjw.request.GetNewsTrafficListRequest;
import com.lorrito.cqjw.request.PivotImagesRequest;
import com.lorrito.cqjw.request.PivotNearbyRequest;
import com.lorrito.cqjw.request.PivotRequest;
import com.lorrito.cqjw.request.ShortPivotRequest;
import com.lorrito.cqjw.request.TaxiStationRequest;
import com.lorrito.cqjw.response.AirportBusResponse;
import com.lorrito.cqjw.response.BusStationResponse;
import com.lorrito.cqjw.response.GetHighSpeedSectionResponse;
import com.lorrito.cqjw.response.GetNavMenuListResponse;
import com.lorrito.cqjw.response.GetNewsTrafficDetailByIdResponse;
import com.lorrito.cqjw.response.GetNewsTrafficListResponse;
import com.lorrito.cqjw.response.PivotImagesResponse;
import com.lorrito.cqjw.response.PivotNearbyResponse;
import com.lorrito.cqjw.response.PivotResponse;
import com.lorrito.cqjw.response.RecommendLineResponse;
import com.lorrito.cqjw.response.ShortPivotResponse;
import com.lorrito.cqjw.response.TaxiStationResponse;
import com.ralritor.model.ErrorCode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class TravelCommands {
    /** Search radius (metres) where no hub gives one. */
    private static final float DEFAULT_RADIUS = 20000;

    private final Store store;

    TravelCommands(BackendServer server, Store store) {
        this.store = store;
        server.on(32, PivotRequest.PivotRequestMessage.getDefaultInstance(),
                PivotResponse.PivotResponseMessage.getDefaultInstance(), this::pivot);
        server.on(33, PivotImagesRequest.PivotImagesRequestMessage.getDefaultInstance(),
                PivotImagesResponse.PivotImagesResponseMessage.getDefaultInstance(), this::pivotImages);
        server.on(34, TaxiStationRequest.TaxiStationRequestMessage.getDefaultInstance(),
                TaxiStationResponse.TaxiStationResponseMessage.getDefaultInstance(), this::taxiStations);
        server.on(35, AirportBusRequest.AirportBusRequestMessage.getDefaultInstance(),
                AirportBusResponse.AirportBusResponseMessage.getDefaultInstance(), this::airportBuses);
        server.on(36, BusStationRequest.BusStationRequestMessage.getDefaultInstance(),
                BusStationResponse.BusStationResponseMessage.getDefaultInstance(), this::busStations);
        server.on(37, ShortPivotRequest.ShortPivotRequestMessage.getDefaultInstance(),
                ShortPivotResponse.ShortPivotResponseMessage.getDefaultInstance(), this::shortPivots);
        server.on(38, PivotNearbyRequest.PivotNearbyRequestMessage.getDefaultInstance(),
                PivotNearbyResponse.PivotNearbyResponseMessage.getDefaultInstance(), this::pivotNearby);
        server.on(45, GetHighSpeedSectionRequest.GetHighSpeedSectionRequestMessage.getDefaultInstance(),
                GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage.getDefaultInstance(), this::highSpeed);
        server.on(62, GetNewsTrafficListRequest.GetNewsTrafficListRequestMessage.getDefaultInstance(),
                GetNewsTrafficListResponse.GetNewsTrafficListResponseMessage.getDefaultInstance(), this::newsList);
        server.on(63, GetNewsTrafficDetailByIdRequest.GetNewsTrafficDetailByIdRequestMessage.getDefaultInstance(),
                GetNewsTrafficDetailByIdResponse.GetNewsTrafficDetailByIdResponseMessage.getDefaultInstance(), this::newsDetail);
        server.on(64, GetNavMenuListRequest.GetNavMenuListRequestMessage.getDefaultInstance(),
                GetNavMenuListResponse.GetNavMenuListResponseMessage.getDefaultInstance(), this::menu);
    }

    private Store.Hub hub(int id) {
        for (Store.Hub hub : store.seed.hubs) {
            if (hub.id == id) {
                return hub;
            }
        }
        return null;
    }

    /** The radius of one nearby service: the hub's, or with no hub that of the no-hub groups, else the default. */
    private float radius(Store.Hub hub, String service) {
        for (Store.Nearby nearby : hub == null ? store.seed.nearbyWithoutHub : hub.nearby) {
            if (nearby.name.equals(service)) {
                return nearby.radius;
            }
        }
        return DEFAULT_RADIUS;
    }

    /** The places within radius metres of the point, nearest first. */
    private static <P extends Store.Place> List<P> near(List<P> places, double lat, double lng, float radius) {
        List<P> found = new ArrayList<>();
        for (P place : places) {
            if (Store.distance(lat, lng, place.lat, place.lng) <= radius) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(p -> Store.distance(lat, lng, p.lat, p.lng)));
        return found;
    }

    /** How to get from the point to a place by each of its lines: walk to the stop, then ride at 6 m/s. */
    private static List<RecommendLineResponse.RecommendLine> lines(List<Store.Line> lines, double lat, double lng, Store.Place to) {
        double d = Store.distance(lat, lng, to.lat, to.lng);
        int walk = (int) Math.min(800, 100 + d * 0.05);
        List<RecommendLineResponse.RecommendLine> out = new ArrayList<>();
        for (Store.Line line : lines) {
            out.add(RecommendLineResponse.RecommendLine.newBuilder().setLineName(line.name)
                    .setTotalTime((int) (d / 6.0) + walk).setWalkDistance(walk).setCost(line.cost).build());
        }
        return out;
    }

    /** The hub asked for, else the nearest hub whose radius holds the point, else one without a name. */
    private PivotResponse.PivotResponseMessage pivot(PivotRequest.PivotRequestMessage r) {
        PivotResponse.PivotResponseMessage.Builder reply = PivotResponse.PivotResponseMessage.newBuilder();
        Store.Hub found = null;
        if (r.getPivotID() > 0) {
            found = hub(r.getPivotID());
            if (found == null) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "枢纽不存在")).build();
            }
        } else {
            for (Store.Hub hub : store.seed.hubs) {
                double d = Store.distance(r.getLatitude(), r.getLongitude(), hub.lat, hub.lng);
                if (d <= hub.radius && (found == null
                        || d < Store.distance(r.getLatitude(), r.getLongitude(), found.lat, found.lng))) {
                    found = hub;
                }
            }
        }
        PivotResponse.Pivot.Builder pivot = PivotResponse.Pivot.newBuilder().setPivotName("");
        if (found != null) {
            pivot.setPivotID(found.id).setPivotName(found.name).setPivotDesc(found.desc).setLogoURL(store.imageUrl(found.logo))
                    .setPoiID(found.poiId).setLatitude(found.lat).setLongitude(found.lng).setPivotType(found.type);
        }
        reply.setErrorMsg(Store.ok()).setPivot(pivot);
        for (Store.Hub hub : store.seed.hubs) {
            reply.addPivots(PivotResponse.Pivots.newBuilder().setPivotID(hub.id).setPivotName(hub.name).setPivotType(hub.type)
                    .setLatitude(hub.lat).setLongitude(hub.lng));
        }
        return reply.build();
    }

    private PivotImagesResponse.PivotImagesResponseMessage pivotImages(PivotImagesRequest.PivotImagesRequestMessage r) {
        PivotImagesResponse.PivotImagesResponseMessage.Builder reply =
                PivotImagesResponse.PivotImagesResponseMessage.newBuilder().setErrorMsg(Store.ok());
        Store.Hub hub = hub(r.getPivotID());
        if (hub != null) {
            for (Store.Picture picture : hub.images) {
                reply.addPivotImages(PivotImagesResponse.PivotImages.newBuilder().setPicURL(store.imageUrl(picture.pic))
                        .setPicDESC(picture.desc));
            }
        }
        return reply.build();
    }

    /** Taxi stands within the hub's (or the no-hub) taxi radius of the point, and the hot destinations, nearest first. */
    private TaxiStationResponse.TaxiStationResponseMessage taxiStations(TaxiStationRequest.TaxiStationRequestMessage r) {
        TaxiStationResponse.TaxiStationResponseMessage.Builder reply =
                TaxiStationResponse.TaxiStationResponseMessage.newBuilder().setErrorMsg(Store.ok());
        float radius = radius(hub(r.getPivotID()), "附近的士站");
        for (Store.Taxi taxi : near(store.seed.taxiStations, r.getLatitude(), r.getLongitude(), radius)) {
            reply.addTaxiStation(TaxiStationResponse.TaxiStation.newBuilder().setTsName(taxi.name).setLatitude(taxi.lat)
                    .setLongitude(taxi.lng).setDayBeginTime(taxi.dayBegin).setDayEndTime(taxi.dayEnd)
                    .setDayBeginPrice(taxi.dayBeginPrice).setDayOverPrice(taxi.dayOverPrice).setNightBeginTime(taxi.nightBegin)
                    .setNightEndTime(taxi.nightEnd).setNightBeginPrice(taxi.nightBeginPrice).setNightOverPrice(taxi.nightOverPrice));
        }
        for (Store.Place hot : near(store.seed.taxiHots, r.getLatitude(), r.getLongitude(), Float.MAX_VALUE)) {
            reply.addTaxiHot(TaxiStationResponse.TaxiHot.newBuilder().setDestName(hot.name).setLatitude(hot.lat).setLongitude(hot.lng));
        }
        return reply.build();
    }

    private AirportBusResponse.AirportBusResponseMessage airportBuses(AirportBusRequest.AirportBusRequestMessage r) {
        AirportBusResponse.AirportBusResponseMessage.Builder reply =
                AirportBusResponse.AirportBusResponseMessage.newBuilder().setErrorMsg(Store.ok());
        for (Store.AirportBus bus : store.seed.airportBuses) {
            if (bus.pivotId == r.getPivotID()) {
                reply.addAirportBus(AirportBusResponse.AirportBus.newBuilder().setPivotID(bus.pivotId).setName(bus.name)
                        .setLatitude(bus.lat).setLongitude(bus.lng).setLineNo(bus.lineNo).setBusGap(bus.busGap)
                        .setMileage(bus.mileage).setTotalTime(bus.totalTime).setPrice(bus.price)
                        .setUpDESC(String.join("、", bus.up)).setDownDESC(String.join("、", bus.down))
                        .setUpBeginTime(bus.upBegin).setUpEndTime(bus.upEnd).setDownBeginTime(bus.downBegin).setDownEndTime(bus.downEnd));
            }
        }
        return reply.build();
    }

    private BusStationResponse.BusStationResponseMessage busStations(BusStationRequest.BusStationRequestMessage r) {
        BusStationResponse.BusStationResponseMessage.Builder reply =
                BusStationResponse.BusStationResponseMessage.newBuilder().setErrorMsg(Store.ok());
        float radius = radius(hub(r.getPivotID()), "去长途客运站");
        for (Store.Coach coach : near(store.seed.coachStations, r.getLatitude(), r.getLongitude(), radius)) {
            reply.addBusStation(BusStationResponse.BusStation.newBuilder().setName(coach.name).setAddr(coach.addr)
                    .setLatitude(coach.lat).setLongitude(coach.lng).setMainLine(coach.mainLine)
                    .addAllRecommendLine(lines(coach.lines, r.getLatitude(), r.getLongitude(), coach)));
        }
        return reply.build();
    }

    /** Train stations or airports (Type, echoed) within reach of the point, nearest first. */
    private ShortPivotResponse.ShortPivotResponseMessage shortPivots(ShortPivotRequest.ShortPivotRequestMessage r) {
        ShortPivotResponse.ShortPivotResponseMessage.Builder reply =
                ShortPivotResponse.ShortPivotResponseMessage.newBuilder().setType(r.getType());
        if (!"train".equals(r.getType()) && !"airport".equals(r.getType())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "类型错误")).build();
        }
        reply.setErrorMsg(Store.ok());
        for (Store.ShortPivot place : near(store.seed.shortPivots, r.getLatitude(), r.getLongitude(), 5 * DEFAULT_RADIUS)) {
            if (place.type.equals(r.getType())) {
                reply.addShortPivot(ShortPivotResponse.ShortPivot.newBuilder().setPivotName(place.name).setPoiid(place.poiId)
                        .setPivotAddr(place.addr).setLatitude(place.lat).setLongitude(place.lng)
                        .addAllRecommendLine(lines(place.lines, r.getLatitude(), r.getLongitude(), place)));
            }
        }
        return reply.build();
    }

    /** The hub's service groups (or those shown where there is no hub), in display order. */
    private PivotNearbyResponse.PivotNearbyResponseMessage pivotNearby(PivotNearbyRequest.PivotNearbyRequestMessage r) {
        Store.Hub hub = hub(r.getPivotID());
        if (r.getPivotID() > 0 && hub == null) {
            return PivotNearbyResponse.PivotNearbyResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "枢纽不存在")).build();
        }
        PivotNearbyResponse.PivotNearbyResponseMessage.Builder reply =
                PivotNearbyResponse.PivotNearbyResponseMessage.newBuilder().setErrorMsg(Store.ok());
        List<Store.Nearby> groups = hub == null ? store.seed.nearbyWithoutHub : hub.nearby;
        for (int i = 0; i < groups.size(); i++) {
            Store.Nearby group = groups.get(i);
            reply.addPivotNearby(PivotNearbyResponse.PivotNearby.newBuilder().setNearbyID(i + 1).setPivotID(r.getPivotID())
                    .setModuleName(group.name).setDisplayName(group.name).setRadius(group.radius).setIsEnabled(1).setRemark(""));
        }
        return reply.build();
    }

    /** Each list in full when the app's version of it differs from the server's, else empty (the app keeps its own). */
    private GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage highSpeed(
            GetHighSpeedSectionRequest.GetHighSpeedSectionRequestMessage r) {
        Store.Seed seed = store.seed;
        GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage.Builder reply = GetHighSpeedSectionResponse
                .GetHighSpeedSectionResponseMessage.newBuilder().setErrorMsg(Store.ok()).setSectionVersion(seed.sectionVersion)
                .setStationVersion(seed.stationVersion).setAxialityVersion(seed.axialityVersion);
        if (!seed.sectionVersion.equals(r.getSectionVersion())) {
            for (Store.Section s : seed.sections) {
                reply.addHighSpeedSection(GetHighSpeedSectionResponse.HighSpeedSection.newBuilder().setId(s.id).setName(s.name)
                        .setCode(s.code).setRemark(s.remark).setFullPinyin(s.fullPinyin).setShortPinyin(s.shortPinyin));
            }
        }
        if (!seed.stationVersion.equals(r.getStationVersion())) {
            for (Store.Station s : seed.stations) {
                Store.Section section = store.section(s.section);
                reply.addHighSpeedStation(GetHighSpeedSectionResponse.HighSpeedStation.newBuilder().setId(s.id).setName(s.name)
                        .setCode(s.code).setSectionCode(s.section).setSectionName(section.name).setBelongSectionCode(s.section)
                        .setBelongSectionName(section.name).setFullPinyin(s.fullPinyin).setShortPinyin(s.shortPinyin));
            }
        }
        if (!seed.axialityVersion.equals(r.getAxialityVersion())) {
            for (String value : seed.axialities) {
                reply.addAxiality(GetHighSpeedSectionResponse.Axiality.newBuilder().setValue(value));
            }
        }
        return reply.build();
    }

    private GetNewsTrafficListResponse.GetNewsTrafficListResponseMessage newsList(
            GetNewsTrafficListRequest.GetNewsTrafficListRequestMessage r) {
        List<Store.News> news = store.seed.news;
        GetNewsTrafficListResponse.GetNewsTrafficListResponseMessage.Builder reply =
                GetNewsTrafficListResponse.GetNewsTrafficListResponseMessage.newBuilder().setErrorMsg(Store.ok()).setCount(news.size());
        int size = r.getPageSize() > 0 ? r.getPageSize() : 10;
        int from = (Math.max(r.getPageIndex(), 1) - 1) * size;
        for (int i = from; i < Math.min(from + size, news.size()); i++) {
            Store.News item = news.get(i);
            reply.addNewsInfo(GetNewsTrafficListResponse.NewsInfoVio.newBuilder().setId(item.id).setTitle(item.title)
                    .setAuditTime(item.auditTime).setNewsFiles(GetNewsTrafficListResponse.NewsFileVio.newBuilder()
                            .setPath(store.imageUrl(item.image))));
        }
        return reply.build();
    }

    private GetNewsTrafficDetailByIdResponse.GetNewsTrafficDetailByIdResponseMessage newsDetail(
            GetNewsTrafficDetailByIdRequest.GetNewsTrafficDetailByIdRequestMessage r) {
        for (Store.News item : store.seed.news) {
            if (item.id.equals(r.getId())) {
                return GetNewsTrafficDetailByIdResponse.GetNewsTrafficDetailByIdResponseMessage.newBuilder().setErrorMsg(Store.ok())
                        .setNewsDetail(GetNewsTrafficDetailByIdResponse.NewsDetail.newBuilder().setContent(item.content)).build();
            }
        }
        return GetNewsTrafficDetailByIdResponse.GetNewsTrafficDetailByIdResponseMessage.newBuilder()
                .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "新闻不存在")).build();
    }

    /** The whole menu when the app's menu version is not the current one, else none; always the current version. */
    private GetNavMenuListResponse.GetNavMenuListResponseMessage menu(GetNavMenuListRequest.GetNavMenuListRequestMessage r) {
        GetNavMenuListResponse.GetNavMenuListResponseMessage.Builder reply = GetNavMenuListResponse.GetNavMenuListResponseMessage
                .newBuilder().setErrorMsg(Store.ok()).setVersion(store.seed.menuVersion);
        if (store.seed.menuVersion.equals(r.getMenuVersion())) {
            return reply.build();
        }
        List<Store.Menu> menu = store.seed.menu;
        for (int i = 0; i < menu.size(); i++) {
            Store.Menu item = menu.get(i);
            reply.addNavMenu(GetNavMenuListResponse.NavMenu.newBuilder().setId(i + 1).setTitle(item.title).setUrl(item.url)
                    .setOpenType(item.openType).setSort(i + 1).setCode(item.code)
                    .addIcon(GetNavMenuListResponse.Icon.newBuilder().setId(2 * i + 1).setPath(store.imageUrl(store.seed.menuIcon))
                            .setEvent("normal"))
                    .addIcon(GetNavMenuListResponse.Icon.newBuilder().setId(2 * i + 2)
                            .setPath(store.imageUrl(store.seed.menuIconClick)).setEvent("click")));
        }
        return reply.build();
    }
}
