/*
 * Holds store settings as two nested objects, the store's location and its store record, and is
 * used both to read and to write them, so the same keys apply in each direction. location decodes
 * into the nested StoreLocation defined here, and store decodes into StoreModel. Each part is null
 * when its key is absent, so callers must check it before reading its fields.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 门店设置（pos/getStoreSettings、pos/putStoreSettings）：门店位置和门店信息。例：
 * {"location":{"address":"...","latitude":31.2,"longitude":121.3,"time":1617232280393},
 * "store":{"BRANCH_NAME":"C999门店","ZWERKS":"C999","S_POS_SERVICE_URL":"172.19.1.46"}}
 */
@JSONType
public class StoreSettingsModel {

    @JSONField(name = "location")
    private StoreLocation location;

    /**
     * The key "store" maps to a field named storeModel; this is the only place in this class where
     * the Java name differs from the key.
     */
    @JSONField(name = "store")
    private StoreModel storeModel;

    public StoreLocation getLocation() {
        return location;
    }

    public void setLocation(StoreLocation location) {
        this.location = location;
    }

    public StoreModel getStoreModel() {
        return storeModel;
    }

    public void setStoreModel(StoreModel storeModel) {
        this.storeModel = storeModel;
    }

    /**
     * 门店的地理位置
     */
    @JSONType
    public static class StoreLocation {

        /**
         * 经度
         */
        @JSONField(name = "longitude")
        private double lng;

        /**
         * 纬度
         */
        @JSONField(name = "latitude")
        private double lat;

        @JSONField(name = "city")
        private String city;

        @JSONField(name = "address")
        private String address;

        /**
         * 定位得到的结构化地址，原样保存并转发。
         */
        @JSONField(name = "addressModel")
        private Object addressModel;

        /**
         * 定位时间（毫秒）
         */
        @JSONField(name = "time")
        private long time;

        /**
         * JSON longitude and latitude map to lng and lat. Both are plain doubles, so swapping them
         * would misplace the point without any parse error.
         */
        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Kept as Object, so fastjson stores whatever structure arrives (a JSONObject for a JSON
         * object) and writes it back out without this class knowing its fields.
         */
        public Object getAddressModel() {
            return addressModel;
        }

        public void setAddressModel(Object addressModel) {
            this.addressModel = addressModel;
        }

        /**
         * Milliseconds held in a long; an int would overflow, since 1617232280393 exceeds
         * Integer.MAX_VALUE, 2147483647.
         */
        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
