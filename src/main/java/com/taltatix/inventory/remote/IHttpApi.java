/*
 * Constants shared by the HTTP layer: user-facing failure messages, a success code of 0, and
 * negative error codes grouped in bands, where an HTTP status is turned into an error code by
 * subtracting it from the base, so 401 becomes -10401.
 */
package com.taltatix.inventory.remote;

public interface IHttpApi {

        String HTTP_ERROR_STATUS = "连接服务器失败，请检查网络后重试，或联系技术支持。";
        String HTTP_ERROR_MSG = "连接服务器失败，请检查网络后重试，或联系技术支持。";

    String GENERAL_SUCCESS_MESSAGE = "成功";

    int GENERAL_SUCCESS = 0;

    /**
     * 服务器错误码段
     */
    int HTTP_REQUEST_ERROR_BASE = -10000;

    /**
     * 获取数据失败
     */
    int HTTP_REQUEST_FAILED = -10000;

    /**
     * 401：登录超时
     */
    int HTTP_REQUEST_ERROR_401_UNAUTHORIZED = HTTP_REQUEST_ERROR_BASE - 401; // -10401

    /**
     * 数据格式错误码
     */
    int HTTP_JSON_FORMAT = -9000;

    String HTTP_JSON_FORMAT_MSG = "服务器返回不可识别的数据格式";
    String HTTP_POS_JSON_FORMAT_MSG = "POS服务器返回不可识别的数据格式";

    /**
     * Raw HTTP status codes as returned by the server, kept apart from the negative error codes
     * placed in responses.
     */
    int HTTP_RESPONSE_CODE_200_OK = 200;
    int HTTP_RESPONSE_CODE_401_UNAUTHORIZED = 401;

    /**
     * 不支持的设备类型
     */
    int ERROR_DEVICE_UNSUPPORTED = -8000;
    int ERROR_DEVICE_CHECKING = -8001;
}
