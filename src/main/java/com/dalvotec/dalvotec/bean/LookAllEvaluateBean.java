/*
 * Holds one DataBean describing a single evaluation: a comment time and contents, two image
 * strings, a label and a point, plus recomment_time and recontents.
 */
package com.dalvotec.dalvotec.bean;

public class LookAllEvaluateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String comment_time;
        private String contents;
        /**
         * g_img and img are two separate image strings, and the getters return each as stored.
         */
        private String g_img;
        private String img;
        private String label;
        /**
         * point is a string, so numeric use needs parsing, which fails on empty or non-numeric
         * text.
         */
        private String point;
        /**
         * recomment_time and recontents stay null when never assigned, so a display should check
         * them first.
         */
        private String recomment_time;
        private String recontents;

        public String getComment_time() {
            return comment_time;
        }

        public String getContents() {
            return contents;
        }

        public String getG_img() {
            return g_img;
        }

        public String getImg() {
            return img;
        }

        public String getLabel() {
            return label;
        }

        public String getPoint() {
            return point;
        }

        public String getRecomment_time() {
            return recomment_time;
        }

        public String getRecontents() {
            return recontents;
        }
    }
}
