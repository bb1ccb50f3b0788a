// Stand-in for the app's backend: the report commands (violation-report base data, saving violation reports
// and easy-ride reports piece by piece, counts, paged lists, delete, whether a phone needs an SMS code, the
// vehicles behind plate numbers with the highway stake of a position), worked out on the Store's reports.
package com.ralritor.backend;

import com.google.protobuf.ByteString;
import com.lorrito.cqjw.request.CheckNeedValiCodeRequest;
import com.lorrito.cqjw.request.DeleteViolationReportRequest;
import com.lorrito.cqjw.request.GetPagedEaseRideReportListRequest;
import com.lorrito.cqjw.request.GetPagedViolationReportListRequest;
import com.lorrito.cqjw.request.GetViolationMileageAndVehicleRequest;
import com.lorrito.cqjw.request.GetViolationReportBaseDataRequest;
import com.lorrito.cqjw.request.GetViolationReportSuccessCntRequest;
import com.lorrito.cqjw.request.SaveEaseRideReportRequest;
import com.lorrito.cqjw.request.SaveViolationReportRequest;
import com.lorrito.cqjw.response.CheckNeedValiCodeResponse;
import com.lorrito.cqjw.response.DeleteViolationReportResponse;
import com.lorrito.cqjw.response.GetPagedEaseRideReportListResponse;
import com.lorrito.cqjw.response.GetPagedViolationReportListResponse;
import com.lorrito.cqjw.response.GetViolationMileageAndVehicleResponse;
import com.lorrito.cqjw.response.GetViolationReportBaseDataResponse;
import com.lorrito.cqjw.response.GetViolationReportSuccessCntResponse;
import com.lorrito.cqjw.response.SaveEaseRideReportResponse;
import com.lorrito.cqjw.response.SaveViolationReportResponse;
import com.ralritor.model.ErrorCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ReportCommands {
    private static final long WEEK = 7L * 24 * 3600 * 1000;

    private final Store store;

    ReportCommands(BackendServer server, Store store) {
        this.store = store;
        server.on(47, GetViolationReportBaseDataRequest.GetViolationReportBaseDataRequestMessage.getDefaultInstance(),
                GetViolationReportBaseDataResponse.GetViolationReportBaseDataResponseMessage.getDefaultInstance(), this::baseData);
        server.on(48, SaveViolationReportRequest.SaveViolationReportRequestMessage.getDefaultInstance(),
                SaveViolationReportResponse.SaveViolationReportResponseMessage.getDefaultInstance(), this::saveViolation);
        server.on(49, GetViolationReportSuccessCntRequest.GetViolationReportSuccessCntRequestMessage.getDefaultInstance(),
                GetViolationReportSuccessCntResponse.GetViolationReportSuccessCntResponseMessage.getDefaultInstance(), this::counts);
        server.on(51, GetPagedViolationReportListRequest.GetPagedViolationReportListRequestMessage.getDefaultInstance(),
                GetPagedViolationReportListResponse.GetPagedViolationReportListResponseMessage.getDefaultInstance(), this::violationList);
        server.on(55, DeleteViolationReportRequest.DeleteViolationReportRequestMessage.getDefaultInstance(),
                DeleteViolationReportResponse.DeleteViolationReportResponseMessage.getDefaultInstance(), this::delete);
        server.on(56, CheckNeedValiCodeRequest.CheckNeedValiCodeRequestMessage.getDefaultInstance(),
                CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage.getDefaultInstance(), this::needValidate);
        server.on(66, SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.getDefaultInstance(),
                SaveEaseRideReportResponse.SaveEaseRideReportResponseMessage.getDefaultInstance(), this::saveEaseRide);
        server.on(67, GetPagedEaseRideReportListRequest.GetPagedEaseRideReportListRequestMessage.getDefaultInstance(),
                GetPagedEaseRideReportListResponse.GetPagedEaseRideReportListResponseMessage.getDefaultInstance(), this::easeRideList);
        server.on(78, GetViolationMileageAndVehicleRequest.GetViolationMileageAndVehicleRequestMessage.getDefaultInstance(),
                GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage.getDefaultInstance(), this::vehicles);
    }

    /** Each list when the server's version is newer than the app's (the app compares the same way), else none. */
    private GetViolationReportBaseDataResponse.GetViolationReportBaseDataResponseMessage baseData(
            GetViolationReportBaseDataRequest.GetViolationReportBaseDataRequestMessage r) {
        Store.Seed seed = store.seed;
        GetViolationReportBaseDataResponse.GetViolationReportBaseDataResponseMessage.Builder reply =
                GetViolationReportBaseDataResponse.GetViolationReportBaseDataResponseMessage.newBuilder().setErrorMsg(Store.ok())
                        .setViolationTypeVersion(seed.violationTypeVersion).setCommentTypeVersion(seed.commentTypeVersion);
        if (seed.violationTypeVersion.compareToIgnoreCase(r.getViolationTypeVersion()) > 0) {
            for (Store.Type t : seed.violationTypes) {
                reply.addViolationType(GetViolationReportBaseDataResponse.ViolationType.newBuilder().setId(t.id).setCode(t.code)
                        .setName(t.name));
            }
        }
        if (seed.commentTypeVersion.compareToIgnoreCase(r.getCommentTypeVersion()) > 0) {
            for (Store.Type t : seed.commentTypes) {
                reply.addCommentType(GetViolationReportBaseDataResponse.CommentType.newBuilder().setId(t.id).setCode(t.code)
                        .setName(t.name));
            }
        }
        return reply.build();
    }

    private Store.Report report(long id) {
        for (Store.Report report : store.reports) {
            if (report.id == id) {
                return report;
            }
        }
        return null;
    }

    private Store.Report byTempId(String tempId, boolean easeRide) {
        for (Store.Report report : store.reports) {
            if (report.easeRide == easeRide && !tempId.isEmpty() && tempId.equals(tempIdOf(report))) {
                return report;
            }
        }
        return null;
    }

    private static String tempIdOf(Store.Report report) {
        return (String) report.request.getField(report.request.getDescriptorForType().findFieldByName("TempId"));
    }

    /** A new report: kept with its number, reporter, time, files; the reporter earns points and a push. */
    private Store.Report newReport(boolean easeRide, com.google.protobuf.Message request, long userId, String phone,
                                   String deviceNo, String prefix) {
        Store.Report report = new Store.Report();
        report.id = store.nextId();
        report.easeRide = easeRide;
        report.request = request;
        report.userId = userId;
        report.phone = phone;
        report.deviceNo = deviceNo;
        report.reportTime = Store.now();
        report.batchNo = prefix + report.reportTime.replaceAll("\\D", "") + report.id;
        store.reports.add(report);
        Store.User user = store.users.get((int) userId);
        if (user != null) {
            user.points += store.seed.pointsPerReport;
        }
        if (store.verifyCodes.containsKey("report:" + phone)) {
            store.verifiedPhones.add(phone);
        }
        store.push(phone, "举报已受理", "您的举报已受理，批次号：" + report.batchNo);
        return report;
    }

    private String saveFile(String name, ByteString data) {
        return data.isEmpty() ? "" : store.fileUrl(store.saveFile(name, data.toByteArray()));
    }

    /**
     * A new report (Id 0; once per TempId), or for an earlier one (Id) a resubmit (Status "00": plates, colour,
     * text, exposure) or its expiry (Status "05"); the app sends those with the Id alone. The reply echoes TempId.
     */
    private SaveViolationReportResponse.SaveViolationReportResponseMessage saveViolation(
            SaveViolationReportRequest.SaveViolationReportRequestMessage r) {
        SaveViolationReportResponse.SaveViolationReportResponseMessage.Builder reply =
                SaveViolationReportResponse.SaveViolationReportResponseMessage.newBuilder().setTempId(r.getTempId());
        if (r.getId() != 0) {
            Store.Report report = report(r.getId());
            if (report == null || report.easeRide) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "记录不存在")).build();
            }
            if ("05".equals(r.getStatus())) {
                report.status = "05";
            } else {
                report.request = ((SaveViolationReportRequest.SaveViolationReportRequestMessage) report.request).toBuilder()
                        .setPlateNumbers(r.getPlateNumbers()).setColor(r.getColor()).setReportInfo(r.getReportInfo())
                        .setIsexposure(r.getIsexposure()).build();
                report.status = "00";
            }
            return reply.setErrorMsg(Store.ok()).setBatchNo(report.batchNo).build();
        }
        Store.Report report = byTempId(r.getTempId(), false);
        if (report != null) {
            return reply.setErrorMsg(Store.ok()).setBatchNo(report.batchNo).build();
        }
        if (r.getTempId().isEmpty()) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "举报编号不能为空")).build();
        }
        if (r.getReportFileCount() == 0) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "举报证据不能为空")).build();
        }
        report = newReport(false, r.toBuilder().clearReportFile().build(), r.getReportUserId(), r.getReportUserPhone(),
                r.getDeviceNo(), "WF");
        report.repeatCommitEndTime = Store.time(new Date(time(r.getViolationTime()) + WEEK));
        for (SaveViolationReportRequest.ReportFile file : r.getReportFileList()) {
            boolean video = !file.getPlayThumbnailDatas().isEmpty() || !file.getThumbnailDatas().isEmpty();
            report.files.add(new String[] {file.getFileName(), saveFile(file.getFileName(), file.getDatas()), video ? "02" : "01",
                    saveFile(file.getThumbnailName(), file.getThumbnailDatas()),
                    saveFile(file.getPlayThumbnailName(), file.getPlayThumbnailDatas())});
        }
        return reply.setErrorMsg(Store.ok()).setBatchNo(report.batchNo).build();
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** The reporter's reports: by user id when there is one, else by phone, else by device. */
    private List<Store.Report> mine(boolean easeRide, long userId, String phone, String deviceNo) {
        List<Store.Report> list = new ArrayList<>();
        for (int i = store.reports.size() - 1; i >= 0; i--) {
            Store.Report report = store.reports.get(i);
            if (report.easeRide == easeRide && (userId > 0 ? report.userId == userId
                    : !phone.isEmpty() ? phone.equals(report.phone) : deviceNo.equals(report.deviceNo))) {
                list.add(report);
            }
        }
        return list;
    }

    private static int succeeded(List<Store.Report> reports) {
        int n = 0;
        for (Store.Report report : reports) {
            if ("01".equals(report.status)) {
                n++;
            }
        }
        return n;
    }

    private GetViolationReportSuccessCntResponse.GetViolationReportSuccessCntResponseMessage counts(
            GetViolationReportSuccessCntRequest.GetViolationReportSuccessCntRequestMessage r) {
        List<Store.Report> reports = mine(false, r.getReportUserId(), r.getReportUserPhone(), r.getDeviceNo());
        return GetViolationReportSuccessCntResponse.GetViolationReportSuccessCntResponseMessage.newBuilder().setErrorMsg(Store.ok())
                .setReportCnt(reports.size()).setSuccessReportCnt(succeeded(reports)).build();
    }

    private static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min((Math.max(pageIndex, 1) - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    private GetPagedViolationReportListResponse.GetPagedViolationReportListResponseMessage violationList(
            GetPagedViolationReportListRequest.GetPagedViolationReportListRequestMessage r) {
        List<Store.Report> reports = mine(false, r.getReportUserId(), r.getReportUserPhone(), r.getDeviceNo());
        GetPagedViolationReportListResponse.GetPagedViolationReportListResponseMessage.Builder reply =
                GetPagedViolationReportListResponse.GetPagedViolationReportListResponseMessage.newBuilder().setErrorMsg(Store.ok())
                        .setCount(reports.size()).setReportCnt(reports.size()).setSuccessReportCnt(succeeded(reports))
                        .setPageIndex(r.getPageIndex()).setPageSize(r.getPageSize());
        for (Store.Report report : page(reports, r.getPageIndex(), r.getPageSize())) {
            GetPagedViolationReportListResponse.ViolationReport.Builder item = GetPagedViolationReportListResponse.ViolationReport.newBuilder();
            Store.copyFields(report.request, item);
            item.setId(report.id).setReportTime(report.reportTime).setUserReportStatus(report.status).setBatchNo(report.batchNo)
                    .setMediaType(report.files.isEmpty() ? "" : report.files.get(0)[2]).setRepeatCommitEndTime(report.repeatCommitEndTime);
            for (String[] file : report.files) {
                item.addReportFile(GetPagedViolationReportListResponse.ReportFile33.newBuilder().setFileName(file[0]).setPath(file[1])
                        .setMediaType(file[2]).setThumbnailPath(file[3]).setPlayThumbnailPath(file[4]));
            }
            reply.addViolationReport(item);
        }
        return reply.build();
    }

    /** Deletes a report of either kind that the user (Userid) made. */
    private DeleteViolationReportResponse.DeleteViolationReportResponseMessage delete(
            DeleteViolationReportRequest.DeleteViolationReportRequestMessage r) {
        Store.Report report = report(r.getId());
        if (report == null || report.userId != r.getUserid()) {
            return DeleteViolationReportResponse.DeleteViolationReportResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "记录不存在")).build();
        }
        store.reports.remove(report);
        return DeleteViolationReportResponse.DeleteViolationReportResponseMessage.newBuilder().setErrorMsg(Store.ok()).build();
    }

    /** 1 unless the phone proved itself (logged in, or reported after an SMS code). */
    private CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage needValidate(CheckNeedValiCodeRequest.CheckNeedValiCodeRequestMessage r) {
        if (!AccountCommands.isPhone(r.getPhone())) {
            return CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "手机号码格式不正确")).build();
        }
        return CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage.newBuilder().setErrorMsg(Store.ok())
                .setNeedValidate(store.verifiedPhones.contains(r.getPhone()) ? 0 : 1).build();
    }

    /**
     * Step one (no BatchNo, no file): the report, with a new BatchNo and Flowno (once per TempId). Then one
     * file per request under that BatchNo: picture, video (with thumbnails), voice or text (the trace).
     */
    private SaveEaseRideReportResponse.SaveEaseRideReportResponseMessage saveEaseRide(
            SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage r) {
        SaveEaseRideReportResponse.SaveEaseRideReportResponseMessage.Builder reply =
                SaveEaseRideReportResponse.SaveEaseRideReportResponseMessage.newBuilder().setTempId(r.getTempId());
        Store.Report report;
        if (r.getBatchNo().isEmpty()) {
            if (r.getReportFileCount() > 0) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "请先提交举报信息")).build();
            }
            if (r.getTempId().isEmpty()) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "举报编号不能为空")).build();
            }
            report = byTempId(r.getTempId(), true);
            if (report == null) {
                report = newReport(true, r, r.getReportUserId(), r.getReportUserPhone(), r.getDeviceNo(), "AX");
                report.flowNo = "LS" + report.id;
            }
        } else {
            report = null;
            for (Store.Report each : store.reports) {
                if (each.easeRide && each.batchNo.equals(r.getBatchNo())) {
                    report = each;
                }
            }
            if (report == null) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "批次不存在")).build();
            }
            if (r.getReportFileCount() != 1) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "每次上传一个文件")).build();
            }
            SaveEaseRideReportRequest.ReportFile42 file = r.getReportFile(0);
            String name = "text".equals(file.getFileType()) ? "trace" + report.id + ".txt" : file.getFileName();
            report.files.add(new String[] {name, saveFile(name, file.getDatas()), file.getFileType(),
                    saveFile(file.getThumbnailName(), file.getThumbnailDatas()),
                    saveFile(file.getPlayThumbnailName(), file.getPlayThumbnailDatas())});
            report.fileTypes.add(file.getFileType());
        }
        return reply.setErrorMsg(Store.ok()).setBatchNo(report.batchNo).setFlowno(report.flowNo).build();
    }

    private GetPagedEaseRideReportListResponse.GetPagedEaseRideReportListResponseMessage easeRideList(
            GetPagedEaseRideReportListRequest.GetPagedEaseRideReportListRequestMessage r) {
        List<Store.Report> reports = mine(true, r.getReportUserId(), r.getReportUserPhone(), r.getDeviceNo());
        GetPagedEaseRideReportListResponse.GetPagedEaseRideReportListResponseMessage.Builder reply =
                GetPagedEaseRideReportListResponse.GetPagedEaseRideReportListResponseMessage.newBuilder().setErrorMsg(Store.ok())
                        .setCount(reports.size()).setReportCnt(reports.size()).setSuccessReportCnt(succeeded(reports))
                        .setPageIndex(r.getPageIndex()).setPageSize(r.getPageSize());
        for (Store.Report report : page(reports, r.getPageIndex(), r.getPageSize())) {
            GetPagedEaseRideReportListResponse.EaseRideReport.Builder item = GetPagedEaseRideReportListResponse.EaseRideReport.newBuilder();
            Store.copyFields(report.request, item);
            SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage request =
                    (SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage) report.request;
            item.setId(report.id).setReportTime(report.reportTime).setReportUserid(report.userId).setStatus(report.status)
                    .setBatchNo(report.batchNo).setFlowNo(report.flowNo).setPlateForm(request.getPlatform())
                    .setFileTypes(String.join(",", report.fileTypes));
            reply.addEaseRideReport(item);
        }
        return reply.build();
    }

    /** The registered vehicles with those plates, and the highway stake nearest the position ("lng,lat"). */
    private GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage vehicles(
            GetViolationMileageAndVehicleRequest.GetViolationMileageAndVehicleRequestMessage r) {
        GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage.Builder reply =
                GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage.newBuilder();
        List<String> plates = Arrays.asList(r.getPlateNumbers().replace(" ", "").split(","));
        for (Store.Vehicle vehicle : store.seed.vehicles) {
            if (plates.contains(vehicle.plate)) {
                reply.addViolationVehicle(GetViolationMileageAndVehicleResponse.ViolationVehicle.newBuilder().setId(vehicle.id)
                        .setPlateNumber(vehicle.plate).setVehicleType(vehicle.type).setLabel(vehicle.label)
                        .setOwnerPhone(vehicle.ownerPhone));
            }
        }
        if (reply.getViolationVehicleCount() == 0) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "未查询到该车辆信息")).build();
        }
        return reply.setErrorMsg(Store.ok()).setMileage(stake(r.getReportLocation())).build();
    }

    /** "K12+300": the kilometre mark of the highway station nearest the position, "" if it can't be read. */
    private String stake(String location) {
        String[] lngLat = location.split(",");
        if (lngLat.length != 2 || !lngLat[0].trim().matches("-?[\\d.]+") || !lngLat[1].trim().matches("-?[\\d.]+")) {
            return "";
        }
        double lng = Double.parseDouble(lngLat[0].trim());
        double lat = Double.parseDouble(lngLat[1].trim());
        Store.Station nearest = null;
        for (Store.Station station : store.seed.stations) {
            if (nearest == null || Store.distance(lat, lng, station.lat, station.lng)
                    < Store.distance(lat, lng, nearest.lat, nearest.lng)) {
                nearest = station;
            }
        }
        int metres = (int) Math.round(nearest.km * 1000);
        return String.format(Locale.US, "K%d+%03d", metres / 1000, metres % 1000);
    }
}
