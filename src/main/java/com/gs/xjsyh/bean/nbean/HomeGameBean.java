/*
 * Holds one game entry for display: a name, popularity text, a link and two image sources, a
 * remote image URL and a local int resource id. It has no logic, and the two image fields are
 * independent. gameMipMap stays 0 until set, so 0 is the only sign that no local image was given.
 */
package com.gs.xjsyh.bean.nbean;

public class HomeGameBean {

    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 游戏热度
     */
    private String gamePopularity;
    /**
     * 游戏链接
     */
    private String gameLink;
    /**
     * 游戏图片链接
     */
    private String gameImageUrl;

    /**
     * 游戏图本地资源ID
     */
    private int gameMipMap;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Popularity is stored as text, not as a number.
     */
    public String getGamePopularity() {
        return gamePopularity;
    }

    public void setGamePopularity(String gamePopularity) {
        this.gamePopularity = gamePopularity;
    }

    public String getGameLink() {
        return gameLink;
    }

    public void setGameLink(String gameLink) {
        this.gameLink = gameLink;
    }

    public String getGameImageUrl() {
        return gameImageUrl;
    }

    public void setGameImageUrl(String gameImageUrl) {
        this.gameImageUrl = gameImageUrl;
    }

    public int getGameMipMap() {
        return gameMipMap;
    }

    public void setGameMipMap(int gameMipMap) {
        this.gameMipMap = gameMipMap;
    }
}
