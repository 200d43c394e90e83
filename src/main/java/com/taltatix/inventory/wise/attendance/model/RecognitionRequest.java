/*
 * Describes a face picture for recognition, with a nested Context that groups location, store and
 * device, and a nested StoreModel for the store. All three classes are plain beans with getters
 * and setters and no checks. Because the nested type is called Context, the name Context here
 * means RecognitionRequest.Context. A caller that also uses android.content.Context must qualify
 * one of them.
 */
package com.taltatix.inventory.wise.attendance.model;

import com.taltatix.inventory.model.DeviceInfo;

/**
 * Request of pos/recognizeFace: the face picture as base64, whether it is for a login, and the
 * context (store, location, device) in which it was taken.
 */
public class RecognitionRequest {
    private String userId;
    private String base64Bmp;
    /**
     * A primitive boolean, so it is false unless setLogin(true) is called.
     */
    private boolean login;
    private Context context;
    /**
     * serial and verName sit on the request itself, while dev inside the Context carries a
     * DeviceInfo, so device data can appear in both places.
     */
    private String serial;
    /**
     * verCode is a primitive int and reads 0 when unset, while verName is a String that stays
     * null.
     */
    private int verCode;
    private String verName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBase64Bmp() {
        return base64Bmp;
    }

    public void setBase64Bmp(String base64Bmp) {
        this.base64Bmp = base64Bmp;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    /**
     * Where the face was taken: the kind of request, the store and its location, and the device.
     * It is serialized as a whole into the "context" of the request.
     */
    public static class Context {
        /**
         * type is free text; nothing here restricts its values.
         */
        private String type;
        /**
         * Primitive doubles: an unset coordinate is 0.0, not missing.
         */
        private double longitude;
        private double latitude;
        private String city;
        private String address;
        /**
         * The structured address of the store location, passed on as it was stored.
         */
        private Object addressModel;
        /**
         * storeInfo and dev are references that stay null until set; the nested Context does not
         * create them.
         */
        private StoreModel storeInfo;
        private DeviceInfo dev;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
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

        public Object getAddressModel() {
            return addressModel;
        }

        public void setAddressModel(Object addressModel) {
            this.addressModel = addressModel;
        }

        public StoreModel getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreModel storeInfo) {
            this.storeInfo = storeInfo;
        }

        public DeviceInfo getDev() {
            return dev;
        }

        public void setDev(DeviceInfo dev) {
            this.dev = dev;
        }
    }

    /**
     * The store a face was taken in: its number and name.
     */
    public static class StoreModel {
        /**
         * no and name are both plain Strings with no format check.
         */
        private String no;
        private String name;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
