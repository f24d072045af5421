package com.github.lzyzsd.jsbridge.webentity;

/**
 * Message of the help-centre H5 page, parsed with fastjson by HelpCenterHandler,
 * which loads url into the same web view.
 */
public class HelpCenter {
    /**
     * fastjson binds the JSON key url through this setter and getter, so renaming them changes the
     * key that is read.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
