package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of WebHubEngin.getBanner (never called); RotateBannerView shows BannerShow items.
 */
public class GetBannerBean extends BaseResponseBean {
    /**
     * This bean declares no field of this type, so parsing a GetBannerBean response fills no
     * BannerShow.
     */
    public class BannerShow {
        private String imageUrl;
        private String bannerUrl; // opened in the web view when it starts with "http"

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }
}
