/*
 * Three rankings, giftList, topList and liveList, that share one User shape: member id, nickname,
 * photo and city.
 */
package com.veldalin.sns.bean;

import java.util.List;

public class RankBean {
    private List<User> giftList;
    private List<User> topList;
    private List<User> liveList;

    public List<User> getGiftList() {
        return giftList;
    }

    public List<User> getTopList() {
        return topList;
    }

    public List<User> getLiveList() {
        return liveList;
    }

    /**
     * Being static nested, it holds no reference to a RankBean, so Gson can build it on its own.
     */
    public static class User {
        private int memberId;
        private String nickname;
        private String photo;
        private String city;

        public int getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCity() {
            return city;
        }
    }
}
