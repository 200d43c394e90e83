package stubs.central;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

/**
 * The central stand-in's state: the seed data of central-data.json, changed in memory by what
 * the app posts. Passwords are seeded in plain text and kept as the MD5 digest that the app
 * sends.
 */
public class CentralData {
    public final JSONObject root;

    CentralData(JSONObject root) {
        this.root = root;
        for (Object user : root.getJSONArray("users")) {
            JSONObject u = (JSONObject) user;
            u.put("passwordMd5", md5(u.getString("password")));
            u.remove("password");
        }
    }

    public static CentralData load() throws IOException {
        return new CentralData(read("central-data.json"));
    }

    /** Adds the top-level entries of another seed file, such as one area's tasks and stock. */
    public void seed(String resource) {
        try {
            root.putAll(read(resource));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject read(String resource) throws IOException {
        try (InputStream in = CentralData.class.getResourceAsStream(resource)) {
            String text = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return JSON.parseObject(text, Feature.OrderedField);
        }
    }

    public JSONArray list(String name) {
        JSONArray list = root.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            root.put(name, list);
        }
        return list;
    }

    /** The first element of the list whose key holds the value, or null. */
    public JSONObject find(String list, String key, Object value) {
        for (Object item : list(list)) {
            JSONObject o = (JSONObject) item;
            if (value != null && value.toString().equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    public JSONObject user(String userNameOrId) throws CentralServer.Fault {
        JSONObject user = find("users", "userName", userNameOrId);
        if (user == null) {
            user = find("users", "userId", userNameOrId);
        }
        if (user == null) {
            throw new CentralServer.Fault("用户不存在：" + userNameOrId);
        }
        return user;
    }

    /** The store that the user works in: the store function's, or the store manager's. */
    public String storeNo(JSONObject user) {
        JSONObject functions = user.getJSONObject("functions");
        for (String function : new String[]{"store", "storeManager"}) {
            if (functions != null && functions.getJSONObject(function) != null) {
                return functions.getJSONObject(function).getString("storeNo");
            }
        }
        return null;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
