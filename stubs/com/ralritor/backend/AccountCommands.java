// Stand-in for the app's backend: the account and service commands (app version, verify codes, install count,
// login, register, password, feedback, profile, points, lottery and its pages, file upload, access logs, server time,
// SMS and pushes, vehicle binding, push logs), each worked out on the Store's data.
package com.ralritor.backend;

import com.lorrito.cqjw.request.AddAccessLogRequest;
import com.lorrito.cqjw.request.AdviseRequest;
import com.lorrito.cqjw.request.AppVersionRequest;
import com.lorrito.cqjw.request.GetApiTimeRequest;
import com.lorrito.cqjw.request.GetMyPointRequest;
import com.lorrito.cqjw.request.GetPagedPassedAdviseListRequest;
import com.lorrito.cqjw.request.GetPushNewsRequest;
import com.lorrito.cqjw.request.GetTyBuyUrlRequest;
import com.lorrito.cqjw.request.GetVerifyCodeRequest;
import com.lorrito.cqjw.request.InstallTotalRequest;
import com.lorrito.cqjw.request.LoginRequest;
import com.lorrito.cqjw.request.LottryRequest;
import com.lorrito.cqjw.request.PushRequest;
import com.lorrito.cqjw.request.RegistRequest;
import com.lorrito.cqjw.request.ResetPasswordRequest;
import com.lorrito.cqjw.request.SmsSendRequest;
import com.lorrito.cqjw.request.UpdateMyInfoRequest;
import com.lorrito.cqjw.request.UploadFileRequest;
import com.lorrito.cqjw.request.VehicleBindingRequest;
import com.lorrito.cqjw.response.AddAccessLogResponse;
import com.lorrito.cqjw.response.AdviseResponse;
import com.lorrito.cqjw.response.AppVersionResponse;
import com.lorrito.cqjw.response.GetApiTimeResponse;
import com.lorrito.cqjw.response.GetMyPointResponse;
import com.lorrito.cqjw.response.GetPagedAdviseListResponse;
import com.lorrito.cqjw.response.GetPushNewsResponse;
import com.lorrito.cqjw.response.GetTyBuyUrlResponse;
import com.lorrito.cqjw.response.GetVerifyCodeResponse;
import com.lorrito.cqjw.response.InstallTotalResponse;
import com.lorrito.cqjw.response.LoginResponse;
import com.lorrito.cqjw.response.LottryResponse;
import com.lorrito.cqjw.response.RegistResponse;
import com.lorrito.cqjw.response.ResetPasswordResponse;
import com.lorrito.cqjw.response.SmsSendResponse;
import com.lorrito.cqjw.response.UpdateMyInfoResponse;
import com.lorrito.cqjw.response.UploadFileResponse;
import com.lorrito.cqjw.response.VehicleBindingResponse;
import com.ralritor.model.ErrorCode;

import java.net.URLEncoder;

class AccountCommands {
    private final Store store;

    AccountCommands(BackendServer server, Store store) {
        this.store = store;
        server.on(1, AppVersionRequest.AppVersionRequestMessage.getDefaultInstance(),
                AppVersionResponse.AppVersionResponseMessage.getDefaultInstance(), this::appVersion);
        server.on(2, GetVerifyCodeRequest.GetVerifyCodeRequestMessage.getDefaultInstance(),
                GetVerifyCodeResponse.GetVerifyCodeResponseMessage.getDefaultInstance(), this::verifyCode);
        server.on(5, InstallTotalRequest.InstallTotalRequestMessage.getDefaultInstance(),
                InstallTotalResponse.InstallTotalResponseMessage.getDefaultInstance(), this::installTotal);
        server.on(16, LoginRequest.LoginRequestMessage.getDefaultInstance(),
                LoginResponse.LoginResponseMessage.getDefaultInstance(), this::login);
        server.on(17, RegistRequest.RegistRequestMessage.getDefaultInstance(),
                RegistResponse.RegistResponseMessage.getDefaultInstance(), this::register);
        server.on(18, ResetPasswordRequest.ResetPasswordRequestMessage.getDefaultInstance(),
                ResetPasswordResponse.ResetPasswordResponseMessage.getDefaultInstance(), this::resetPassword);
        server.on(19, AdviseRequest.AdviseRequestMessage.getDefaultInstance(),
                AdviseResponse.AdviseResponseMessage.getDefaultInstance(), this::advise);
        server.on(21, UpdateMyInfoRequest.UpdateMyInfoRequestMessage.getDefaultInstance(),
                UpdateMyInfoResponse.UpdateMyInfoResponseMessage.getDefaultInstance(), this::updateMyInfo);
        server.on(22, GetMyPointRequest.GetMyPointRequestMessage.getDefaultInstance(),
                GetMyPointResponse.GetMyPointResponseMessage.getDefaultInstance(), this::myPoint);
        server.on(23, LottryRequest.LottryRequestMessage.getDefaultInstance(),
                LottryResponse.LottryResponseMessage.getDefaultInstance(), this::lottery);
        server.on(24, GetTyBuyUrlRequest.GetTyBuyUrlRequestMessage.getDefaultInstance(),
                GetTyBuyUrlResponse.GetTyBuyUrlResponseMessage.getDefaultInstance(), this::tyBuyUrl);
        server.on(40, UploadFileRequest.UploadFileRequestMessage.getDefaultInstance(),
                UploadFileResponse.UploadFileResponseMessage.getDefaultInstance(), this::uploadFile);
        server.on(42, AddAccessLogRequest.AddAccessLogRequestMessage.getDefaultInstance(),
                AddAccessLogResponse.AddAccessLogResponseMessage.getDefaultInstance(), this::accessLog);
        server.on(43, GetPagedPassedAdviseListRequest.GetPagedPassedAdviseListRequestMessage.getDefaultInstance(),
                GetPagedAdviseListResponse.GetPagedAdviseListResponseMessage.getDefaultInstance(), this::adviseList);
        server.on(46, PushRequest.PushRequestMessage.getDefaultInstance(),
                SmsSendResponse.SmsSendResponseMessage.getDefaultInstance(), this::push);
        server.on(54, GetApiTimeRequest.GetApiTimeRequestMessage.getDefaultInstance(),
                GetApiTimeResponse.GetApiTimeResponseMessage.getDefaultInstance(), this::apiTime);
        server.on(79, SmsSendRequest.SmsSendRequestMessage.getDefaultInstance(),
                SmsSendResponse.SmsSendResponseMessage.getDefaultInstance(), this::smsSend);
        server.on(80, VehicleBindingRequest.VehicleBindingRequestMessage.getDefaultInstance(),
                VehicleBindingResponse.VehicleBindingResponseMessage.getDefaultInstance(), this::vehicleBinding);
        server.on(81, GetPushNewsRequest.GetPushNewsRequestMessage.getDefaultInstance(),
                GetPushNewsResponse.GetPushNewsResponseMessage.getDefaultInstance(), this::pushNews);
    }

    /** Code 0 only when a newer release than the app's exists, with the URL its file is served at. */
    private AppVersionResponse.AppVersionResponseMessage appVersion(AppVersionRequest.AppVersionRequestMessage r) throws Exception {
        Store.Release release = store.seed.release;
        if (compareVersions(r.getAppVersion(), release.version) >= 0) {
            return AppVersionResponse.AppVersionResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(1, "当前已是最新版本")).setVersion(release.version).build();
        }
        return AppVersionResponse.AppVersionResponseMessage.newBuilder().setErrorMsg(Store.ok())
                .setVersion(release.version).setUpdateLog(release.updateLog).setUrl(store.releaseUrl()).setAppName(release.appName).build();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(i < x.length ? x[i] : "0"), number(i < y.length ? y[i] : "0"));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private GetVerifyCodeResponse.GetVerifyCodeResponseMessage verifyCode(GetVerifyCodeRequest.GetVerifyCodeRequestMessage r) {
        GetVerifyCodeResponse.GetVerifyCodeResponseMessage.Builder reply = GetVerifyCodeResponse.GetVerifyCodeResponseMessage.newBuilder();
        if (!isPhone(r.getTelephone())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "手机号码格式不正确")).build();
        }
        if ("register".equals(r.getType()) && store.userByAccount(r.getTelephone()) != null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_SIGN_ALREADY_EXIST, "该手机号已注册")).build();
        }
        if ("forget".equals(r.getType()) && store.userByAccount(r.getTelephone()) == null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        String code = String.format("%04d", store.random.nextInt(10000));
        store.verifyCodes.put(r.getType() + ":" + r.getTelephone(), code);
        return reply.setErrorMsg(Store.ok()).setVerifyCode(code).build();
    }

    private InstallTotalResponse.InstallTotalResponseMessage installTotal(InstallTotalRequest.InstallTotalRequestMessage r) {
        store.devices.put(r.getDeviceId().isEmpty() ? r.getUuid() : r.getDeviceId(), r);
        return InstallTotalResponse.InstallTotalResponseMessage.newBuilder().setErrorMsg(Store.ok()).build();
    }

    private LoginResponse.LoginResponseMessage login(LoginRequest.LoginRequestMessage r) {
        Store.User user = store.userByAccount(r.getAccount());
        if (user == null) {
            return LoginResponse.LoginResponseMessage.newBuilder().setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        if (!user.password.equals(r.getPassword())) {
            return LoginResponse.LoginResponseMessage.newBuilder().setErrorMsg(Store.error(ErrorCode.ERROR_INVALID_PASSWORD,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_INVALID_PASSWORD))).build();
        }
        if (!r.getChannelId().isEmpty()) {
            user.channelId = r.getChannelId();
        }
        store.verifiedPhones.add(user.account);
        return LoginResponse.LoginResponseMessage.newBuilder().setErrorMsg(Store.ok())
                .addLogin(LoginResponse.Login.newBuilder().setUserID(user.id).setUserName(user.name).setPassword(user.password)
                        .setUserLogo(user.logo).setPoints(user.points).setMsgQty(store.pushCount(user)).setAccount(user.account)
                        .setSex(user.sex).setEmail(user.email).setAddress(user.address).setSession(store.newSession(user))
                        .setIsThreeTeam(ownsVehicle(user.account) ? "1" : "0"))
                .build();
    }

    /** A user whose phone owns a registered vehicle counts as a transport team member. */
    private boolean ownsVehicle(String phone) {
        for (Store.Vehicle vehicle : store.seed.vehicles) {
            if (vehicle.ownerPhone.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    private RegistResponse.RegistResponseMessage register(RegistRequest.RegistRequestMessage r) {
        RegistResponse.RegistResponseMessage.Builder reply = RegistResponse.RegistResponseMessage.newBuilder();
        if (!isPhone(r.getAccount())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "手机号码格式不正确")).build();
        }
        if (store.userByAccount(r.getAccount()) != null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_SIGN_ALREADY_EXIST, "该手机号已注册")).build();
        }
        String code = store.verifyCodes.get("register:" + r.getAccount());
        if (code == null || !code.equalsIgnoreCase(r.getVerifyCode())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "验证码错误")).build();
        }
        if (r.getPassword().isEmpty()) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "密码不能为空")).build();
        }
        store.verifyCodes.remove("register:" + r.getAccount());
        Store.User user = new Store.User();
        user.id = store.users.size() + 1;
        user.account = r.getAccount();
        user.password = r.getPassword();
        user.name = r.getAccount();
        store.users.put(user.id, user);
        store.verifiedPhones.add(user.account);
        return reply.setErrorMsg(Store.error(0, "注册成功"))
                .addRegist(RegistResponse.Regist.newBuilder().setUserID(user.id).setUserName(user.name).setPassword(user.password)
                        .setUserLogo(user.logo).setPoints(user.points).setMsgQty(store.pushCount(user)).setAccount(user.account))
                .build();
    }

    /**
     * The old password, or the last "forget" code sent to the phone (the forgotten-password screen sends it in the
     * old password's place, once), proves the account. The new password ends the user's sessions: the app asks for
     * a new login.
     */
    private ResetPasswordResponse.ResetPasswordResponseMessage resetPassword(ResetPasswordRequest.ResetPasswordRequestMessage r) {
        ResetPasswordResponse.ResetPasswordResponseMessage.Builder reply =
                ResetPasswordResponse.ResetPasswordResponseMessage.newBuilder().setAccount(r.getAccount());
        Store.User user = store.userByAccount(r.getAccount());
        if (user == null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        String code = store.verifyCodes.get("forget:" + r.getAccount());
        boolean byCode = code != null && code.equalsIgnoreCase(r.getPassword());
        if (!byCode && !user.password.equals(r.getPassword())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_INVALID_PASSWORD, "原密码错误")).build();
        }
        if (r.getNewPassword().isEmpty()) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "新密码不能为空")).build();
        }
        if (byCode) {
            store.verifyCodes.remove("forget:" + r.getAccount());
        }
        user.password = r.getNewPassword();
        store.sessions.values().removeIf(id -> id == user.id);
        return reply.setErrorMsg(Store.ok()).build();
    }

    private AdviseResponse.AdviseResponseMessage advise(AdviseRequest.AdviseRequestMessage r) {
        if (r.getContent().trim().isEmpty()) {
            return AdviseResponse.AdviseResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "反馈内容不能为空")).build();
        }
        Store.Feedback feedback = new Store.Feedback();
        feedback.id = store.nextId();
        feedback.userId = r.getUserID();
        feedback.phone = r.getPhone();
        feedback.content = r.getContent();
        feedback.fileIds = r.getFileIds();
        feedback.time = Store.now();
        store.feedback.add(0, feedback);
        return AdviseResponse.AdviseResponseMessage.newBuilder().setErrorMsg(Store.ok()).build();
    }

    private UpdateMyInfoResponse.UpdateMyInfoResponseMessage updateMyInfo(UpdateMyInfoRequest.UpdateMyInfoRequestMessage r) {
        Store.User user = store.users.get(r.getUserID());
        if (user == null) {
            user = store.userByAccount(r.getAccount());
        }
        if (user == null) {
            return UpdateMyInfoResponse.UpdateMyInfoResponseMessage.newBuilder().setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        if (!r.getUserName().isEmpty()) {
            user.name = r.getUserName();
        }
        if (!r.getSex().isEmpty()) {
            user.sex = r.getSex();
        }
        if (!r.getEmail().isEmpty()) {
            user.email = r.getEmail();
        }
        if (!r.getAddress().isEmpty()) {
            user.address = r.getAddress();
        }
        return UpdateMyInfoResponse.UpdateMyInfoResponseMessage.newBuilder().setErrorMsg(Store.ok()).build();
    }

    /** The lottery is shown (IsView "1") while the seed holds prizes and the user has not drawn today; else "0". */
    private GetMyPointResponse.GetMyPointResponseMessage myPoint(GetMyPointRequest.GetMyPointRequestMessage r) {
        Store.User user = store.user(r.getSession(), r.getPhone(), 0);
        if (user == null) {
            return GetMyPointResponse.GetMyPointResponseMessage.newBuilder().setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        boolean drawn = Store.now().substring(0, 10).equals(store.lastDraw.get(user.account));
        return GetMyPointResponse.GetMyPointResponseMessage.newBuilder().setErrorMsg(Store.ok())
                .setIsView(drawn || store.seed.prizes.isEmpty() ? "0" : "1").build();
    }

    /** One draw a day per phone; every lotteryEvery-th draw on the server wins the next prize in turn. */
    private LottryResponse.LottryResponseMessage lottery(LottryRequest.LottryRequestMessage r) {
        LottryResponse.LottryResponseMessage.Builder reply = LottryResponse.LottryResponseMessage.newBuilder();
        if (store.userByAccount(r.getPhone()) == null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        String today = Store.now().substring(0, 10);
        if (today.equals(store.lastDraw.get(r.getPhone()))) {
            return reply.setErrorMsg(Store.ok()).setFlag("2").setInfo("今天已经抽过奖了，明天再来吧").build();
        }
        store.lastDraw.put(r.getPhone(), today);
        store.draws++;
        if (store.draws % store.seed.lotteryEvery != 0) {
            return reply.setErrorMsg(Store.ok()).setFlag("0").setInfo("谢谢参与").build();
        }
        String prize = store.seed.prizes.get((store.draws / store.seed.lotteryEvery - 1) % store.seed.prizes.size());
        String code = Long.toString(store.random.nextLong() & Long.MAX_VALUE, 36).toUpperCase();
        code = code.substring(0, Math.min(8, code.length()));
        store.prizes.put(code, new String[] {r.getPhone(), prize});
        return reply.setErrorMsg(Store.ok()).setFlag("1").setCode(code).setInfo("恭喜您抽中" + prize + "，兑奖码：" + code).build();
    }

    /** The page of a purchase, an order list or a prize (with its code), served by HttpApi under /ty/. */
    private GetTyBuyUrlResponse.GetTyBuyUrlResponseMessage tyBuyUrl(GetTyBuyUrlRequest.GetTyBuyUrlRequestMessage r) throws Exception {
        GetTyBuyUrlResponse.GetTyBuyUrlResponseMessage.Builder reply = GetTyBuyUrlResponse.GetTyBuyUrlResponseMessage.newBuilder();
        if (!r.getType().matches("sale|order|prize")) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "类型错误")).build();
        }
        String url = store.httpBase + "/ty/" + r.getType() + "?phone=" + URLEncoder.encode(r.getPhone(), "UTF-8");
        if ("prize".equals(r.getType())) {
            String[] prize = store.prizes.get(r.getCode());
            if (prize == null || !prize[0].equals(r.getPhone())) {
                return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "兑奖码无效")).build();
            }
            url += "&code=" + URLEncoder.encode(r.getCode(), "UTF-8");
        }
        return reply.setErrorMsg(Store.ok()).setUrl(url).build();
    }

    private UploadFileResponse.UploadFileResponseMessage uploadFile(UploadFileRequest.UploadFileRequestMessage r) {
        if (r.getDatas().isEmpty()) {
            return UploadFileResponse.UploadFileResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "文件内容为空")).build();
        }
        long id = store.saveFile(r.getFileName(), r.getDatas().toByteArray());
        return UploadFileResponse.UploadFileResponseMessage.newBuilder().setErrorMsg(Store.ok())
                .setFileId(id).setFilePath(store.fileUrl(id)).build();
    }

    private AddAccessLogResponse.AddAccessLogResponseMessage accessLog(AddAccessLogRequest.AddAccessLogRequestMessage r) {
        for (AddAccessLogRequest.AccessInfo info : r.getAccessInfoList()) {
            store.accessLogs.add(new String[] {r.getDeviceNo(), info.getModule(), info.getUrl(), Store.now()});
        }
        return AddAccessLogResponse.AddAccessLogResponseMessage.newBuilder().setErrorMsg(Store.ok()).build();
    }

    /** Published feedback, newest first (every stored one: nobody audits it here). */
    private GetPagedAdviseListResponse.GetPagedAdviseListResponseMessage adviseList(
            GetPagedPassedAdviseListRequest.GetPagedPassedAdviseListRequestMessage r) {
        GetPagedAdviseListResponse.GetPagedAdviseListResponseMessage.Builder reply =
                GetPagedAdviseListResponse.GetPagedAdviseListResponseMessage.newBuilder().setErrorMsg(Store.ok());
        int size = r.getPageSize() > 0 ? r.getPageSize() : 10;
        int from = (Math.max(r.getPageIndex(), 1) - 1) * size;
        for (int i = from; i < Math.min(from + size, store.feedback.size()); i++) {
            Store.Feedback feedback = store.feedback.get(i);
            reply.addAdvise(GetPagedAdviseListResponse.Advise.newBuilder().setId(feedback.id).setContent(feedback.content));
        }
        return reply.build();
    }

    /** A group invite: a push log for each phone in the comma list. */
    private SmsSendResponse.SmsSendResponseMessage push(PushRequest.PushRequestMessage r) {
        int sent = 0;
        for (String phone : r.getPhone().split(",")) {
            if (!phone.trim().isEmpty()) {
                store.push(phone.trim(), "群组邀请", r.getDescription() + " 进群口令：" + r.getTag());
                sent++;
            }
        }
        return SmsSendResponse.SmsSendResponseMessage.newBuilder().setErrorMsg(sent > 0 ? Store.ok()
                : Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "没有接收人")).build();
    }

    private GetApiTimeResponse.GetApiTimeResponseMessage apiTime(GetApiTimeRequest.GetApiTimeRequestMessage r) {
        return GetApiTimeResponse.GetApiTimeResponseMessage.newBuilder().setErrorMsg(Store.ok()).setSysTime(Store.now()).build();
    }

    /** 79 carries an SMS, or a group invite (PushRequest, which sets field 4, Type). */
    private SmsSendResponse.SmsSendResponseMessage smsSend(SmsSendRequest.SmsSendRequestMessage r) throws Exception {
        if (r.getUnknownFields().hasField(PushRequest.PushRequestMessage.TYPE_FIELD_NUMBER)) {
            return push(PushRequest.PushRequestMessage.parseFrom(r.toByteArray()));
        }
        if (r.getPhoneNumber().isEmpty() || r.getMessage().isEmpty()) {
            return SmsSendResponse.SmsSendResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "短信号码或内容为空")).build();
        }
        store.smsSent.add(new String[] {r.getPhoneNumber(), r.getMessage(), Store.now()});
        return SmsSendResponse.SmsSendResponseMessage.newBuilder().setErrorMsg(Store.ok()).build();
    }

    /** QueryType "1" reads the user's bound vehicle, "2" binds one; success is the text "success". */
    private VehicleBindingResponse.VehicleBindingResponseMessage vehicleBinding(VehicleBindingRequest.VehicleBindingRequestMessage r) {
        VehicleBindingResponse.VehicleBindingResponseMessage.Builder reply = VehicleBindingResponse.VehicleBindingResponseMessage.newBuilder();
        Store.User user = store.userByAccount(r.getUserAccount());
        if (user == null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_USER_NOT_EXIST,
                    ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST))).build();
        }
        if ("2".equals(r.getQueryType())) {
            user.plate = r.getVehplate();
            user.plateColour = r.getVehcolor();
            user.isPush = r.getIsPush();
        } else if (!"1".equals(r.getQueryType())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "查询类型错误")).build();
        }
        return reply.setErrorMsg(Store.ok()).setVehplate(user.plate).setVehcolor(user.plateColour).setIsPush(user.isPush).build();
    }

    private GetPushNewsResponse.GetPushNewsResponseMessage pushNews(GetPushNewsRequest.GetPushNewsRequestMessage r) {
        GetPushNewsResponse.GetPushNewsResponseMessage.Builder reply =
                GetPushNewsResponse.GetPushNewsResponseMessage.newBuilder().setErrorMsg(Store.ok());
        for (int i = store.pushLogs.size() - 1; i >= 0; i--) {
            Store.PushLog log = store.pushLogs.get(i);
            if (log.channel.equals(r.getChannelID())) {
                reply.addPushlog(GetPushNewsResponse.PushLog.newBuilder().setTitle(log.title).setContent(log.content)
                        .setCreateDate(log.createDate));
            }
        }
        return reply.build();
    }
}
