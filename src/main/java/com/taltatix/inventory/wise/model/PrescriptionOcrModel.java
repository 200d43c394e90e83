/*
 * A plain bean with two groups of String fields: the values read from the prescription, and the
 * store and user fields the app adds before saving. Nothing is parsed or checked, so a consumer
 * has to handle null, empty or oddly formatted text in any field.
 */
package com.taltatix.inventory.wise.model;

/**
 * What the server read (OCR) from a printed prescription, returned by pos/putPrescription. After
 * the user confirms it, the store and user fields are filled in and the whole model is sent back
 * to pos/savePrescription. All values are Strings as read; any of them may be null or empty.
 */
public class PrescriptionOcrModel {
    /**
     * Patient and prescription fields as read. Each holds the raw text, so a wrong reading is
     * stored unless it is changed before saving.
     */
    private String name;
    private String gender;
    /**
     * age is text, not a number, so reading it as a number must handle text that does not parse.
     */
    private String age;
    private String tel;
    private String address;
    private String idCardNo;
    /**
     * date is text too. DateTimeUtil.isDateStringValid can check whether it is a complete
     * yyyy-MM-dd day before it is used as one.
     */
    private String date;
    /**
     * no is the number read from the prescription, separate from storeNo below.
     */
    private String no;
    private String hospital;
    private String department;
    private String doctor;
    private String symptom;
    private String diagnosis;

    /**
     * The fields from here on are not read from the prescription; they identify the store and the
     * user and stay null until set.
     */
    private String storeNo;
    private String userId;
    private String username;
    private String realName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
