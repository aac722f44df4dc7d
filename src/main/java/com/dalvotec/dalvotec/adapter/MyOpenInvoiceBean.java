/*
 * Read-only holder for invoice recipient data. data carries adderss, moibel and user_name;
 * company_arr carries those same three fields plus corporate_name and tax_number, since
 * CompanyArrBean extends DataBean. No setters exist.
 */
package com.dalvotec.dalvotec.adapter;

public class MyOpenInvoiceBean {

    private CompanyArrBean company_arr;
    private DataBean data;

    public CompanyArrBean getCompany_arr() {
        return company_arr;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String adderss;
        private String moibel;
        private String user_name;

        public String getAdderss() {
            return adderss;
        }

        public String getMoibel() {
            return moibel;
        }

        public String getUser_name() {
            return user_name;
        }
    }

    public static class CompanyArrBean extends DataBean {

        private String corporate_name;
        private String tax_number;

        public String getCorporate_name() {
            return corporate_name;
        }

        public String getTax_number() {
            return tax_number;
        }
    }
}
