package com.alibaba.druid.util;

import java.util.Properties;

import javax.security.auth.callback.PasswordCallback;

/**
 * 
 * 用于密码加解密的回调
 * 
 */
public class DruidPasswordCallback extends PasswordCallback {
    //~ Constructors =========================================================

    /**
     * Creates a new PasswordCallback instance.
     * 
     */
    public DruidPasswordCallback() {
        // The default prompt text; echoOn false marks the password as one not to be shown while it
        // is typed.
        this("druidDataSource password", false);
    }

    /**
     * Creates a new PasswordCallback instance.
     * 
     * @param prompt
     * @param echoOn
     */
    public DruidPasswordCallback(String prompt, boolean echoOn) {
        super(prompt, echoOn);
    }

    //~ Methods ==============================================================

    /**
     * Method getProperties.
     * 
     * @return Properties
     */
    public Properties getProperties() {
        // Returns whatever setProperties last stored. This is null until setProperties has been
        // called.
        return properties;
    }

    /**
     * Method setProperties.
     * 
     * @param properties
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    //~ Static fields/initializers ===========================================

    private static final long serialVersionUID = 1L;

    //~ Instance fields ======================================================

    private String url;
    /**
     * Subclasses read the datasource settings from here, including the password entry.
     */
    private Properties properties;

    /**
     * Method getUrl.
     * 
     * @return String
     */
    public String getUrl() {
        return url;
    }

    /**
     * Method setUrl.
     * 
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
