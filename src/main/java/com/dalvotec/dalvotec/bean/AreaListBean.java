/*
 * One region entry with group, region_name, regionid and type strings; group is the only field
 * callers can change, through setGroup.
 */
package com.dalvotec.dalvotec.bean;

public class AreaListBean {

    private String group;
    private String region_name;
    private String regionid;
    private String type;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRegionid() {
        return regionid;
    }

    public String getType() {
        return type;
    }
}
