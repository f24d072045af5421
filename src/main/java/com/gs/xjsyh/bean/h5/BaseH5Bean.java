package com.gs.xjsyh.bean.h5;

/**
 * Message of an H5 page on the H5_TO_APP bridge handler (parsed with Gson in
 * WebViewBaseActivity): name is one of {@link H5ToAppNameValues}, value its argument,
 * e.g. name "pagePush" with value "promotionAmountSuccess" closes the web view.
 */
public class BaseH5Bean {
    /**
     * Gson matches the keys name and value to these field names; a missing key leaves the field
     * null.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
