/*
 * Stores eighteen values as plain fields, each with a public getter and setter, and does no
 * validation, conversion or defaulting. Fourteen values are Strings and four are plain Object. All
 * of them read null until a setter runs. The field names keep their underscore spelling, so any
 * mapping that matches keys to field or accessor names depends on them staying exactly as written.
 */
package com.dalvotec.dalvotec.bean;

/*
 * 类描述：vip增票reason页面返回的bean
 * */
public class AddedInvoice {

    /**
     * Identifier-like values are kept as String and never parsed, so leading zeros and non-digit
     * characters survive as given.
     */
    private String id;
    private String number;
    private String user_id;
    private String unit_name;
    private String taxpayer;
    private String regist_address;
    private String telephone;
    private String open_bank;
    private String bank_account;
    private String business;
    private String taxpayer_cert;
    /**
     * The status and deletion flag are raw Strings, not enums or booleans. Checks against them
     * must be string comparisons. An unset value reads null rather than any default state.
     */
    private String reviewed_status;
    private String apply_time;
    private String is_del;
    /**
     * The last four fields are typed Object, so they accept a value of any type. Callers must
     * check for null and test the runtime type before casting, because nothing here narrows it.
     */
    private Object remarks;
    private Object back_user_remarks;
    private Object processing_time;
    private Object kf_admin_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }

    public String getRegist_address() {
        return regist_address;
    }

    public void setRegist_address(String regist_address) {
        this.regist_address = regist_address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public void setOpen_bank(String open_bank) {
        this.open_bank = open_bank;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getTaxpayer_cert() {
        return taxpayer_cert;
    }

    public void setTaxpayer_cert(String taxpayer_cert) {
        this.taxpayer_cert = taxpayer_cert;
    }

    public String getReviewed_status() {
        return reviewed_status;
    }

    public void setReviewed_status(String reviewed_status) {
        this.reviewed_status = reviewed_status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getBack_user_remarks() {
        return back_user_remarks;
    }

    public void setBack_user_remarks(Object back_user_remarks) {
        this.back_user_remarks = back_user_remarks;
    }

    public Object getProcessing_time() {
        return processing_time;
    }

    public void setProcessing_time(Object processing_time) {
        this.processing_time = processing_time;
    }

    /**
     * Returns whatever was stored, possibly null, with no conversion applied.
     */
    public Object getKf_admin_id() {
        return kf_admin_id;
    }

    public void setKf_admin_id(Object kf_admin_id) {
        this.kf_admin_id = kf_admin_id;
    }
}
