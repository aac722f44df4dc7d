/*
 * Holds a code, a massage string and a DataBean with three proposal strings.
 */
package com.dalvotec.dalvotec.bean;

public class CallbackImge {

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

        /**
         * The three values are separate fields, not a list, so code reading them must call each
         * numbered getter by name.
         */
        private String proposal_1;
        private String proposal_2;
        private String proposal_3;

        public String getProposal_1() {
            return proposal_1;
        }

        public String getProposal_2() {
            return proposal_2;
        }

        public String getProposal_3() {
            return proposal_3;
        }
    }
}
