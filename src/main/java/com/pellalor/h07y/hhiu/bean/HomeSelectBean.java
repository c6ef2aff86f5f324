/*
 * Holds one saved tuner selection as a LitePal model, so instances can be stored through
 * LitePalSupport and, being Serializable, put into an Intent or Bundle. It keeps a creation time
 * as a string, a last tuner time as a long, and the chosen tuner item id with its name.
 */
package com.pellalor.h07y.hhiu.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class HomeSelectBean extends LitePalSupport implements Serializable {

    public String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getLastTunerTime() {
        return lastTunerTime;
    }

    public void setLastTunerTime(long lastTunerTime) {
        this.lastTunerTime = lastTunerTime;
    }

    public int getSelectTunerItem() {
        return selectTunerItem;
    }

    public void setSelectTunerItem(int selectTunerItem) {
        this.selectTunerItem = selectTunerItem;
    }

    public String getSelectTunerName() {
        return selectTunerName;
    }

    public void setSelectTunerName(String selectTunerName) {
        this.selectTunerName = selectTunerName;
    }

    /**
     * These fields are public, so direct field access and the accessors above read and write the
     * same value.
     */
    public long lastTunerTime;

    public int selectTunerItem;
    public String selectTunerName;

}
