/*
 * Holds two policies under one Model. A RejectStgy tells whether to reject and carries a message
 * and an image. An UpdateStgy describes an available update with its type, hint, versions, link,
 * text and image. All values are plain strings stored without checks, so flags such as isReject,
 * updateType and hintType hold text rather than booleans or enums. Either part stays null if it is
 * never set.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class StgyBean extends BaseResponseBean {

    /**
     * Null until setModel runs; both policies hang off it, so a null model means no policy data at
     * all.
     */
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Model, RejectStgy and UpdateStgy are nested non-static inner classes. Making a RejectStgy in
     * code needs a Model, which in turn needs a StgyBean, as in bean.new Model().new RejectStgy().
     */
    public class Model{

        private RejectStgy rejectStgy;
        private UpdateStgy updateStgy;

        public UpdateStgy getUpdateStgy() {
            return updateStgy;
        }

        public void setUpdateStgy(UpdateStgy updateStgy) {
            this.updateStgy = updateStgy;
        }

        public RejectStgy getRejectStgy() {
            return rejectStgy;
        }

        public void setRejectStgy(RejectStgy rejectStgy) {
            this.rejectStgy = rejectStgy;
        }

        public class RejectStgy{

            /**
             * Each policy has its own imgUrl, so setting one leaves the other unchanged.
             */
            private String imgUrl;
            private String isReject;
            private String rejectInfo;

            public String getIsReject() {
                return isReject;
            }

            public void setIsReject(String isReject) {
                this.isReject = isReject;
            }

            public String getRejectInfo() {
                return rejectInfo;
            }

            public void setRejectInfo(String rejectInfo) {
                this.rejectInfo = rejectInfo;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
        public class UpdateStgy{

            private String hintType;
            private String imgUrl;
            /**
             * Versions are Strings, so String.compareTo orders them by characters and puts "1.10"
             * before "1.9"; numeric order needs each part parsed.
             */
            private String targetVersion;
            private String updateInfo;
            private String updateType;
            private String updateUrl;
            private String updateVersion;

            public String getUpdateInfo() {
                return updateInfo;
            }

            public void setUpdateInfo(String updateInfo) {
                this.updateInfo = updateInfo;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getUpdateVersion() {
                return updateVersion;
            }

            public void setUpdateVersion(String updateVersion) {
                this.updateVersion = updateVersion;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }

            public void setUpdateUrl(String updateUrl) {
                this.updateUrl = updateUrl;
            }

            public String getHintType() {
                return hintType;
            }

            public void setHintType(String hintType) {
                this.hintType = hintType;
            }

            public String getTargetVersion() {
                return targetVersion;
            }


            public void setTargetVersion(String targetVersion) {
                this.targetVersion = targetVersion;
            }

            public String getUpdateType() {
                return updateType;
            }

            public void setUpdateType(String updateType) {
                this.updateType = updateType;
            }
        }
    }
}
