package com.app.jt_shop.bean;

import java.util.List;

/**
 * The meeting list (rop.user.MeetingList); each meeting goes to the detail screen as its JSON.
 */
public class ConferenceBean {
    private int resultCode;
    private ResultBean result;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Each meeting also travels to the detail screen as JSON. Renaming a field changes that
         * JSON as well as what is parsed.
         */
        private List<MeetingsBean> meetings;

        public List<MeetingsBean> getMeetings() {
            return meetings;
        }

        public void setMeetings(List<MeetingsBean> meetings) {
            this.meetings = meetings;
        }

        public static class MeetingsBean {
            /**
             * The meeting's id, which the detail screen asks for.
             */
            private String za0100;
            /**
             * Name.
             */
            private String za0101;
            /**
             * Start time as "yyyy-MM-dd HH:mm:ss.S"; the list drops its last two characters.
             */
            private String za0102;
            /**
             * "0" for a remote meeting, anything else for one on site.
             */
            private String za0103;

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            /**
             * Cutting the last two characters leaves whole seconds only with a one-digit fraction:
             * "12:30:00.0" shows as "12:30:00". A two-digit fraction would leave a stray dot.
             */
            public String getZa0102() {
                return za0102;
            }

            public void setZa0102(String za0102) {
                this.za0102 = za0102;
            }

            /**
             * Only exactly "0" means remote; a value such as "00" counts as on site.
             */
            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }
        }
    }
}
