/*
 * Maps one history entry as a CloudDBZoneObject keyed by id. It holds the owning uid, a url stored
 * as Text and a creation date, and getUrl and setUrl convert the url between String and Text.
 */
package com.raldator.login;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.Text;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

@PrimaryKeys("id")
public final class HistoryRecord extends CloudDBZoneObject {

    public HistoryRecord() {
        super(HistoryRecord.class);
    }

    public String id;

    public String uid;

    public Text url;
    //创建时间
    public Date createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Calls toString on url, so a record whose url was never set throws NullPointerException.
     */
    public String getUrl() {
        return url.toString();
    }

    public void setUrl(String url) {
        this.url = new Text(url);
    }
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
