/*
 * Holds a team listing as plain data: top-level counters and flags, a list of AgentsEntity
 * members, and for each member an earnings list and a DetailEntity with two name/value lists.
 * Every nested type is a non-static inner class, so each instance must be created from an
 * enclosing instance, for example outer.new AgentsEntity(). No method computes or checks anything.
 * Setters store the given reference and getters return it, so a list passed to setAgents is not
 * copied here. Counts such as agentsNum and orderAgentsNum are held as text and never parsed in
 * this class.
 */
package com.belrilin.modules.fx.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does every nested type. Java serialization of this object
 * therefore also writes each reachable AgentsEntity, EarningsEntity and DetailEntity, along with
 * their hidden references to their enclosing instances.
 */
public class AgentDetialEntity implements Serializable {

    private String myInviter;
    /**
     * Member count as received, kept as a String. Empty or non-numeric text is stored as is.
     */
    private String agentsNum;
    private String wp;
    /**
     * This one field has two accessor pairs, isEnd()/setEnd and isIsEnd()/setIsEnd. A value
     * written through either pair is read back through both.
     */
    private boolean isEnd;
    /**
     * Null until setAgents runs, so code iterating it must handle null.
     */
    private List<AgentsEntity> agents;
    /**
     * Text like agentsNum; no numeric check happens here.
     */
    private String orderAgentsNum;//契约数量
    private String notice;//弹窗内容
    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getOrderAgentsNum() {
        return orderAgentsNum;
    }

    public void setOrderAgentsNum(String orderAgentsNum) {
        this.orderAgentsNum = orderAgentsNum;
    }

    public void setMyInviter(String myInviter) {
        this.myInviter = myInviter;
    }

    public void setAgentsNum(String agentsNum) {
        this.agentsNum = agentsNum;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    /**
     * Same effect as setEnd(boolean), since both assign isEnd.
     */
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setAgents(List<AgentsEntity> agents) {
        this.agents = agents;
    }

    public String getMyInviter() {
        return myInviter;
    }

    public String getAgentsNum() {
        return agentsNum;
    }

    public String getWp() {
        return wp;
    }

    /**
     * Returns the same value as isEnd().
     */
    public boolean isIsEnd() {
        return isEnd;
    }

    public List<AgentsEntity> getAgents() {
        return agents;
    }

    /**
     * One entry of the agents list. Its DetailEntity and EarningsEntity types are inner classes of
     * this class, so building them needs an AgentsEntity instance.
     */
    public class AgentsEntity implements Serializable {
        private String userId;
        private String name;
        private String headImage;
        private String phone;
        private String regTime;
        private String superiorName;
        /**
         * Null until setEarnings is called.
         */
        private List<EarningsEntity> earnings;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int progress;
        private DetailEntity detail;
        private String isExcellent;//是否大咖
        private String wechat;//微信
        /**
         * Primitive int, so an unset value reads as 0 rather than null, unlike the String flags
         * isExcellent and isGroup.
         */
        private int isShowWechat;//微信展示样式
        private String isGroup;//群标识
        /**
         * Also reads 0 when never set.
         */
        private int showType;//佣金显示类型
        private String excellentHeaderName;//大咖背景
        private String headerName;//普通背景
        private String phoneText;

        public String getHeaderName() {
            return headerName;
        }

        public void setHeaderName(String headerName) {
            this.headerName = headerName;
        }

        public String getExcellentHeaderName() {
            return excellentHeaderName;
        }

        public void setExcellentHeaderName(String excellentHeaderName) {
            this.excellentHeaderName = excellentHeaderName;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(String isGroup) {
            this.isGroup = isGroup;
        }

        public int getIsShowWechat() {
            return isShowWechat;
        }

        public void setIsShowWechat(int isShowWechat) {
            this.isShowWechat = isShowWechat;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getPhoneText() {
            return phoneText;
        }

        public void setPhoneText(String phoneText) {
            this.phoneText = phoneText;
        }

        public void setSuperiorName(String superiorName) {
            this.superiorName = superiorName;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public void setEarnings(List<EarningsEntity> earnings) {
            this.earnings = earnings;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setDetail(DetailEntity detail) {
            this.detail = detail;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setIsExcellent(String isExcellent) {
            this.isExcellent = isExcellent;
        }

        public String getSuperiorName() {
            return superiorName;
        }

        public String getRegTime() {
            return regTime;
        }

        public List<EarningsEntity> getEarnings() {
            return earnings;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public DetailEntity getDetail() {
            return detail;
        }

        public String getUserId() {
            return userId;
        }

        public String getIsExcellent() {
            return isExcellent;
        }

        /**
         * Holds two separate name/value lists. HorizontalAlignmentEntity and
         * VerticalAlignmentEntity have identical fields but are distinct types, so elements of one
         * list cannot be stored in the other.
         */
        public class DetailEntity implements Serializable {

            private List<HorizontalAlignmentEntity> horizontalAlignment;
            private List<VerticalAlignmentEntity> verticalAlignment;

            public void setHorizontalAlignment(List<HorizontalAlignmentEntity> horizontalAlignment) {
                this.horizontalAlignment = horizontalAlignment;
            }

            public void setVerticalAlignment(List<VerticalAlignmentEntity> verticalAlignment) {
                this.verticalAlignment = verticalAlignment;
            }

            public List<HorizontalAlignmentEntity> getHorizontalAlignment() {
                return horizontalAlignment;
            }

            public List<VerticalAlignmentEntity> getVerticalAlignment() {
                return verticalAlignment;
            }

            /**
             * Both name and value are text, and nothing here requires value to be numeric.
             */
            public class HorizontalAlignmentEntity implements Serializable {
                private String name;
                private String value;

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }

            public class VerticalAlignmentEntity implements Serializable {
                private String name;
                private String value;

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        /**
         * An earnings entry with the same name/value text pair as the alignment entries plus an
         * int isClick.
         */
        public class EarningsEntity implements Serializable {
            private String name;
            private String value;

            /**
             * Primitive int, so it reads 0 until setIsClick is called.
             */
            private int isClick;

            public int getIsClick() {
                return isClick;
            }

            public void setIsClick(int isClick) {
                this.isClick = isClick;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
