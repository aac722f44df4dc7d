/*
 * Holds a response whose single DataBean combines one FreightBean, with delivery_code and
 * freight_name, and a list of LogisticsBean entries, each a station and time string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MyLogisticBean {

    private int code;
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean {

        private FreightBean freight;
        /**
         * LogisticsBean is reused by OrderLogisticDetails, so changing its fields changes both
         * responses.
         */
        private List<LogisticsBean> logistics;

        public FreightBean getFreight() {
            return freight;
        }

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        /**
         * Nested static, so it can be built without a DataBean instance.
         */
        public static class FreightBean {

            private String delivery_code;
            private String freight_name;

            public String getDelivery_code() {
                return delivery_code;
            }

            public String getFreight_name() {
                return freight_name;
            }
        }

        /**
         * Entries keep whatever order the list is given; nothing here sorts by time.
         */
        public static class LogisticsBean {

            private String station;
            private String time;

            public String getStation() {
                return station;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
