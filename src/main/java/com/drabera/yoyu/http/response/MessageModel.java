/*
 * A page of messages. Each message has ids (its own, a related item, a comment, its sender), a
 * type code with its description, the text, the sender's name, deleted and sender-invalid flags,
 * and a creation time. hasNext is an int flag for a further page.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageModel extends BaseModel {
    public static class Message {
        @Expose
        @SerializedName("msgId")
        public long msgId;
        @Expose
        @SerializedName("msgType")
        public int msgType;
        @Expose
        @SerializedName("msgTypeDesc")
        public String msgTypeDesc;
        @Expose
        @SerializedName("msgContent")
        public String msgContent;
        /**
         * relationId and commentId are longs. An absent one reads as 0, not null, so 0 cannot be
         * told apart from missing.
         */
        @Expose
        @SerializedName("relationId")
        public long relationId;

        @Expose
        @SerializedName("commentId")
        public long commentId;

        @Expose
        @SerializedName("msgSenderId")
        public long msgSenderId;
        @Expose
        @SerializedName("msgSenderName")
        public String msgSenderName;
        /**
         * deleted and msgSenderInvalid are int flags, and a missing key reads as 0.
         */
        @Expose
        @SerializedName("deleted")
        public int deleted;
        @Expose
        @SerializedName("msgSenderInvalid")
        public int msgSenderInvalid;
        @Expose
        @SerializedName("createTime")
        public long createTime;

    }

    public static class Data {
        @Expose
        @SerializedName("msgList")
        public List<Message> msgList;
        @Expose
        @SerializedName("hasNext")
        public int hasNext;
    }

    @Expose
    @SerializedName("data")
    public Data data;

}
