/*
 * Describes one red packet in the home list; Gson fills the flat fields and the nested
 * InviteUserBean, whose content list holds InviteUserItemEntity rows. type and status are plain
 * ints, so a value outside the documented codes passes through unchanged for the caller to handle.
 * Money and time stay Strings exactly as received.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

/**
 * A red packet. type 1 open, 2 WeChat auth, 3 invite, 4 claim; status 0 open to take, 1/2 taken, 3 expired.
 */
public class RedItemEntity implements Serializable {

    /**
     * An int here, while RedEventEntity takes the id as a String, so it has to be turned into
     * text, for example with String.valueOf, before that event is built.
     */
    @Expose
    private int id;
    @Expose
    private int type;
    @Expose
    private int status;
    @Expose
    private String title;
    @Expose
    private String content;
    @Expose
    private String desc;
    @Expose
    private String amount;
    /**
     * Kept as text; nothing here parses it into a date or compares it with the clock.
     */
    @Expose
    private String overTime;
    /**
     * Null for packets whose JSON has no inviteUser object, so check it before reading its
     * content.
     */
    @Expose
    private InviteUserBean inviteUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public InviteUserBean getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(InviteUserBean inviteUser) {
        this.inviteUser = inviteUser;
    }

    /**
     * Groups the invite block: a heading, a recommend text and the rows; it must stay Serializable
     * like every other field of its parent.
     */
    public static class InviteUserBean implements Serializable {

        @Expose
        private String title;
        @Expose
        private String recommend;
        @Expose
        private List<InviteUserItemEntity> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public List<InviteUserItemEntity> getContent() {
            return content;
        }

        public void setContent(List<InviteUserItemEntity> content) {
            this.content = content;
        }
    }
}
