package stubs.central;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Faces, attendance, ID cards, prescriptions and the store settings that a store manager posts.
 * Recognition compares the uploaded picture with the faces registered through pos/putFace; OCR
 * answers from the prescription record of wise.json tied to the picture (the MD5 of its Base64).
 */
class WiseEndpoints {
    private final CentralServer server;
    private final CentralData data;

    WiseEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        data.seed("wise.json");
    }

    void register() {
        server.on("pos/putFace", this::putFace);
        server.on("pos/recognizeFace", body -> recognized(body.getString("base64Bmp")));
        server.on("user/loginByFace", this::loginByFace);
        server.on("user/Attendance", this::attendance);
        server.on("user/getUserSignRecord", this::signRecords);
        server.on("user/UpdateSignRecordRemark", this::updateRemark);
        server.on("pos/putIdCard", body -> data.list("idCards").add(body));
        server.on("pos/putPrescription", this::putPrescription);
        server.on("pos/savePrescription", body -> data.list("savedPrescriptions").add(body));
        server.on("pos/putStoreSettings", this::putStoreSettings);
        server.on("pos/PutStoreDevice", this::putStoreDevice);
    }

    /** Registers the user's face, replacing an earlier one; the user then has a picture. */
    Object putFace(JSONObject body) throws CentralServer.Fault {
        JSONObject user = data.user(body.getString("userId"));
        data.list("faces").remove(data.find("faces", "userId", body.getString("userId")));
        data.list("faces").add(body);
        user.put("pictureUrl", "faces/" + user.getString("userId") + ".jpg");
        return true;
    }

    /** The registered face that is the same picture, as RecognitionModel, or the refusal. */
    JSONObject recognized(String picture) throws CentralServer.Fault {
        JSONObject face = data.find("faces", "base64Bmp", picture);
        if (face == null) {
            throw new CentralServer.Fault("人脸识别失败：未登记的人脸");
        }
        JSONObject model = (JSONObject) face.clone();
        model.remove("base64Bmp");
        return model;
    }

    /** Signs in the user whose face was recognised, with a new access token, like user/login. */
    Object loginByFace(JSONObject body) throws CentralServer.Fault {
        JSONObject user = data.user(body.getString("userId"));
        user.put("accessToken", UUID.randomUUID().toString());
        JSONObject answer = (JSONObject) user.clone();
        answer.remove("passwordMd5");
        return answer;
    }

    /** Clocks in the user whose face it is, where the device says it is. */
    Object attendance(JSONObject body) throws CentralServer.Fault {
        JSONObject face = recognized(body.getString("base64Bmp"));
        JSONObject record = new JSONObject();
        record.put("sid", UUID.randomUUID().toString());
        record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("userName", face.getString("username"));
        record.put("realName", face.getString("realName"));
        record.put("address", body.getString("address"));
        record.put("longitude", body.get("longitude"));
        record.put("latitude", body.get("latitude"));
        record.put("serial", body.getString("serial"));
        record.put("remark", null);
        data.list("attendanceRecords").add(0, record);
        return record;
    }

    /** The user's records, newest first. */
    Object signRecords(JSONObject body) {
        return data.list("attendanceRecords").stream()
                .filter(r -> body.getString("username").equals(((JSONObject) r).getString("userName")))
                .toArray();
    }

    Object updateRemark(JSONObject body) throws CentralServer.Fault {
        JSONObject record = data.find("attendanceRecords", "sid", body.getString("sid"));
        if (record == null) {
            throw new CentralServer.Fault("考勤记录不存在");
        }
        record.put("remark", body.getString("remark"));
        return "OK";
    }

    /** Keeps the picture; with OCR, answers the fields of the prescription record of that picture, if any. */
    Object putPrescription(JSONObject body) {
        data.list("prescriptions").add(body);
        JSONObject record = data.find("prescriptionOcrRecords", "pictureBase64Md5", CentralData.md5(body.getString("base64Bmp")));
        if (!body.getBooleanValue("ocr") || record == null) {
            return null;
        }
        JSONObject fields = (JSONObject) record.clone();
        fields.remove("pictureBase64Md5");
        return fields;
    }

    /** The settings of the user's store, as posted, read back by pos/getStoreSettings. */
    Object putStoreSettings(JSONObject body) throws CentralServer.Fault {
        String storeNo = data.storeNo(data.user(body.getString("userId")));
        data.root.getJSONObject("storeSettings").put(storeNo, body.getJSONObject("storeSettings"));
        return "OK";
    }

    Object putStoreDevice(JSONObject body) throws CentralServer.Fault {
        String storeNo = data.storeNo(data.user(body.getString("userId")));
        data.root.getJSONObject("storeDevices").put(storeNo, body.getString("devSn"));
        return true;
    }
}
