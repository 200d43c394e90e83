/*
 * Base for service classes that call a JSON server over HttpURLConnection. invoke sends a POST
 * with a fastjson-serialised body, and invokeGet builds a query string. Both open a connection
 * against the static baseUrl and add the Authorization header once a token has been set. Both then
 * pass the connection to executeAndParseResponse, which reads and parses the body on 200 through
 * tryParse, or maps any other status through handleFailedResponse. Every failure comes back as a
 * ResponseEntity with a negative error code, never as an exception. Two static file writers,
 * switched by applyOptions and shared by all instances, can record the raw request and response
 * JSON and the parse failures.
 */
package com.taltatix.inventory.remote.central;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;
import com.taltatix.inventory.remote.IHttpApi;
import com.taltatix.inventory.remote.central.model.JsonResponses;
import com.taltatix.inventory.remote.central.model.RequestEntity;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.support.log.LogOptionsModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 服务层交互基类
 */
abstract class CentralServiceImplementation implements IHttpApi {

    private static final String TAG = "CentralServiceImplementation";

    /**
     * Null means that kind of logging is off; every write path checks for null first, so these can
     * be toggled at runtime.
     */
    static OutputStreamWriter mJsonLogWriter;
    static OutputStreamWriter mParseExceptionLogWriter;
    private static final String _crlf = "\r\n";

    /**
     * Millisecond precision in file names means that log files created at different times get
     * distinct names.
     */
    private static final SimpleDateFormat _logFileNameFormat = new SimpleDateFormat("yyyyMMdd-HHmmss.SSS", Locale.US);
    private static final SimpleDateFormat _logTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Method names are appended to this directly, so it must end with a slash.
     */
    static String baseUrl = "https://pda-api.example/api/";

	/**
	 * Run on the calling thread when the server answers 401, before the error response is
	 * returned.
	 */
	protected Runnable mUnauthorizedCallback;
    /**
     * Empty means no Authorization header is sent; setAuthorization stores the token exactly as
     * the header value.
     */
    private String mAuthorization = "";

    /**
     * 将参数表拼接为JSON对象字符串
     */
    protected String makeMegaStrings(HashMap<String, Object> args) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;

        sb.append("{");

        for (String key : args.keySet()) {
            if (first) {
                first = false;
            } else {
                sb.append(",");
            }

            sb.append(Quoted(key, args.get(key)));
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * Adds quotes without escaping, so the text must not itself contain quotes or backslashes.
     */
    static String Quoted(String str) {
        return '\"' + str + '\"';
    }

    /**
     * Strings are escaped through fastjson and null becomes the literal null. Any other value uses
     * toString, so numbers and booleans come out as JSON literals, but an object only yields valid
     * JSON if its toString emits JSON.
     */
    static String Quoted(String key, Object value) {
        String k = Quoted(key) + ":";

        if (value == null) {
            return k + "null";
        }

        if (value instanceof String) {
            return k + JSON.toJSONString(value);
        }

        return k + value.toString();
    }

    /**
     * Synchronized together with both creators. A writer is created only when absent, so repeated
     * calls with logging on keep the same file. Turning logging off flushes first and then drops
     * the reference, which stops all further writes.
     */
    public static synchronized void applyOptions(LogOptionsModel options, Context context) {
        if (options.isAcJsonEnabled()) {
            if (mJsonLogWriter == null) {
                createLogFileContext(context);
            }
        } else if (mJsonLogWriter != null) {
            flushLog();
            mJsonLogWriter = null;
        }
        if (options.isAcExceptionEnabled()) {
            if (mParseExceptionLogWriter == null) {
                createJsonExceptionLogFileContext(context);
            }
        } else if (mParseExceptionLogWriter != null) {
            flushParseExceptionLog();
            mParseExceptionLogWriter = null;
        }
    }

    /**
     * Opens a new timestamped file in the app's external files directory and writes a header
     * entry. If opening fails, the exception is printed and the writer is not assigned, so JSON
     * logging stays off.
     */
    public static synchronized void createLogFileContext(Context context) {
        try {
            mJsonLogWriter = new FileWriter(new File(context.getExternalFilesDir(null),
                    String.format("ac-json-%s.log", _logFileNameFormat.format(new Date()))));
            writeLog(String.format("%s A-C json log started.", "com.taltatix.inventory"),
                    String.format("Version = %s %s Build %s", "2.4.269", "release", "2023-06-06 07:48:05"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the JSON log, but for parse failures; the file gets the "ace-" prefix.
     */
    public static synchronized void createJsonExceptionLogFileContext(Context context) {
        try {
            mParseExceptionLogWriter = new FileWriter(new File(context.getExternalFilesDir(null),
                    String.format("ace-%s.log", _logFileNameFormat.format(new Date()))));
            writeParseExceptionLog(String.format("%s A-C parseJson log started.", "com.taltatix.inventory"),
                    String.format("Version = %s %s Build %s", "2.4.269", "release", "2023-06-06 07:48:05"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is a timestamped line carrying the tag, then the payload if it is non-empty, then
     * a blank-line separator. The file is flushed after every entry so entries survive a crash.
     */
    private static void writeParseExceptionLog(CharSequence tag, String json) {
        if (mParseExceptionLogWriter != null) {
            try {
                mParseExceptionLogWriter.write(String.format("[%s] %s%s", _logTimeFormat.format(new Date()), tag, _crlf));
                if (!TextUtils.isEmpty(json)) {
                    mParseExceptionLogWriter.write(json);
                }
                mParseExceptionLogWriter.write(_crlf);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        flushParseExceptionLog();
    }

    /**
     * Flush errors are printed and swallowed, so logging can never break a request.
     */
    public static void flushLog() {
        try {
            if (mJsonLogWriter != null) {
                mJsonLogWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void flushParseExceptionLog() {
        try {
            if (mParseExceptionLogWriter != null) {
                mParseExceptionLogWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry point for other code to add a tag and message to the JSON log.
     */
    public static void log(String tag, String msg) {
        writeLog(tag, msg);
        flushLog();
    }

    /**
     * Serialises any object with fastjson and then delegates to the String overload.
     */
    private static void writeLog(CharSequence tag, Object json) {
        writeLog(tag, JSON.toJSONString(json));
    }

    private static void writeLog(CharSequence tag, String json) {
        if (mJsonLogWriter != null) {
            try {
                mJsonLogWriter.write(String.format("[%s] %s%s", _logTimeFormat.format(new Date()), tag, _crlf));
                if (!TextUtils.isEmpty(json)) {
                    mJsonLogWriter.write(json);
                }
                mJsonLogWriter.write(_crlf);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        flushLog();
    }

    /**
     * 包装请求参数
     */
    <T> RequestEntity<T> makeRequest(T data) {
        RequestEntity<T> request = new RequestEntity<>();
        request.setData(data);
        return request;
    }

    public void setAuthorization(String token) {
        mAuthorization = token;
    }

    /**
     * Appends parameters as a query string: the first uses "?", the rest "&". Values are
     * URL-encoded as UTF-8, but keys are not, e.g. method "items" with q="a b" becomes
     * "items?q=a+b". If encoding throws, the raw value is used. A null map leaves the method
     * unchanged.
     */
    protected <T2> ResponseEntity<T2> invokeGet(String method, Map<String, String> parameters, Type responseType) {
        if (null != parameters) {
            Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
            StringBuilder requestParamsBuff = new StringBuilder(method);
            String glue = "?";
            while (iterator.hasNext()) {
                Map.Entry<String, String> param = iterator.next();
                String value = param.getValue();
                try {
                    value = URLEncoder.encode(param.getValue(), "UTF-8");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                requestParamsBuff.append(String.format("%s%s=%s", glue, param.getKey(), value));
                glue = "&";
            }
            method = requestParamsBuff.toString();
        }
        Log.d("HttpGet", String.format("%s, %s->%s", baseUrl, method, _crlf));
        try {
            URL url = new URL(baseUrl + method);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // GET allows 20 s to connect and 120 s to read.
            urlConnection.setConnectTimeout(1000 * 20);
            urlConnection.setReadTimeout(1000 * 120);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (!TextUtils.isEmpty(mAuthorization)) {
                urlConnection.setRequestProperty("Authorization", mAuthorization);
            }

            ResponseEntity<T2> response = executeAndParseResponse(urlConnection, responseType);
            urlConnection.disconnect();
            return response;
        } catch (Exception e) {
            // Any failure while connecting or reading becomes HTTP_REQUEST_FAILED, with the
            // exception message on a second line of the error text.
            e.printStackTrace();
            ResponseEntity<T2> response = new ResponseEntity<>();
            response.setError(HTTP_REQUEST_FAILED);
            response.setErrorMsg(HTTP_ERROR_MSG + _crlf + e.getMessage());
            return response;
        }
    }

    /**
     * 调用服务器
     * POST请求
     *
     * @param method       服务器接口名称
     * @param responseType 返回对象类型Type
     */
    protected <T, T2> ResponseEntity<T2> invoke(String method, T parameters, Type responseType) {
        String req = JSON.toJSONString(parameters, SerializerFeature.DisableCircularReferenceDetect);
        return invoke(method, req, responseType);
    }

    /**
     * Sends the string as a UTF-8 POST body. Only the 11 s connect timeout is set here; the read
     * timeout keeps the connection's default.
     */
    protected <T, T2> ResponseEntity<T2> invoke(String method, String parameters, Type responseType) {
        try {
            Log.d("HttpReq", String.format("%s, %s->%s%s", baseUrl, method, _crlf, parameters));
            URL url = new URL(baseUrl + method);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(1000 * 11);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (!TextUtils.isEmpty(mAuthorization)) {
                urlConnection.setRequestProperty("Authorization", mAuthorization);
            }
            // Writing the body must happen before executeAndParseResponse asks for the response
            // code, which is when the request completes.
            OutputStream outputStream = urlConnection.getOutputStream();
            outputStream.write(parameters.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();

            // The request is logged only after it has been sent, so a failed write leaves no
            // request entry.
            if (mJsonLogWriter != null) {
                writeLog("POST: " + urlConnection.getURL(), parameters);
            }
            ResponseEntity<T2> response = executeAndParseResponse(urlConnection, responseType);
            urlConnection.disconnect();
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            ResponseEntity<T2> response = new ResponseEntity<>();
            response.setError(HTTP_REQUEST_FAILED);
            response.setErrorMsg(HTTP_ERROR_MSG + _crlf + e.getMessage());
            return response;
        }
    }

    /**
     * Only HTTP 200 has its body read; any other status goes to handleFailedResponse. The body is
     * decoded with InputStreamReader's default charset. Exceptions here, such as a read timeout,
     * become HTTP_REQUEST_FAILED, just as in the callers.
     */
    private <T> ResponseEntity<T> executeAndParseResponse(HttpURLConnection connection, Type responseType) {
        try {
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                String getData = IOUtils.readAll(new InputStreamReader(inputStream));
                if (mJsonLogWriter != null) {
                    writeLog("RespRaw: " + connection.getURL(), getData);
                }
                ResponseEntity<T> response = tryParse(getData, responseType);
                // Logs the parsed entity re-serialised, not the raw text, which shows what
                // survived parsing.
                Log.d("HttpResp", String.format("%s<-(parsed)%s%s", connection.getURL(), _crlf, JSON.toJSONString(response)));
                return response;
            } else {
                return handleFailedResponse(connection, connection.getResponseCode(), connection.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ResponseEntity<T> response = new ResponseEntity<>();
            response.setError(HTTP_REQUEST_FAILED);
            response.setErrorMsg(HTTP_ERROR_MSG + _crlf + e.getMessage());
            return response;
        }
    }

    /**
     * The error code is the base minus the status, e.g. 404 gives -10404 and 401 gives -10401,
     * which matches HTTP_REQUEST_ERROR_401_UNAUTHORIZED. A 401 also fires mUnauthorizedCallback
     * and gets a session-timeout message. Other statuses append "code-message" to the generic
     * failure text.
     */
    private <T> ResponseEntity<T> handleFailedResponse(HttpURLConnection connection, int responseCode, String responseMessage) {
        Log.d("HttpResp", String.format("%s<-%d %s", connection.getURL(), responseCode, responseMessage));
        ResponseEntity<T> response = new ResponseEntity<>();
        response.setError(HTTP_REQUEST_ERROR_BASE - responseCode);
        if (responseCode == HTTP_RESPONSE_CODE_401_UNAUTHORIZED) {
            if (mUnauthorizedCallback != null) {
                mUnauthorizedCallback.run();
            }
            response.setErrorMsg("会话已超时，请重新登录。");
        } else {
            response.setErrorMsg(HTTP_ERROR_MSG + String.format(Locale.getDefault(), "\n%d-%s", responseCode, responseMessage));
        }
        return response;
    }

    /**
     * Parses in three tiers. First it tries the full target type. Failing that, it reads only the
     * common envelope as a StringResponse to keep the server's own error code and message. Failing
     * that, it reports HTTP_JSON_FORMAT.
     */
    private <T> ResponseEntity<T> tryParse(String json, Type responseType) {
        try {
            ResponseEntity<T> result = JSON.parseObject(json, responseType);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            // The target type, the exception and the raw body are logged as three entries so a
            // failed parse can be reproduced.
            if (mParseExceptionLogWriter != null) {
                writeParseExceptionLog("Parsing: ", responseType.toString());
                writeParseExceptionLog(e.getClass().getCanonicalName(), e.getMessage());
                writeParseExceptionLog("RespRaw: ", json);
            }
            try {
                // Used when the data part does not match the expected type. The data is read as
                // plain text and appended to the error message, and data is left null so callers
                // cannot mistake it for a result.
                JsonResponses.StringResponse sr = JSON.parseObject(json, JsonResponses.StringResponse.class);
                ResponseEntity<T> result = new ResponseEntity<>();
                result.setError(sr.getError());
                result.setErrorMsg(sr.getErrorMsg() + sr.getData());
                result.setData(null);
                return result;
            } catch (Exception e2) {
                e2.printStackTrace();
                ResponseEntity<T> result = new ResponseEntity<>();
                result.setError(HTTP_JSON_FORMAT);
                result.setErrorMsg(HTTP_JSON_FORMAT_MSG + _crlf + e.getMessage());
                return result;
            }
        }
    }

    /**
     * Stream form of the same tiered parse. Only JSONException leads to the fallback; any other
     * exception is rethrown to the caller instead of being turned into a response.
     */
    private <T> ResponseEntity<T> tryParse(InputStream inputStream, Type responseType) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        ResponseEntity<T> result;
        try {
            result = JSON.parseObject(inputStream, responseType);
            bis.close();
        } catch (JSONException e) {
            try {
                bis.reset();
                JsonResponses.StringResponse sr = JSON.parseObject(bis, JsonResponses.StringResponse.class);
                result = new ResponseEntity<>();
                result.setError(sr.getError());
                result.setErrorMsg(sr.getErrorMsg() + sr.getData());
                result.setData(null);
            } catch (JSONException e2) {
                result = new ResponseEntity<>();
                result.setError(HTTP_JSON_FORMAT);
                result.setErrorMsg(HTTP_JSON_FORMAT_MSG + _crlf + e.getMessage());
            }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

}
