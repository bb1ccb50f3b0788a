/*
 * One chat message of type text, location or image, with the fields each type uses. setMap builds
 * a new message from a map using lower-camel keys such as "msgType" and "location_X". getMap
 * exports this message using capitalised keys such as "MsgType" and "Location_X". Both directions
 * skip null or empty values, so absent keys leave fields null and empty fields produce no entry.
 */
package com.ralritor.model;

import android.text.TextUtils;

import java.util.HashMap;

public class ChartEntity   {
	private String location_X;
	private String location_Y;
	private String scale;
	private String createTime;
	private String mediaId;
	private String picUrl;
	private String content;
	private String msgId;
	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	private String fromUserName;
    private MsgType msgType;
	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	private String toUserName;
	public MsgType getMsgType() {
		return msgType;
	}

	public void setMsgType(MsgType msgType) {
		this.msgType = msgType;
	}

	public String getLocation_X() {
		return location_X;
	}

	public void setLocation_X(String location_X) {
		this.location_X = location_X;
	}

	public String getLocation_Y() {
		return location_Y;
	}

	public void setLocation_Y(String location_Y) {
		this.location_Y = location_Y;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	private String label;

	/**
	 * Does not change this object; it returns a fresh ChartEntity. It reads only msgType,
	 * location_X, location_Y, label, scale, mediaId, picUrl and content. An unrecognised msgType
	 * leaves the message type null.
	 */
	public ChartEntity setMap(HashMap<String,String> map){
		ChartEntity chartEntity = new ChartEntity() ;
		if(!TextUtils.isEmpty(map.get("msgType"))){
			// The value must match an enum constant's name exactly, for example "text", because
			// toString of an enum returns its name.
			if(map.get("msgType").equals(MsgType.text.toString())){
                chartEntity.setMsgType(MsgType.text);
			}else if(map.get("msgType").equals(MsgType.location.toString())){
				chartEntity.setMsgType(MsgType.location);
			}else if(map.get("msgType").equals(MsgType.image.toString())){
				chartEntity.setMsgType(MsgType.image);
			}
		}
		if(!TextUtils.isEmpty(map.get("location_X"))){
			chartEntity.setLocation_X(map.get("location_X"));
		}
		if(!TextUtils.isEmpty(map.get("location_Y"))){
			chartEntity.setLocation_Y(map.get("location_Y"));
		}
		if(!TextUtils.isEmpty(map.get("label"))){
			chartEntity.setLabel(map.get("label"));
		}
		if(!TextUtils.isEmpty(map.get("scale"))){
			chartEntity.setScale(map.get("scale"));
		}
		if(!TextUtils.isEmpty(map.get("mediaId"))){
			chartEntity.setMediaId(map.get("mediaId"));
		}
		if(!TextUtils.isEmpty(map.get("picUrl"))){
			chartEntity.setPicUrl(map.get("picUrl"));
		}
		if(!TextUtils.isEmpty(map.get("content"))){
			chartEntity.setContent(map.get("content"));
		}
		return chartEntity;
	}

	/**
	 * Builds a new map on each call. A text message with content "hi" and nothing else set gives
	 * {MsgType=text, Content=hi}. With no message type, the MsgType key is left out.
	 */
	public HashMap<String,String> getMap(){
		HashMap<String,String> map = new HashMap<>() ;
		if(MsgType.text.equals(msgType)){
			map.put("MsgType","text");
		}else if(MsgType.image.equals(msgType)){
			map.put("MsgType","image");
		}else if(MsgType.location.equals(msgType)){
			map.put("MsgType","location");
		}
		if(!TextUtils.isEmpty(location_X)){
			map.put("Location_X",location_X);
		}
		if(!TextUtils.isEmpty(location_Y)){
			map.put("Location_Y",location_Y);
		}
		if(!TextUtils.isEmpty(createTime)){
			map.put("CreateTime",createTime);
		}

		if(!TextUtils.isEmpty(label)){
			map.put("Label",label);
		}
		if(!TextUtils.isEmpty(scale)){
			map.put("Scale",scale);
		}
		if(!TextUtils.isEmpty(mediaId)){
			map.put("MediaId",mediaId);
		}
		if(!TextUtils.isEmpty(picUrl)){
			map.put("PicUrl",picUrl);
		}
		if(!TextUtils.isEmpty(content)){
			map.put("Content",content);
		}
		if(!TextUtils.isEmpty(toUserName)){
			map.put("ToUserName",toUserName);
		}
		if(!TextUtils.isEmpty(fromUserName)){
			map.put("FromUserName",fromUserName);
		}
		if(!TextUtils.isEmpty(msgId)){
			map.put("MsgId",msgId);
		}
		return map;
	}

	/**
	 * The constant names double as the wire values matched by setMap and written by getMap.
	 */
	public static enum MsgType{
		location,image,text
	}
	


}
