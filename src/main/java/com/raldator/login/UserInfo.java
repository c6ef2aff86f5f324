/*
 * Maps one user row as a CloudDBZoneObject keyed by uid, with a VIP time, goods codes stored as
 * Text and a creation date. Plain getters and setters give access to each field.
 */
package com.raldator.login;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.Text;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

@PrimaryKeys("uid")
public final class UserInfo extends CloudDBZoneObject {

    public UserInfo() {
        super(UserInfo.class);
    }

    public String uid;

    /**
     * Boxed Long, so it is null until set; callers that unbox it must check first.
     */
    public Long vipTime;
    /**
     * 商品代码
     */
    public Text goodCodes;
    //创建时间
    public Date createDate;

    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getVipTime() {
        return vipTime;
    }

    public void setVipTime(Long vipTime) {
        this.vipTime = vipTime;
    }

    /**
     * Returns the Text wrapper while setGoodCodes takes a String, so reading and writing use
     * different types.
     */
    public Text getGoodCodes() {
        return goodCodes;
    }

    public void setGoodCodes(String goodCodes) {
        this.goodCodes = new Text(goodCodes);
    }


    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
