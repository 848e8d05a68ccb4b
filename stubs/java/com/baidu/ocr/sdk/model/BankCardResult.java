// Stand-in for the Baidu OCR SDK's BankCardResult (card recognition service, not rebuilt): the
// card number read and the raw answer as JSON text.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber;
    private final String jsonRes;

    public BankCardResult(String bankCardNumber, String jsonRes) {
        this.bankCardNumber = bankCardNumber;
        this.jsonRes = jsonRes;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
