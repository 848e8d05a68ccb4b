// Stand-in for the Baidu OCR SDK's IDCardResult (card recognition service, not rebuilt): the words
// read from an ID card; toString() gives the result as JSON text.
package com.baidu.ocr.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardResult {
    private final String idCardSide;
    private final Word name;
    private final Word idNumber;

    public IDCardResult(String idCardSide, Word name, Word idNumber) {
        this.idCardSide = idCardSide;
        this.name = name;
        this.idNumber = idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("idCardSide", idCardSide);
            json.put("name", String.valueOf(name));
            json.put("idNumber", String.valueOf(idNumber));
        } catch (JSONException e) {
            // Plain strings always fit in a JSONObject.
        }
        return json.toString();
    }
}
