package stubs.central;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Sign-in, passwords, the update check and the store settings. */
class UserEndpoints {
    private final CentralServer server;
    private final CentralData data;

    UserEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.on("user/login", this::login);
        server.on("user/logout", this::logout);
        server.on("user/changePassword", this::changePassword);
        server.on("user/appLastVersion", this::appLastVersion);
        server.on("pos/getStoreSettings", this::getStoreSettings);
    }

    /** The user as the app reads it: without the password, with a new access token. */
    Object login(JSONObject body) throws CentralServer.Fault {
        JSONObject user = data.find("users", "userName", body.getString("username"));
        if (user == null || !user.getString("passwordMd5").equalsIgnoreCase(body.getString("password"))) {
            throw new CentralServer.Fault("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        user.put("accessToken", token);
        JSONObject answer = (JSONObject) user.clone();
        answer.remove("passwordMd5");
        return answer;
    }

    Object logout(JSONObject body) throws CentralServer.Fault {
        data.user(body.getString("userId")).remove("accessToken");
        return true;
    }

    Object changePassword(JSONObject body) throws CentralServer.Fault {
        JSONObject user = data.user(body.getString("username"));
        if (!user.getString("passwordMd5").equalsIgnoreCase(body.getString("oldPassword"))) {
            throw new CentralServer.Fault("原密码错误");
        }
        user.put("passwordMd5", body.getString("password"));
        return true;
    }

    /** The newest version, whose APK this server serves. */
    Object appLastVersion(JSONObject body) {
        JSONObject version = (JSONObject) data.root.getJSONObject("appVersion").clone();
        String name = "com.taltatix.inventory-" + version.getString("version") + ".apk";
        // The apkUrl served here points at a file that holds only the text "APK " and the version
        // number, so unlike a real APK, which is a ZIP archive, it cannot be installed.
        version.put("apkUrl", server.file(name, ("APK " + version.getString("version")).getBytes(StandardCharsets.UTF_8)));
        return version;
    }

    /** The settings of the user's store, nested under "storeSettings" as the app unwraps them. */
    Object getStoreSettings(JSONObject body) throws CentralServer.Fault {
        String storeNo = data.storeNo(data.user(body.getString("userId")));
        JSONObject answer = new JSONObject();
        answer.put("storeSettings", storeNo == null ? null : data.root.getJSONObject("storeSettings").get(storeNo));
        return answer;
    }
}
