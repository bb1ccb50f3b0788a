// Stand-in for the app's backend: the ride-group commands (chat accounts, rooms with join codes that expire
// after a day, members and their locations, the room's destination, leaving, renaming, dissolving). Like the
// real backend on the chat cloud, it creates, fills, empties and removes each room's group in the in-process
// chat service (ChatCloud). A user's chat account is its own account (phone).
package com.ralritor.backend;

import com.hyphenate.chat.ChatCloud;
import com.lorrito.cqjw.request.CreateChatRoomRequest;
import com.lorrito.cqjw.request.DeleteChatRoomMemberRequest;
import com.lorrito.cqjw.request.DeleteChatRoomRequest;
import com.lorrito.cqjw.request.GetChatRoomInfoRequest;
import com.lorrito.cqjw.request.GetChatRoomListRequest;
import com.lorrito.cqjw.request.GetEasemobUserRequest;
import com.lorrito.cqjw.request.JoinChatRoomRequest;
import com.lorrito.cqjw.request.SaveChatRoomDestinationRequest;
import com.lorrito.cqjw.request.SaveEasemobLocationRequest;
import com.lorrito.cqjw.request.UpdateChatRoomRequest;
import com.lorrito.cqjw.response.CreateChatRoomResponse;
import com.lorrito.cqjw.response.DeleteChatRoomMemberResponse;
import com.lorrito.cqjw.response.GetChatRoomInfoResponse;
import com.lorrito.cqjw.response.GetChatRoomListResponse;
import com.lorrito.cqjw.response.GetEasemobUserResponse;
import com.lorrito.cqjw.response.JoinChatRoomResponse;
import com.lorrito.cqjw.response.SaveEasemobLocationResponse;
import com.lorrito.cqjw.response.UpdateChatRoomResponse;
import com.lorrito.cqjw.response.ErrorMessageResponse.ErrorMessage;
import com.ralritor.model.ErrorCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class RoomCommands {
    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;

    RoomCommands(BackendServer server, Store store) {
        this.store = store;
        server.on(68, GetEasemobUserRequest.GetEasemobUserRequestMessage.getDefaultInstance(),
                GetEasemobUserResponse.GetEasemobUserResponseMessage.getDefaultInstance(), this::chatAccount);
        server.on(69, CreateChatRoomRequest.CreateChatRoomRequestMessage.getDefaultInstance(),
                CreateChatRoomResponse.CreateChatRoomResponseMessage.getDefaultInstance(), this::create);
        server.on(70, JoinChatRoomRequest.JoinChatRoomRequestMessage.getDefaultInstance(),
                JoinChatRoomResponse.JoinChatRoomResponseMessage.getDefaultInstance(), this::join);
        server.on(71, GetChatRoomListRequest.GetChatRoomListRequestMessage.getDefaultInstance(),
                GetChatRoomListResponse.GetChatRoomListResponseMessage.getDefaultInstance(), this::list);
        server.on(72, SaveEasemobLocationRequest.SaveEasemobLocationRequestMessage.getDefaultInstance(),
                SaveEasemobLocationResponse.SaveEasemobLocationResponseMessage.getDefaultInstance(), this::location);
        server.on(73, SaveChatRoomDestinationRequest.SaveChatRoomDestinationRequestMessage.getDefaultInstance(),
                GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.getDefaultInstance(), this::destination);
        server.on(74, DeleteChatRoomRequest.DeleteChatRoomRequestMessage.getDefaultInstance(),
                DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage.getDefaultInstance(), this::dissolve);
        server.on(75, GetChatRoomInfoRequest.GetChatRoomInfoRequestMessage.getDefaultInstance(),
                GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.getDefaultInstance(), this::info);
        server.on(76, DeleteChatRoomMemberRequest.DeleteChatRoomMemberRequestMessage.getDefaultInstance(),
                DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage.getDefaultInstance(), this::leave);
        server.on(77, UpdateChatRoomRequest.UpdateChatRoomRequestMessage.getDefaultInstance(),
                UpdateChatRoomResponse.UpdateChatRoomResponseMessage.getDefaultInstance(), this::rename);
    }

    private static ErrorMessage noUser() {
        return Store.error(ErrorCode.ERROR_USER_NOT_EXIST, ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_USER_NOT_EXIST));
    }

    private static ErrorMessage noRoom() {
        return Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "群组不存在或已过期");
    }

    private static ErrorMessage notOwner() {
        return Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "只有群主可以操作");
    }

    /** A live room by its chat id, else by its number. */
    private Store.Room room(String roomId, long rid) {
        for (Store.Room room : store.rooms.values()) {
            if (room.live() && (room.roomId.equals(roomId) || (roomId.isEmpty() && room.rid == rid))) {
                return room;
            }
        }
        return null;
    }

    private List<Store.Room> roomsOf(String account) {
        List<Store.Room> list = new ArrayList<>();
        for (Store.Room room : store.rooms.values()) {
            if (room.live() && room.members.containsKey(account)) {
                list.add(room);
            }
        }
        return list;
    }

    /** The chat account of the user (its own account; a password made on first use), and whether it is in a room. */
    private GetEasemobUserResponse.GetEasemobUserResponseMessage chatAccount(GetEasemobUserRequest.GetEasemobUserRequestMessage r) {
        Store.User user = store.user(r.getSession(), r.getAccount(), 0);
        if (user == null) {
            return GetEasemobUserResponse.GetEasemobUserResponseMessage.newBuilder().setErrorMsg(noUser()).build();
        }
        if (user.chatPassword.isEmpty()) {
            user.chatPassword = Long.toHexString(store.random.nextLong());
        }
        return GetEasemobUserResponse.GetEasemobUserResponseMessage.newBuilder().setErrorMsg(Store.ok()).setAccount(user.account)
                .setEasemobPassword(user.chatPassword).setIsRoomMember(roomsOf(user.account).isEmpty() ? "0" : "1").build();
    }

    /** A room for a day, with a free six-digit join code; its owner is the first member. */
    private CreateChatRoomResponse.CreateChatRoomResponseMessage create(CreateChatRoomRequest.CreateChatRoomRequestMessage r) {
        Store.User owner = store.userByAccount(r.getOwner());
        if (owner == null) {
            return CreateChatRoomResponse.CreateChatRoomResponseMessage.newBuilder().setErrorMsg(noUser()).build();
        }
        Store.Room room = new Store.Room();
        room.rid = store.nextId();
        room.roomId = String.valueOf(100000000000L + room.rid);
        room.name = r.getChatRoomName().isEmpty() ? owner.name + "的群" : r.getChatRoomName();
        room.desc = r.getChatRoomDesc();
        room.owner = owner.account;
        do {
            room.code = String.format("%06d", store.random.nextInt(1000000));
        } while (roomByCode(room.code) != null);
        long now = System.currentTimeMillis();
        room.createDt = Store.time(new Date(now));
        room.expiresAt = now + DAY;
        room.expiredDt = Store.time(new Date(room.expiresAt));
        room.members.put(owner.account, "");
        store.rooms.put(room.rid, room);
        ChatCloud.createGroup(room.roomId, room.name, room.owner);
        return CreateChatRoomResponse.CreateChatRoomResponseMessage.newBuilder().setErrorMsg(Store.ok()).setChatRoomID(room.roomId)
                .setChatRoomName(room.name).setCode(room.code).setOwner(room.owner).build();
    }

    private Store.Room roomByCode(String code) {
        for (Store.Room room : store.rooms.values()) {
            if (room.live() && room.code.equals(code)) {
                return room;
            }
        }
        return null;
    }

    private JoinChatRoomResponse.JoinChatRoomResponseMessage join(JoinChatRoomRequest.JoinChatRoomRequestMessage r) {
        JoinChatRoomResponse.JoinChatRoomResponseMessage.Builder reply =
                JoinChatRoomResponse.JoinChatRoomResponseMessage.newBuilder().setMemberAccount(r.getMemberAccount());
        Store.Room room = roomByCode(r.getCode());
        if (room == null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "口令错误或群组已过期")).build();
        }
        if (store.userByAccount(r.getMemberAccount()) == null) {
            return reply.setErrorMsg(noUser()).build();
        }
        if (!room.members.containsKey(r.getMemberAccount())) {
            room.members.put(r.getMemberAccount(), "");
        }
        ChatCloud.joinGroup(room.roomId, r.getMemberAccount());
        return reply.setErrorMsg(Store.ok()).setRid(room.rid).setRoomId(room.roomId).setRoomName(room.name).setCode(room.code)
                .setOwner(room.owner).setCreateDt(room.createDt).setExpiredDt(room.expiredDt).setMemberCount(room.members.size())
                .setDestination(room.destination).build();
    }

    private GetChatRoomListResponse.GetChatRoomListResponseMessage list(GetChatRoomListRequest.GetChatRoomListRequestMessage r) {
        GetChatRoomListResponse.GetChatRoomListResponseMessage.Builder reply =
                GetChatRoomListResponse.GetChatRoomListResponseMessage.newBuilder().setErrorMsg(Store.ok());
        List<Store.Room> rooms = roomsOf(r.getAccount());
        int size = r.getPageSize() > 0 ? r.getPageSize() : 10;
        int from = (Math.max(r.getPageIndex(), 1) - 1) * size;
        for (int i = from; i < Math.min(from + size, rooms.size()); i++) {
            Store.Room room = rooms.get(i);
            reply.addChatRoom(GetChatRoomListResponse.ChatRoom.newBuilder().setId(room.rid).setRoomId(room.roomId)
                    .setRoomName(room.name).setCode(room.code).setOwner(room.owner).setCreateDt(room.createDt)
                    .setExpiredDt(room.expiredDt).setMemberCount(room.members.size()));
        }
        return reply.build();
    }

    /** Keeps the member's location; answers with the room and where each member is. */
    private SaveEasemobLocationResponse.SaveEasemobLocationResponseMessage location(
            SaveEasemobLocationRequest.SaveEasemobLocationRequestMessage r) {
        SaveEasemobLocationResponse.SaveEasemobLocationResponseMessage.Builder reply =
                SaveEasemobLocationResponse.SaveEasemobLocationResponseMessage.newBuilder().setSession(r.getSession());
        Store.Room room = room(r.getRoomId(), 0);
        if (room == null) {
            return reply.setErrorMsg(noRoom()).build();
        }
        if (!room.members.containsKey(r.getAccount())) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "您不是该群组成员")).build();
        }
        room.members.put(r.getAccount(), r.getLocation());
        reply.setErrorMsg(Store.ok()).setRid(room.rid).setRoomId(room.roomId).setChatRoomName(room.name)
                .setChatRoomDesc(room.desc).setDestination(room.destination).setOwner(room.owner);
        for (Map.Entry<String, String> member : room.members.entrySet()) {
            Store.User user = store.userByAccount(member.getKey());
            reply.addEasemobUser(SaveEasemobLocationResponse.EasemobUser.newBuilder().setAccount(member.getKey())
                    .setNickName(user == null ? member.getKey() : user.name).setLocation(member.getValue())
                    .setHead(user == null ? "" : user.logo));
        }
        return reply.build();
    }

    private GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage roomInfo(Store.Room room, String session) {
        GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.Builder reply = GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage
                .newBuilder().setErrorMsg(Store.ok()).setSession(session).setRid(room.rid).setRoomId(room.roomId)
                .setChatRoomName(room.name).setChatRoomDesc(room.desc).setDestination(room.destination).setOwner(room.owner);
        for (Map.Entry<String, String> member : room.members.entrySet()) {
            Store.User user = store.userByAccount(member.getKey());
            reply.addEasemobUser(GetChatRoomInfoResponse.EasemobUser4b.newBuilder().setAccount(member.getKey())
                    .setNickName(user == null ? member.getKey() : user.name).setLocation(member.getValue())
                    .setHead(user == null ? "" : user.logo));
        }
        return reply.build();
    }

    private GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage destination(
            SaveChatRoomDestinationRequest.SaveChatRoomDestinationRequestMessage r) {
        Store.Room room = room(r.getRoomId(), 0);
        if (room == null) {
            return GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.newBuilder().setErrorMsg(noRoom()).build();
        }
        if (!room.members.containsKey(r.getAccount())) {
            return GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.newBuilder()
                    .setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "您不是该群组成员")).build();
        }
        room.destination = r.getDestination();
        return roomInfo(room, r.getSession());
    }

    private GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage info(GetChatRoomInfoRequest.GetChatRoomInfoRequestMessage r) {
        Store.Room room = room(r.getRoomId(), r.getRId());
        return room == null ? GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.newBuilder().setErrorMsg(noRoom()).build()
                : roomInfo(room, r.getSession());
    }

    /** Only the owner (Account) dissolves the room; its chat group goes with it. */
    private DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage dissolve(DeleteChatRoomRequest.DeleteChatRoomRequestMessage r) {
        DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage.Builder reply =
                DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage.newBuilder().setSession(r.getSession());
        Store.Room room = room(r.getRoomId(), r.getRId());
        if (room == null) {
            return reply.setErrorMsg(noRoom()).build();
        }
        if (!room.owner.equals(r.getAccount())) {
            return reply.setErrorMsg(notOwner()).build();
        }
        store.rooms.remove(room.rid);
        ChatCloud.destroyGroup(room.roomId);
        return reply.setErrorMsg(Store.ok()).build();
    }

    /** A member leaves (the room and its chat group); the last one out removes the room. */
    private DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage leave(
            DeleteChatRoomMemberRequest.DeleteChatRoomMemberRequestMessage r) {
        DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage.Builder reply =
                DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage.newBuilder().setSession(r.getSession());
        Store.Room room = room(r.getRoomId(), r.getRId());
        if (room == null) {
            return reply.setErrorMsg(noRoom()).build();
        }
        if (room.members.remove(r.getMemberAccount()) == null) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "您不是该群组成员")).build();
        }
        ChatCloud.leaveGroup(room.roomId, r.getMemberAccount());
        if (room.members.isEmpty()) {
            store.rooms.remove(room.rid);
            ChatCloud.destroyGroup(room.roomId);
        }
        return reply.setErrorMsg(Store.ok()).build();
    }

    private UpdateChatRoomResponse.UpdateChatRoomResponseMessage rename(UpdateChatRoomRequest.UpdateChatRoomRequestMessage r) {
        UpdateChatRoomResponse.UpdateChatRoomResponseMessage.Builder reply =
                UpdateChatRoomResponse.UpdateChatRoomResponseMessage.newBuilder().setSession(r.getSession());
        Store.Room room = room(r.getRoomId(), r.getRId());
        if (room == null) {
            return reply.setErrorMsg(noRoom()).build();
        }
        if (!room.owner.equals(r.getAccount())) {
            return reply.setErrorMsg(notOwner()).build();
        }
        if (r.getChatRoomName().trim().isEmpty()) {
            return reply.setErrorMsg(Store.error(ErrorCode.ERROR_REQUEST_BODY_VALIDATE_FAIL, "群名称不能为空")).build();
        }
        room.name = r.getChatRoomName();
        return reply.setErrorMsg(Store.ok()).build();
    }
}
