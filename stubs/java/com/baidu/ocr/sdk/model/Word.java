// Stand-in for the Baidu OCR SDK's recognised word (card recognition service, not rebuilt): what
// IDCardResult.getName() and getIdNumber() return; toString() is the text.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
