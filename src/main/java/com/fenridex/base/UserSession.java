/*
 * Holds one logged-in user's session data: identity, the login and admin flags, language, company,
 * account set and the URLs used when switching between companies. Three getters fill in defaults;
 * every other accessor just reads or writes its field. The class implements Serializable, so every
 * field type it holds must stay serializable.
 */
package com.fenridex.base;

import com.fenridex.util.StrUtils;

import java.io.Serializable;

public class UserSession implements Serializable {
    private Long         userid;                       // 用户ID
    private String       usercode;                     // 用户编号
    private String       username;                     // 用户名称
    /**
     * The flags default to false and the object fields to null until they are set.
     */
    private boolean      login;                        // 是否登录
    private String       sessionid;                    // Session ID
    private boolean      admin;                        // 是否是管理员

    // 前端相关信息
    private LMapBase.MLType mlType;                    // 使用语系
    private String       baseCurrency;                 // 本位币币别
    private Long         corpid;                       // 所属公司
    /**
     * Zero means no current company was chosen, and getCorpidCurrent then falls back to corpid.
     */
    private Long         corpidCurrent = 0L;             // 当前公司
    private Long         actsetid;
    private String       actsetcode;

    // 多公司切换功能
    private String       dzzuid;                       // 多账账号ID
    private String       dzzUrl;                       // 动账账同调用URL
    private String       scpUrl;                       // SCP当前URL
    private String       fromUrl;                      // 来源的URL地址

    public String getDzzuid() {
        return dzzuid;
    }

    public void setDzzuid(String value) {
        this.dzzuid = value;
    }

    public String getActsetcode() {
        return actsetcode;
    }

    public void setActsetcode(String value) {
        this.actsetcode = value;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean value) {
        this.login = value;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long value) {
        this.userid = value;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String value) {
        this.usercode = value;
    }

    public String getUsername() {
        // A name that StrUtils.isNull reports is replaced by an empty string and stored, so later
        // calls return that same empty string.
        if (StrUtils.isNull(username))
            username = "";
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String value) {
        this.sessionid = value;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean value) {
        this.admin = value;
    }

    public LMapBase.MLType getMlType() {
        return mlType;
    }

    public void setMlType(LMapBase.MLType mlType) {
        this.mlType = mlType;
    }

    public String getBaseCurrency() {
        // The stored value is left unchanged. When StrUtils.isNull reports it, the getter returns
        // CNY instead.
        return StrUtils.isNull(baseCurrency) ? "CNY" : baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public Long getCorpid() {
        return corpid;
    }

    public void setCorpid(Long corpid) {
        this.corpid = corpid;
    }

    public Long getActsetid() {
        return actsetid;
    }

    public void setActsetid(Long actsetid) {
        this.actsetid = actsetid;
    }

    public Long getCorpidCurrent() {
        // The comparison unboxes corpidCurrent, so it must not be set to null. With the default 0,
        // or after setCorpidCurrent(0L), this returns corpid; any other value, such as 12, is
        // returned as it is.
        return corpidCurrent == 0 ? getCorpid() : corpidCurrent;
    }

    public void setCorpidCurrent(Long corpidCurrent) {
        this.corpidCurrent = corpidCurrent;
    }

    public String getDzzUrl() {
        return dzzUrl;
    }

    public void setDzzUrl(String dzzUrl) {
        this.dzzUrl = dzzUrl;
    }

    public String getScpUrl() {
        return scpUrl;
    }

    public void setScpUrl(String scpUrl) {
        this.scpUrl = scpUrl;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }
}
